/*
 * Stand-in for the vendor SDK's zigbee group (the vendor's SDK is not served), written from the
 * callers: the gateway adds devices to or removes them from a group address; the result names the
 * devices that failed.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.List;

public interface ITuyaZigbeeGroup {
    void addDeviceToGroup(String gatewayId, List<String> devIds, String localId, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback);

    void delDeviceToGroup(String gatewayId, List<String> devIds, String localId, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback);

    /** Saves the group's member list in the home. */
    void updateGroupDeviceList(long homeId, List<String> devIds, IResultCallback callback);
}
