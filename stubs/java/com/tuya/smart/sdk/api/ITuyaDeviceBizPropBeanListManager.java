/*
 * Stand-in for the vendor SDK's store of devices' business properties (the vendor's SDK is not served).
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;

import java.util.List;

public interface ITuyaDeviceBizPropBeanListManager {

    DeviceBizPropBean getDeviceBizPropBean(String devId);

    List<DeviceBizPropBean> getDeviceBizPropBeanListFromLocal();

    void putDeviceBizPropList(List<DeviceBizPropBean> list);

    void update(String devId, DeviceBizPropBean bean);

    void remove(String devId);

    void remove(List<String> devIds);

    void clearByDevId(String devId);

    void clear();
}
