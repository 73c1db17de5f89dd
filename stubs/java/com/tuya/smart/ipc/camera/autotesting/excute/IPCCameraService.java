/*
 * Stand-in for the vendor's camera command runner contract of its IPC auto-testing bundle, written
 * from the callers (IPCCameraServiceImpl is the implementation).
 */
package com.tuya.smart.ipc.camera.autotesting.excute;

import com.tuya.smart.ipc.camera.autotesting.bean.Task;

public interface IPCCameraService {
    void setLogger(ILogger logger);

    void generateView(Object monitor);

    void recycle();

    void resultCommand(Task task);

    void destroyTestCase();
}
