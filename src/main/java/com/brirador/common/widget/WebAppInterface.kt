/*
 * Bridges a web page's JavaScript to native Android actions: scanning, camera and gallery picks,
 * sharing, saving images, location permission, mini-program jumps and two kinds of payment. Calls
 * from the page land on the @JavascriptInterface methods, which run off the UI thread, so any work
 * that touches views, dialogs or activities is posted to the main thread through MainHandler or
 * webView.post. Results go back to the page by evaluating "javascript:" URLs that call named
 * global functions such as PayStatusCallJS, showFileCallJS and captureCameraCallJS. Scan and photo
 * flows hand this instance to callback objects, and the internal methods pickPhotoSuccess,
 * takePhotoSuccess and callH5Js are where such results can re-enter.
 */
package com.brirador.common.widget

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ImageUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.brirador.ability.Ability
import com.brirador.ability.pay.alipay.AliPayOrderInfoUtil
import com.brirador.ability.share.ShareBundle
import com.brirador.base.utils.GsonUtils
import com.brirador.base.utils.MainHandler
import com.brirador.common.bean.home.NoticeBean
import com.brirador.common.global.LocalManager
import com.brirador.common.network.ApiRetrofit
import com.brirador.common.ui.activity.ScanActivity
import com.brirador.common.utils.PhotoBitmapUtils
import com.brirador.core.base.activity.AbstractBaseActivity
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.core.base.utils.BetterActivityResult
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.dialog.DialogManager
import com.brirador.core.permission.PermissionX
import com.brirador.core.ui.widget.photo.DefaultPhotoEngineImpl
import com.brirador.core.ui.widget.photo.MultiPhotoEngineImpl
import com.brirador.core.utils.AppUtilsW
import com.brirador.http.observer.RxHelper
import com.orhanobut.logger.Logger

import org.json.JSONObject

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException

/**
 * js调用android的接口方法
 */
class WebAppInterface(private val webView: BrowserView, private val activityLauncher: BetterActivityResult<Intent, ActivityResult>) {
    /**
     * Host activity, resolved once at construction and used for finishing, dialogs, permission
     * requests and launching intents.
     */
    private val activity: AppCompatActivity

    /**
     * The WebView's context must be an AbstractBaseActivity or a SmartLifeActivity; any other
     * context fails the cast and throws ClassCastException when the bridge is built.
     */
    init {
        val context: Context = webView.context
        activity = if (context is AbstractBaseActivity) {
            context
        } else {
            context as SmartLifeActivity
        }
    }

    /**
     * 扫描
     */
    @JavascriptInterface
    fun scan(key: String) {
        // The key goes to ScanResultCallback together with this instance, so the scan result is
        // tied to the request that asked for it.
        showJsCallNativeMsg("scan()$key")
        // Launching needs the main thread, but JavaScript bridge calls arrive on a WebView
        // background thread.
        MainHandler.post {
            activityLauncher.launch(ScanActivity.callingIntent(activity), ScanResultCallback(this@WebAppInterface, key))
        }
    }

    /**
     * 传递参数
     */
    @JavascriptInterface
    fun showInfoFromJs(phone: String?) {
        Logger.d("showInfoFromJs:$phone")
        ToastUtil.show(phone)
    }

    /**
     * 返回上一页
     */
    @JavascriptInterface
    fun returnBack() {
        Logger.d("returnBack")
        // Closes the page without setting a result, unlike commitVoteSuccess.
        activity.finish()
    }

    @JavascriptInterface
    fun nativeBackPage() {
        Logger.d("nativeBackPage")
        activity.finish()
    }

    /**
     * 从页面过来直接拍照 ，拍照后的图片回传回去
     */
    @JavascriptInterface
    fun captureCamera() {
        Logger.d("captureCamera")
        // The "sendHpotoToJs" tag makes takePhotoSuccess send the photo to the page's
        // captureCameraCallJS function.
        toCamera("sendHpotoToJs")
    }

