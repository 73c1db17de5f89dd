/*
 * Model for grouping devices under a Zigbee controller. Candidate queries and relation saves go
 * through one ZigbeeControllerGroupBusiness created in the constructor. Adding devices to and
 * removing them from a gateway group each use a fresh Zigbee group instance from TyGroupCoreKit on
 * every call. onDestroy forwards to the business object's onDestroy.
 */
package com.tuya.smart.group.usecase.model;

import com.tuya.group_usecase_api.relation.TyGroupCoreKit;
import com.tuya.smart.android.device.bean.GroupDeviceRespBean;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.group.usecase.business.ZigbeeControllerGroupBusiness;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.ArrayList;
import java.util.List;

public class ZigbeeControllerGroupModel extends BaseModel {
    private ZigbeeControllerGroupBusiness mBusiness;

    public ZigbeeControllerGroupModel() {
        super(null);
        mBusiness = new ZigbeeControllerGroupBusiness();
    }

    public void queryZigbeeDeviceListToAddGroup(long gid, String gateway, String zigbeeDeviceId, String categoryCode, List<String> categories,
                                                 Business.ResultListener<ArrayList<GroupDeviceRespBean>> listener) {
        // gateway is sent in the devId field and zigbeeDeviceId in the meshId field. The products
        // filter is always an empty list, so "pcc" goes out as an empty array.
        mBusiness.queryDevicesToAddGroup(ZigbeeControllerGroupBusiness.TYPE_ZIGBEE, gid, gateway, zigbeeDeviceId, categoryCode, categories, new ArrayList<>(), listener);
    }

    public void saveZigbeeDeviceListToGroup(long gid, String gateway, List<String> devIds, String categoryCode, Business.ResultListener<Boolean> listener) {
        // Always saves with ACTION_ADD and allUpdate set to true, for the TYPE_ZIGBEE bind type.
        mBusiness.saveDevicesToGroup(ZigbeeControllerGroupBusiness.TYPE_ZIGBEE, gid, gateway, devIds, categoryCode, ZigbeeControllerGroupBusiness.ACTION_ADD, true, listener);
    }

    /**
     * 网关zigbee加组
     */
    public void addGateWayZigbeeGroup(String gatewayId, String meshId, List<String> devIds, ITuyaResultCallback<ZigbeeGroupCreateResultBean> listener) {
        // A null or empty list returns without calling the listener, so a caller waiting on it
        // gets no reply.
        if (devIds == null || devIds.size() == 0) {
            return;
        }
        TyGroupCoreKit.INSTANCE.newZigbeeGroupInstance().addDeviceToGroup(gatewayId, devIds, meshId, listener);
    }

    public void delGateWayZigbeeGroup(String gatewayId, String meshId, List<String> devIds, ITuyaResultCallback<ZigbeeGroupCreateResultBean> listener) {
        // Same early return as for adding: nothing is sent and the listener is not called.
        if (devIds == null || devIds.size() == 0) {
            return;
        }
        TyGroupCoreKit.INSTANCE.newZigbeeGroupInstance().delDeviceToGroup(gatewayId, devIds, meshId, listener);
    }

    @Override
    public void onDestroy() {
        mBusiness.onDestroy();
    }
}
