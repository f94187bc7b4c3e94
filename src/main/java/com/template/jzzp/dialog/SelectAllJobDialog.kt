/*
 * Shows a filter dialog where the user picks job types, areas and a sort order, one panel at a
 * time, and passes all three choices to onDismissCallBack when reset or done is tapped.
 * Constructor lists become SelectBean lists whose isSelected flags and sort tag the taps change in
 * place. Those same lists are read back for the callback. selectedTab decides both which panel is
 * visible and which choice reset clears. onCreateView must create binding before onViewCreated
 * fills the lists, because every setup method reads it.
 */
package com.template.jzzp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.miguan.jzzp.R
import com.template.commonlibrary.entity.AllTabBean
import com.template.commonlibrary.entity.SelectBean
import com.template.commonlibrary.utils.AnalyticsUtils
import com.template.commonlibrary.utils.ClickThrottle
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.jzzp.adapter.AreaAdapter
import com.template.jzzp.view.SelectView
import app.databinding.LayoutSelectAlljobDialogBinding

/**
 * 全部职位筛选弹窗
 */
class SelectAllJobDialog(
    private val posTabList: List<AllTabBean>,
    private val areaList: List<String>,
    private var selectedTab: Int,
    private val onDismissCallBack: (List<SelectBean>, List<SelectBean>, SelectBean?) -> Unit,
    private val jobType: List<SelectBean>,
    private val areaType: List<SelectBean>,
    private var sortBean: SelectBean?,
) : DialogFragment() {
    /** The system re-creates a shown dialog with no arguments; its data and callback are gone. */
    constructor() : this(listOf(), listOf(), 0, { _, _, _ -> }, listOf(), listOf(), null)

    /**
     * Set in onCreateView; any method that touches the views before that throws.
     */
    private lateinit var binding: LayoutSelectAlljobDialogBinding

    // 区域列表适配器
    private val areaAdapter: AreaAdapter by lazy { AreaAdapter() }


    /**
     * 获取区域列表数据
     */
    private fun getAreaData(): List<SelectBean> {
        // Reads the list the adapter holds, which is where item taps flip isSelected, so it
        // carries the user's area choices.
        return areaAdapter.data
    }

    /**
     * 获取职位类型列表数据
     */
    private fun getJobTypeData(): List<SelectBean> {
        return binding.jobType.parentData
    }

    /**
     * 设置区域列表
     */
    private fun setupAreaList() {
        // Area items are laid out in a row, start-aligned, with items stretched along the cross
        // axis.
        val flexboxLayoutManager = FlexboxLayoutManager(
            context
        )
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH)
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START)
        // 设置FlexboxLayoutManager
        binding.jobArea.setLayoutManager(flexboxLayoutManager)
        binding.jobArea.setAdapter(areaAdapter)

        // A non-empty areaType reuses earlier beans so their selections show again; otherwise each
        // string becomes one bean, e.g. ["A","B"] gives two beans tagged A and B.
        val data = if (areaType.isNotEmpty()) {
            areaType
        } else {
            areaList.mapIndexed { _, s -> SelectBean().apply { tag = s } }
        }

        // 设置数据
        areaAdapter.setList(data)

        // 点击切换选中状态
        areaAdapter.setOnItemClickListener { _, _, position ->
            if (!ClickThrottle.isThrottled()) {
                // Each tap flips just this item and redraws that one row, so any number of areas
                // can be selected together.
                val item = areaAdapter.data[position]
                item.isSelected = !item.isSelected
                areaAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * 设置职位类型列表
     */
    private fun setupJobType() {
        // A non-empty jobType restores earlier beans. Otherwise each tab becomes a parent bean
        // with one unselected child per dict, and only the first parent is selected. For example,
        // tabs with 3 and 2 dicts give two parents holding 3 and 2 children.
        if (jobType.isNotEmpty()) {
            binding.jobType.setParentData(jobType)
        } else {
            val parentData = mutableListOf<SelectBean>()
            posTabList.forEachIndexed { index, bean ->
                val parentBean = SelectBean().apply {
                    isSelected = index == 0
                    tag = bean.dictName
                }
                val childList = mutableListOf<SelectBean>()
                bean.dicts.forEach { itemBean ->
                    childList.add(SelectBean().apply {
                        isSelected = false
                        tag = itemBean.dictLabel
                    })
                }
                parentBean.itemList = childList
                parentData.add(parentBean)
            }
            binding.jobType.setParentData(parentData)
        }
    }


    /**
     * 设置排序按钮状态
     */
    private fun setupSortButtons() {
        // These labels must match the tags written by the click handlers and compared in
        // updateSortSelection.
        binding.timeSort.tvContent.text = "发布时间"
        binding.defaultSort.tvContent.text = "默认排序"

        // A null sortBean leaves both buttons unhighlighted until one is tapped.
        binding.timeSort.root.setOnClickListener { onPublishTimeClick(it) }
        binding.defaultSort.root.setOnClickListener { onDefaultSortClick(it) }


        // 初始化选中状态
        sortBean?.let { updateSortSelection(it) }
    }

    private fun onPublishTimeClick(view: View) {
        // The first tap creates the bean. Later taps change the tag of the same bean, including
        // one passed in by the caller.
        if (sortBean == null) sortBean = SelectBean()
        sortBean?.tag = "发布时间"
        updateSortSelection(sortBean)
    }

    private fun onDefaultSortClick(view: View) {
        if (sortBean == null) sortBean = SelectBean()
        sortBean?.tag = "默认排序"
        updateSortSelection(sortBean)
    }

    /**
     * 设置所有点击监听器
     */
    private fun setupClickListeners() {
        // 重置、完成及标签按钮
        val targets: Array<View> = arrayOf(
            binding.tvReset, binding.tvOver, binding.flArea, binding.flType, binding.flSort
        )
        // One throttled listener serves all five views and branches on which view was tapped.
        setThrottledClickListeners(*targets) {
            when (it) {
                // Reset clears only the open panel's choice, then still reports all three lists
                // before closing.
                binding.tvReset -> {
                    clearSelectionByTab()
                    onDismissCallBack.invoke(getJobTypeData(), getAreaData(), sortBean)
                    dismiss()
                }

                binding.tvOver -> {
                    onDismissCallBack.invoke(getJobTypeData(), getAreaData(), sortBean)
                    dismiss()
                }

                // Tab numbers: type is 1, area is 2, sort is 3. The analytics event is sent before
                // the panel switches.
                binding.flArea -> {
                    AnalyticsUtils.onUMClickEvent("allJob", "区域")
                    applyTabVisibility(2)
                }

                binding.flType -> {
                    AnalyticsUtils.onUMClickEvent("allJob", "类型")
                    applyTabVisibility(1)
                }

                binding.flSort -> {
                    AnalyticsUtils.onUMClickEvent("allJob", "排序")
                    applyTabVisibility(3)
                }
            }
        }
    }

    private fun clearSelectionByTab() {
        // Any tab other than 1 or 2 clears the sort. This includes 3 and the 0 from the
        // no-argument constructor, so resetting there sets sortBean to null.
        when (selectedTab) {
            1 -> binding.jobType.resetSelection()
            // Only the flags are cleared here; the list is not redrawn, and the dialog is
            // dismissed right after.
            2 -> areaAdapter.data.forEach { it.isSelected = false }
            else -> sortBean = null
        }
    }

    /**
     * 更新排序按钮的选中状态
     */
    private fun updateSortSelection(bean: SelectBean?) {
        // A null bean changes nothing. Any tag other than 发布时间 highlights the default sort button.
        bean ?: return
        val isTimeSort = bean.tag == "发布时间"
        if (isTimeSort) {
            binding.timeSort.tvContent.isSelected = true
            binding.timeSort.check.isSelected = true
            binding.defaultSort.tvContent.isSelected = false
            binding.defaultSort.check.isSelected = false
        } else {
            binding.timeSort.tvContent.isSelected = false
            binding.timeSort.check.isSelected = false
            binding.defaultSort.tvContent.isSelected = true
            binding.defaultSort.check.isSelected = true
        }
    }

    /**
     * 根据选中的tab显示对应的内容
     */
    private fun applyTabVisibility(selectedTab: Int) {
        // Stored so that reset knows which selection to clear. Any value other than 1 or 2 shows
        // the sort panel.
        this.selectedTab = selectedTab
        when (selectedTab) {
            1 -> {
                binding.jobType.visibility = View.VISIBLE
                binding.jobArea.visibility = View.GONE
                binding.llSort.visibility = View.GONE
            }

            2 -> {
                binding.jobType.visibility = View.GONE
                binding.jobArea.visibility = View.VISIBLE
                binding.llSort.visibility = View.GONE
            }

            else -> {
                binding.jobType.visibility = View.GONE
                binding.jobArea.visibility = View.GONE
                binding.llSort.visibility = View.VISIBLE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // 设置dialog的高度为屏幕的60%
        dialog?.window?.apply {
            // The height is 60% of the screen height, while the width fills the parent. It is set
            // in onStart because the dialog window only exists by then.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenHeight() * 0.6f).toInt())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system re-created has nothing to show or report to, so it closes.
        if (savedInstanceState != null) dismiss()
        // 设置无边框样式
        setStyle(STYLE_NO_FRAME, R.style.DialogFragmentNoPaddingStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 初始化布局绑定
        binding = LayoutSelectAlljobDialogBinding.inflate(inflater)
        // The handlers read binding only when tapped, so they can be attached before onViewCreated
        // fills the data.
        setupClickListeners()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置区域列表
        setupAreaList()
        // 设置排序按钮
        setupSortButtons()
        // 设置职位类型列表
        setupJobType()

        // Runs last so the starting tab from the constructor is shown once all three panels have
        // their content.
        applyTabVisibility(selectedTab)
    }
}
