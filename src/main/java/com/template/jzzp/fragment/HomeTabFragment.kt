/*
 * Shows one home tab's paged job list and reloads it when filters, location or refresh events
 * change. Tab settings come from the arguments in initData, and the stored tags, areas and settle
 * types feed every loadData request to HomeViewModel. The homeTabPageLiveData observer either
 * replaces the list on a refresh or appends a page, and adds a bottom-tips footer once fewer than
 * 10 items arrive. The dataLoaded flag lets only one of onResume, setUserVisibleHint or
 * JobListStartRequest start the first load. After its own refresh, the tab at position 0 posts
 * JobListStartRequest so that tabs not yet loaded start loading.
 */
package com.template.jzzp.fragment

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.HomeTabBinding
import app.databinding.JobListBottomTipsBinding
import com.template.commonlibrary.base.BaseFragment
import com.template.commonlibrary.entity.HomeTabPageItemBean
import com.template.commonlibrary.entity.HomeTabSelectBean
import com.template.commonlibrary.entity.JobListRefresh
import com.template.commonlibrary.entity.JobListStartRequest
import com.template.commonlibrary.entity.LocationEvent
import com.template.commonlibrary.manager.EventBusHelper
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.viewmodel.HomeViewModel
import com.template.jzzp.activity.JobDetailActivity
import com.template.jzzp.activity.SelfJobDetailActivity
import com.template.jzzp.adapter.TabPageItemAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeTabFragment :
    BaseFragment<HomeTabBinding>(HomeTabBinding ::inflate) {

    private val viewModelLazy by viewModels<HomeViewModel>()
    /**
     * Set only by the tabSelectLiveData observer, so it stays null until the first select-data
     * fetch returns.
     */
    private var tabSelectBean: HomeTabSelectBean? = null
    private val homeTabPageAdapterLazy by lazy {
        TabPageItemAdapter("jz_home_bottom")
    }
    /**
     * Assigned in setupViews from initData, and loadData reads footerBinding.root, so a load
     * before initData would throw.
     */
    private lateinit var footerBinding: JobListBottomTipsBinding
    private var tabType = ""
    private var tabId = 0
    private var tabName = ""
    private var tabPosition = -1
    private var jobTags: MutableList<String> = mutableListOf()
    private var areaList: MutableList<String> = mutableListOf()
    private var settleTypeList: MutableList<String> = mutableListOf()
    private var dataLoaded = false  // 数据加载状态标记

    override fun isLazyLoad()= true

    /**
     * Covers a tab that is already visible when it resumes.
     */
    override fun onResume() {
        super.onResume()
        if (userVisibleHint && !dataLoaded) {
            loadData(true)
            dataLoaded = true
        }
    }

    /**
     * Covers a tab that becomes visible while already resumed; dataLoaded keeps the two paths from
     * loading twice.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed && !dataLoaded) {
            loadData(true)
            dataLoaded = true
        }
    }

    override fun initData() {
        setupViews()
        // With no arguments each value falls back to its default.
        tabType = arguments?.getString("tabType", "")?:""
        tabId = arguments?.getInt("tabId", 0)?:0
        tabPosition = arguments?.getInt("tabPosition", -1)?:-1
        tabName = arguments?.getString("tabName", "")?:""
        // The recommend tab sends no tag filter; otherwise "a,b" becomes jobTags ["a", "b"].
        if (tabType == "recommend") {
            tabType = ""
        }
        if (tabType.isNotEmpty()) {
            jobTags = tabType.split(",").toMutableList()
        }
    }

    private fun getHomeTabPageAdapter(): TabPageItemAdapter {
        return homeTabPageAdapterLazy
    }

    private fun getViewModel(): HomeViewModel {
        return viewModelLazy
    }

    private fun setupViews() {
        footerBinding = JobListBottomTipsBinding.inflate(layoutInflater)

        binding.tabList.let {

            it.layoutManager = LinearLayoutManager(context)
            it.adapter = getHomeTabPageAdapter()
        }

        binding.refreshLayout.let {
            it.setOnRefreshListener {
                loadData(true)
            }

            it.setOnLoadMoreListener {
                loadData(false)
            }

            // More jobs load when the list is pulled up past its end, not on reaching it.
            it.setEnableAutoLoadMore(false)
        }

        // first is true for a refresh result, and second carries the page whose records are shown.
        getViewModel().homeTabPageLiveData.observe(this@HomeTabFragment) {
            if (tabPosition == 0) {
                if (it.first) {
                    // 第一个 tab 刷新后通知其他 tab 开始加载
                    EventBusHelper.post(JobListStartRequest(""))
                }
            }
            if (tabSelectBean == null) {
                getViewModel().getHomeTabSelectData(AppHelper.getSavedLocation(), tabId)
            }
            if (it.first) {
                binding.refreshLayout.finishRefresh()
                it.second?.records?.let{
                    getHomeTabPageAdapter().setList(it)
                }
                
                // Shown when records is null or empty.
                binding.emptyData.content.isVisible = it.second?.records?.isNotEmpty() != true
                
                // A refresh with 7 records shows the footer at once; with 10 records, load-more
                // stays open.
                if (!binding.emptyData.content.isVisible && getHomeTabPageAdapter().data.size < 10) {
                    addFooterIfNeeded()
                }
                return@observe
            }
            binding.refreshLayout.finishLoadMore()
            // Null records add nothing and add no footer.
            it.second?.records?.let {
                getHomeTabPageAdapter().addData(it)
                // A page shorter than 10 marks the end of the list.
                if (it.isEmpty() || it.size < 10) {
                    addFooterIfNeeded()
                }
            }
        }
        getViewModel().tabSelectLiveData.observe(this@HomeTabFragment) {
            tabSelectBean = it
        }

        getHomeTabPageAdapter().setOnItemClickListener{ adapter, view, position ->
            val data = adapter.data[position] as? HomeTabPageItemBean ?: return@setOnItemClickListener
            context?.let {
                if (data.isSelfJob) {
                    SelfJobDetailActivity.start(it, data.id)
                    return@setOnItemClickListener
                }
                JobDetailActivity.start(it, data.id, resolveJobNotFound = true)
            }
        }
    }

    private fun loadData(refresh: Boolean) {
        if (refresh) {
            // Dropping the footer lets the new results decide whether it returns;
            // addFooterIfNeeded checks hasFooterLayout so it is never added twice.
            getHomeTabPageAdapter().removeFooterView(footerBinding.root)
        }
        // Every request sorts by settleType ascending.
        getViewModel().getHomeTabPageData(refresh, this.areaList, this.settleTypeList, AppHelper.getSavedLocation(),
            this.jobTags, arrayOf(mapOf("field" to "settleType", "sort" to "asc")))
    }

    private fun addFooterIfNeeded() {

        if (!getHomeTabPageAdapter().hasFooterLayout()) {
            getHomeTabPageAdapter().addFooterView(footerBinding.root)
        }
    }

    /**
     * Returns the current value, which may still be null; the fetch it starts only fills
     * tabSelectBean later through the observer.
     */
    fun getTabSelectBean(): HomeTabSelectBean? {
        if (tabSelectBean == null) {
            getViewModel().getHomeTabSelectData(AppHelper.getSavedLocation(), tabId)
        }
        return tabSelectBean
    }

    fun applyFilters(
        jobTagLocal: MutableList<String>,
        area: MutableList<String>,
        settleType: MutableList<String>,
        forceTabs: Boolean = false
    ) {
        // A detached fragment keeps its old filters and starts no load.
        if (isDetached) {
            return
        }

        // 处理职位分类参数
        this.jobTags = if (jobTagLocal.isEmpty()) {
            // An empty tabType (the recommend tab) gives no tags, as initData leaves it.
            tabType.split(",").filter { it.isNotEmpty() }.toMutableList()
        } else {
            // Stores the caller's list itself, so later changes the caller makes to it reach the
            // next query.
            jobTagLocal
        }

        // 更新其他筛选条件
        this.areaList = area
        this.settleTypeList = settleType

        // 加载数据
        loadData(true)

        // 如果需要强制更新标签，则尝试获取标签筛选数据
        if (forceTabs) {
            // Refetches tab select data, for example after a location change.
            getViewModel().getHomeTabSelectData(AppHelper.getSavedLocation(), tabId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLocation(event: LocationEvent) {
        // A location change clears areas and settle types, restores the tab's own tags, reloads
        // and refetches select data.
        applyFilters(arrayListOf(), arrayListOf(), arrayListOf(), true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateList(event: JobListRefresh) {
        // Reloads even if the first load has not run, and leaves dataLoaded unchanged.
        loadData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateList(event: JobListStartRequest) {
        // Lets tab 0's first refresh start this tab's load once.
        if (!dataLoaded) {
            loadData(true)
            dataLoaded = true
        }
    }


    companion object {
        /**
         * Gives a fragment with no arguments, so initData uses the default tab values unless
         * arguments are set afterwards.
         */
        fun createInstance(): HomeTabFragment = HomeTabFragment()
    }

}
