/*
 * Stand-in for the vendor camera SDK's cloud-storage entry (the SDK is not served), written from
 * the callers.
 */
package com.tuya.smart.android.camera.sdk.api;

import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera;

public interface ITuyaIPCCloud {
    ITYCloudCamera createCloudCamera();
}
