/*
 * Stand-in for the vendor control bundle's module (the route table its build generated), written
 * from the callers: opens the control screen a route name (ControlRouter) names, for the device in
 * the "devId" extra.
 */
package com.tuya.smart.control;

import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.api.module.ModuleApp;
import com.tuya.smart.camera.utils.IntentUtils;
import com.tuya.smart.control.activity.DevLinkActivity;
import com.tuya.smart.control.activity.DevMultiLinkActivity;
import com.tuya.smart.control.activity.DevSyncControlActivity;

public class ControlApp extends ModuleApp {

    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        if (ControlRouter.ACTIVITY_DEV_LINK.equals(target)) {
            IntentUtils.startActivity(context, bundle, requestCode, DevLinkActivity.class);
        } else if (ControlRouter.ACTIVITY_DEV_MULTI_LINK.equals(target)) {
            IntentUtils.startActivity(context, bundle, requestCode, DevMultiLinkActivity.class);
        } else if (ControlRouter.ACTIVITY_DEV_SYNC_CONTROL.equals(target)) {
            IntentUtils.startActivity(context, bundle, requestCode, DevSyncControlActivity.class);
        }
    }
}
