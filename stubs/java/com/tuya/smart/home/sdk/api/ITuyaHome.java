/*
 * Stand-in for the vendor SDK's home (the vendor's SDK is not served): one home's detail and device order.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public interface ITuyaHome {

    void getHomeDetail(ITuyaHomeResultCallback callback);

    /** The home as last loaded (null before getHomeDetail). */
    HomeBean getHomeBean();

    void sortDevInHome(String homeId, List<DeviceAndGroupInHomeBean> list, IResultCallback callback);
}
