/*
 * Lets the user buy more application quota for one job: start() packs the job details into Intent
 * extras, and initData reads them back, shows them and asks the view model for the price tiers
 * using the job's second id. The tiers fill the list with the first one preselected. selectItem
 * keeps exactly one tier marked and shows its total price. Submit needs the agreement box ticked,
 * then requests payment info for the selected tier and hands any WeChat response to AppHelper. The
 * WeChat result comes back as a WxPayEvent, which either offers customer-service help or posts a
 * position refresh and leaves the page.
 */
package com.template.jzzp.activity.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.ToastUtils
import com.miguan.jzzp.R
import app.databinding.BuyCountBinding
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.entity.ToBPositionRefresh
import com.template.commonlibrary.entity.VipMenuBean
import com.template.commonlibrary.entity.WxPayEvent
import com.template.commonlibrary.manager.EventBusHelper
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.ClickThrottle
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.ToBViewModel
import com.template.jzzp.activity.ShowImageActivity
import com.template.jzzp.activity.WebViewActivity
import com.template.jzzp.adapter.BuyCountMenuAdapter
import com.template.jzzp.dialog.GeneralTipDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyCountActivity: BaseActivity<BuyCountBinding>(BuyCountBinding::inflate) {
    companion object {

        /**
         * The extra keys written here must match the ones read in initData; remainApply is only
         * displayed, while jobId is later sent with the pay request.
         */
        fun start(
            context: Context, jobId: Int, jobTitle: String?, remainApply: Int,
            jobCity: String?, jobSecondId: String?,
        ) {
            val intent = Intent(context, BuyCountActivity::class.java)
            intent.putExtra("JOB_ID", jobId)
            intent.putExtra("JOB_TITLE", jobTitle)
            intent.putExtra("JOB_REMAINAPPLY", remainApply)
            intent.putExtra("JOB_CITY", jobCity)
            intent.putExtra("JOB_SECOND_ID", jobSecondId)
            context.startActivity(intent)
        }
    }

    private val menuAdapter by lazy {
        BuyCountMenuAdapter()
    }

    /**
     * Points at an element of the adapter's own list, so count changes made on that item show
     * through it; it stays null until tiers arrive, and while it is null, submit does nothing.
     */
    private var selectedMenu: VipMenuBean? = null // 当前选中的菜单项

    private val viewModel: ToBViewModel by viewModels()

    //岗位id
    private var jobId = -1

    /**
     * Shared exit for the back button, the back key, a failed tier load and a finished payment: in
     * ToC mode it goes to MainActivity, otherwise it just finishes.
     */
    private fun goBackOrHome() {
        if (AppHelper.isTocMode()) {
            MainActivity.start(this, this, false)
        } else {
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupList() {
        binding.listView.adapter = menuAdapter
        menuAdapter.setOnItemClickListener { _, _, position ->
            if (ClickThrottle.isThrottled()) return@setOnItemClickListener
            // -1 means there is no new count, so the tier keeps its current buyCount.
            selectItem(position,-1)
        }
        // The count of a tier comes from its counter; choosing one also selects that tier.
        menuAdapter.onCountChanged = { position, count -> selectItem(position, count) }
    }

    @SuppressLint("SetTextI18n")
    private fun selectItem(position: Int, buyCount: Int) {
        // Tapping or counting on the tier that is already selected only updates its count and the
        // total. The total is payPrice times buyCount at two decimals with no grouping, so
        // payPrice 5 and buyCount 3 show 15.00.
        if (menuAdapter.data[position].isSelected) {        // 点击已选中的项时只更新数量和金额
            if (buyCount != -1) {
                menuAdapter.data[position].buyCount = buyCount
            }
            selectedMenu?.let {
                binding.payText.text = "应付金额：${NumberUtils.format(it.payPrice * it.buyCount, 2, false)}"
            }
            return
        }
        // 取消之前选中的项
        menuAdapter.data.forEachIndexed { index, item ->
            if (item.isSelected) {
                item.isSelected = false
                menuAdapter.notifyItemChanged(index)
            }
        }
        // The count is stored before selectedMenu is reassigned, so the total below already uses
        // the new count.
        if (buyCount != -1) {
            menuAdapter.data[position].buyCount = buyCount
        }
        // 标记当前项为已选中
        menuAdapter.data[position].isSelected = true
        menuAdapter.notifyItemChanged(position)
        // 记录当前选中项
        selectedMenu = menuAdapter.data[position]
        selectedMenu?.let {
            binding.payText.text = "应付金额：${NumberUtils.format(it.payPrice * it.buyCount, 2, false)}"
        }
    }

    // 显示一个对话框，提示用户如果无法完成支付，可以联系客服
    private fun showFeeErrorDialog() {
        // On confirm, customer service opens either as a mini-program page or as an image page,
        // the same choice the contact button makes. Cancel does nothing.
        val dialog = GeneralTipDialog{ isConfirm ->
            if (isConfirm) {
                if (AppHelper.isGhProgram()) {
                    AppHelper.launchMiniProgram(
                        this,
                        AppHelper.getProgramId(),
                        "pages_House/customerservicePage"
                    )
                } else {
                    ShowImageActivity.start(
                        this@BuyCountActivity, "联系客服", "",
                        true
                    )
                }
            }
        }.apply {
            setTitle("温馨提示")
            setMessage("若无法完成支付，您可以联系客服协助完成开通")
            setConfirmText("立即前往")
            setCancelText("取消")
        }
        dialog.show(supportFragmentManager, "showFeeErrorDialog")

    }

    @SuppressLint("SetTextI18n")
    override fun initData(b: Bundle?) {
        binding.titleBar.titleText.text = "充值"

        // 从Intent中获取传递的数据
        jobId = intent.getIntExtra("JOB_ID", -1)
        binding.cityText.text = intent.getStringExtra("JOB_CITY") ?: ""
        binding.jobTitleText.text = intent.getStringExtra("JOB_TITLE") ?: ""
        binding.remainText.text = "当前剩余${intent.getIntExtra("JOB_REMAINAPPLY",0)}份"

        setupList()
        // Tiers are only requested when the second id extra is present.
        intent.getStringExtra("JOB_SECOND_ID")?.let {
            viewModel.getBuyCountInfo(it)
        }

        viewModel.vipMenuLiveData.observe(this) {
            // A null or empty tier list shows a toast and leaves the page, because nothing could
            // be bought.
            if (null == it || it.isEmpty()) {
                ToastUtils.showShort("档位信息获取失败，请稍后重试")
                goBackOrHome()
            } else {
                menuAdapter.setList(it)
                // The first tier is selected by default, so submit works without a tap; the list
                // is known to be non-empty here.
                menuAdapter.data[0].isSelected = true
                selectedMenu = menuAdapter.data[0]
                selectedMenu?.let {
                    binding.payText.text = "应付金额：${NumberUtils.format(it.payPrice * it.buyCount, 2, false)}"
                }

            }
        }
        viewModel.payInfoLiveData.observe(this, {
            // This pairs with showLoading in the submit branch. Payment is only launched when the
            // response carries a WeChat payload.
            hideLoading()
            it?.let {
                it.wxAppPayResponse?.let { payResponse ->
                    AppHelper.payWithWeChat(payResponse)
                }
            }
        })

    }

    override fun initListener() {
        super.initListener()

        // 设置点击监听器
        setThrottledClickListeners(
            binding.titleBar.backButton,
            binding.submitButton,
            binding.protocolText,
            binding.contactKfLayout
        ) { view ->
            when (view) {
                binding.titleBar.backButton -> goBackOrHome()
                binding.protocolText -> WebViewActivity.start(
                    this,
                    resources.getString(R.string.str_getmore_policy),
                    "https://terms.example/service.html"
                )

                binding.contactKfLayout -> if (AppHelper.isGhProgram()) {
                    AppHelper.launchMiniProgram(
                        this,
                        AppHelper.getProgramId(),
                        "pages_House/customerservicePage"
                    )
                }else{
                    ShowImageActivity.start(this, "联系客服","", true)
                }

                binding.submitButton -> {
                    // Submitting needs the agreement box ticked; otherwise a toast shows and no
                    // request is made.
                    if(!binding.agreementCheckBox.isChecked) {
                        ToastUtils.showLong("请先勾选阅读协议")
                        return@setThrottledClickListeners
                    }
                    // With no tier selected yet, the tap has no effect and no loading indicator
                    // appears.
                    selectedMenu?.let { menuItem ->
                        //充值
                        showLoading()
                        viewModel.getPayRequestInfo(menuItem.productId, jobId, menuItem.buyCount)
                    }
                }
            }
        }

    }

    /**
     * The back key follows the same rule as the title bar's back button.
     */
    override fun onBackPressed() {
        // 按返回键回到首页或关闭页面
        goBackOrHome()
    }

    override fun isStatusBarTransparent(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: WxPayEvent) {
        // Code "-1" keeps the user on this page with an offer of help. Every other code is taken
        // as done: a refresh event goes out for the position lists, then the page exits.
        if("-1" == event.code) {
            showFeeErrorDialog()
        } else {
            // 通知刷新岗位数据
            EventBusHelper.post(ToBPositionRefresh(null))
            goBackOrHome()
        }
    }
}
