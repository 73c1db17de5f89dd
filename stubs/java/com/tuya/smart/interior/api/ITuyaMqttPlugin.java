/*
 * Stand-in for the vendor SDK's message-server plugin (the vendor's SDK is not served).
 */
package com.tuya.smart.interior.api;

import com.brirador.stubcloud.sdk.MqttServer;

public interface ITuyaMqttPlugin {

    MqttServer getMqttServerInstance();
}
