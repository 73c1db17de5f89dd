/*
 * Stand-in for the vendor camera SDK's cloud operation callback (the SDK is not served), written
 * from the callers: like OperationDelegateCallBack, with the camera object that answered.
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface OperationCallBack {
    void onSuccess(int sessionId, int requestId, String data, Object camera);

    void onFailure(int sessionId, int requestId, int errCode, Object camera);
}
