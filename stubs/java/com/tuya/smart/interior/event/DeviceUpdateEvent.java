/*
 * Stand-in for the vendor SDK's device-update event receiver (the vendor's SDK is not served).
 */
package com.tuya.smart.interior.event;

public interface DeviceUpdateEvent {
    void onEventMainThread(DeviceUpdateEventModel deviceUpdateEventModel);
}
