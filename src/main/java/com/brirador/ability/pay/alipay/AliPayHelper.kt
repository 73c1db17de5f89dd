/*
 * Runs an Alipay payment through the SDK's PayTask and passes the returned result map, wrapped as
 * a PayResult, straight to the observer.
 */
package com.brirador.ability.pay.alipay

import android.app.Activity
import androidx.lifecycle.Observer
import com.alipay.sdk.app.PayTask

object AliPayHelper {
    /**
     * 支付宝支付
     * @param orderInfo 支付宝订单信息
     * @param observer 支付结果回调
     */
    fun pay(activity: Activity, orderInfo: String, observer: Observer<PayResult>) {
        val aliPayTask = PayTask(activity)
        // payV2 returns only when the payment flow ends, so pay blocks its calling thread until
        // then.
        val map = aliPayTask.payV2(orderInfo, true)
        val payResult = PayResult(map)
        observer.onChanged(payResult)
    }
}
