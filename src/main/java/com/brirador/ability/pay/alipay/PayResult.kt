/*
 * Wraps the map returned by the Alipay SDK's payV2, keeping its result, resultStatus and memo
 * entries; a missing key gives null.
 */
package com.brirador.ability.pay.alipay

/**
 * 同步支付结果
 */
class PayResult(map: Map<String, String>) {
    val resultInfo: String? = map["result"]
    val resultStatus: String? = map["resultStatus"]
    val memo: String? = map["memo"]

    override fun toString(): String {
        return "PayResult(resultInfo=$resultInfo, resultStatus=$resultStatus, memo=$memo)"
    }
}
