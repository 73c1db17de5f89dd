/*
 * Stand-in for the vendor group bundle's device-by-device progress listener (the vendor's SDK is not
 * served), written from the callers: told of each device done (its position, from 1) and of the end
 * with the devices that failed.
 */
package com.tuya.smart.group.usecase.callback;

import com.tuya.group_usecase_api.bean.MeshGroupFailBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;

public interface IMeshOperateGroupListener {
    void operateSuccess(DeviceBean bean, int index);

    void operateFail(DeviceBean bean, int index);

    void operateFinish(ArrayList<MeshGroupFailBean> failList);
}