    /**
     * 调查问卷提交成功后执行
     */
    @JavascriptInterface
    fun commitVoteSuccess(json: String?) {
        Logger.d("commitVoteSuccess:$json")
        // The result must be set before finish() so the launching screen receives RESULT_OK; the
        // json itself is only logged.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    /**
     * 分享当前页面
     */
    @JavascriptInterface
    fun shareAppMessage(json: String?) {
        Logger.d("shareAppMessage:$json")
        // WebView title and url may only be read on the UI thread, hence the post; the json
        // argument is not used, and the page title fills both the title and the summary.
        webView.post {
            val builder = ShareBundle()
            builder.title = webView.title.toString()
            builder.summary = webView.title.toString()
            builder.appName = AppUtils.getAppName()
            builder.targetUrl = webView.url.toString()
            builder.channels = listOf("发送给朋友", "复制链接")
            Ability.share(activity, builder)
        }
    }

    /**
     * 选择照片
     */
    @JavascriptInterface
    fun showFile(param: String) {
        Logger.d("showFile $param")
        // Expects a JSON object with an integer maxSelected field. Text that is not JSON throws
        // while parsing, and a missing field makes json["maxSelected"] null, so asInt throws
        // before any dialog appears.
        val json = JsonParser.parseString(param).asJsonObject
        val targetNumber: Int = json["maxSelected"].asInt
        MainHandler.post {
            // The multi-photo engine caps the selection at targetNumber, and both callbacks keep
            // this instance so they can report back, for example through pickPhotoSuccess.
            DialogManager.showPhotoOptionDialog(activity, MultiPhotoEngineImpl(activityLauncher), targetNumber, PhotoSelectedCallback(this@WebAppInterface),
                    PhotoCancelCallback(this@WebAppInterface))
        }
    }

    /**
     * 成功设置为默认地址
     */
    @JavascriptInterface
    fun setUpDefaultAddress(param: String?) {
        Logger.d("我的住址设为默认地址成功--->")
        // Clears the cached house info and requests it again from the server.
        loadHouseInfo()
    }

    @JavascriptInterface
    fun returnParams(param: String?) {
        Logger.d("returnParams--->$param")
    }

    /**
     * 住址认证通过
     */
    @JavascriptInterface
    fun certificationPassed(param: String?) {
        Logger.d("certificationPassed--->$param")
        loadHouseInfo()
        activity.finish()
    }

    @JavascriptInterface
    fun complete() {
        Logger.d("complete")
    }

    @JavascriptInterface
    fun downloadFile(url: String) {
        Logger.d("downloadFile--->$url")
    }

    @JavascriptInterface
    fun navigateToMiniProgram(param: String?) {
        Logger.d("navigateToMiniProgram ---> $param")
        // The JSON is mapped onto NoticeBean, and its companyAppId, Url and originalAppletId
        // fields are passed straight to gotoWxMiniApp.
        val wxProgramBean = GsonUtils.fromLocalJson(param, NoticeBean::class.java)
        Ability.gotoWxMiniApp(wxProgramBean.companyAppId, wxProgramBean.Url, wxProgramBean.originalAppletId)
    }

    @JavascriptInterface
    fun navigateToAlipaysMiniProgram(param: String) {
        Logger.d("navigateToAlipaysMiniProgram ---> $param")

        // Only schemeurl is read, and it is opened with a generic VIEW intent. startActivity
        // throws ActivityNotFoundException if no installed app handles that scheme.
        val json = JsonParser.parseString(param).asJsonObject
        val url: String = json["schemeurl"].asString
        MainHandler.post {
            val uri = Uri.parse(url)
            val intent = Intent("android.intent.action.VIEW", uri)
            activity.startActivity(intent)
        }
    }

    /**
     * 删除认证成功
     */
    @JavascriptInterface
    fun deleteCertificationSuccsee(json: String?) {
        Logger.d("deleteCertificationSuccsee--->$json")
        loadHouseInfo()
    }

    @JavascriptInterface
    fun customRefreshData(json: String?) {
        Logger.d("customRefreshData--->$json")
    }

    /**
     * 获取当前用户真实位置
     */
    @JavascriptInterface
    fun getAppLocation(json: String?) {
        // onLocation shows a dialog and asks for permissions, so it must run on the main thread.
        MainHandler.post(Runnable { onLocation() })
    }

    /**
     * 保存base64图片到相册
     */
    @JavascriptInterface
    fun saveImageToApp(base64Image: String) {
        Logger.d(base64Image)
        // Strips a PNG or JPEG data-URL prefix so that only the Base64 payload is decoded; any
        // other prefix stays in the string and is decoded along with it.
        val imageString: String = base64Image.replace("data:image/png;base64,", "").replace("data:image/jpeg;base64,", "")
        val decodedString: ByteArray = Base64.decode(imageString, Base64.DEFAULT)
        val decodedByte: Bitmap? = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        // The image is written to the album as PNG whatever format the page sent.
        ImageUtils.save2Album(decodedByte, Bitmap.CompressFormat.PNG)
        ToastUtil.show("保存成功")
    }

    /**
     * 微信支付
     */
    @JavascriptInterface
    fun shopWeixinPay(param: String) {
        showJsCallNativeMsg("shopWeixinPay($param)")
        val json: JsonObject = JsonParser.parseString(param).asJsonObject
        // checkPayParam shows a toast and stops here when a required field is empty.
        if (!checkPayParam(json)) return

        // Renames the page's keys to the names wxPay expects, for example "paySign" becomes "sign"
        // and "package" becomes "packageName". nonceStr, timestamp and paySign are not checked
        // beforehand, so if any of them is missing, asString throws here.
        val payParamsMap = HashMap<String, String>()
        payParamsMap["appId"] = json["appid"].asString
        payParamsMap["partnerId"] = json["partnerid"].asString
        payParamsMap["prepayId"] = json["prepayid"].asString
        payParamsMap["packageName"] = json["package"].asString
        payParamsMap["nonceStr"] = json["nonceStr"].asString
        payParamsMap["timestamp"] = json["timestamp"].asString
        payParamsMap["sign"] = json["paySign"].asString
        Logger.d("微信支付参数：$payParamsMap")

        MainHandler.post {
            // A null result code is ignored; any other code is passed to the page through
            // PayStatusCallJS.
            Ability.wxPay(activity, payParamsMap) { payResultCode ->
                if (payResultCode == null) {
                    return@wxPay
                }
                Logger.d("微信支付结果：${payResultCode}")
                callPayH5Js(payResultCode)
            }
        }
    }

    /**
     * 商城支付宝支付
     */
    @JavascriptInterface
    @Throws(UnsupportedEncodingException::class)
    fun shopAliPay(param: String) {
        showJsCallNativeMsg("shopAliPay($param)")
        val json = JsonParser.parseString(param).asJsonObject
        if (!checkAliPayParam(json)) return

        val appId = json["app_id"].asString
        val notifyUrl = json["notify_url"].asString
        val tradeNo = json["out_trade_no"].asString
        val totalAmount = json["total_amount"].asString
        // body and subject are optional and default to empty strings; every other field read here
        // is required.
        var body = ""
        var subject = ""
        if (json["body"] != null) {
            body = json["body"].asString
        }
        if (json["subject"] != null) {
            subject = json["subject"].asString
        }
        val key = json["RSA_private_key"].asString
        // Builds the unsigned order string, signs the same parameter map with the supplied key and
        // appends the signature as "&sign=".
        val paramMap = AliPayOrderInfoUtil.buildOrderParamMap(appId, tradeNo, body, subject, totalAmount, notifyUrl)
        val orderInfoUnsign = AliPayOrderInfoUtil.buildOrderParam(paramMap)
        val signStr = AliPayOrderInfoUtil.getSign(paramMap, key)
        val payParamStr = "$orderInfoUnsign&sign=$signStr"
        Logger.d(payParamStr)

        Ability.aliPay(activity, payParamStr) { result ->
            if (result == null) {
                return@aliPay
            }
            Logger.d("支付宝支付结果：${result}")
            // Only a non-empty resultStatus is forwarded. It must be numeric, because toInt()
            // throws NumberFormatException otherwise, and the page call is posted so that loadUrl
            // runs on the UI thread.
            if (result?.resultStatus != null && !TextUtils.isEmpty(result.resultStatus)) {
                webView.post {
                    callPayH5Js(result?.resultStatus!!.toInt())
                }
            }
        }
    }

    /**
     * 充值支付宝支付
     */
    @JavascriptInterface
    fun chargeAliPay(param: String) {
        showJsCallNativeMsg("chargeAliPay($param)")
        // The page's string is passed unchanged as the order string; nothing is parsed, checked or
        // signed here, unlike in shopAliPay.
        Ability.aliPay(activity, param) { result ->
            if (result == null) {
                return@aliPay
            }
            Logger.d("支付宝支付结果：${result}")
            if (result?.resultStatus != null && !TextUtils.isEmpty(result.resultStatus)) {
                webView.post {
                    callPayH5Js(result?.resultStatus!!.toInt())
                }
            }
        }
    }

    /**
     * Checks appid, partnerid, prepayid and package in that order and stops at the first empty
     * one, with a toast naming it. A key that is absent makes json[...] null, so the check throws
     * instead of returning false.
     */
    private fun checkPayParam(json: JsonObject?): Boolean {
        if (json == null) {
            ToastUtil.show("无效的支付信息")
            return false
        }

        if (TextUtils.isEmpty(json["appid"].asString)) {
            ToastUtil.show("无效的appid")
            return false
        }

        if (TextUtils.isEmpty(json["partnerid"].asString)) {
            ToastUtil.show("无效的partnerid")
            return false
        }

        if (TextUtils.isEmpty(json["prepayid"].asString)) {
            ToastUtil.show("无效的prepayid")
            return false
        }

        if (TextUtils.isEmpty(json["package"].asString)) {
            ToastUtil.show("无效的package")
            return false
        }
        return true
    }

    /**
     * Checks app_id, notify_url, out_trade_no and total_amount in that order, with the same
     * first-failure toast; an absent key throws in the same way as in checkPayParam.
     */
    private fun checkAliPayParam(json: JsonObject?): Boolean {
        if (json == null) {
            ToastUtil.show("无效的支付信息")
            return false
        }

        if (TextUtils.isEmpty(json["app_id"].asString)) {
            ToastUtil.show("无效的appid")
            return false
        }

        if (TextUtils.isEmpty(json["notify_url"].asString)) {
            ToastUtil.show("无效的notify_url")
            return false
        }

        if (TextUtils.isEmpty(json["out_trade_no"].asString)) {
            ToastUtil.show("无效的out_trade_no")
            return false
        }

        if (TextUtils.isEmpty(json["total_amount"].asString)) {
            ToastUtil.show("无效的total_amount")
            return false
        }
        return true
    }

    private fun loadHouseInfo() {
        // The stored house info is cleared before the request, so the old value is gone while the
        // reload is in flight; LoadHouseInfoObserver receives the response.
        LocalManager.getInstance().storeHouseInfo(null)
        ApiRetrofit.getInstance().loadHouseInfo().compose(RxHelper.transformer()).subscribe(LoadHouseInfoObserver())
    }

    /**
     * Treats the argument as a file path; it returns null if decoding fails or throws.
     */
    fun decodeBitmapFromUrl(url: String?): Bitmap? {
        var bm: Bitmap? = null
        try {
            bm = BitmapFactory.decodeFile(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bm
    }

    /**
     * Encodes as JPEG at quality 100 and then as Base64 with DEFAULT flags, which inserts line
     * breaks. A null bitmap or an IOException yields null. Closing the stream a second time in
     * finally has no effect on a ByteArrayOutputStream.
     */
    fun bitmapToBase64(bitmap: Bitmap?): String? {
        var base64String: String? = null
        var baos: ByteArrayOutputStream? = null
        if (bitmap != null) {
            try {
                baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                baos.flush()
                baos.close()
                base64String = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    if (baos != null) {
                        baos.flush()
                        baos.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return base64String
    }

    /**
     * Each image is compressed and sent on its own, so picking three images results in three
     * separate showFileCallJS calls.
     */
    internal fun pickPhotoSuccess(images: List<String>) {
        images.forEach { image ->
            val base64 = PhotoBitmapUtils.compress200K(image)
            showFileCallJS(base64)
        }
    }

    /**
     * 调用照相/摄像头
     */
    private fun toCamera(functionType: String) {
        MainHandler.post {
            // PhotoTakenCallback carries functionType so that takePhotoSuccess knows which page
            // function to call.
            DefaultPhotoEngineImpl(activityLauncher).takePhoto(activity, PhotoTakenCallback(this, functionType))
        }
    }

    /**
     * Any functionType other than the two tags handled below leaves the compressed photo unused.
     */
    internal fun takePhotoSuccess(it: String, functionType: String) {
        val base64 = PhotoBitmapUtils.compress200K(it)
        if (functionType == "showFileCallJS") {
            showFileCallJS(base64)
        }
        if (functionType == "sendHpotoToJs") {
            sendHpotoToJs(base64)
        }
    }

    /**
     * The tips dialog explains the request while it is pending and is dismissed in the permission
     * callback. Only a refusal is reported, and showNativeCallJsMsg merely logs it; a grant
     * triggers nothing further here.
     */
    private fun onLocation() {
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        var description = PermissionX.getPermissionHint(activity, permissions.asList())
        // Falls back to a generic word when PermissionX gives no description for these
        // permissions.
        if (description.isEmpty()) {
            description = "权限"
        }

        val dialog = DialogManager.showTips(activity, "${AppUtilsW.getAppName()}需要获取${description}，用于获取当前位置，即使您不授予该权限，其他功能仍可正常使用。")
        PermissionX.request(activity, *permissions) { success, _ ->
            dialog.dismiss()
            if (!success) {
                showNativeCallJsMsg("定位失败")
            }
        }
    }

    /**
     * 链接demo
     */
    fun sendInfoToJs(view: View) {
        // Sends a fixed string to the page's showInfoFromJava; the view argument is not used.
        val msg = "as"
        webView.loadUrl("javascript:showInfoFromJava('$msg')")
    }

    fun sendHpotoToJs(str: String) {
        Logger.i("------ava中调用js方法------->$str")
        // The string is placed inside single quotes in the URL, so it reaches the page as a
        // JavaScript string literal.
        webView.loadUrl("javascript:captureCameraCallJS('$str')")
    }

    fun showFileCallJS(str: String) {
        Logger.i("------Java中调用js方法------->$str")
        webView.loadUrl("javascript:showFileCallJS('$str')")
    }

    private fun showJsCallNativeMsg(msg: String) {
        Logger.d("JsCallNativeMsg: $msg")
    }

    private fun showNativeCallJsMsg(msg: String) {
        Logger.d("NativeCallJsMsg: $msg")
    }

    private fun callPayH5Js(resCode: Int) {
        showNativeCallJsMsg("resCode=$resCode")
        // The code is inserted unquoted, so the page receives a number; for example, code 0
        // produces "javascript:PayStatusCallJS(0)".
        webView.loadUrl("javascript:PayStatusCallJS($resCode)")
    }

    /**
     * jsMethod defaults to "H5CallJS" and goes into the script unquoted, so it must name a global
     * function on the page.
     */
    internal fun callH5Js(jsMethod: String? = "H5CallJS", type: String, value: String) {
        showNativeCallJsMsg("type=$type, value=$value")
        // 参数转义为JS字符串字面量，避免注入
        webView.loadUrl("javascript:$jsMethod(${JSONObject.quote(type)}, ${JSONObject.quote(value)})")
    }
}
