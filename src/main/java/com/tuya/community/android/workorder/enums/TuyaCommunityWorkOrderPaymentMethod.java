/*
 * Lists work-order payment methods, each bound to a fixed integer code exposed through getValue.
 */
package com.tuya.community.android.workorder.enums;

public enum TuyaCommunityWorkOrderPaymentMethod {
    none(0), cash(1), alipay(3), wechat(5);

    private int value;

    private TuyaCommunityWorkOrderPaymentMethod(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
