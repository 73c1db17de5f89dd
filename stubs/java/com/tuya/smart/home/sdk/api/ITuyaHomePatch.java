/*
 * Stand-in for the vendor SDK's ITuyaHomePatch (the vendor's SDK is not served): a home's device business properties.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import java.util.List;

public interface ITuyaHomePatch {

    void clear();

    DeviceBizPropBean getDeviceBizProp(String devId);

    List<DeviceBizPropBean> getDeviceBizPropList();

    void getDeviceBizPropList(ITuyaResultCallback<List<DeviceBizPropBean>> callback);

    void onDestroy();
}
