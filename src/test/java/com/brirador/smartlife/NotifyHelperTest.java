/*
 * Checks that pass-through push data reaches the app's handler, which logs it through Logger. It
 * also checks that the push service and a receiver are declared and that the service starts. A log
 * adapter that accepts every priority collects the logged messages.
 */
package com.brirador.smartlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Message;

import com.brirador.ability.push.NSPushService;
import com.brirador.ability.push.PushMessageHandler;
import com.brirador.testing.AppTestCase;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotifyHelperTest extends AppTestCase {

    @Test
    public void passThroughMessageReachesTheAppsHandler() throws Exception {
        // Collects each message the Logger passes to the adapter.
        List<String> logged = new ArrayList<>();
        Logger.addLogAdapter(new LogAdapter() {
            @Override public boolean isLoggable(int priority, String tag) { return true; }
            @Override public void log(int priority, String tag, String message) { logged.add(message); }
        });
        try {
            PushMessageHandler.INSTANCE.send(Message.obtain(null, PushMessageHandler.RECEIVE_MESSAGE_DATA,
                    Collections.singletonMap("action", "openNotice")));
            // A client id message is sent too, and the assertion below expects it to log nothing.
            PushMessageHandler.INSTANCE.send(Message.obtain(null, PushMessageHandler.RECEIVE_CLIENT_ID, "cid-1"));
            idle();
            // The map is logged once, as JSON after the handler's prefix.
            assertEquals(Collections.singletonList("dealWithCustomAction:{\"action\":\"openNotice\"}"), logged);
        } finally {
            // Removes the adapter so later tests do not write into this list.
            Logger.clearLogAdapters();
        }

        // the push service and the app's receiver are declared; the service starts
        assertNotNull(app.getPackageManager().getServiceInfo(new ComponentName(app, NSPushService.class), 0));
        assertNotNull(app.getPackageManager().getReceiverInfo(new ComponentName(app, HiltBroadcastReceiver.class), 0));
        // Robolectric builds the service and runs onCreate and then onStartCommand with flags 0
        // and start id 1.
        assertNotNull(Robolectric.buildService(NSPushService.class, new Intent(app, NSPushService.class))
                .create().startCommand(0, 1).get());
    }
}
