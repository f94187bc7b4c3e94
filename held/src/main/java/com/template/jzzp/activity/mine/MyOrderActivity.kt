package com.template.jzzp.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.miguan.jzzp.databinding.ActivityMyorderBinding
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.viewmodel.MineViewModel
import com.template.jzzp.adapter.MyOrderListAdapter

class MyOrderActivity : BaseActivity<ActivityMyorderBinding>(ActivityMyorderBinding::inflate) {

    companion object MyOrderNavigator {
        fun Context.start() {
            startActivity(Intent(this, MyOrderActivity::class.java))

        }
    }
    private val viewModel by viewModels<MineViewModel>()

    private val adapter by lazy {
        MyOrderListAdapter()
    }

    override fun initData(saveInstanceState: Bundle?) {
        binding.titleBar.mTvTitle.text = "我的订单"
        binding.tabList.adapter = adapter
        viewModel.getMyOrder(true)
        // A pull to refresh reloads from the first page (true), and loading more appends the next
        // page (false).
        binding.refreshLayout.J {
            viewModel.getMyOrder(true)
        }
        binding.refreshLayout.I {
            viewModel.getMyOrder(false)
        }
        binding.refreshLayout.a(false)
        viewModel.myOrderLiveData.observe(this) { data ->
            if (data.first) {
                binding.refreshLayout.u()
                binding.nodataLl.visibility = if (data.second?.records.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                data.second?.records?.run {
                    adapter.setList(this)
                }
            } else {
                binding.refreshLayout.p()
                data.second?.records?.run {
                    adapter.addData(this)
                }
            }
        }
    }
}
