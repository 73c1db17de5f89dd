/*
 * Stand-in for the vendor's pipeline manager (the vendor's SDK is not served): runs the shipped
 * bundles' tasks for a stage of the app's life, in table order: at login (TuyaWrapper.onLogin) and
 * at logout (when the SDK's session ends). The vendor's build generated the tables; here they are
 * written out.
 */
package com.tuya.smart.pipelinemanager;

import android.util.Log;

import com.tuya.smart.pipelinemanager.core.task.AbsPipelineTask;

public final class PipelineManager {

    private static final String TAG = "PipelineManager";

    private static final String[] LOGIN = {
            "com.tuya.smart.tuyaassisant.widget.pipeline.TuyaAssistantWidgetOnLoginPipeline",
    };

    private static final String[] LOGOUT = {
            "com.tuya.smart.tuyaassisant.widget.pipeline.TuyaAssistantWidgetOnLogoutPipeline",
    };

    private PipelineManager() {
    }

    public static void onLogin() {
        run(LOGIN);
    }

    public static void onLogout() {
        run(LOGOUT);
    }

    private static void run(String[] tasks) {
        for (String name : tasks) {
            try {
                ((AbsPipelineTask) Class.forName(name).getDeclaredConstructor().newInstance()).run();
            } catch (ReflectiveOperationException | LinkageError | ClassCastException e) {
                Log.e(TAG, "cannot run " + name, e);
            }
        }
    }
}
