/*
 * Handles broadcasts for the assistant widget. One custom action opens the voice assistant and
 * then calls updateWidgets; every other action goes to the base provider. Logged-in users reach
 * the speech route through UrlRouter, and others get the app opened through its own URL scheme.
 * Any exception is caught and printed, so onReceive does not throw.
 */
package com.tuya.smart.tuyaassisant.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.speech.utils.SpeechUtils;
import com.tuya.smart.tuyaassisant.widget.utils.TuyaAssistantWidgetConstant;

public class TuyaAssistantSmallWidgetProvider extends TuyaAssistantBaseWidgetProvider {

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            String action = intent.getAction();
            if (TuyaAssistantWidgetConstant.ACTION_WIDGET_START_VOICE_ASSISTANT.equals(action)) {
                startVoiceAssistant(context, intent);
                updateWidgets(context);
                // Returning here keeps this action away from the base class's onReceive.
                return;
            }
            super.onReceive(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startVoiceAssistant(Context context, Intent intent) {
        if (SpeechUtils.isUserLogin()) {
            String cmd = intent.getStringExtra("cmd");
            Bundle config = new Bundle();
            // A non-empty cmd extra is the only one forwarded; otherwise the route gets a bundle
            // without that key.
            if (cmd != null && !cmd.isEmpty()) {
                config.putString("cmd", cmd);
            } else {
                config.remove("cmd");
            }
            UrlRouter.execute(UrlRouter.makeBuilder(context, "speech", config));
        } else {
            Intent appIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(UrlRouter.getScheme().toLowerCase() + "://"));
            // NEW_TASK is required because a receiver's context is not an Activity.
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appIntent.setPackage(context.getPackageName());
            context.startActivity(appIntent);
        }
    }
}
