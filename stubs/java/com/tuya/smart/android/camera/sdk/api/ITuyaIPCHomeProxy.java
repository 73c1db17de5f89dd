/*
 * Stand-in for the vendor camera SDK's view of the home data (the SDK is not served), written from
 * the callers.
 */
package com.tuya.smart.android.camera.sdk.api;

import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;

public interface ITuyaIPCHomeProxy {
    ITuyaHomeDataManager getDataInstance();
}
