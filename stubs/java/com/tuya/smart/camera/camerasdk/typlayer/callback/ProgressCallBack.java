/*
 * Stand-in for the vendor camera SDK's progress callback (the SDK is not served), written from the
 * callers: progress of a cloud download in percent.
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface ProgressCallBack {
    void onProgress(int sessionId, int requestId, int pos, Object camera);
}
