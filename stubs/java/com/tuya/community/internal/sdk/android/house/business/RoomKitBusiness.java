/*
 * Stand-in for the community SDK's room requests (the vendor's SDK is not served): create, remove,
 * rename, sort and list a house's rooms in the cloud (com.brirador.stubcloud.HomeCloud answers).
 */
package com.tuya.community.internal.sdk.android.house.business;

import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityRoomResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;
import java.util.List;

public class RoomKitBusiness extends Business {

    public void createRoom(TuyaCommunityRoomBean room, long houseId, ResultListener<TuyaCommunityRoomResponseBean> listener) {
        ApiParams params = new ApiParams("room.add", "1.0");
        params.putPostData("gid", houseId);
        params.putPostData("name", room.getName());
        asyncRequest(params, TuyaCommunityRoomResponseBean.class, listener);
    }

    public void removeRoom(long roomId, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("room.remove", "1.0");
        params.putPostData("roomId", roomId);
        asyncRequest(params, Boolean.class, listener);
    }

    public void updateRoom(long roomId, String name, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("room.rename", "1.0");
        params.putPostData("roomId", roomId);
        params.putPostData("name", name);
        asyncRequest(params, Boolean.class, listener);
    }

    public void sortRoom(List<Long> roomIds, ResultListener<ArrayList<TuyaCommunityRoomResponseBean>> listener) {
        ApiParams params = new ApiParams("room.sort", "1.0");
        params.putPostData("roomIds", roomIds);
        asyncArrayList(params, TuyaCommunityRoomResponseBean.class, listener);
    }

    public void queryRoomList(long houseId, ResultListener<ArrayList<TuyaCommunityRoomResponseBean>> listener) {
        ApiParams params = new ApiParams("room.list", "1.0");
        params.putPostData("gid", houseId);
        asyncArrayList(params, TuyaCommunityRoomResponseBean.class, listener);
    }
}
