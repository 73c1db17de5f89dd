/*
 * Stand-in for the vendor group bundle's mesh list model (the vendor's SDK is not served), written
 * from the callers: a free group address of a mesh, a remote control's candidate devices, and the
 * adding and removing of devices one by one, with progress and the devices that failed.
 */
package com.tuya.smart.group.usecase.model;

import android.content.Context;

import com.tuya.group_usecase_api.bean.MeshGroupFailBean;
import com.tuya.smart.android.device.bean.GroupDeviceRespBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.group.R;
import com.tuya.smart.group.usecase.business.BluemeshBusiness;
import com.tuya.smart.group.usecase.callback.IMeshGetEnableGroupCallback;
import com.tuya.smart.group.usecase.callback.IMeshOperateGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class MeshGroupDeviceListModel {

    private final BluemeshBusiness business = new BluemeshBusiness();
    private boolean destroyed;

    public MeshGroupDeviceListModel() {
    }

    /** The next free group address of a Bluetooth mesh. */
    public void getEnableGroupId(String meshId, final IMeshGetEnableGroupCallback callback) {
        business.getMeshGroupLocalId(meshId, "0", new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse response, String result, String apiName) {
                callback.onFail(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, String localId, String apiName) {
                callback.onSuccess(localId);
            }
        });
    }

    /** The devices of the mesh a remote control may take into its group, checked when bound. */
    public void queryMeshDeviceListToAddGroup(long gid, String devId, String meshId, String categoryCode,
            List<String> codeList, List<String> pccList, Business.ResultListener<ArrayList<GroupDeviceRespBean>> listener) {
        business.queryMeshDeviceList(gid, devId, meshId, categoryCode, codeList, pccList, GroupDeviceRespBean.class, listener);
    }

    /**
     * Adds the devices to the group, then removes the others, one at a time; each step is told with
     * its position (from 1), and the end with the devices that failed.
     */
    public void operateDevice(ITuyaGroup group, List<DeviceBean> addBeans, List<DeviceBean> removeBeans,
            IMeshOperateGroupListener listener) {
        List<DeviceBean> steps = new ArrayList<>(addBeans);
        steps.addAll(removeBeans);
        next(group, steps, addBeans.size(), 0, new ArrayList<>(), listener);
    }

    private void next(ITuyaGroup group, List<DeviceBean> steps, int adds, int index,
            ArrayList<MeshGroupFailBean> failList, IMeshOperateGroupListener listener) {
        if (destroyed) return;
        if (index >= steps.size() || group == null) {
            if (group == null) {
                for (int i = index; i < steps.size(); i++) failList.add(fail(steps.get(i)));
            }
            listener.operateFinish(failList);
            return;
        }
        DeviceBean bean = steps.get(index);
        IResultCallback callback = new IResultCallback() {
            @Override
            public void onSuccess() {
                if (destroyed) return;
                listener.operateSuccess(bean, index + 1);
                next(group, steps, adds, index + 1, failList, listener);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (destroyed) return;
                failList.add(fail(bean));
                listener.operateFail(bean, index + 1);
                next(group, steps, adds, index + 1, failList, listener);
            }
        };
        if (index < adds) group.addDevice(bean.getDevId(), callback);
        else group.removeDevice(bean.getDevId(), callback);
    }

    private static MeshGroupFailBean fail(DeviceBean bean) {
        Context context = MicroContext.getApplication();
        return new MeshGroupFailBean(bean.getName(), context.getString(R.string.state_abnormal), bean.getIconUrl(), bean.getDevId());
    }

    public void onDestroy() {
        destroyed = true;
        business.onDestroy();
    }
}
