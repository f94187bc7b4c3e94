// Replacement for the called part of BaseRecyclerViewAdapterHelper 3 (com.chad.library), not the
// library: that library is not served by any registry here, so this small stand-in is written from
// the app's calls only.
package com.chad.library.adapter.base.binder

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Creates and binds the rows of one item class inside a [BaseBinderAdapter]; it is registered
 * there with [BaseBinderAdapter.addItemBinder], which also sets [adapter].
 */
abstract class BaseItemBinder<T, VH : BaseViewHolder> {

    internal var boundAdapter: BaseBinderAdapter? = null

    /** The adapter this binder is registered with. */
    val adapter: BaseBinderAdapter
        get() = checkNotNull(boundAdapter) {
            "${javaClass.simpleName} is not added to a BaseBinderAdapter"
        }

    /** The context of the RecyclerView the adapter is set on. */
    val context: Context
        get() = adapter.context

    /** All the adapter's items (of every class), the same list as [BaseBinderAdapter.data]. */
    val data: MutableList<Any>
        get() = adapter.data

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun convert(holder: VH, item: T)

    /** Partial bind for a notify with payloads; by default a full [convert]. */
    open fun convert(holder: VH, item: T, payloads: List<Any>) = convert(holder, item)
}
