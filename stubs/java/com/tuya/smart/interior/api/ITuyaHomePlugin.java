/*
 * Stand-in for the vendor SDK's home plugin (not served): homes, the cached home data, devices and
 * home members.
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeMember;
import com.tuya.smart.sdk.api.ITuyaDevice;

public interface ITuyaHomePlugin {
    ITuyaHome newHomeInstance(long homeId);

    ITuyaHomeDataManager getDataInstance();

    ITuyaDevice newDeviceInstance(String devId);

    ITuyaHomeMember getMemberInstance();
}
