package com.miguan.jzzp.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.template.commonlibrary.base.AppConfig
import com.template.commonlibrary.entity.WxPayEvent
import com.template.commonlibrary.manager.EventBusHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat answers a pay request by starting this activity: the answer goes out as a WxPayEvent
 * (code "0" paid, "-1" not paid, as the pay screens read it) and the activity closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId)
        // Intents that are not WeChat callbacks close the page straight away.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only pay answers post an event; any other answer just closes the page.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // A cancel (-2) is as unpaid as a failure (-1).
            EventBusHelper.post(WxPayEvent(if (resp.errCode == BaseResp.ErrCode.ERR_OK) "0" else "-1"))
        }
        // The page closes after every answer, including ones that are not pay answers.
        finish()
    }
}
