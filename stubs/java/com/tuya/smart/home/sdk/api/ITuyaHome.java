/*
 * Stand-in for the vendor SDK's home (the vendor's SDK is not served): one home's detail and device order.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.builder.GroupCreateBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

public interface ITuyaHome {

    void getHomeDetail(ITuyaHomeResultCallback callback);

    /** The home as last loaded (null before getHomeDetail). */
    HomeBean getHomeBean();

    void sortDevInHome(String homeId, List<DeviceAndGroupInHomeBean> list, IResultCallback callback);

    /** A group of the home's devices of a product. */
    void createGroup(String productId, String name, List<String> devIds, ITuyaResultCallback<Long> callback);

    void createCommonGroup(GroupCreateBuilder builder, ITuyaResultCallback<Long> callback);

    void createZigbeeGroup(String productId, String gatewayId, String name, ITuyaResultCallback<CloudZigbeeGroupCreateBean> callback);

    /** The home's devices of the product, checked when in the group. */
    void queryDeviceListToAddGroup(long groupId, String productId, ITuyaResultCallback<List<GroupDeviceBean>> callback);

    void queryZigbeeDeviceListToAddGroup(long groupId, String productId, String gatewayId, ITuyaResultCallback<List<GroupDeviceBean>> callback);
}
