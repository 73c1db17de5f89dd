/*
 * Stand-in for the vendor SDK's micro-service context (the vendor's SDK is not served): the application and the service registry.
 */
package com.tuya.smart.api;

import android.app.Application;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.sdk.TuyaSdk;

public final class MicroContext {

    private MicroContext() {
    }

    public static Application getApplication() {
        return TuyaSdk.getApplication();
    }

    public static MicroServiceManager getServiceManager() {
        return MicroServiceManager.getInstance();
    }

    public static <T> T findServiceByInterface(String serviceName) {
        return MicroServiceManager.getInstance().findServiceByInterface(serviceName);
    }
}
