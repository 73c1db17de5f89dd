/*
 * Builds the parameters of an Alipay app-payment order string, signs them and makes order numbers.
 * buildOrderParamMap fills a key-sorted map. buildOrderParam turns it into the URL-encoded query,
 * and getSign signs the same pairs unencoded and returns the encoded signature. Both walk the map
 * in the same sorted key order.
 */
package com.brirador.ability.pay.alipay

import com.orhanobut.logger.Logger
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TreeMap

/**
 * 运营管理 支付宝手机支付 帮助类
 */
object AliPayOrderInfoUtil {

    /**
     * 构造支付订单参数列表
     * @param app_id 支付宝分配给开发者的应用ID
     * @param orderId 商户网站唯一订单号
     * @param body 对一笔交易的具体描述信息。如果是多种商品，请将商品描述字符串累加传给body。
     * @param subject 商品的标题/交易标题/订单标题/订单关键字等。
     * @param amount 订单总金额，单位为元，精确到小数点后两位，取值范围[0.01,100000000]
     * @param notifyUrl 支付宝服务器主动通知商户服务器里指定的页面http/https路径。
     */
    fun buildOrderParamMap(
        app_id: String,
        orderId: String,
        body: String,
        subject: String,
        amount: String,
        notifyUrl: String
    ): Map<String, String> {
        // TreeMap keeps keys in ascending order, so buildOrderParam and getSign both join pairs
        // alphabetically, from app_id to version.
        val keyValues = TreeMap<String, String>()

        keyValues["app_id"] = app_id

        // The JSON is assembled by plain concatenation: the arguments are inserted verbatim, with
        // a fixed 30-minute timeout and the QUICK_MSECURITY_PAY product code.
        keyValues["biz_content"] =
            "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\"" +
                ",\"total_amount\":\"" + amount + "\"," +
                "\"subject\":\"" + subject + "\"," +
                "\"body\":\"" + body + "\"," +
                "\"out_trade_no\":\"" + orderId + "\"}"

        keyValues["charset"] = "utf-8"

        keyValues["method"] = "alipay.trade.app.pay"

        keyValues["notify_url"] = notifyUrl

        keyValues["sign_type"] = "RSA2"

        // Uses the device's default locale and time zone, taken at the moment the map is built.
        keyValues["timestamp"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

        keyValues["version"] = "1.0"

        return keyValues
    }

    /**
     * 待签名订单信息
     */
    @Throws(UnsupportedEncodingException::class)
    fun buildOrderParam(map: Map<String, String>): String {
        val keyValues = mutableListOf<String>()

        for (key in map.keys) {
            // Each value is URL-encoded here, unlike in getSign, where the raw values are signed.
            keyValues.add(buildKeyValue(key, map[key]!!, true))
        }

        val sb = StringBuilder()
        for (i in 0 until keyValues.size) {
            sb.append(keyValues[i])
            sb.append("&")
        }

        // Drops the trailing "&" appended after the last pair.
        sb.deleteCharAt(sb.length - 1)

        return sb.toString()
    }

    /**
     * 拼接键值对
     * @param key 键
     * @param urlEncode 是否需要url编码
     * @return 键值对格式（a=aa）
     */
    @Throws(UnsupportedEncodingException::class)
    private fun buildKeyValue(key: String, value: String, urlEncode: Boolean): String {
        val sb = StringBuilder()
        sb.append(key)
        sb.append("=")
        if (urlEncode) {
            sb.append(URLEncoder.encode(value, "utf-8"))
        } else {
            sb.append(value)
        }
        return sb.toString()
    }

    /**
     * 获取签名参数
     * @param map 支付宝参数
     * @param rsaKey app平台对应的私钥
     * @return 经过rsa2签名后utf-8 urlencode的加密串
     */
    @Throws(UnsupportedEncodingException::class)
    fun getSign(map: Map<String, String>, rsaKey: String): String {
        val sb = StringBuilder()

        Logger.d("map:$map")

        for (key in map.keys) {
            Logger.d("entry:" + key + " - " + map[key])
            // The signed string joins the raw values, e.g. "app_id=x&charset=utf-8&…", in the same
            // sorted order as buildOrderParam.
            sb.append(buildKeyValue(key, map[key]!!, false))
            sb.append("&")
        }
        sb.deleteCharAt(sb.length - 1)

        val oriSign = SignUtils.sign(sb.toString(), rsaKey, true)
        Logger.d(sb.toString())
        Logger.d("签名:$oriSign")
        // The signature is URL-encoded so it can be appended to the encoded order string from
        // buildOrderParam.
        return URLEncoder.encode(oriSign, "UTF-8")
    }

    /**
     * 创建订单号
     * 15位
     */
    fun getOutTradeNo(): String {
        val format = SimpleDateFormat("MMddHHmmss", Locale.getDefault())
        val date = Date()
        // Ten digits from the current time, e.g. "0315142530" for 15 March at 14:25:30.
        var key = format.format(date)

        val r = Random()
        key += r.nextInt()
        // Appending a random int and cutting to 15 characters: "0315142530" + "1234567890" gives
        // "031514253012345".
        key = key.substring(0, 15)
        return key
    }
}
