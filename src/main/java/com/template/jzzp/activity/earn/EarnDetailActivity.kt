/*
 * Shows a paged list of earnings records in coin mode or voucher mode, chosen by the "type" extra.
 * setupViews fixes the mode, builds the adapter with it, requests the first page, wires
 * pull-to-refresh and load-more to loadData, and observes detailListLiveData. Each emitted Pair
 * carries a reset flag and a bean. updateList uses that flag to choose between replacing the list
 * and toggling the empty view, or appending a page.
 */
package com.template.jzzp.activity.earn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import app.databinding.ActivityEarnDetailBinding

import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.entity.EarnDetailBean
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.EarnViewModel
import com.template.jzzp.adapter.EarnDetailAdapter

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 收益明细页
 *
 * 按 type 决定模式：
 *   - type == "coin"：金币明细
 *   - 其他：提现券明细
 */
class EarnDetailActivity : BaseActivity<ActivityEarnDetailBinding>(ActivityEarnDetailBinding::inflate) {

    /**
     * Activity-scoped view model; it outlives configuration changes, so its LiveData keeps the
     * last result.
     */
    private val viewModel: EarnViewModel by viewModels()

    private lateinit var earnDetailAdapter: EarnDetailAdapter

    /**
     * Set once in setupViews before the adapter is created, then sent with every request.
     */
    private var isCoin = false

    // -------------------------------------------------------------------------
    // 刷新 / 加载更多
    // -------------------------------------------------------------------------

    private fun onRefresh(refreshLayout: RefreshLayout) = loadData(true)

    private fun onLoadMore(refreshLayout: RefreshLayout) = loadData(false)

    /**
     * true asks for a fresh first page (initial load or pull-to-refresh); false asks for the next
     * page.
     */
    private fun loadData(reset: Boolean) {
        viewModel.getDetailList(reset, isCoin)
    }

    /** 收到列表数据：刷新时替换列表并更新空状态，加载更多时追加 */
    private fun updateList(result: Pair<Boolean, EarnDetailBean?>) {
        // The Boolean is the reset flag echoed back: true ends the refresh spinner, false ends the
        // load-more spinner.
        if (result.first) {
            binding.refreshLayout.finishRefresh()
            // A null bean, null records or an empty list all show the empty view; this only
            // happens on refresh.
            binding.nodataLl.visibility =
                if (result.second?.records.isNullOrEmpty()) View.VISIBLE else View.GONE
            result.second?.records?.let { earnDetailAdapter.setList(it) }
        } else {
            binding.refreshLayout.finishLoadMore()
            // A null page appends nothing, but the load-more indicator is still closed.
            result.second?.records?.let { earnDetailAdapter.addData(it) }
        }
    }

    // -------------------------------------------------------------------------
    // 初始化
    // -------------------------------------------------------------------------

    private fun setupViews() {
        // 按 type 设置标题与模式：【金币明细】 vs 【提现券明细】
        val type = intent.getStringExtra("type")
        // The constant comes first, so a null type is safe and falls into voucher mode.
        if ("coin" == type) {
            isCoin = true
            binding.llTitle.titleText.text = "金币明细"
        } else {
            isCoin = false
            binding.llTitle.titleText.text = "提现券明细"
        }

        // 建立 Adapter
        earnDetailAdapter = EarnDetailAdapter(isCoin)
        binding.rvList.adapter = earnDetailAdapter

        // 首次加载
        loadData(true)
        // Listeners are attached after the first request; later refreshes and page loads go
        // through the same loadData.
        binding.refreshLayout.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }

        // Observing after loadData(true) still works: LiveData hands its latest value to the
        // observer once the activity is started.
        viewModel.detailListLiveData.observe(this) { updateList(it) }
    }

    // -------------------------------------------------------------------------
    // BaseActivity callbacks
    // -------------------------------------------------------------------------

    override fun initView(savedInstanceState: Bundle?) {
        setupViews()
    }

    override fun onLazyClick() {
        super.onLazyClick()
        // Clicks are throttled; the when dispatch leaves room for more views, but only the back
        // button is registered.
        setThrottledClickListeners(binding.llTitle.backButton) { view ->
            when (view) {
                binding.llTitle.backButton -> finish()
            }
        }
    }

    companion object {
        /**
         * 打开收益明细页
         * @param type    "coin"=金币模式；其他=提现券模式
         */
        fun start(context: Context, type: String) {
            val intent = Intent(context, EarnDetailActivity::class.java)
            // Any string other than "coin" opens voucher mode.
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
