// Replacement for the called part of BaseRecyclerViewAdapterHelper 3 (com.chad.library), not the
// library: that library is not served by any registry here, so this small stand-in is written from
// the app's calls only.
package com.chad.library.adapter.base

import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A [BaseQuickAdapter] over items of several classes: each item's row is created and bound by the
 * [BaseItemBinder] added for its class. An item whose exact class has no binder uses the binder
 * of the first registered class it is an instance of.
 */
open class BaseBinderAdapter(list: MutableList<Any>? = null) :
    BaseQuickAdapter<Any, BaseViewHolder>(0, list) {

    private val typeOfClass = HashMap<Class<*>, Int>()
    private val registeredClasses = ArrayList<Class<*>>()
    private val binders = ArrayList<BaseItemBinder<Any, BaseViewHolder>>()

    /** Rows of items of class [clazz] are created and bound by [baseItemBinder]. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> addItemBinder(
        clazz: Class<out T>,
        baseItemBinder: BaseItemBinder<T, *>
    ): BaseBinderAdapter {
        baseItemBinder.boundAdapter = this
        val existing = registeredClasses.indexOf(clazz)
        if (existing >= 0) {
            binders[existing] = baseItemBinder as BaseItemBinder<Any, BaseViewHolder>
        } else {
            registeredClasses.add(clazz)
            binders.add(baseItemBinder as BaseItemBinder<Any, BaseViewHolder>)
        }
        // Subclass lookups may have been cached against the earlier set of binders.
        typeOfClass.clear()
        return this
    }

    private fun typeOf(item: Any): Int = typeOfClass.getOrPut(item.javaClass) {
        var index = registeredClasses.indexOf(item.javaClass)
        // Unlike the library, which finds a binder only by the item's exact class, this falls back
        // to the first registered class the item is an instance of.
        if (index < 0) index = registeredClasses.indexOfFirst { it.isInstance(item) }
        check(index >= 0) { "No item binder added for ${item.javaClass.name}" }
        index
    }

    private fun binderOf(viewType: Int): BaseItemBinder<Any, BaseViewHolder> =
        binders.getOrNull(viewType) ?: error("No item binder for view type $viewType")

    override fun getDefItemViewType(position: Int): Int = typeOf(data[position])

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        binderOf(viewType).onCreateViewHolder(parent, viewType)

    override fun convert(holder: BaseViewHolder, item: Any) {
        binderOf(holder.itemViewType).convert(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: Any, payloads: List<Any>) {
        binderOf(holder.itemViewType).convert(holder, item, payloads)
    }
}
