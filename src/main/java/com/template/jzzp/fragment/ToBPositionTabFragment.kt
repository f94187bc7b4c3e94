/*
 * Shows one tab of an employer's posted positions, paging them through ToBViewModel and letting
 * each row be published, taken offline, edited or topped up. initData reads the optional tabType
 * argument and registers two LiveData observers. Refresh, load-more, becoming visible while
 * resumed, and a ToBPositionRefresh event all go through loadData, and handleTabData then replaces
 * or appends rows. Row button taps go to onItemChildClick, which either starts another screen or
 * asks the view model to switch a job's online state. That result returns on
 * onlineOrOfflineLiveData, which hides the loading indicator, posts a refresh event on success or
 * picks a payment prompt on failure.
 */
package com.template.jzzp.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.miguan.jzzp.R
import app.databinding.PositionTabBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.template.commonlibrary.base.BaseFragment
import com.template.commonlibrary.entity.PositionTabBean
import com.template.commonlibrary.entity.PositionTabListItemBean
import com.template.commonlibrary.entity.SelectBean
import com.template.commonlibrary.entity.ToBPositionRefresh
import com.template.commonlibrary.manager.EventBusHelper
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.ClickThrottle
import com.template.commonlibrary.viewmodel.ToBViewModel
import com.template.jzzp.activity.ShowImageActivity
import com.template.jzzp.activity.mine.BuyCountActivity
import com.template.jzzp.activity.mine.PostJdChooseFeeTypeActivity
import com.template.jzzp.activity.mine.PostJdChooseTypeActivity
import com.template.jzzp.activity.mine.PostJdStep2Activity
import com.template.jzzp.adapter.ExpandColAdapter
import com.template.jzzp.adapter.PositionTabListAdapter
import com.template.jzzp.dialog.GeneralTipDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ToBPositionTabFragment : BaseFragment<PositionTabBinding>(
    PositionTabBinding::inflate
) {
    private val positionTabListAdapter by lazy { PositionTabListAdapter() }

    private val expandColAdapter by lazy { ExpandColAdapter() }

    companion object Factory {
        fun newInstance() = ToBPositionTabFragment()
    }
    private val viewModel: ToBViewModel by viewModels()

    // Tab filter from the arguments; without one an empty list shows the help list
    private var tabType:String? = null

    override fun initData() {
        tabType = arguments?.getString("tabType", null)
        initObservers()
    }

    /**
     * isReset true asks for the first page and false for the next one; tabType is passed as is, so
     * null requests the untyped list.
     */
    private fun loadData(isReset: Boolean){
        viewModel.getPostJobList(isReset,tabType)
    }

    /**
     * result.first is read as a reset flag: true ends the pull-to-refresh animation and replaces
     * the rows, false ends load-more and appends.
     */
    private fun handleTabData(result: Pair<Boolean, PositionTabBean?>) {
        if (result.first) {
            binding.refreshLayout.finishRefresh()

            // Only the untyped tab uses the special empty view with the help list, while typed
            // tabs use the plain one; a null or empty data list counts as empty in both.
            if (tabType == null) {
                binding.nodataSpecialLl.visibility = if (result.second?.data?.isNotEmpty() == true) View.GONE else View.VISIBLE
                if (binding.nodataSpecialLl.visibility == View.VISIBLE) {
                    initHelpList()
                }
            } else {
                binding.nodataLl.visibility = if (result.second?.data?.isNotEmpty() == true) View.GONE else View.VISIBLE
            }

            // When data is null the adapter keeps its previous rows, even though the empty view is
            // now visible.
            result.second?.data?.let { list ->
                positionTabListAdapter.setList(list)
            }
        } else {
            binding.refreshLayout.finishLoadMore()
            result.second?.data?.let { list ->
                positionTabListAdapter.addData(list)
            }
        }
    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    /**
     * Each time the fragment becomes visible after it has resumed, it reloads from the first page;
     * a visibility hint that arrives before resume triggers nothing here.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser && isResumed){
            loadData(true)
        }
    }

    override fun initView() {
        initRecyclerView()
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
        binding.refreshLayout.setOnLoadMoreListener(::onLoadMore)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    /**
     * Confirm opens the fee-type screen for the same job with its id, title, remaining apply
     * count, city and second tag; cancel only closes the dialog.
     */
    private fun showFeeDialog(bean: PositionTabListItemBean) {
        val dialog = GeneralTipDialog {
            if (it) {
                context?.let { context ->
                    PostJdChooseFeeTypeActivity.start(
                        context,
                        bean.id,
                        bean.title,
                        bean.remainApplyNum,
                        bean.city,
                        bean.secondTagId
                    )
                }
            }
        }
        dialog.setTitle("提示")
        dialog.setMessage("该职位剩余报名额度不足，无法发布请开通会员或充值额度")
        dialog.setConfirmText("立即前往")
        dialog.setCancelText("取消")
        dialog.show(parentFragmentManager, "showFeeDialog")
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a PositionTabListItemBean.
        val bean = adapter.data[position] as PositionTabListItemBean
        when (view.id) {
            R.id.tv_sure -> {
                // Only statuses 0, 4 and 5 are handled, so the button does nothing for any other
                // value. Status 4 sends 0 and status 5 sends 1, which the observer later checks to
                // choose its success toast.
                when (bean.checkStatus) {
                    0 -> {
                        if (UserManager.isVipEffective) {
                            // An effective VIP whose known publish count is zero or less goes to
                            // the image screen through AppHelper.runOrOpenPosting and returns. A
                            // null count or a non-VIP user falls through to the fee-type screen.
                            if (UserManager.vipInfo?.leavePublishJobNumber != null &&
                                UserManager.vipInfo?.leavePublishJobNumber!! <= 0
                            ) {
                                context?.let {
                                    AppHelper.runOrOpenPosting(it) {
                                        ShowImageActivity.start(
                                            it,
                                            "联系商务",
                                            "https://www.jobs-host.example/mp/img/postImage.png"
                                        )
                                    }
                                }
                                return
                            }
                        }

                        context?.let {
                            PostJdChooseFeeTypeActivity.start(
                                it,
                                bean.id,
                                bean.title,
                                bean.remainApplyNum,
                                bean.city,
                                bean.secondTagId
                            )
                        }
                    }
                    4 -> {
                        showLoading()
                        viewModel.onlineOrOfflineToBJob(bean,0)
                    }
                    5 -> {
                        // offlineReason 3 only shows a toast and sends no request, so showLoading
                        // is skipped and no hideLoading is needed.
                        if(bean.offlineReason == 3){
                            ToastUtils.showShort("当前职位存在问题已被停用，请联系客服")
                        }else{
                            showLoading()
                            viewModel.onlineOrOfflineToBJob(bean,1)
                        }
                    }
                }
            }
            R.id.tv_edit -> {
                context?.let {
                    // Edit mode passes only the job id and leaves every other argument null.
                    with(PostJdStep2Activity) { it.start(
                        "type_edit",
                        null,
                        null,
                        null,
                        null,
                        null,
                        bean.id
                    ) }
                }
            }
            R.id.tv_recharge -> {
                context?.let {
                    BuyCountActivity.start(
                        it,
                        bean.id,
                        bean.title,
                        bean.remainApplyNum,
                        bean.city,
                        bean.secondTagId
                    )
                }
            }
        }
    }

    private fun initRecyclerView() {

        binding.tabList.layoutManager = LinearLayoutManager(context)
        binding.tabList.adapter = positionTabListAdapter

        // Only these three child views report clicks to onItemChildClick.
        positionTabListAdapter.addChildClickViewIds(R.id.tv_sure,R.id.tv_edit,R.id.tv_recharge)
        positionTabListAdapter.setOnItemChildClickListener(::onItemChildClick)
    }

    private fun initObservers() {
        // Registered once from initData with the fragment as lifecycle owner.
        viewModel.homePositionLiveData.observe(this) {
            handleTabData(it)
        }

        viewModel.onlineOrOfflineLiveData.observe(this){
            // Hides the indicator for every result, pairing with the showLoading call made before
            // each request.
            hideLoading()

            if (it.first) {
                // it.second holds the bean, the requested state and the response; a null response
                // counts as failure.
                if(it.second.third?.success ?: false){
                    // The posted event reaches updateData, which reloads this list from the first
                    // page.
                    EventBusHelper.post(ToBPositionRefresh(null))

                    if(it.second.second == 1){
                        ToastUtils.showShort("发布职位成功")
                    }else ToastUtils.showShort("下线职位成功")
                }else{
                    // When payment is needed, an invalid VIP gets the fee dialog for that bean,
                    // and a valid VIP short on online job slots gets a long toast. Failures that
                    // need no payment show nothing.
                    if(it.second.third?.isNeedPay() ?: false){
                        if(it.second.third?.isVipInValid() ?: false){
                            showFeeDialog(it.second.first)
                        }else{
                            if(it.second.third?.isJobNotEnough() ?: false){
                                ToastUtils.showLong("在线发布职位数不足，请到我的页面联系商务")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds two fixed question and answer rows from string resources and wires the publish
     * button. It runs on every empty untyped result, so the adapter, layout manager and listener
     * are set again each time.
     */
    private fun initHelpList() {
        binding.questionList.layoutManager = LinearLayoutManager(context)
        binding.questionList.adapter = expandColAdapter
        val list = mutableListOf<SelectBean>()
        val bean1 = SelectBean()
        bean1.tag = getString(R.string.str_q1)
        bean1.postName = getString(R.string.str_ans1)
        list.add(bean1)

        val bean2 = SelectBean()
        bean2.tag = getString(R.string.str_q2)
        bean2.postName = getString(R.string.str_ans2)
        list.add(bean2)

        expandColAdapter.setList(list)

        binding.tvPublish.setOnClickListener(::onPublishClick)
    }

    private fun onPublishClick(view: View?) {
        // ClickThrottle drops rapid repeat taps so only one choose-type screen opens.
        if (ClickThrottle.isThrottled()) return
        context?.let { PostJdChooseTypeActivity.start(it) }
    }

    /**
     * Being sticky, an event posted before this subscriber registered is still delivered when it
     * registers. Each delivery reloads the first page on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun updateData(event: ToBPositionRefresh) {
        loadData(true)
    }
}
