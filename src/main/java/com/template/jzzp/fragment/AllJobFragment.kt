/*
 * Shows a paged list of jobs for the saved city, with type, area and sort filters. The first page
 * loads once, either on resume while the fragment is visible or on a JobListStartRequest event,
 * whichever comes first. Filter taps open SelectAllJobDialog, which is built from the tab data and
 * area names that HomeViewModel delivers through LiveData. The dialog's callback updates the
 * header labels, keeps the chosen options for the next opening and reloads from page one. loadData
 * sends the current filters to getHomeTabPageData, and the homeTabPageLiveData observer tells
 * refresh results from load-more results by the pair's first value.
 */
package com.template.jzzp.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentAllJobBinding
import app.databinding.JobListBottomTipsBinding
import com.miguan.jzzp.R
import com.template.commonlibrary.base.BaseFragment
import com.template.commonlibrary.entity.AllTabBean
import com.template.commonlibrary.entity.HomeTabPageBean
import com.template.commonlibrary.entity.HomeTabPageItemBean
import com.template.commonlibrary.entity.JobListRefresh
import com.template.commonlibrary.entity.JobListStartRequest
import com.template.commonlibrary.entity.LocationEvent
import com.template.commonlibrary.entity.SelectBean
import com.template.commonlibrary.utils.AnalyticsUtils
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.HomeViewModel
import com.template.jzzp.activity.CitySelectActivity
import com.template.jzzp.activity.JobDetailActivity
import com.template.jzzp.activity.SelfJobDetailActivity
import com.template.jzzp.adapter.TabPageItemAdapter
import com.template.jzzp.dialog.SelectAllJobDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllJobFragment : BaseFragment<FragmentAllJobBinding>(FragmentAllJobBinding::inflate) {
    companion object {
        fun create(): AllJobFragment {
            return AllJobFragment()
        }
    }

    /**
     * Inflated once in initView and reused as the list footer. addFooter and loadData attach and
     * detach this same root view, so it must exist before any load runs.
     */
    private lateinit var footerBinding: JobListBottomTipsBinding

    private val viewModel by viewModels<HomeViewModel>()

    private val adapter by lazy { TabPageItemAdapter("jz_alljob_bottom") }
    /**
     * Set by whichever of the resume observer or the JobListStartRequest handler runs first.
     * Nothing here resets it, so later resumes or start events do not trigger the first load
     * again.
     */
    private var loaded = false

    /**
     * 筛选条件-工种
     */
    private var selectedJobs: List<String> = mutableListOf()

    /**
     * 筛选条件-区域
     */
    private var selectedAreas: List<String> = mutableListOf()

    /**
     * Sort picked in the dialog. Null, or any tag other than the publish-time one, makes loadData
     * sort by settleType.
     */
    private var selectedSort: SelectBean? = null

    /**
     * 下拉框选择数据
     */
    private var allTabs: List<AllTabBean>? = null

    /**
     * 下拉框选择数据
     */
    private var areaNames: List<String>? = null

    /**
     * 选中工种
     */
    private var jobTypeOptions: List<SelectBean> = mutableListOf()

    /**
     * Area SelectBean state returned by the dialog and passed back into it, so reopening shows the
     * earlier picks. A city change clears it.
     */
    private var areaOptions: List<SelectBean> = mutableListOf()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateList(event: JobListRefresh) {
        // Unlike the start event, this reloads page one every time, whatever the loaded flag says.
        loadData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateList(event: JobListStartRequest) {
        // Returns early when onResume has already run the first load, so the page, tab and area
        // requests are not sent twice.
        if (loaded){
            return
        }
        // 不重复刷新
        loadData(true)
        viewModel.getAllTab()
        viewModel.getAreaByCity(AppHelper.getSavedLocation())
        loaded = true
    }

    override fun initData() {
        // The observer is tied to the view lifecycle. Because of the isVisible check, a fragment
        // that is hidden at resume waits for a later resume or for JobListStartRequest.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                if (isVisible && !loaded) {
                    // 不重复刷新
                    loadData(true)
                    viewModel.getAllTab()
                    viewModel.getAreaByCity(AppHelper.getSavedLocation())
                    loaded = true
                }
            }
        })
    }

    override fun initView() {
        binding.tvLocation.text = AppHelper.getSavedLocation()
        footerBinding = JobListBottomTipsBinding.inflate(layoutInflater)
        binding.tabList.layoutManager = LinearLayoutManager(context)
        binding.tabList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData(false)
        }
        // More jobs load when the list is pulled up past its end, not on reaching it.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        // The pair's first value is true for refresh results and false for load-more results. For
        // example, a refresh with 7 records hides the empty view and, since 7 is under 10, adds
        // the footer. A refresh with 0 records shows the empty view and adds no footer.
        viewModel.homeTabPageLiveData.observe(this) {
            if (it.first) {
                binding.refreshLayout.finishRefresh()
                it.second?.records?.let { data -> adapter.setList(data) }
                if (it.second?.records.isNullOrEmpty()) {
                    binding.nodataLl.content.visibility = View.VISIBLE
                } else {
                    binding.nodataLl.content.visibility = View.GONE
                }
                // Checks adapter.data.size after setList, so a first page of under 10 items is
                // treated as the whole list.
                if (binding.nodataLl.content.visibility != View.VISIBLE && adapter.data.size < 10) {
                    addFooter()
                }
            } else {
                binding.refreshLayout.finishLoadMore()
                it.second?.records?.let { data ->
                    adapter.addData(data)
                    // A load-more page of under 10 items, for example 4, is treated as the last
                    // page and gets the footer. If records is null, only finishLoadMore runs.
                    if (data.isEmpty() || data.size < 10) {
                        addFooter()
                    }
                }
            }
        }
        viewModel.allTabLiveData.observe(this) {
            allTabs = it
        }
        viewModel.areaLiveData.observe(this) {
            areaNames = it
        }

        // Items that are not HomeTabPageItemBean are ignored. isSelfJob decides which detail
        // screen opens with the item's id.
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as? HomeTabPageItemBean
            data?.let {
                if (data.isSelfJob) {
                    context?.let { SelfJobDetailActivity.start(it, data.id) }
                } else {
                    context?.let { JobDetailActivity.start(it, data.id, false, true) }
                }
            }
        }
    }

    override fun isLazyLoad(): Boolean = true

    override fun onLazyClick() {
        super.onLazyClick()
        // These handlers are attached from BaseFragment's lazy click hook rather than from
        // initView, and they are throttled against rapid repeat taps.
        setThrottledClickListeners(
            binding.flSort,
            binding.flArea,
            binding.flType,
            binding.tvLocation
        ) {
            when (it) {
                binding.flArea -> {
                    AnalyticsUtils.onUMClickEvent("allJob", "区域")
                    // The dialog takes tab codes 1 for type, 2 for area and 3 for sort.
                    showSelectDialog(2)
                }

                binding.flType -> {
                    AnalyticsUtils.onUMClickEvent("allJob", "类型")
                    showSelectDialog(1)
                }

                binding.flSort -> {
                    AnalyticsUtils.onUMClickEvent("allJob", "排序")
                    showSelectDialog(3)
                }

                binding.tvLocation -> {
                    AnalyticsUtils.onUMClickEvent("allJob", "选择城市")
                    context?.let { CitySelectActivity.startActivity(it) }
                }
            }
        }
    }


    private fun showSelectDialog(tabType: Int) {
        // Any exception while building or showing the dialog is caught and dropped, so the tap has
        // no effect.
        try {
            // The dialog is built from the tab data, so it stays closed until getAllTab has filled
            // both allTabs and areaNames. A tap before that does nothing.
            if (allTabs.isNullOrEmpty() || areaNames.isNullOrEmpty()) {
                return
            }
            parentFragmentManager.let {
                // The last three arguments pass back the stored type options, area options and
                // sort, so the dialog reopens with the previous choices.
                SelectAllJobDialog(allTabs!!, areaNames!!, tabType, { jobType, areaList, sortType ->
                    jobTypeOptions = jobType
                    areaOptions = areaList
                    selectedSort = sortType
                    if (sortType != null) {
                        binding.tvSort.text = sortType.tag
                        binding.tvSort.setTextColor(resources.getColor(R.color.color_62BF99))
                    } else {
                        binding.tvSort.text = "排序"
                        binding.tvSort.setTextColor(resources.getColor(R.color.color_333333))
                    }
                    //1-一二级标签选择
                    val typeList: MutableList<String> = mutableListOf()
                    // Only selected second-level items count. For example, picking "A" in one
                    // group and "B" in another gives the label "A,B" and both tags as the type
                    // filter.
                    jobType.forEach { select ->
                        select.itemList.forEach {
                            if (it.isSelected) typeList.add(it.tag)
                        }
                    }
                    if (typeList.isNotEmpty()) {
                        binding.tvType.text = typeList.joinToString(separator = ",")
                        binding.tvType.setTextColor(resources.getColor(R.color.color_62BF99))
                    } else {
                        binding.tvType.text = "类型"
                        binding.tvType.setTextColor(resources.getColor(R.color.color_333333))
                    }
                    //2-二级标签选择
                    val areaTags: MutableList<String> = mutableListOf()
                    areaList.forEach {
                        if (it.isSelected) areaTags.add(it.tag)
                    }
                    if (areaTags.isNotEmpty()) {
                        binding.tvArea.text = areaTags.joinToString(separator = ",")
                        binding.tvArea.setTextColor(resources.getColor(R.color.color_62BF99))
                    } else {
                        binding.tvArea.text = "区域"
                        binding.tvArea.setTextColor(resources.getColor(R.color.color_333333))
                    }

                    // This call triggers a page-one reload with the new tags. The selectedSort
                    // stored above is read by loadData during that reload.
                    applyFilters(typeList, areaTags)
                }, jobTypeOptions, areaOptions, selectedSort)
                    .show(it, "SelectDialog")
            }
        } catch (e: Exception) {
        }
    }

    private fun applyFilters(selectedJobs: List<String>, selectedAreas: List<String>) {
        // An empty job list is replaced by a new empty list. Areas are stored as given.
        this.selectedJobs =
            if (selectedJobs.isEmpty()) mutableListOf() else selectedJobs
        this.selectedAreas = selectedAreas
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            // On refresh the footer is removed first, so the observer can decide afresh from the
            // new page size whether to add it back.
            adapter.removeFooterView(footerBinding.root)
        }
        // The third argument is always an empty list here. The sort is by startDate ascending only
        // when the chosen tag is "发布时间", and by settleType ascending otherwise.
        viewModel.getHomeTabPageData(
            isRefresh,
            selectedAreas,
            mutableListOf(),
            AppHelper.getSavedLocation(),
            selectedJobs,
            if (selectedSort?.tag == "发布时间") arrayOf(mapOf("field" to "startDate", "sort" to "asc")) else arrayOf(mapOf("field" to "settleType", "sort" to "asc"))
        )
    }

    private fun addFooter() {
        // Both observer branches can call this, and the hasFooterLayout check keeps the footer
        // from being added twice.
        if (!adapter.hasFooterLayout()) {
            adapter.addFooterView(footerBinding.root)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLocation(event: LocationEvent) {
        binding.tvLocation.text = AppHelper.getSavedLocation()
        // The type and area choices are dropped with the filters, so the labels and the dialog
        // start anew and the dialog builds the new city's areas.
        jobTypeOptions = mutableListOf()
        areaOptions = mutableListOf()
        binding.tvType.text = "类型"
        binding.tvType.setTextColor(resources.getColor(R.color.color_333333))
        binding.tvArea.text = "区域"
        binding.tvArea.setTextColor(resources.getColor(R.color.color_333333))
        // Reloads page one with no type or area filter. selectedSort is left as it was.
        this.applyFilters(mutableListOf(), mutableListOf())
        // areaNames keeps the previous city's list until areaLiveData delivers the new one, so a
        // dialog opened in that gap still shows the old areas.
        viewModel.getAreaByCity(AppHelper.getSavedLocation())
    }
}
