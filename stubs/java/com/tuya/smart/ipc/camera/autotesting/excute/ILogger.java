/*
 * Stand-in for the vendor's execution log sink of its IPC auto-testing bundle, written from the
 * callers.
 */
package com.tuya.smart.ipc.camera.autotesting.excute;

public interface ILogger {
    void updateLog(String log);
}
