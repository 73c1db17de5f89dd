/*
 * Wraps group operations on Wi-Fi devices in a model. One ITuyaWifiGroup is created lazily by
 * whichever of createWifiGroup, queryWifiGroupDeviceList or saveDevicesToWifiGroup runs first, and
 * the other two then reuse it. Standard group device lists bypass that instance and go through the
 * StandardBusiness singleton.
 */
package com.tuya.smart.group.usecase.model;

import com.tuya.group_usecase_api.relation.TyGroupCoreKit;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.group.usecase.business.StandardBusiness;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.ITuyaWifiGroup;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

public class GroupStandardWifiDeviceListModel extends BaseModel {
    public GroupStandardWifiDeviceListModel() {
        super(null, null);
    }

    /**
     * Set on first use and never replaced, so the groupId given at that moment decides how the
     * instance is built. A later call with another groupId reuses the same instance, although each
     * call still passes its own groupId along.
     */
    private ITuyaWifiGroup mTuyaWifiGroup;

    public void createWifiGroup(long homeId, String name, String pcc, List<String> devIds, final ITuyaResultCallback<Long> callback) {
        if (mTuyaWifiGroup == null) {
            mTuyaWifiGroup = TyGroupCoreKit.INSTANCE.newWifiGroupInstance();
        }
        mTuyaWifiGroup.createWifiGroup(homeId, name, pcc, devIds, callback);
    }

    public void queryWifiGroupDeviceList(long homeId, String pid, long groupId, final ITuyaResultCallback<List<GroupDeviceBean>> callback) {
        if (mTuyaWifiGroup == null) {
            // -1 marks that no group exists yet, so an unbound instance is made. For example,
            // groupId 1001 instead yields an instance bound to 1001.
            if(groupId == -1){
                mTuyaWifiGroup = TyGroupCoreKit.INSTANCE.newWifiGroupInstance();
            } else {
                mTuyaWifiGroup = TyGroupCoreKit.INSTANCE.newWifiGroupInstance(groupId);
            }

        }
        mTuyaWifiGroup.queryWifiGroupDeviceList(homeId, pid, groupId, callback);
    }

    public void queryStandardGroupDeviceList(long gid, String pccName, long groupId, String groupIdStr, final ITuyaResultCallback<List<GroupDeviceBean>> callback) {
        StandardBusiness.INSTANCE.queryGroupDeviceList(gid, pccName, groupId, groupIdStr, callback);
    }

    public void saveDevicesToWifiGroup(long homeId, List<String> devIds, final long groupId, final ITuyaResultCallback<Boolean> callback) {
        if (mTuyaWifiGroup == null) {
            // Bound to groupId only if no earlier call has created the instance.
            mTuyaWifiGroup = TyGroupCoreKit.INSTANCE.newWifiGroupInstance(groupId);
        }
        mTuyaWifiGroup.saveDevicesToWifiGroup(homeId, devIds, groupId, callback);
    }

    @Override
    public void onDestroy() {

    }
}
