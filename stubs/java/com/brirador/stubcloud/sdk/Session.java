/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): the SDK's logged-in user.
 * A login stores the user (its session starts and the message server connects); a logout drops it
 * and empties the SDK's caches.
 */
package com.brirador.stubcloud.sdk;

import com.brirador.stubcloud.HomeCloud;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.pipelinemanager.PipelineManager;

public final class Session {

    private Session() {
    }

    public static void login(User user) {
        HomeCloud.setCurrentUser(user);
        MqttServer.INSTANCE.connected();
    }

    /** Empties the SDK's cache of loaded homes. */
    public static void clearHomes() {
        HomeDataManager.INSTANCE.clear();
    }

    public static void logout() {
        HomeCloud.clearCurrentUser();
        HomeDataManager.INSTANCE.clear();
        PipelineManager.onLogout();
    }
}
