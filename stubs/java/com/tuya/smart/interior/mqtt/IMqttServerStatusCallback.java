/*
 * Stand-in for the vendor SDK's MQTT connection listener (the vendor's SDK is not served).
 */
package com.tuya.smart.interior.mqtt;

public interface IMqttServerStatusCallback {
    void onConnectSuccess();

    void onConnectError(String errorCode, String error);
}
