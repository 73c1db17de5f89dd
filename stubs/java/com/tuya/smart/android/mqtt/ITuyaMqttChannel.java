/*
 * Stand-in for the vendor SDK's message channel (the vendor's SDK is not served): messages the cloud pushes to the app.
 */
package com.tuya.smart.android.mqtt;

public interface ITuyaMqttChannel {

    void registerMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener);

    void unRegisterMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener);
}
