/*
 * Stand-in for the vendor camera SDK's camera request base (the SDK is not served), written from the
 * callers: a network business for camera requests.
 */
package com.tuya.smart.camera.ipccamerasdk.business;

import com.tuya.smart.android.network.Business;

public class CameraBusiness extends Business {
}
