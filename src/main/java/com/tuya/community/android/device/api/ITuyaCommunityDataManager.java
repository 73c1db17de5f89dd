/*
 * Lookups by id: a device's schema map and device bean by string device id, and a group bean by
 * long id.
 */
package com.tuya.community.android.device.api;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.Map;

public interface ITuyaCommunityDataManager {

    Map<String, SchemaBean> getSchema(String devId);

    DeviceBean getDeviceBean(String devId);

    GroupBean getGroupBean(long groupId);
}
