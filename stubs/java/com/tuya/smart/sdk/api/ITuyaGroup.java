/*
 * Stand-in for the vendor SDK's group (the vendor's SDK is not served), written from the callers:
 * adds and removes member devices (com.brirador.stubcloud.group.GroupSdk keeps the state).
 */
package com.tuya.smart.sdk.api;

import java.util.List;

public interface ITuyaGroup {
    void addDevice(String devId, IResultCallback callback);

    void removeDevice(String devId, IResultCallback callback);

    /** Makes the group hold exactly these devices. */
    void updateDeviceList(List<String> devIds, IResultCallback callback);

    void onDestroy();
}
