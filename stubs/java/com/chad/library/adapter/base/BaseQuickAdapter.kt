// Replacement for the called part of BaseRecyclerViewAdapterHelper 3 (com.chad.library), not the
// library: that library is not served by any registry here, so this small stand-in is written from
// the app's calls only.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A RecyclerView adapter over a list of [T]: rows 0 until data.size are the data rows, bound by
 * [convert]; after them comes one footer row while footer views are added ([addFooterView]).
 * There is no header, so a data index and its adapter position are the same number.
 *
 * Subclasses create their row holders in [onCreateDefViewHolder]; the default inflates
 * [layoutResId] into a plain [BaseViewHolder].
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int = 0,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    /** The rows' items. Changing it directly needs a matching notify call. */
    var data: MutableList<T> = data ?: ArrayList()
        private set

    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()

    /** Holds the footer views; it is the footer row's view while it has children. */
    private var footerLayout: LinearLayout? = null

    private var attachedRecyclerView: RecyclerView? = null

    /** The context of the RecyclerView this adapter is set on. */
    val context: Context
        get() = checkNotNull(attachedRecyclerView) {
            "${javaClass.simpleName} is not attached to a RecyclerView"
        }.context

    /** Binds [item] into [holder]'s row. */
    protected abstract fun convert(holder: VH, item: T)

    /** Partial bind for a notify with payloads; by default a full [convert]. */
    protected open fun convert(holder: VH, item: T, payloads: List<Any>) = convert(holder, item)

    /** Creates the holder of a data row; override it to build holders some other way. */
    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        check(layoutResId != 0) {
            "${javaClass.simpleName} has no layoutResId; override onCreateDefViewHolder"
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return createBaseViewHolder(view)
    }

    /** Wraps a row view in a holder; the default is a plain [BaseViewHolder]. */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH = BaseViewHolder(view) as VH

    /** View type of the data row at [position]; all rows share type 0 unless overridden. */
    protected open fun getDefItemViewType(position: Int): Int = 0

    open fun getItem(position: Int): T = data[position]

    // ---- data ----

    /** Replaces all items with a copy of [list] (none if null) and redraws the list. */
    open fun setList(list: Collection<T>?) {
        val items = list?.toList()
        data.clear()
        if (items != null) data.addAll(items)
        notifyDataSetChanged()
    }

    /** Appends one item. */
    open fun addData(data: T) {
        this.data.add(data)
        notifyItemInserted(this.data.size - 1)
    }

    /** Appends the items of [newData]. */
    open fun addData(newData: Collection<T>) {
        if (newData.isEmpty()) return
        val start = data.size
        data.addAll(newData)
        notifyItemRangeInserted(start, newData.size)
    }

    // ---- clicks ----

    /** Taps on data rows go to [listener]; null stops them. */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
        bindShownRows()
    }

    /** Taps on the child views registered with [addChildClickViewIds] go to [listener]. */
    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
        bindShownRows()
    }

    /** Registers the ids of row child views whose taps reach the item-child click listener. */
    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
        bindShownRows()
    }

    // ---- footer ----

    /** Whether a footer row is shown, i.e. at least one footer view is added. */
    fun hasFooterLayout(): Boolean = (footerLayout?.childCount ?: 0) > 0

    /**
     * Adds [view] to the footer row, at [index] or at the end when it is -1; the footer row
     * appears after the data rows. Returns the view's index in the footer.
     */
    @JvmOverloads
    fun addFooterView(view: View, index: Int = -1): Int {
        val layout = footerLayout ?: LinearLayout(view.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.also { footerLayout = it }
        if (view.parent === layout) return layout.indexOfChild(view)
        (view.parent as? ViewGroup)?.removeView(view)
        val at = if (index < 0 || index > layout.childCount) layout.childCount else index
        layout.addView(view, at)
        if (layout.childCount == 1) notifyItemInserted(footerPosition())
        return at
    }

    /** Takes [view] out of the footer; the footer row goes away with its last view. */
    fun removeFooterView(view: View) {
        val layout = footerLayout ?: return
        if (view.parent !== layout) return
        layout.removeView(view)
        if (layout.childCount == 0) notifyItemRemoved(footerPosition())
    }

    /**
     * The footer follows the data directly. In the library, a header row and an empty view can
     * also come before it.
     */
    private fun footerPosition(): Int = data.size

    private fun isFooterPosition(position: Int): Boolean =
        hasFooterLayout() && position == footerPosition()

    // ---- RecyclerView.Adapter ----

    override fun getItemCount(): Int = data.size + if (hasFooterLayout()) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (isFooterPosition(position)) FOOTER_VIEW else getDefItemViewType(position)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == FOOTER_VIEW) {
            val layout = checkNotNull(footerLayout)
            (layout.parent as? ViewGroup)?.removeView(layout)
            // The footer row never reaches convert, so a plain holder serves whatever VH is.
            return createFooterViewHolder(layout)
        }
        return onCreateDefViewHolder(parent, viewType)
    }

    @Suppress("UNCHECKED_CAST")
    private fun createFooterViewHolder(view: View): VH = BaseViewHolder(view) as VH

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == FOOTER_VIEW) return
        bindClickListeners(holder)
        convert(holder, getItem(position))
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (holder.itemViewType == FOOTER_VIEW) return
        bindClickListeners(holder)
        convert(holder, getItem(position), payloads)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        bindClickListeners(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (attachedRecyclerView === recyclerView) attachedRecyclerView = null
    }

    /** Hooks up the rows already on screen, for listeners and ids set after they were bound. */
    private fun bindShownRows() {
        val recyclerView = attachedRecyclerView ?: return
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) ?: continue
            @Suppress("UNCHECKED_CAST")
            bindClickListeners(holder as VH)
        }
    }

    /**
     * Hooks a data row and its registered child views up to the listeners. It runs on bind
     * (before [convert]), on attach and when a listener or id is set, and only touches views
     * without a click listener yet, so a listener set by convert stays and a row is never hooked
     * twice. The position is read at tap time.
     */
    private fun bindClickListeners(holder: VH) {
        // The library hooks listeners once when a row is created and replaces any listener already
        // there. This hooks on bind, on attach and on each setter call, and skips views that
        // already have a listener.
        if (holder.itemViewType == FOOTER_VIEW) return
        val itemView = holder.itemView
        if (onItemClickListener != null && !itemView.hasOnClickListeners()) {
            itemView.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION || position >= data.size) return@setOnClickListener
                onItemClickListener?.onItemClick(this, v, position)
            }
        }
        if (onItemChildClickListener == null) return
        for (id in childClickViewIds) {
            val child = itemView.findViewById<View>(id) ?: continue
            if (child.hasOnClickListeners()) continue
            child.isClickable = true
            child.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION || position >= data.size) return@setOnClickListener
                onItemChildClickListener?.onItemChildClick(this, v, position)
            }
        }
    }

    companion object {
        /** View type of the footer row; subclasses' own types must differ from it. */
        const val FOOTER_VIEW = 0x10000333
    }
}
