/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): the connection to the
 * cloud's message server. The connection is up while a user is logged in, and status callbacks hear
 * it when they register.
 */
package com.brirador.stubcloud.sdk;

import com.brirador.stubcloud.HomeCloud;
import com.tuya.smart.interior.mqtt.IMqttServerStatusCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MqttServer {

    static final MqttServer INSTANCE = new MqttServer();

    private final List<IMqttServerStatusCallback> callbacks = new CopyOnWriteArrayList<>();

    private MqttServer() {
    }

    public void registerMqttCallback(IMqttServerStatusCallback callback) {
        if (callback == null || callbacks.contains(callback)) return;
        callbacks.add(callback);
        if (HomeCloud.isLoggedIn()) DeviceCache.post(callback::onConnectSuccess);
    }

    public void unRegisterMqttCallback(IMqttServerStatusCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Ignores the topic, which the SDK subscribes to; here success only needs a logged-in user.
     */
    public void subscribe(String topic, IResultCallback callback) {
        if (!HomeCloud.isLoggedIn()) {
            if (callback != null) DeviceCache.post(() -> callback.onError("MQTT_NOT_CONNECTED", "not connected"));
            return;
        }
        if (callback != null) DeviceCache.post(callback::onSuccess);
    }

    public void unSubscribe(String topic, IResultCallback callback) {
        if (callback != null) DeviceCache.post(callback::onSuccess);
    }

    /** The connection came up (a user logged in). */
    void connected() {
        for (IMqttServerStatusCallback c : callbacks) DeviceCache.post(c::onConnectSuccess);
    }
}
