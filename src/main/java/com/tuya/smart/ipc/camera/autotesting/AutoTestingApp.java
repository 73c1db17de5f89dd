/*
 * Registers a route for this module: when the route parameter is exactly
 * "auto_test_program_camera_panel", it opens the test program list screen, and it ignores any
 * other value.
 */
package com.tuya.smart.ipc.camera.autotesting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.api.module.ModuleApp;
import com.tuya.smart.camera.utils.IntentUtils;
import com.tuya.smart.ipc.camera.autotesting.activity.AutoCameraTestingProgramListActivity;

public class AutoTestingApp extends ModuleApp {


    @Override
    public void route(Context context, String params, Bundle bundle, int requestCode) {
        // TextUtils.equals compares the strings null-safely, so a null params value matches
        // nothing and starts no activity.
        if (TextUtils.equals(params, "auto_test_program_camera_panel")) {
            IntentUtils.startActivity(context, bundle, requestCode, AutoCameraTestingProgramListActivity.class);
        }
    }
}
