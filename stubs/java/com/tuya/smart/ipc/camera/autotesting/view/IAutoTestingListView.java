/*
 * Stand-in for the vendor's list view contract of its IPC auto-testing bundle, written from the
 * callers.
 */
package com.tuya.smart.ipc.camera.autotesting.view;

import java.util.List;

public interface IAutoTestingListView<T> {
    void updateTestsData(List<T> data);

    void errMsg(String err);
}
