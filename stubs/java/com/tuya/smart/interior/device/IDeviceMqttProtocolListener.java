/* SHELL */
package com.tuya.smart.interior.device;

public class IDeviceMqttProtocolListener {
}
