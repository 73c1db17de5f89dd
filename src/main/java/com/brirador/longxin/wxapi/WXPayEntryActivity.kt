package com.brirador.longxin.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brirador.ability.Ability
import com.brirador.ability.pay.wxpay.WxPayHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat opens this screen (by its fixed name under the application id) with the result of a
 * payment; the result goes to the payment waiting in Ability.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() in step with the latest launch.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // When the SDK does not handle the intent, no callback will come, so the screen closes
        // here.
        if (!WXAPIFactory.createWXAPI(this, WxPayHelper.APP_ID).handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Only payment responses go to Ability; every response closes the screen.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Ability.onWxPayResult(resp.errCode)
        }
        finish()
    }
}
