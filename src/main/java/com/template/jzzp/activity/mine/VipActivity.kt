/*
 * Sells VIP membership: it asks ToBViewModel for the VIP tiers, lists them with a single
 * selection, and shows the chosen tier's price and job count. Submit shows a loading state and
 * requests payment info for the selected product. When that info arrives, any WeChat payment
 * response is handed to AppHelper.payWithWeChat. The payment outcome comes back as a WxPayEvent on
 * the EventBus. Leaving by the back button or system back first shows a keep dialog, while a
 * successful payment or a failed tier load exits directly.
 */
package com.template.jzzp.activity.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.miguan.jzzp.R
import app.databinding.ActivityVipBinding
import com.blankj.utilcode.util.ToastUtils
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
import com.template.jzzp.adapter.VipMenuAdapter
import com.template.jzzp.dialog.GeneralTipDialog
import com.template.jzzp.dialog.VipKeepDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.SharedPrefs

/**
 * VIP会员页面
 */
class VipActivity : BaseActivity<ActivityVipBinding>(ActivityVipBinding::inflate) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VipActivity::class.java))
        }
    }

    private val vipMenuAdapter: VipMenuAdapter by lazy { VipMenuAdapter() }
    private var selectedMenu: VipMenuBean? = null
    private val viewModel by viewModels<ToBViewModel>()

    /**
     * With showDialog set, the keep dialog decides, and declining it calls back in here without
     * the flag. Otherwise ToC mode opens MainActivity instead of just finishing this page.
     */
    private fun navigateBack(showDialog: Boolean = false) {
        if (showDialog) {
            showConfirmDialog()
        } else if (AppHelper.isTocMode()) {
            MainActivity.launch(this, this, false)
        } else {
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initMenuAdapter() {
        binding.listView.adapter = vipMenuAdapter
        // Keeps exactly one tier selected. Tapping the selected tier does nothing. Otherwise every
        // selected row is cleared and redrawn, then the tapped row is marked and the price label
        // and job count are updated.
        vipMenuAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickThrottle.isThrottled()) return@setOnItemClickListener
            val item = adapter.data[position] as VipMenuBean
            if (item.isSelected) return@setOnItemClickListener
            adapter.data.forEachIndexed { index, any ->
                val bean = any as VipMenuBean
                if (bean.isSelected) {
                    bean.isSelected = false
                    adapter.notifyItemChanged(index)
                }
            }

            (adapter.data[position] as VipMenuBean).let {
                it.isSelected = true
                adapter.notifyItemChanged(position)
                // vipMenuAdapter.data is the same list this handler reads as adapter.data, so
                // selectedMenu is the tapped item.
                selectedMenu = vipMenuAdapter.data[position]
                binding.submitButton.text = "¥${selectedMenu?.payPrice} 立即支付"
                binding.postJobNumView.text = selectedMenu?.jobNumber
            }
        }
    }

    private fun showConfirmDialog() {
        // A false flag from the dialog leaves the page through navigateBack with no second dialog.
        // A true flag keeps the user here.
        VipKeepDialog {
            if (!it) navigateBack()
        }.show(supportFragmentManager, "VipKeepDialog")
    }

    private fun showFeeErrorDialog() {
        // A true flag opens customer service: the mini program's customer service page when
        // isGhProgram holds, otherwise ShowImageActivity.
        val generalTipDialog = GeneralTipDialog {
            if (it) {
                if (AppHelper.isGhProgram()) {
                    AppHelper.launchMiniProgram(
                        this,
                        AppHelper.getProgramId(),
                        "pages_House/customerservicePage"
                    )
                } else {
                    ShowImageActivity.start(this, "联系客服", "", true)
                }
            }
        }
        generalTipDialog.setTitle("温馨提示")
        generalTipDialog.setMessage("若无法完成支付，您可以联系客服协助完成开通")
        generalTipDialog.setConfirmText("立即前往")
        generalTipDialog.setCancelText("取消")
        generalTipDialog.show(supportFragmentManager, "showFeeErrorDialog")
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.titleLayout.root.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))

        initMenuAdapter()
        // The observers are added later in this same call. LiveData hands its latest value to a
        // newly active observer, so a fast response is still shown.
        viewModel.getVipInfo()

        viewModel.vipMenuLiveData.observe(this) { result ->
            if (result.isNullOrEmpty()) {
                ToastUtils.showShort("VIP 档位信息获取失败，请稍后重试")
                navigateBack()
                return@observe
            }
            vipMenuAdapter.setList(result)
            // The first tier becomes the default choice, so submit has a productId before any tap.
            vipMenuAdapter.data[0].isSelected = true
            selectedMenu = vipMenuAdapter.data[0]
            binding.submitButton.text = "¥${selectedMenu?.payPrice} 立即支付"
            binding.postJobNumView.text = selectedMenu?.jobNumber
        }

        viewModel.payInfoLiveData.observe(this) { result ->
            hideLoading()
            result?.wxAppPayResponse?.let { AppHelper.payWithWeChat(it) }
        }
    }

    override fun onLazyClick() {
        super.onLazyClick()
        setThrottledClickListeners(
            binding.titleLayout.backButton,
            binding.submitButton,
            binding.contactKfLayout,
        ) it@{ view ->
            when (view) {
                binding.titleLayout.backButton -> navigateBack(true)
                binding.contactKfLayout -> {
                    if (AppHelper.isGhProgram()) {
                        AppHelper.launchMiniProgram(
                            this,
                            AppHelper.getProgramId(),
                            "pages_House/customerservicePage"
                        )
                    } else {
                        ShowImageActivity.start(this, "联系客服", "", true)
                    }
                }

                binding.submitButton -> {
                    // A null selection means no tiers have loaded yet, so the tap is ignored.
                    if (selectedMenu == null) return@it
                    showLoading()
                    viewModel.getPayRequestInfo(selectedMenu!!.productId)
                }
            }
        }
    }

    /**
     * System back goes through the keep dialog as well, rather than finishing directly.
     */
    override fun onBackPressed() {
        navigateBack(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: WxPayEvent) {
        // A code of "-1" offers customer service. Any other code counts as success: it resets the
        // tip-dialog flag, posts a position refresh, and exits without the keep dialog.
        if (event.code == "-1") {
            showFeeErrorDialog()
        } else {
            SharedPrefs.putBoolean("key_has_show_vip_tips_dialog", false)
            EventBusHelper.post(ToBPositionRefresh(null))
            navigateBack()
        }
    }
}
