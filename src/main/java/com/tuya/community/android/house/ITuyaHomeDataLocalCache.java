/*
 * Defines a local cache of home data. One method stores a home's device response together with its
 * product data. Two deprecated methods fetch product references and standard product configs, and
 * they report results through a callback instead of a return value.
 */
package com.tuya.community.android.house;

import com.tuya.smart.home.sdk.bean.ProductRefBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.ProductStandardConfig;

import java.util.ArrayList;

public interface ITuyaHomeDataLocalCache {
    /**
     * 保存家庭下的设备到本地
     * 
     * @param devRespBean
     * @param homeId
     *
     * @param productBean
     */

    void saveHomeDevToLocalCache(long homeId, DeviceRespBean devRespBean, ProductBean productBean);

    @Deprecated
    void getProductRefList(ArrayList<String> list,long homeId, ITuyaDataCallback<ArrayList<ProductRefBean>> callback);
    @Deprecated
    void getStandardProductConfigList(long l, ITuyaDataCallback<ArrayList<ProductStandardConfig>> callback);
}
