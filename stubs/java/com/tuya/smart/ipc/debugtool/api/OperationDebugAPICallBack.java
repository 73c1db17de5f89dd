/*
 * Stand-in for the vendor's IPC debug-tool callback, written from the callers: the result of one
 * camera command.
 */
package com.tuya.smart.ipc.debugtool.api;

public interface OperationDebugAPICallBack {
    void onSuccess(int sessionId, int requestId, String data);

    void onFailure(int sessionId, int requestId, int errCode);
}
