/*
 * Holds one public boolean result from an order-invalidation reply, false until set.
 */
package com.tuya.community.internal.sdk.android.workorder.bean;

public class WorkOrderInvalidResponseBean {
    public boolean result;
}
