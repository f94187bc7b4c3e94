/*
 * Hosts a two-level picker: a vertical list of parent SelectBean items and a child list showing
 * one parent's itemList, plus an empty-state view when that list has no items. setParentData loads
 * the parents and chooses which one is shown. A parent tap moves the single parent selection and
 * reloads the children. A child tap toggles that child and, when badges are on, writes the number
 * of selected children into that parent's badgeCount. multiSelect and selectedParentPosition are
 * written by the setters and by parent taps, and read by the child tap handler.
 */
package com.template.jzzp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.LayoutSelectBinding
import com.template.commonlibrary.entity.SelectBean
import com.template.commonlibrary.utils.ClickThrottle
import com.template.jzzp.adapter.SelectChildAdapter
import com.template.jzzp.adapter.SelectParentAdapter

class SelectView : FrameLayout {
    constructor(context: Context) : super(context) {
        // Inflated without a parent, so the layout root's layout_ attributes are dropped and
        // addView gives it FrameLayout's default match-parent params.
        binding = LayoutSelectBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.parentList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.parentList.adapter = selectParentAdapter
        binding.childList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.childList.adapter = selectChildAdapter

        // Every selected parent is cleared, and each changed row notified, before the tapped one
        // is marked, so at most one parent stays selected.
        selectParentAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickThrottle.isThrottled()) return@setOnItemClickListener

            adapter.data.forEachIndexed { index, item ->
                item as SelectBean
                if (item.isSelected) {
                    item.isSelected = false
                    adapter.notifyItemChanged(index)
                }
            }
            selectedParentPosition = position
            (adapter.data[position] as SelectBean).isSelected = true
            adapter.notifyItemChanged(position)

