/*
 * Stand-in for the vendor SDK's older entry (the vendor's SDK is not served), written from the
 * callers: the same application and event bus as TuyaSdk.
 */
package com.tuya.smart.android.base;

import android.app.Application;

import com.brirador.stubcloud.VendorEventBus;
import com.tuya.smart.sdk.TuyaSdk;

public final class TuyaSmartSdk {
    private TuyaSmartSdk() {
    }

    public static Application getApplication() {
        return TuyaSdk.getApplication();
    }

    public static VendorEventBus getEventBus() {
        return TuyaSdk.getEventBus();
    }
}
