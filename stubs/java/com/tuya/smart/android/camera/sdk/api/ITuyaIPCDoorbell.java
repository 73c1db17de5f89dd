/*
 * Stand-in for the vendor camera SDK's doorbell helper (the SDK is not served), written from the
 * callers.
 */
package com.tuya.smart.android.camera.sdk.api;

public interface ITuyaIPCDoorbell {
    /** Wakes a sleeping battery camera. */
    void wirelessWake(String devId);
}
