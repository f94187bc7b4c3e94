/*
 * Shows a paged list of applications that a position spinner can filter. Pull-to-refresh reloads
 * from the first page, and load-more appends the next one. initView wires the adapter, the spinner
 * and two ToBViewModel LiveData observers. The job-list result rebuilds tabTitles and positionTabs
 * side by side. A spinner index is then looked up in positionTabs to set selectedId before the
 * list is requested again.
 */
package com.template.jzzp.fragment

import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.FragmentHomeTobBinding
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.miguan.jzzp.R
import com.template.commonlibrary.base.BaseFragment
import com.template.commonlibrary.entity.ApplyListToBBean
import com.template.commonlibrary.entity.ApplyListToBItemBean
import com.template.commonlibrary.entity.PositionTabListItemBean
import com.template.commonlibrary.utils.ClickThrottle
import com.template.commonlibrary.viewmodel.ToBViewModel
import com.template.jzzp.adapter.HomeApplyListAdapter

class ToBHomeFragment : BaseFragment<FragmentHomeTobBinding>(FragmentHomeTobBinding::inflate) {

    companion object {
        fun create(): ToBHomeFragment {
            return ToBHomeFragment()
        }
    }

    private val adapter: HomeApplyListAdapter by lazy {
        HomeApplyListAdapter()
    }

    private val viewModel: ToBViewModel by viewModels()

    /**
     * tabTitles and positionTabs must stay index-aligned. The spinner shows tabTitles, and a
     * picked index is read back from positionTabs.
     */
    private var tabTitles: MutableList<String> = arrayListOf("全部岗位")
    private var positionTabs: MutableList<PositionTabListItemBean> = arrayListOf()
    /**
     * Null means no position filter is sent.
     */
    private var selectedId: Int? = null

    override fun initView() {
        binding.tabList.adapter = adapter
        initSpinner()
        // This first request runs before the job list arrives, so selectedId is still null and the
        // list is unfiltered.
        requestData(true)
        viewModel.getAllJobList()

        binding.refreshLayout.setOnRefreshListener { requestData(true) }
        binding.refreshLayout.setOnLoadMoreListener { requestData(false) }
        viewModel.homeApplyListToBLiveData.observe(this) {
            // first is true for a refresh, which replaces the list and shows the empty view when
            // records are null or empty. A load-more only appends and leaves the empty view as it
            // is.
            if (it.first) {
                binding.refreshLayout.finishRefresh()
                binding.nodataLayout.visibility =
                    if (it.second?.records.isNullOrEmpty()) View.VISIBLE else View.GONE
                it.second?.records?.let { list ->
                    adapter.setList(list)
                }
            } else {
                binding.refreshLayout.finishLoadMore()
                it.second?.records?.let { list ->
                    adapter.addData(list)
                }
            }
        }

        viewModel.allJobListLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                positionTabs = it.toMutableList()
                // Tabs whose title is null or empty are dropped, so every remaining title is
                // non-null for the title!! below.
                val titledTabs = positionTabs.filter {
                    it.title?.isNullOrEmpty() == false
                }
                positionTabs = titledTabs.toMutableList()
                val bean = PositionTabListItemBean()
                bean.title = "全部岗位"
                // The prepended entry keeps index 0 matched to the leading title in tabTitles.
                positionTabs.add(0, bean)

                // tabTitles is refilled in place rather than reassigned, so it stays the same list
                // object.
                tabTitles.clear()
                positionTabs.forEach {
                    tabTitles.add(it.title!!)
                }
                // This resets the spinner items and selection to 0 and registers the listener
                // again.
                initSpinner()
            }
        }

        adapter.apply {
            addChildClickViewIds(R.id.tv_copy_mobile)
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickThrottle.isThrottled()) {
                    return@setOnItemChildClickListener
                }
                val item = adapter.data[position] as ApplyListToBItemBean
                when (view.id) {
                    R.id.tv_copy_mobile -> {
                        // 设置剪切板内容
                        ClipboardUtils.copyText(item.mobile)
                        ToastUtils.showShort("手机号已复制到剪切板，快去粘贴吧")
                    }
                }
            }
        }
    }

    private fun initSpinner() {
        binding.sortSpinner.apply {
            setItems(tabTitles)
            setSelection(0)
            setOnItemSelectedListener { position, _ ->
                if (position < tabTitles.size && positionTabs.isNotEmpty()) {
                    selectedId = positionTabs.get(position).id
                    requestData(true)
                }
            }
        }
    }

    private fun requestData(isRefresh: Boolean) {
        // An id of -1 is sent as null, for example when picking a tab whose id is -1, so the
        // request is unfiltered.
        if (selectedId != null && selectedId == -1) {
            selectedId = null
        }
        viewModel.getApplyListToB(isRefresh, selectedId)
    }

    fun onNoDataClick() {

    }
}
