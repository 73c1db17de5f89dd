/*
 * Stand-in for the vendor's execution listener of its IPC auto-testing bundle, written from the
 * callers (AutoCameraTestingExecuteActivity implements it).
 */
package com.tuya.smart.ipc.camera.autotesting.utils;

import com.tuya.smart.ipc.camera.autotesting.bean.TaskResult;
import com.tuya.smart.ipc.camera.autotesting.excute.ILogger;

public interface IAutoTestNotifyEvent extends ILogger {
    void onStart(String id, int testCasePosition);

    void onFailure(String id, int testCasePosition);

    void onfinish(String id, int testCasePosition);

    void onAllfinish();

    void onTestResult(String id, int programsPosition, TaskResult taskResult);
}
