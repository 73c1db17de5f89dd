package com.brirador.ability

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.brirador.ability.pay.alipay.AliPayHelper
import com.brirador.ability.pay.alipay.PayResult
import com.brirador.ability.pay.wxpay.WxPayHelper
import com.brirador.ability.share.ShareBundle
import com.brirador.base.executor.Executor
import com.brirador.core.app.AppContext
import com.brirador.core.base.utils.ToastUtil
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The app's outside abilities in one place: sharing, WeChat pay, Alipay and WeChat mini programs.
 */
object Ability {

    /** Channel that hands the content to the system share sheet. */
    private const val CHANNEL_SEND = "发送给朋友"

    /** Channel that copies the link. */
    private const val CHANNEL_COPY_LINK = "复制链接"

    /** Waits for the result of the WeChat payment in progress (see onWxPayResult). */
    private var wxPayCallback: ((Int?) -> Unit)? = null

    /**
     * Shares the bundle: through the channels it names (a choice is shown), or straight to the
     * system share sheet when it names none.
     */
    fun share(activity: Activity, bundle: ShareBundle) {
        // Null or empty channels skip the dialog and go straight to the share sheet.
        val channels = bundle.channels
        if (channels.isNullOrEmpty()) {
            shareToSystem(activity, bundle)
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(bundle.title)
            .setItems(channels.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                // Channels are matched by their shown text. Any label other than the copy-link
                // one, including CHANNEL_SEND, opens the share sheet.
                when (channels[which]) {
                    CHANNEL_COPY_LINK -> copyLink(activity, bundle)
                    else -> shareToSystem(activity, bundle)
                }
            }
            .show()
    }

    private fun shareToSystem(activity: Activity, bundle: ShareBundle) {
        val text = listOf(bundle.summary, bundle.targetUrl).filter { it.isNotEmpty() }.distinct()
            .joinToString("\n")
        // Only text is sent, so a wildcard type is narrowed to text/plain for the chooser to offer
        // text targets.
        val send = Intent(Intent.ACTION_SEND)
            .setType(if (bundle.type == "*/*") "text/plain" else bundle.type)
            .putExtra(Intent.EXTRA_SUBJECT, bundle.title)
            .putExtra(Intent.EXTRA_TEXT, text)
        // With no app name, the chooser is titled with the send-channel label.
        activity.startActivity(Intent.createChooser(send, bundle.appName.ifEmpty { CHANNEL_SEND }))
    }

    private fun copyLink(activity: Activity, bundle: ShareBundle) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The title becomes the clip label. Only the URL is copied.
        clipboard.setPrimaryClip(ClipData.newPlainText(bundle.title, bundle.targetUrl))
        ToastUtil.show("链接已复制")
    }

    /**
     * WeChat pay with the parameters the page gives (see WxPayHelper.pay); the callback gets the
     * WeChat result code (0 paid, -1 failed, -2 cancelled), or ERR_UNSUPPORT when WeChat is not
     * installed.
     */
    fun wxPay(activity: Activity, params: HashMap<String, String>, callback: (Int?) -> Unit) {
        // An app that is not installed is reported through the callback at once, and no callback
        // is kept waiting.
        if (!WXAPIFactory.createWXAPI(activity, params["appId"]).isWXAppInstalled) {
            ToastUtil.show("请先安装微信")
            callback(BaseResp.ErrCode.ERR_UNSUPPORT)
            return
        }
        // Only one payment waits at a time. A new wxPay replaces a callback that has not been
        // answered.
        wxPayCallback = callback
        WxPayHelper.pay(params)
    }

    /**
     * Hands WeChat's answer to the payment in progress (called by the WeChat pay result screen).
     */
    fun onWxPayResult(errCode: Int) {
        Logger.d("微信支付返回：$errCode")
        // Cleared before invoking, so each callback runs at most once. A result with no waiting
        // payment is only logged.
        val callback = wxPayCallback
        wxPayCallback = null
        callback?.invoke(errCode)
    }

    /**
     * Alipay with a complete (signed) order string; runs off the main thread, the callback is
     * called from there with Alipay's result.
     */
    fun aliPay(activity: Activity, orderInfo: String, callback: (PayResult?) -> Unit) {
        // The callback runs on the executor thread, so UI work in it must switch to the main
        // thread.
        Executor.execute {
            AliPayHelper.pay(activity, orderInfo, Observer { callback(it) })
        }
    }

    /**
     * Opens a WeChat mini program.
     * @param appId the app's WeChat app id
     * @param path the page in the mini program, or null for its home page
     * @param userName the mini program's original id
     */
    fun gotoWxMiniApp(appId: String, path: String?, userName: String) {
        // The application context is used, so this works without an activity.
        val context = AppContext.context()
        if (!WXAPIFactory.createWXAPI(context, appId).isWXAppInstalled) {
            ToastUtil.show("请先安装微信")
            return
        }
        WxPayHelper.gotoWxMiniApp(context, appId, path, userName)
    }
}
