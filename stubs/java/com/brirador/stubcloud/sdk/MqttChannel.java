/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): the channel on which the
 * cloud pushes messages to the app (e.g. a door station calling). Listeners hear each message on the
 * main thread.
 */
package com.brirador.stubcloud.sdk;

import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MqttChannel implements ITuyaMqttChannel {

    static final MqttChannel INSTANCE = new MqttChannel();

    private final List<ITuyaMqttRetainChannelListener> listeners = new CopyOnWriteArrayList<>();

    private MqttChannel() {
    }

    @Override
    public void registerMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void unRegisterMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener) {
        listeners.remove(listener);
    }

    /** The cloud pushes a message. */
    public static void push(MqttMessageBean message) {
        for (ITuyaMqttRetainChannelListener l : INSTANCE.listeners) DeviceCache.post(() -> l.onMessageReceived(message));
    }
}
