/*
 * Stand-in for the vendor camera SDK's render target type (the SDK is not served), written from
 * the callers: the view a camera draws into (TuyaCameraView.createdView()).
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface IRegistorIOTCListener {
}
