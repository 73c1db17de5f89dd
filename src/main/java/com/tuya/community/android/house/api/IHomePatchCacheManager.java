/*
 * Defines a cache of device business properties. It offers lookups by home or by device id, a bulk
 * put, removal of one device or of a whole home, updates to a device's cloud order, and clearing
 * of one home or of everything. Several methods keep a homeId parameter marked deprecated.
 */
package com.tuya.community.android.house.api;

import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;

import java.util.List;

public interface IHomePatchCacheManager {
    List<DeviceBizPropBean> getDeviceBizPropBeanList(Long homeId);
    DeviceBizPropBean getDeviceBizPropBean(String devId);
    List<DeviceBizPropBean> getDeviceBizPropBeanListFromLocal(@Deprecated Long homeId);

    DeviceBizPropBean getDeviceBizPropBean(@Deprecated Long homeId, String devId);

    void putDeviceBizPropList(@Deprecated Long homeId,List<DeviceBizPropBean> deviceBizPropBeans);

    void remove(@Deprecated Long homeId, String devId);

    void removeDevBizPropBeanInHome(Long homeId);

    void update(String devId,int newCloudOrder);

    void clear(Long homeId);
    void clear();
}
