/*
 * Shows a paged list of the user's job applications, filtered by status, and loads them through
 * HomeViewModel. initData reads the launch type through statusTitle, which also sets statusType.
 * It then wires pull-to-refresh and load-more to loadData and observes applyLiveData. handleResult
 * either replaces or appends rows, depending on the Boolean in each result. Tapping a row opens
 * one of two detail screens, chosen by the row's dataFrom.
 */
package com.template.jzzp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.JobStatusBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.entity.ApplyStatusItemBean
import com.template.commonlibrary.entity.ApplyStatusPageBean
import com.template.commonlibrary.utils.ClickThrottle
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.HomeViewModel
import com.template.jzzp.adapter.JobApplyStatusAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 求职状态
 * */
class JobStatusActivity : BaseActivity<JobStatusBinding>(JobStatusBinding::inflate) {

    private val viewModel by viewModels<HomeViewModel>()

    private val statusAdapter by lazy { JobApplyStatusAdapter() }

    // null-全部报名；0-已报名；1-已录取
    private var statusType: Int? = null

    override fun initData(savedInstanceState: Bundle?) {
        // Reading statusTitle here sets statusType as a side effect, so it must happen before
        // loadData(true) below. Otherwise the first request would use the default null and fetch
        // every status.
        binding.titleBar.titleText.text = statusTitle
        binding.tabList.layoutManager = LinearLayoutManager(this)
        binding.tabList.adapter = statusAdapter
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
        binding.refreshLayout.setOnLoadMoreListener(::onLoadMore)
        // With auto load-more off, the next page is requested only when the user actively pulls
        // up, not when the list is merely scrolled to its end.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        viewModel.applyLiveData.observe(this, ::handleResult)
        statusAdapter.setOnItemClickListener(::onItemClick)
        loadData(true)
    }

    override fun onLazyClick() {
        super.onLazyClick()
        setThrottledClickListeners(
            binding.titleBar.backButton
        ) {
            when (it) {
                binding.titleBar.backButton -> finish()
            }
        }
    }

    // 根据启动类型返回标题，同时记录查询用的状态
    private val statusTitle: String
        get() {
            // The launch type and the query value are swapped: type 1 gives statusType 0, and type
            // 0 gives statusType 1. A missing extra (-1) sets null. Any other value shows the
            // all-status title but leaves statusType unchanged.
            val type = intent.getIntExtra(KEY_TYPE, -1)
            return if (type == -1) {
                statusType = null
                "全部报名"
            } else if (type == 1) {
                statusType = 0
                "已报名"
            } else if (type == 0) {
                statusType = 1
                "已录取"
            } else "全部报名"
        }

    private fun onRefresh(layout: RefreshLayout) {
        loadData(true)
    }

    private fun onLoadMore(layout: RefreshLayout) {
        loadData(false)
    }

    private fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickThrottle.isThrottled()) return
        val job = baseAdapter.data[position] as? ApplyStatusItemBean
        // Rows whose dataFrom is "2" open SelfJobDetailActivity. Every other row, including one
        // whose cast fails, takes the JobDetailActivity branch.
        if (job?.dataFrom == "2") SelfJobDetailActivity.start(
            this@JobStatusActivity, job.jobId
        )
        else JobDetailActivity.start(
            this@JobStatusActivity, job!!.jobId
        )
    }

    private fun loadData(isRefresh: Boolean) {
        viewModel.getApplyData(isRefresh, statusType)
    }

    private fun handleResult(data: Pair<Boolean, ApplyStatusPageBean?>) {
        // A true flag marks a first-page result: it ends the refresh, shows the empty view when
        // records is null or empty, and replaces the list. A false flag marks a further page,
        // which ends load-more and is appended.
        if (data.first) {
            binding.refreshLayout.finishRefresh()
            binding.nodataLayout.isVisible = data.second?.records.isNullOrEmpty()
            data.second?.records?.let { statusAdapter.setList(it) }
        } else {
            binding.refreshLayout.finishLoadMore()
            data.second?.records?.let { statusAdapter.addData(it) }
        }
    }

    companion object {

        private const val KEY_TYPE = "key_type"

        /**
         * Pass -1 for all applications, 1 for applied, or 0 for admitted, as mapped by
         * statusTitle.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, JobStatusActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            context.startActivity(intent)
        }
    }
}
