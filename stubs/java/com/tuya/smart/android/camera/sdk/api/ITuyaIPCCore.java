/*
 * Stand-in for the vendor camera SDK's core (the SDK is not served), written from the callers.
 */
package com.tuya.smart.android.camera.sdk.api;

import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;

public interface ITuyaIPCCore {
    /** A P2P camera for the device. */
    ITuyaSmartCameraP2P<Object> createCameraP2P(String devId);

    /** Whether the device is a battery camera that sleeps until woken. */
    boolean isLowPowerDevice(String devId);
}
