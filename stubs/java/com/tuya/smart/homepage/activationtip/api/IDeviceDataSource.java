/*
 * Stand-in for the vendor home page's device source (the vendor's SDK is not served), written from
 * the callers: a home's devices.
 */
package com.tuya.smart.homepage.activationtip.api;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface IDeviceDataSource {
    List<DeviceBean> getHomeDeviceList(long homeId);
}
