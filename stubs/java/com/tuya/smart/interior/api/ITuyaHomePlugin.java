/*
 * Stand-in for the vendor SDK's home plugin (the vendor's SDK is not served): homes, rooms, devices and the home data cache.
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.home.sdk.api.ITuyaHomeMember;

import com.brirador.stubcloud.sdk.HomeDataManager;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.api.ITuyaHomePatch;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.sdk.api.ITuyaDevice;

public interface ITuyaHomePlugin {

    ITuyaHomeManager getHomeManagerInstance();

    ITuyaHome newHomeInstance(long homeId);

    ITuyaRoom newRoomInstance(long roomId);

    ITuyaHomePatch newHomePatchInstance(long homeId);

    ITuyaDevice newDeviceInstance(String devId);

    HomeDataManager getDataInstance();

    /** The members of homes. */
    ITuyaHomeMember getMemberInstance();
}
