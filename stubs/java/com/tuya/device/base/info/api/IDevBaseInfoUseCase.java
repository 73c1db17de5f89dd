/*
 * Stand-in for the vendor device-info bundle's use case (the vendor's SDK is not served), written
 * from the callers: the rows of a device's or group's information page, and whether the page shows
 * the support icon.
 */
package com.tuya.device.base.info.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

public interface IDevBaseInfoUseCase {
    void getDevMenuList(String devId, boolean isAdmin, ITuyaResultCallback<List<MenuBean>> callback);

    void getGroupMenuList(long groupId, boolean isAdmin, ITuyaResultCallback<List<MenuBean>> callback);

    void isSupportShowIcon(ITuyaResultCallback<Boolean> callback);
}
