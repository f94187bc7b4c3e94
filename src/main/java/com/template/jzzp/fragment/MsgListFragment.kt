/*
 * Shows the user's message previews in a pull-to-refresh list, or a no-data panel with a prompt
 * when there are none or the user is logged out. initView sets up the list and runs requestData,
 * which asks the view model to load previews and observes previewLiveData. Each emission ends any
 * running refresh and switches between the list and the panel. Pull-to-refresh calls
 * fetchMessages, and an unread-count event runs requestData again. Tapping a row opens the chat
 * screen for that entry.
 */
package com.template.jzzp.fragment

import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.MsgFragmentBinding
import com.template.commonlibrary.base.BaseFragment
import com.template.commonlibrary.db.msg.MessagePreviewEntity
import com.template.commonlibrary.entity.MainUnReadNum
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AnalyticsUtils
import com.template.commonlibrary.utils.ClickThrottle
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.MsgViewModel
import com.template.jzzp.activity.MsgActivity
import com.template.jzzp.activity.mine.LoginActivity
import com.template.jzzp.adapter.msg.MsgPreviewAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MsgListFragment : BaseFragment<MsgFragmentBinding>(MsgFragmentBinding::inflate) {

    private val viewModel: MsgViewModel by viewModels()

    private val msgPreviewAdapter by lazy { MsgPreviewAdapter() }

    override fun initView() {
        initList()
        requestData()

        // When logged out, the refresh is ended here at once; otherwise the spinner stops only
        // when previewLiveData next emits to the observer set in requestData.
        binding.refreshLayout.setOnRefreshListener {
            if(!UserManager.isLoggedIn) {
                binding.refreshLayout.finishRefresh()
                return@setOnRefreshListener
            }
            viewModel.fetchMessages()
        }
    }

    override fun onLazyClick() {
        super.onLazyClick()
        // A tap on the panel opens login only when logged out; when logged in with no messages it
        // does nothing.
        setThrottledClickListeners(binding.nodataLayout) {
            when(it) {
                binding.nodataLayout -> {
                    if(!UserManager.isLoggedIn) context?.let {
                        LoginActivity.start(it)
                    }
                }
            }
        }
    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    private fun initList() {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.tabList.adapter = msgPreviewAdapter
        msgPreviewAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickThrottle.isThrottled()) return@setOnItemClickListener
            // The cast relies on every adapter item being a MessagePreviewEntity.
            val itemData: MessagePreviewEntity = adapter.data[position] as MessagePreviewEntity

            context?.let {
                MsgActivity.start(it, itemData.userIdToB, itemData.previewCompanyName) //入口通知预览，进入消息聊天详情页
            }
            AnalyticsUtils.onUMClickEvent("msg", "点击消息的公司id:" + itemData.userIdToB)
        }
    }

    private fun requestData() {
        // Logged out, it shows the login prompt and returns before loading or attaching an
        // observer.
        if(!UserManager.isLoggedIn) {
            binding.nodataLayout.visibility = View.VISIBLE
            binding.nodataText.setText("请登录后查看消息")
            return
        }

        viewModel.loadMessagePreviews()
        val previewLiveData = viewModel.previewLiveData
        // Every unread-count event calls requestData again, so the observer from the last call is
        // removed before this one is added, and one update runs this block once.
        previewLiveData.removeObservers(this)
        previewLiveData.observe(this
        ) { it ->
            binding.refreshLayout.finishRefresh()
            // The second element of the pair is the preview list; when it is empty, setList is
            // skipped, so the adapter keeps its earlier rows behind the panel.
            if(it.second.isEmpty()) {
                binding.nodataLayout.visibility = View.VISIBLE
                // Login is checked again because the observer can fire after the user logs out.
                if(UserManager.isLoggedIn) {
                    binding.nodataText.setText("目前没有收到任何消息")
                } else {
                    binding.nodataText.setText("请登录后查看消息")
                }
            } else {
                binding.nodataLayout.visibility = View.GONE
                msgPreviewAdapter.setList(it.second)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Only the logged-out state is handled here; resuming reloads nothing.
        if(!UserManager.isLoggedIn) {
            binding.nodataLayout.visibility = View.VISIBLE
            binding.nodataText.setText("请登录后查看消息")
        }
    }

    // 消息刷新时，预览更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUnReadNum(mainUnReadNum: MainUnReadNum) {
        // Reloads previews from scratch for every unread-count event.
        requestData()
    }

}
