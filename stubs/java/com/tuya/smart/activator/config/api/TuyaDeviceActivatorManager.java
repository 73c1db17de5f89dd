/*
 * Stand-in for the vendor SDK's device pairing entry (the vendor's SDK is not served; pairing talks to real devices): opens the stand-in pairing screen (com.brirador.stubcloud.sdk.DeviceActivatorActivity), where a product of the cloud's catalogue is paired into the home.
 */
package com.tuya.smart.activator.config.api;

import android.app.Activity;
import android.content.Intent;

import com.brirador.stubcloud.sdk.DeviceActivatorActivity;

public final class TuyaDeviceActivatorManager {

    private TuyaDeviceActivatorManager() {
    }

    public static void startDeviceActiveAction(Activity activity, long homeId) {
        activity.startActivity(new Intent(activity, DeviceActivatorActivity.class)
                .putExtra(DeviceActivatorActivity.EXTRA_HOME_ID, homeId));
    }
}
