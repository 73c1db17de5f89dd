/*
 * Stand-in for the vendor SDK's base entry (the vendor's SDK is not served): the application and the
 * event bus set up by TuyaSdk.init.
 */
package com.tuya.smart.sdk;

import android.app.Application;

import com.brirador.stubcloud.VendorEventBus;

public class TuyaBaseSdk {

    static volatile Application application;
    static final VendorEventBus EVENT_BUS = new VendorEventBus();

    public static Application getApplication() {
        return application;
    }

    public static VendorEventBus getEventBus() {
        return EVENT_BUS;
    }
}
