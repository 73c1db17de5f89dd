/*
 * Stand-in for the vendor camera SDK's operation callback (the SDK is not served), written from the
 * callers: the result of one camera command.
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface OperationDelegateCallBack {
    void onSuccess(int sessionId, int requestId, String data);

    void onFailure(int sessionId, int requestId, int errCode);
}
