/*
 * Stand-in for the vendor panel's device information model (the vendor's SDK is not served), written
 * from the callers.
 */
package com.tuya.smart.panel.base.model;

public interface IDevInfoModel {
    void getData(String devId);

    void onDestroy();
}
