/*
 * Stand-in for the vendor's SDK entry (not served): the application the SDK runs in, its event bus
 * and whether the signed-in account is outside China.
 */
package com.tuya.smart.sdk;

import android.app.Application;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.sdk.event.SdkEventBus;

public final class TuyaSdk {
    private static final SdkEventBus EVENT_BUS = new SdkEventBus();
    private static Application application;

    private TuyaSdk() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application != null ? application : MicroContext.getApplication();
    }

    public static SdkEventBus getEventBus() {
        return EVENT_BUS;
    }

    /** Accounts of this app are registered in China. */
    public static boolean isForeignAccount() {
        return false;
    }
}
