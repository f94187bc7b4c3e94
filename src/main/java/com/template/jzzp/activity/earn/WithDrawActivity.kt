/*
 * Lists withdrawal tiers, lets the user select one, and asks EarnViewModel to withdraw the chosen
 * tier's id. initData runs initView first, so the adapter is attached before the tier list's
 * LiveData delivers. It then starts the list request and observes both the list and the withdrawal
 * result. A successful result's message is handed to WeChat as the package of a merchant-transfer
 * request. A WxWithdrawEvent later closes the screen. The selected id is the only state shared by
 * the list click handler and the submit button.
 */
package com.template.jzzp.activity.earn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.ToastUtils
import app.databinding.WithdrawBinding
import com.template.commonlibrary.R
import com.template.commonlibrary.base.AppConfig
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.entity.WithDrawItemBean
import com.template.commonlibrary.entity.WxWithdrawEvent
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AnalyticsUtils
import com.template.commonlibrary.utils.ClickThrottle
import com.template.commonlibrary.utils.DimenUtils
import com.template.commonlibrary.utils.PopupTipsUtils
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.EarnViewModel
import com.template.jzzp.activity.mine.LoginActivity
import com.template.jzzp.adapter.WithdrawAdapter
import com.template.jzzp.dialog.WithdrawTipsDialog
import com.template.jzzp.view.SpacingItemDecoration
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WithDrawActivity : BaseActivity<WithdrawBinding>(WithdrawBinding::inflate) {

    private val adapter by lazy { WithdrawAdapter() }
    private val viewModel: EarnViewModel by viewModels()
    /**
     * Empty means no tier is chosen, and the submit branch refuses to proceed in that case.
     */
    private var selectedId: String = ""

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, WithDrawActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun initView() {
        binding.titleBar.titleText.text = "提现"
        binding.titleBar.root.setBackgroundColor(resources.getColor(com.miguan.jzzp.R.color.white))
        val space = DimenUtils.getDimension(R.dimen.dp_15)
        binding.listView.addItemDecoration(SpacingItemDecoration(space.toInt(), 2))
        binding.listView.adapter = adapter
        // Keeps at most one tier selected. Tapping the already selected row does nothing, so it
        // cannot be deselected.
        adapter.setOnItemClickListener { adapter, _, position ->
            if (ClickThrottle.isThrottled()) return@setOnItemClickListener
            if ((adapter.data[position] as WithDrawItemBean).isSelected) {
                return@setOnItemClickListener
            }
            // Only rows whose flag actually changes are refreshed, rather than the whole list.
            adapter.data.forEachIndexed { index, item ->
                if ((item as WithDrawItemBean).isSelected) {
                    item.isSelected = false
                    adapter.notifyItemChanged(index)
                }
            }
            (adapter.data[position] as WithDrawItemBean).isSelected = true
            adapter.notifyItemChanged(position)
            if ((adapter.data[position] as WithDrawItemBean).isSelected) {
                // A null id becomes an empty string, which the submit branch treats the same as no
                // selection.
                selectedId = (adapter.data[position] as WithDrawItemBean).id.orEmpty()
            }
        }
        // Points are divided by 10000 and shown with two decimals and no grouping; for example,
        // 25000 points displays as 2.50.
        binding.canGetMoneyText.text = NumberUtils.format(UserManager.user?.userPoint!! / 10000f, 2, false)
        binding.couponText.text = UserManager.user?.userCoupon.toString()
    }

    private fun loadWithdrawData() {
        viewModel.getWithdrawList()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        loadWithdrawData()
        // A null or empty list only shows a toast, and any tiers already in the adapter stay as
        // they are.
        viewModel.withdrawListLiveData.observe(this){
            if(it.isNullOrEmpty()){
                ToastUtils.showShort("获取提现档位列表失败，请稍后重试")
                return@observe
            }
            adapter.setList(it)
        }
        // hideLoading runs before the success check, so the spinner started on submit is cleared
        // on failure too. On success, message carries the value sent to WeChat.
        viewModel.withdrawResultLiveData.observe(this){ (isSuccess, message) ->
            hideLoading()
            if (!isSuccess) return@observe
            val api = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId)
            //判断微信版本是否支持申请商家转账功能
            if (api.wxAppSupportAPI >= 0x25020500) {
                //拉起商家收款页面
                val req: WXOpenBusinessView.Req = WXOpenBusinessView.Req()
                req.businessType = "requestMerchantTransfer"                            //商家转账到零钱
                // Each query value is URL-encoded separately before being joined with &.
                req.query = "mchId=${EncodeUtils.urlEncode("YOUR_MCH_ID")}" + 		//商户信息
                        "&appId=${EncodeUtils.urlEncode(AppConfig.wxAppId)}" +
                        "&package=${EncodeUtils.urlEncode(message)}"               //申请商家转账返回的参数必须要encode
                api.sendReq(req)
            } else {
                ToastUtils.showShort("请将微信升级到最新版")
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // A single throttled handler serves all four views and dispatches on the clicked view.
        setThrottledClickListeners(binding.titleBar.backButton,binding.submitButton,binding.tipsOneText,binding.tipsTwoText) {
            when(it){
                binding.titleBar.backButton -> finish()
                binding.submitButton->{
                    // The login check comes before the selection check, so a logged-out user is
                    // sent to LoginActivity even with a tier selected.
                    if (!UserManager.isLoggedIn) {
                        LoginActivity.start(this)
                        return@setThrottledClickListeners
                    }
                    if(selectedId.isEmpty()){
                        ToastUtils.showShort("请选择提现金额")
                        return@setThrottledClickListeners
                    }
                    AnalyticsUtils.onUMClickEvent("earn","提现page_立即兑换")
                    // The loading indicator stays up until withdrawResultLiveData emits.
                    showLoading()
                    viewModel.withdraw(selectedId)
                }
                binding.tipsOneText -> PopupTipsUtils.showTips(binding.tipsOneText, resources.getString(com.miguan.jzzp.R.string.str_withdraw_tips))
                binding.tipsTwoText -> WithdrawTipsDialog().show(supportFragmentManager, "WithdrawTipsDialog")
            }
        }
    }

    /**
     * Delivered on the main thread. The event's contents are not read; any WxWithdrawEvent closes
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: WxWithdrawEvent) {
        finish()
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }
}
