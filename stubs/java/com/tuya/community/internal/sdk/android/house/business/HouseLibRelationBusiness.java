/*
 * Stand-in for the community SDK's relation requests (the vendor's SDK is not served): put a device
 * or group into a room or take it out, set a room's devices and groups, and store the order of a
 * house's devices, in the cloud (com.brirador.stubcloud.HomeCloud answers).
 */
package com.tuya.community.internal.sdk.android.house.business;

import com.tuya.community.android.house.bean.CommunityDeviceAndGroupInHouseBean;
import com.tuya.community.android.house.bean.CommunityDeviceAndGroupInRoomBean;
import com.tuya.community.android.house.bean.UniversalBean;
import com.tuya.community.internal.sdk.android.house.bean.DeviceSortResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.interior.enums.BizParentTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class HouseLibRelationBusiness extends Business {

    /** id: the device id or group id. */
    public void updateRelation(Object id, BizParentTypeEnum type, long parentId, BizParentTypeEnum parentType, ResultListener<Boolean> listener) {
        asyncRequest(relation("relation.update", id, type, parentId, parentType), Boolean.class, listener);
    }

    public void deleteRelation(Object id, BizParentTypeEnum type, long parentId, BizParentTypeEnum parentType, ResultListener<Boolean> listener) {
        asyncRequest(relation("relation.delete", id, type, parentId, parentType), Boolean.class, listener);
    }

    private static ApiParams relation(String api, Object id, BizParentTypeEnum type, long parentId, BizParentTypeEnum parentType) {
        ApiParams params = new ApiParams(api, "1.0");
        params.putPostData("id", String.valueOf(id));
        params.putPostData("type", type.getType());
        params.putPostData("parentId", parentId);
        params.putPostData("parentType", parentType.getType());
        return params;
    }

    /** Sets the room's devices and groups to the list, in its order; the answer gives each one's new order. */
    public void moveRelationList(long roomId, BizParentTypeEnum parentType, List<CommunityDeviceAndGroupInRoomBean> items,
                                 boolean replace, ResultListener<ArrayList<UniversalBean>> listener) {
        ApiParams params = new ApiParams("relation.move", "1.0");
        params.putPostData("roomId", roomId);
        params.putPostData("items", items);
        asyncArrayList(params, UniversalBean.class, listener);
    }

    public void sortDevInHome(long houseId, List<CommunityDeviceAndGroupInHouseBean> items, ResultListener<ArrayList<DeviceSortResponseBean>> listener) {
        ApiParams params = new ApiParams("home.devices.sort", "1.0");
        params.putPostData("gid", houseId);
        params.putPostData("items", items);
        asyncArrayList(params, DeviceSortResponseBean.class, listener);
    }
}
