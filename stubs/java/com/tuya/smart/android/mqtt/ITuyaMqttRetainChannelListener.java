/*
 * Stand-in for the vendor SDK's MQTT retain-channel listener (the vendor's SDK is not served).
 */
package com.tuya.smart.android.mqtt;

public interface ITuyaMqttRetainChannelListener {
    void onMessageReceived(MqttMessageBean messageBean);
}