            // Reloads the child list with the tapped parent's items, keeps the current multiSelect
            // mode and leaves the parent list's visibility as it is.
            setChildData(false, (adapter.data[position] as SelectBean).itemList, multiSelect)
        }

        selectChildAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickThrottle.isThrottled()) return@setOnItemClickListener
            // In this mode a tap first clears the selected children of every other parent's
            // itemList and every other selected row in this list, so after the toggle at most one
            // child is on, or none if the tapped one was already on; without multiSelect the
            // children toggle independently.
            if (multiSelect){
                selectParentAdapter.data.forEachIndexed { index, selectBean ->
                    if (index != selectedParentPosition){
                        selectBean.itemList.filter {it.isSelected}.forEach {
                            it.isSelected = false
                        }
                    }
                }
                adapter.data.forEachIndexed { index, item ->
                    item as SelectBean
                    if (item.isSelected && index != position) {
                        item.isSelected = false
                        adapter.notifyItemChanged(index)
                    }
                }
            }
            (adapter.data[position] as SelectBean).isSelected = !(adapter.data[position] as SelectBean).isSelected
            adapter.notifyItemChanged(position)
            // The badge equals the shown list's selected count: with three children, two of them
            // selected, the parent at selectedParentPosition gets badgeCount 2.
            if (showBadge){
                selectParentAdapter.data[selectedParentPosition].badgeCount = selectChildCount
                selectParentAdapter.notifyItemChanged(selectedParentPosition)
            }
        }
    }

    /**
     * Repeats the one-argument setup; this is the constructor that is called when the view is
     * inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutSelectBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.parentList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.parentList.adapter = selectParentAdapter
        binding.childList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.childList.adapter = selectChildAdapter

        selectParentAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickThrottle.isThrottled()) return@setOnItemClickListener

            adapter.data.forEachIndexed { index, item ->
                item as SelectBean
                if (item.isSelected) {
                    item.isSelected = false
                    adapter.notifyItemChanged(index)
                }
            }
            selectedParentPosition = position
            (adapter.data[position] as SelectBean).isSelected = true
            adapter.notifyItemChanged(position)

            setChildData(false, (adapter.data[position] as SelectBean).itemList, multiSelect)
        }

        selectChildAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickThrottle.isThrottled()) return@setOnItemClickListener
            if (multiSelect){
                selectParentAdapter.data.forEachIndexed { index, selectBean ->
                    if (index != selectedParentPosition){
                        selectBean.itemList.filter {it.isSelected}.forEach {
                            it.isSelected = false
                        }
                    }
                }
                adapter.data.forEachIndexed { index, item ->
                    item as SelectBean
                    if (item.isSelected && index != position) {
                        item.isSelected = false
                        adapter.notifyItemChanged(index)
                    }
                }
            }
            (adapter.data[position] as SelectBean).isSelected = !(adapter.data[position] as SelectBean).isSelected
            adapter.notifyItemChanged(position)
            if (showBadge){
                selectParentAdapter.data[selectedParentPosition].badgeCount = selectChildCount
                selectParentAdapter.notifyItemChanged(selectedParentPosition)
            }
        }
    }

    private lateinit var binding: LayoutSelectBinding
    private var showBadge = true
    private val selectChildAdapter: SelectChildAdapter by lazy {
        SelectChildAdapter()
    }
    private val selectParentAdapter: SelectParentAdapter by lazy {
        SelectParentAdapter()
    }

    /**
     * Index into parent data; set when a parent is clicked, and by setParentData to the parent it
     * shows.
     */
    private var selectedParentPosition = 0

    /**
     * Each read returns the adapter's data list itself, so edits made through it trigger no notify
     * call.
     */
    val childData: MutableList<SelectBean>
        get() = selectChildAdapter.data

    val parentData: MutableList<SelectBean>
        get() = selectParentAdapter.data

    /**
     * Counts the selected rows in the child list shown now; the child tap handler uses it as the
     * badge of the parent at selectedParentPosition.
     */
    private val selectChildCount: Int
        get() = selectChildAdapter.data.filter {it.isSelected }.size

    /**
     * 是否显示角标
     * @param isShow Boolean true 显示
     */
    fun setIsShowBadge(isShow: Boolean){
        // Read on each child tap; turning badges off leaves any badge already written in place.
        showBadge = isShow
    }

    /**
     * Only the flags change: no row is notified and no badge is recomputed, so the screen shows
     * the change once the rows bind again.
     */
    fun clearChildSelection() {
        selectChildAdapter.data.forEach {
            it.isSelected = false
        }
    }

    private var multiSelect = false

    fun setChildData(
        hideParent: Boolean,
        list: List<SelectBean>,
        multiChoice: Boolean = false
    ) {
        // The mode stored here is what the child tap handler reads, so it applies to later taps.
        multiSelect = multiChoice
        // Only hides the parent list; passing false never shows a parent list hidden by an earlier
        // call.
        if (hideParent){
            binding.parentList.isGone = true
        }
        selectChildAdapter.setList(list)
        // The empty-state view shows exactly when the new child list has no items.
        binding.tvEmpty.isGone = list.isNotEmpty()
    }

    /**
     * Marks parent 0 as the only selected parent and zeroes every badge and child flag. It makes
     * no notify call and leaves selectedParentPosition and the shown child list as they are.
     */
    fun resetSelection() {
        selectParentAdapter.data.forEachIndexed { index, parent ->
            parent.isSelected = index == 0
            parent.badgeCount = 0
            parent.itemList.forEach {
                it.isSelected = false
            }
        }
    }

    /**
     * Throws on an empty list because list[0] is read below.
     */
    fun setParentData(list: List<SelectBean>, multiChoice: Boolean = false) {
        multiSelect = multiChoice
        selectParentAdapter.setList(list)
        // 取最后一个选中的父项，没有选中时取第一个
        var selectedIndex = 0
        list.forEachIndexed { index, parent ->
            if (parent.isSelected){
                selectedIndex = index
            }
        }
        // Child clicks count toward the parent shown, in either mode.
        selectedParentPosition = selectedIndex
        // Loads the chosen parent's children with the mode just stored.
        setChildData(false, list[selectedIndex].itemList, multiSelect)
    }

}
