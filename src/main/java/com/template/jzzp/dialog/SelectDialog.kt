/*
 * Shows a filter dialog with three panels (job type, work area and settlement type), only one of
 * which is visible at a time. Each panel is filled from the list the caller passed in from an
 * earlier session, or, when that list is empty, built fresh from the HomeTabSelectBean. The header
 * buttons switch panels through updateFilterTab, which also records the index in filterTabIndex;
 * reset clears only the panel that index names. Reset and confirm both hand the three live
 * selection lists to onDismissCallBack before closing, so a selection carries over by being passed
 * into the next instance.
 */
package com.template.jzzp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.SelectDialogBinding
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.miguan.jzzp.R
import com.template.commonlibrary.entity.HomeTabSelectBean
import com.template.commonlibrary.entity.SelectBean
import com.template.commonlibrary.utils.AnalyticsUtils
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.ClickThrottle
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.jzzp.adapter.AreaAdapter

/**
 * @ClassName: com.template.jzzp.dialog.SelectDialog
 * @Description: 选择弹框
 */
class SelectDialog(
    private val homeTabSelectBean: HomeTabSelectBean,
    private var filterTabIndex: Int,
    private val onDismissCallBack: (parentData: MutableList<SelectBean>, areaTypeList: MutableList<SelectBean>, salaryTypeList: MutableList<SelectBean>) -> Unit,
    private val jobTypeList: List<SelectBean>,
    private val areaTypeList: List<SelectBean>,
    private val salaryTypeList: List<SelectBean>
) :
    DialogFragment() {

    /**
     * Assigned in onCreateView; every getter and listener below reads it, so none of them may run
     * before the view is inflated.
     */
    private lateinit var binding: SelectDialogBinding
    /**
     * Created on first use in initAreaAdapter; it holds the area items and their selection flags,
     * which areaData exposes.
     */
    private val areaAdapter: AreaAdapter by lazy { AreaAdapter() }

    //地区
    private val areaData get() = areaAdapter.data
    /**
     * These are getters, not stored copies: each read returns what the panels hold at that moment,
     * so the callback sees the selections as they stand when reset or confirm is pressed.
     */
    private val parentJobData get() = binding.jobType.parentData
    private val childSalaryData get() = binding.salaryType.childData

    /** The system re-creates a shown dialog with no arguments; its data and callback are gone. */
    constructor() : this(HomeTabSelectBean(), 0, { _, _, _ -> }, listOf(), listOf(), listOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system re-created has nothing to show or report to, so it closes.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NO_FRAME, R.style.DialogFragmentNoPaddingStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectDialogBinding.inflate(inflater)
        addListener()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Width is MATCH_PARENT; height is 60% of the screen height, e.g. 2000 gives 1200 px.
        // Set in onStart because the dialog window exists only from then on.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenHeight() * 0.6f).toInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The panels are filled first; updateFilterTab then shows only the one for the index given
        // to the constructor.
        super.onViewCreated(view, savedInstanceState)
        //地区
        initAreaAdapter()
        //结算方式
        initSalaryType()
        //职位类型
        initJobType()
        //显示更改筛选tab
        updateFilterTab(filterTabIndex)
    }

    /**
     * 地区
     */
    private fun initAreaAdapter() {
        // A flexbox manager lays the area chips out in left-aligned rows that wrap, rather than
        // one chip per line.
        val flexboxLayoutManager =
            FlexboxLayoutManager(context)
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH)
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START)
        binding.jobArea.layoutManager = flexboxLayoutManager
        binding.jobArea.adapter = areaAdapter

        // A non-empty areaTypeList is an earlier selection and is shown as is; otherwise each area
        // name becomes a new SelectBean tagged with that name.
        areaAdapter.let { adapter ->
            //默认选择
            if (areaTypeList.isNotEmpty()) {
                adapter.setList(areaTypeList)
            } else {
                adapter.setList(homeTabSelectBean.areas.mapIndexed { _, area ->
                    SelectBean().apply { tag = area }
                })
            }
        }
        // Each tap flips one item's flag and redraws only that row; the other items are untouched,
        // so several areas can be selected at once. Taps inside the throttle window are ignored.
        areaAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickThrottle.isThrottled()) return@setOnItemClickListener
            //点击选中
            val selectBean = adapter.data[position] as SelectBean
            selectBean.isSelected = !selectBean.isSelected
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * 职位类型
     */
    private fun initJobType() {
        //默认选择
        if (jobTypeList.isNotEmpty()) {
            binding.jobType.setParentData(jobTypeList)
        } else {
            // Built fresh, only the first type group starts selected and all of its sub-items
            // start unselected; for example, three tabTypes give the flags true, false, false.
            binding.jobType.setParentData(homeTabSelectBean.tabTypes.mapIndexed { index, tabType ->
                SelectBean().apply {
                    isSelected = index == 0
                    tag = tabType.typeName
                    itemList = tabType.typeValues.mapTo(mutableListOf()) { category ->
                        SelectBean().apply {
                            isSelected = false
                            tag = category
                        }
                    }
                }
            })
        }
    }

    /**
     * 结算方式
     */
    private fun initSalaryType() {
        binding.salaryType.setIsShowBadge(false)
        // An earlier salaryTypeList is reused when present; otherwise each settle type is turned
        // into a display name by AppHelper.typeToUnitName.
        if (salaryTypeList.isNotEmpty()) {
            binding.salaryType.setChildData(true, salaryTypeList)
        } else {
            binding.salaryType.setChildData(true, homeTabSelectBean.settleTypes.map { type ->
                SelectBean().apply { tag = AppHelper.typeToUnitName(type) }
            })
        }
    }

    private fun addListener() {
        //重置 确定 地区 职位类型 结算方式
        setThrottledClickListeners(
            binding.tvReset, binding.tvOver, binding.tvArea,
            binding.tvType, binding.tvSalary
        ) { view ->
            when (view) {
                //重置
                binding.tvReset -> {
                    // Reset affects only the visible panel: 1 clears job types, 2 clears the area
                    // flags, and 3 or any other value clears the salary children. The other two
                    // panels keep their selections.
                    when (filterTabIndex) {
                        1 -> binding.jobType.resetSelection()//职位类型
                        2 -> {//地区
                            // Only the flags change here; no notify call follows, because the
                            // dialog closes right after.
                            areaData.forEach { it.isSelected = false }
                        }
                        else -> binding.salaryType.clearChildSelection()
                    }
                    // The callback runs before dismiss, so the binding-backed getters still read
                    // live data.
                    onDismissCallBack(parentJobData, areaData, childSalaryData)
                    dismiss()
                }
                //确定
                binding.tvOver -> {
                    onDismissCallBack(parentJobData, areaData, childSalaryData)
                    dismiss()
                }
                //地区
                binding.tvArea -> {
                    // Each tab button logs an analytics click event and then switches panel; the
                    // indices match the branches in updateFilterTab.
                    AnalyticsUtils.onUMClickEvent("home", "工作区域筛选")
                    updateFilterTab(2)
                }
                //职位类型
                binding.tvType -> {
                    AnalyticsUtils.onUMClickEvent("home", "职位类型筛选")
                    updateFilterTab(1)
                }
                //结算方式
                binding.tvSalary -> {
                    AnalyticsUtils.onUMClickEvent("home", "结算方式筛选")
                    updateFilterTab(3)
                }
            }
        }
    }

    /**
     * 显示更改筛选tab
     */
    private fun updateFilterTab(index: Int) {
        // Stored so that a later reset knows which panel to clear.
        filterTabIndex = index
        // Exactly one panel is VISIBLE, and GONE takes the others out of the layout. Any index
        // other than 1 or 2 shows the salary panel.
        when (index) {
            // 职位类型
            1 -> {
                binding.jobType.visibility = View.VISIBLE
                binding.jobArea.visibility = View.GONE
                binding.salaryType.visibility = View.GONE
            }
            // 地区
            2 -> {
                binding.jobType.visibility = View.GONE
                binding.jobArea.visibility = View.VISIBLE
                binding.salaryType.visibility = View.GONE
            }
            // 结算方式
            else -> {
                binding.jobType.visibility = View.GONE
                binding.jobArea.visibility = View.GONE
                binding.salaryType.visibility = View.VISIBLE
            }
        }
    }

}
