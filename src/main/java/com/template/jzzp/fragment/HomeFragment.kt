/*
 * Drives the home screen: a pager of tab pages, a row of function shortcuts, and a filter bar
 * whose job, area and salary selections are pushed into the page that is showing. Filter choices
 * live in three fragment-level lists that SelectDialog edits and hands back on dismiss, and
 * updateFilterState turns them into tag lists for the current page and recolors the filter label.
 * Switching pages, resetting or a location event empties those lists, and a page change also sends
 * empty filters to the page filtered last. Filter categories come from HomeViewModel's tab data,
 * which is requested when a JobListStartRequest event arrives before any has loaded.
 */
package com.template.jzzp.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.miguan.jzzp.R
import app.databinding.FragmentHomeBinding
import com.template.commonlibrary.base.BaseFragment
import com.template.commonlibrary.base.HomeDataManager
import com.template.commonlibrary.entity.AllTabBean
import com.template.commonlibrary.entity.FuncItem
import com.template.commonlibrary.entity.JobListStartRequest
import com.template.commonlibrary.entity.LocationEvent
import com.template.commonlibrary.entity.SelectBean
import com.template.commonlibrary.entity.TabType
import com.template.commonlibrary.utils.AnalyticsUtils
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.HomeViewModel
import com.template.jzzp.activity.CitySelectActivity
import com.template.jzzp.activity.JobGroupActivity
import com.template.jzzp.activity.SearchActivity
import com.template.jzzp.activity.ShowImageActivity
import com.template.jzzp.activity.WebViewActivity
import com.template.jzzp.activity.mine.MainActivity
import com.template.jzzp.ad.ADUtils
import com.template.jzzp.adapter.FuncItemAdapter
import com.template.jzzp.adapter.HomeTabPagerAdapter
import com.template.jzzp.dialog.SelectDialog
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    /**
     * Null until initView, and stays null if the fragment has no activity then, so every later use
     * goes through a safe call.
     */
    private var tabAdapter: HomeTabPagerAdapter? = null
    private val viewModel: HomeViewModel by viewModels()
    private val funcItemAdapter: FuncItemAdapter by lazy { FuncItemAdapter() }
    /**
     * Filter categories cached from the view model; showSelectDialog returns without a dialog
     * while this is null or empty.
     */
    private var allTabs: List<AllTabBean>? = null
    /**
     * These three lists hold the dialog's last selections and are passed into the next
     * SelectDialog so it reopens with the same state; the dismiss callback replaces them wholesale
     * rather than merging.
     */
    private var jobTypes: MutableList<SelectBean> = mutableListOf()
    private var areaTypes: MutableList<SelectBean> = mutableListOf()
    private var salaryTypes: MutableList<SelectBean> = mutableListOf()
    /**
     * Page the filter dialog was last opened for; set in showSelectDialog and cleared on page
     * change, and updateFilterState applies filters only while it is set.
     */
    private var currentTabFragment: HomeTabFragment? = null

    override fun initView() {
        binding.tvLocation.text = AppHelper.getSavedLocation()
        val tabs = HomeDataManager.getHomeTabs(!ADUtils.isAdEnabled())

        // 初始化适配器
        tabAdapter = activity?.let { HomeTabPagerAdapter(childFragmentManager, tabs) }
        // A limit equal to the tab count keeps every page's fragment alive while swiping, e.g.
        // with four tabs all four stay resident instead of being rebuilt.
        binding.viewPager.offscreenPageLimit = tabs.size
        binding.viewPager.adapter = tabAdapter
        binding.tabLayout.setViewPager(binding.viewPager) // 将标签栏与 ViewPager 绑定

        // Only caches the list; nothing is rendered from it until the filter dialog is opened.
        viewModel.allTabLiveData.observe(this) {
            allTabs = it
        }
        // The first tab is reported here because the listener added below reports only later page
        // changes.
        AnalyticsUtils.onUMClickEvent("home", "推荐")
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                tabAdapter?.getPageTitle(position)?.let {
                    AnalyticsUtils.onUMClickEvent("home", it.toString())
                }
                // 切换 Tab 时，清除筛选条件
                currentTabFragment?.applyFilters(mutableListOf(), mutableListOf(), mutableListOf())
                currentTabFragment = null
                clearSelections()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        initFuncList()
        binding.flEarn.visibility = if (ADUtils.isEarnEnabled()) View.VISIBLE else View.GONE
    }

    // 清除选中的职位、区域、薪资
    private fun clearSelections() {
        jobTypes.clear()
        areaTypes.clear()
        salaryTypes.clear()
        // Only the label color is reset here; the page is not told about the cleared lists, so the
        // reset button follows this with updateFilterState.
        binding.tvFilter.setTextColor(resources.getColor(R.color.color_333333))
    }

    override fun onLazyClick() {
        super.onLazyClick()
        // All six views share one throttled listener, and handleClick picks the branch by view
        // identity.
        setThrottledClickListeners(
                binding.llSecurity,
                binding.tvLocation,
                binding.llSearch,
                binding.flEarn,
                binding.llReset,
                binding.llFilter
        ) { handleClick(it) }
    }


    private fun handleClick(v: View) {
        when (v) {
            binding.llReset -> { // 点击重置按钮时清除选择的状态
                AnalyticsUtils.onUMClickEvent("home", "重置")
                clearSelections() // 清除选中的职位、区域、薪资
                // If the filter was opened on this page, currentTabFragment is still set, so this
                // sends it three empty lists and restores the default label color.
                updateFilterState() // 更新筛选状态
            }

            binding.llFilter -> { // 点击筛选时保存选定状态
                showSelectDialog(1)
            }

            binding.llSecurity -> {
                AnalyticsUtils.onUMClickEvent("home", "防骗指南")
                context?.let {
                    ShowImageActivity.start(
                        it,
                        "防骗指南",
                        "https://assets.example/mp/img/fraudpreventionImage.png",
                        false
                    )
                }
            }

            binding.tvLocation -> {
                AnalyticsUtils.onUMClickEvent("home", "选择城市")
                context?.let {
                    CitySelectActivity.startActivity(it)
                }
            }

            binding.llSearch -> {
                AnalyticsUtils.onUMClickEvent("home", "搜索框")
                context?.let {
                    SearchActivity.start(it)
                }
            }

            // Switches the host to tab index 3 only when it is a MainActivity; under any other
            // activity the cast yields null and only the analytics event is sent.
            binding.flEarn -> {
                AnalyticsUtils.onUMClickEvent("home", "赚钱")
                (activity as? MainActivity)?.selectTab(3)
            }
        }
    }

    private fun showSelectDialog(triggerPosition: Int) {
        try {
            val adapter = tabAdapter ?: return
            val viewPosition = binding.viewPager.currentItem
            // Remembered so the dismiss callback and the next page change know which page to
            // update.
            currentTabFragment = adapter.getItem(viewPosition) as? HomeTabFragment

            // Without a HomeTabFragment on the current page, its select bean, or loaded tab data,
            // no dialog is shown.
            val tabSelectBean = currentTabFragment?.getTabSelectBean() ?: return
            val allTabList = allTabs
            if (allTabList.isNullOrEmpty()) {
                return
            }

            // 只有当 tabTypes 未设置时才重新分配
            if (tabSelectBean.isSetData != true) {
                // Each category becomes a TabType holding its name and the labels of its entries,
                // e.g. a category with three dicts gives three typeValues; this runs only while
                // isSetData is not true, so a null flag counts as unset.
                val tabTypes = allTabList.map { tab ->
                    TabType().apply {
                        typeName = tab.dictName
                        typeValues = tab.dicts.map { it.dictLabel }.toMutableList()
                    }
                }
                tabSelectBean.tabTypes = tabTypes
            }

            // 显示选择对话框，传入保存的选定状态
            val selectDialog = SelectDialog(
                homeTabSelectBean = tabSelectBean,
                filterTabIndex = triggerPosition,
                onDismissCallBack = { selJobTypes, selAreaTypes, selSalaryTypes ->
                    jobTypes = selJobTypes
                    areaTypes = selAreaTypes
                    salaryTypes = selSalaryTypes
                    updateFilterState()
                },
                jobTypeList = jobTypes,
                areaTypeList = areaTypes,
                salaryTypeList = salaryTypes
            )
            // Any exception while building or showing the dialog is caught, and the tap then has
            // no visible effect.
            selectDialog.show(parentFragmentManager, "SelectDialog")
        } catch (_: Exception) {
        }
    }

    private fun initFuncList() {
        // The shortcut row's observer, layout manager, adapter and click handling are installed
        // only when ads are enabled.
        if (!ADUtils.isAdEnabled()) {
            return
        }

        // A null list hides the row, while any non-null list, even an empty one, shows it.
        viewModel.funcLiveData.observe(this) {
            if (it == null) {
                binding.rvFuncList.visibility = View.GONE
            } else {
                binding.rvFuncList.visibility = View.VISIBLE
                funcItemAdapter.setList(it)
            }
        }

        // 首先检查 HomeDataManager 中是否有缓存的数据
        if (!HomeDataManager.funcItems.isNullOrEmpty()) {
            // Cached items go through the LiveData so the same observer fills the adapter; only a
            // null or empty cache makes the view model fetch.
            viewModel.funcLiveData.value = HomeDataManager.funcItems
        } else {
            viewModel.getFuncData()
        }
        binding.rvFuncList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvFuncList.adapter = funcItemAdapter
        funcItemAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as FuncItem
            AnalyticsUtils.onUMClickEvent("home", item.iconTitle)
            // Dispatch is by the linkType string; any value other than 1 to 5 does nothing beyond
            // the analytics event.
            when (item.linkType) {
                "1" -> {
                    if (item.content != null) {
                        context?.let {
                            WebViewActivity.start(it, item.iconTitle, item.content,null)
                        }
                    }
                }
                "2", "3" -> {
                    context?.let {
                        // Types 2 and 3 both launch a mini program with content as its path; they
                        // are skipped when the app id is null or empty, though content itself may
                        // be null.
                        if (!item.mpOriginAppId.isNullOrEmpty()) {
                            AppHelper.launchMiniProgram(it, item.mpOriginAppId, item.content)
                        }
                    }
                }
                "4" -> {
                    if (item.content != null) {
                        context?.let {
                            JobGroupActivity.start(it, item.content, item.iconTitle)
                        }
                    }
                }
                "5" -> {
                    if (item.content != null) {
                        context?.let {
                            // Under this flag, images open inside the mini program's image page
                            // with a null title sent as an empty string; otherwise
                            // ShowImageActivity shows them with a fallback title.
                            if (AppHelper.isGhProgram()) {
                                // The content and title are percent-encoded because they are
                                // placed inside query parameters of the mini program path.
                                val encodeUrl = URLEncoder.encode(item.content, StandardCharsets.UTF_8.toString())
                                AppHelper.launchMiniProgram(
                                    it, AppHelper.getProgramId(),
                                    "pages_House/showImagePage?imgUrl=$encodeUrl&title=${URLEncoder.encode(item.iconTitle.orEmpty(), StandardCharsets.UTF_8.toString())}"
                                )
                            } else {
                                ShowImageActivity.start(
                                    it,
                                    item.iconTitle ?: "图片显示",
                                    item.content,
                                    false
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据选择项更新筛选框状态
     */
    private fun updateFilterState() {
        var hasJobType = false
        var hasAreaType = false
        var hasSalaryType = false
        // With no current page nothing is applied and all three flags stay false, so the label
        // falls back to the default color.
        currentTabFragment?.let { tabFragment ->
            // 收集所有选中的项
            val selectedJobTypes = jobTypes
                .flatMap { it.itemList }
                .filter { it.isSelected }
                .map { it.tag }
                .toMutableList()
            // Job selections are nested: selected items are gathered from every SelectBean's
            // itemList, so two groups with one selected item each give two tags.
            hasJobType = selectedJobTypes.isNotEmpty()
            val selectedAreaTypes =
                areaTypes.filter { it.isSelected }.map { it.tag }.toMutableList()
            // Area and salary selections are flat lists, so only the top-level isSelected flag
            // counts.
            hasAreaType = selectedAreaTypes.isNotEmpty()
            val selectedSalaryTypes =
                salaryTypes.filter { it.isSelected }.map { it.tag }.toMutableList()
            // The page receives salary values mapped through unitToType, not the raw tags; the
            // flag stays tied to how many salary tags were selected.
            val salaryTypeValues = selectedSalaryTypes.map { AppHelper.unitToType(it) }.toMutableList()
            hasSalaryType = salaryTypeValues.isNotEmpty()
            //通知当前的筛选状态
            tabFragment.applyFilters(selectedJobTypes, selectedAreaTypes, salaryTypeValues)
        }
        // 任一模块有选中时更新 TextView 颜色
        if (hasJobType || hasAreaType || hasSalaryType) {
            binding.tvFilter.setTextColor(resources.getColor(R.color.color_62BF99))
        } else {
            binding.tvFilter.setTextColor(resources.getColor(R.color.color_333333))
        }
    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    fun refresh() {

    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateList(event: JobListStartRequest) {
        // allTabs is filled only by the LiveData observer, so once data has arrived, further
        // events do not trigger another request.
        if (allTabs == null) {
            viewModel.getAllTab()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLocation(event: LocationEvent) {
        binding.tvLocation.text = AppHelper.getSavedLocation()
        // The stored selections and label color are reset, but the current page is not sent empty
        // filters here.
        clearSelections()
    }
}
