/*
 * Stand-in for the vendor SDK's camera plugin (the vendor's SDK is not served).
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.android.camera.api.ITuyaHomeCamera;

public interface ITuyaCameraPlugin {

    ITuyaHomeCamera getCameraInstance();
}
