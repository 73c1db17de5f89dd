/*
 * Stand-in for the vendor speech bundle's module (the route table its build generated), written from
 * the callers: the "speech" route opens the assistant, with the command (extra "cmd") to ask at once.
 */
package com.tuya.smart.speech;

import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.api.module.ModuleApp;
import com.tuya.smart.camera.utils.IntentUtils;
import com.tuya.smart.speech.activity.AssisantMainActivity;

public class SpeechApp extends ModuleApp {

    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        IntentUtils.startActivity(context, bundle, requestCode, AssisantMainActivity.class);
    }
}
