/*
 * Shows the user's orders as a paged list with pull-to-refresh and manual load-more.
 * getMyOrder(true) loads the first page on start and on refresh, while getMyOrder(false) loads the
 * next page. myOrderLiveData emits a pair whose first flag tells which kind of request it answers;
 * a refresh replaces the list and toggles the empty view, and a load-more appends.
 */
package com.template.jzzp.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.databinding.MyOrderBinding
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.viewmodel.MineViewModel
import com.template.commonlibrary.viewmodel.getMyOrder
import com.template.jzzp.adapter.MyOrderListAdapter

class MyOrderActivity : BaseActivity<MyOrderBinding>(MyOrderBinding::inflate) {

    companion object MyOrderNavigator {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyOrderActivity::class.java))

        }
    }
    private val viewModel by viewModels<MineViewModel>()

    private val adapter by lazy {
        MyOrderListAdapter()
    }

    override fun initData(saveInstanceState: Bundle?) {
        binding.llTitle.titleText.text = "我的订单"
        binding.tabList.adapter = adapter
        viewModel.getMyOrder(true)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getMyOrder(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.getMyOrder(false)
        }
        // With auto load-more off, further pages are fetched only when the user pulls up past the
        // end.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        // On refresh, an empty records list clears the adapter and shows the no-data view; null
        // records also show that view but keep the old items. A load-more with null records only
        // stops the footer spinner.
        viewModel.myOrderLiveData.observe(this) { data ->
            if (data.first) {
                binding.refreshLayout.finishRefresh()
                binding.nodataLl.visibility = if (data.second?.records.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                data.second?.records?.run {
                    adapter.setList(this)
                }
            } else {
                binding.refreshLayout.finishLoadMore()
                data.second?.records?.run {
                    adapter.addData(this)
                }
            }
        }
    }
}
