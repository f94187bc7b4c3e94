package com.miguan.jzzp.wxapi

import android.app.Activity
import android.os.Bundle
import com.template.commonlibrary.entity.WxWithdrawEvent
import com.template.commonlibrary.manager.EventBusHelper

// TEMP (earn helper's clone only): the account helper writes the real one.
class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.post(WxWithdrawEvent())
        finish()
    }
}
