package com.miguan.jzzp.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.template.commonlibrary.base.AppConfig
import com.template.commonlibrary.entity.WxLoginEvent
import com.template.commonlibrary.entity.WxWithdrawEvent
import com.template.commonlibrary.manager.EventBusHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信回调页：WeChat answers this app here (the SDK starts <applicationPackage>.wxapi.WXEntryActivity).
 * A granted sign-in is handed on as [WxLoginEvent] with its code, the merchant transfer's answer as
 * [WxWithdrawEvent]; then the page closes. A refused or cancelled sign-in hands nothing on.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false)
        // handleIntent returns false when the intent is not a WeChat callback. The page then
        // closes, since no answer will come.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this callback, not the one that first
        // started the page.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {
        // Requests from WeChat are not served; the page just closes.
        finish()
    }

    override fun onResp(resp: BaseResp) {
        when (resp) {
            is SendAuth.Resp -> if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBusHelper.post(WxLoginEvent(resp.code))
            }
            is WXOpenBusinessView.Resp -> if (resp.businessType == "requestMerchantTransfer") {
                EventBusHelper.post(WxWithdrawEvent())
            }
        }
        // The page closes after every answer, handled or not.
        finish()
    }
}
