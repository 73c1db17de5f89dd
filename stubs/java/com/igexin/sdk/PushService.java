/*
 * Stand-in for the Getui push SDK's PushService (com.igexin.sdk, not served by any registry): the
 * push connection is an outside service, so this plain service only lets the app's NSPushService
 * subclass be declared and started; it receives no messages.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts nothing, unlike the Getui SDK's service, which runs the push connection.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
