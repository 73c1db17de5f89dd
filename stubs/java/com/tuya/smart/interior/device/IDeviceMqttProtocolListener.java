/*
 * Stand-in for the vendor SDK's device message listener (the vendor's SDK is not served): receives the beans of the message types it registered for.
 */
package com.tuya.smart.interior.device;

public interface IDeviceMqttProtocolListener<T> {
    void onResult(T bean);
}
