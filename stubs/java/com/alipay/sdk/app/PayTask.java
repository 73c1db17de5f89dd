/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android). Paying needs the Alipay
 * app or Alipay's servers, neither of which can be had here (the served SDK, run here, answers
 * from its request timer or reaches out to Alipay), so this billing stand-in pays nothing: it reads
 * the order string and answers that the order is not paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Alipay's result status of an order that was not paid. */
    public static final String STATUS_NOT_PAID = "4000";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays the order (key=value pairs joined by "&", signed): answers resultStatus, result and
     * memo; here always not paid.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Unlike Alipay's SDK, which pays through Alipay, this always answers not paid.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_NOT_PAID);
        result.put("result", "");
        boolean signed = orderInfo != null && orderInfo.contains("app_id=") && orderInfo.contains("sign=");
        result.put("memo", signed ? "支付宝不可用，订单未支付" : "订单信息不完整，订单未支付");
        return result;
    }
}
