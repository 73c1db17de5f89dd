/*
 * Stand-in for the vendor SDK's entry (the vendor's SDK is not served): keeps the application, the
 * debug flag and the "session lost" listener; the account is a domestic one.
 */
package com.tuya.smart.sdk;

import android.app.Application;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.INeedLoginListener;

public class TuyaSdk extends TuyaBaseSdk {

    private static volatile INeedLoginListener needLoginListener;
    private static volatile boolean debugMode;

    public static void init(Application app) {
        application = app;
    }

    public static void init(Application app, String appKey, String appSecret) {
        // The appKey and appSecret are dropped in this stub, while the vendor SDK's init takes
        // them as the app's keys.
        init(app);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
        L.setLogSwitcher(debug);
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setOnNeedLoginListener(INeedLoginListener listener) {
        needLoginListener = listener;
    }

    public static INeedLoginListener getOnNeedLoginListener() {
        return needLoginListener;
    }

    public static boolean isForeignAccount() {
        return false;
    }

    public static boolean isForeginAccount() {
        return isForeignAccount();
    }
}
