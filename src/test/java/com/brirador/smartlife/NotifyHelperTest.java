package com.brirador.smartlife;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
    public void aPassThroughMessageReachesTheAppAndThePushPartsStart() throws Exception {
        List<String> logged = Collections.synchronizedList(new ArrayList<>());
        Logger.addLogAdapter(new LogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }

            @Override
            public void log(int priority, String tag, String message) {
                logged.add(message);
            }
        });
        try {
            // the push service and the receiver are declared and start
            assertNotNull(app.getPackageManager().getServiceInfo(new ComponentName(app, NSPushService.class), 0));
            assertNotNull(app.getPackageManager().getReceiverInfo(new ComponentName(app, HiltBroadcastReceiver.class), 0));
            Robolectric.buildService(NSPushService.class).create().startCommand(0, 1);
            new HiltBroadcastReceiver().onReceive(app, new Intent("com.brirador.push.TEST"));

            // a pass-through message reaches the app's handler, registered when the app started
            Message message = Message.obtain();
            message.what = PushMessageHandler.RECEIVE_MESSAGE_DATA;
            message.obj = Collections.singletonMap("title", "停水通知");
            PushMessageHandler.INSTANCE.send(message);
            idle();
            assertTrue(logged.toString(), logged.stream().anyMatch(m -> m.contains("dealWithCustomAction") && m.contains("停水通知")));
        } finally {
            Logger.clearLogAdapters();
        }
    }
}
