/*
 * Sends WeChat payment requests and mini-program launches through the WeChat open SDK. A shared,
 * registered IWXAPI is created when the object first initializes. pay copies a parameter map into
 * a PayReq and sends it on Executor. gotoWxMiniApp builds its own API instance for each call.
 */
package com.brirador.ability.pay.wxpay

import android.content.Context
import com.brirador.base.executor.Executor
import com.brirador.base.utils.AppGlobals
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.HashMap

/**
 * 微信支付调用帮助类
 */
object WxPayHelper {
    var APP_ID = "APP_ID"

    /**
     * Created once during object initialization with APP_ID's value at that moment, so later
     * assignments to APP_ID neither change nor re-register this instance.
     */
    private val api: IWXAPI = WXAPIFactory.createWXAPI(AppGlobals.get(), APP_ID, true)

    init {
        api.registerApp(APP_ID)
    }

    fun pay(parameters: HashMap<String, String>) {
        val req = PayReq()
        req.appId = parameters["appId"]
        req.partnerId = parameters["partnerId"]
        req.prepayId = parameters["prepayId"]
        req.nonceStr = parameters["nonceStr"]
        req.timeStamp = parameters["timestamp"]
        req.packageValue = parameters["packageName"]
        req.sign = parameters["sign"]
        req.signType = parameters["sign"]
        req.extData = parameters["extData"]
        // The request is handed to Executor.execute, so pay returns before sendReq runs.
        Executor.execute {
            api.sendReq(req)
        }
    }

    /**
     * 跳转到微信小程序
     * @param path 跳转路径
     */
    fun gotoWxMiniApp(context: Context, appId: String, path: String?, userName: String) {
        // A new instance for the given appId on every call; it is not registered like the shared
        // api.
        val api = WXAPIFactory.createWXAPI(context, appId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        if (path != null) {
            req.path = path
        }
        // Always opens the release version of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }
}
