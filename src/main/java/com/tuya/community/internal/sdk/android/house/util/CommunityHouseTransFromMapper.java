/*
 * Converts house and room response beans into the public house and room beans. Each response is
 * written to JSON with fastjson, and that text is parsed into the target class, so properties with
 * matching names carry over. A house's rooms are then replaced with a list converted room by room
 * through the same round trip, and each room's id is copied into roomId explicitly. The list
 * methods apply these per-item conversions in input order and return an empty list rather than
 * null when the input is null.
 */
package com.tuya.community.internal.sdk.android.house.util;

import com.alibaba.fastjson.JSON;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityHouseResponseBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityRoomResponseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CommunityHouseTransFromMapper {

    public static TuyaCommunityHouseBean transformHomeBean(TuyaCommunityHouseResponseBean homeResponseBean) {
        String house = JSON.toJSONString(homeResponseBean);
        TuyaCommunityHouseBean tuyaCommunityHouseBean = JSON.parseObject(house, TuyaCommunityHouseBean.class);
        // Overwrites whatever the round trip put into rooms with rooms converted by
        // transformRoomBean, so each one carries roomId; a null room list from the response
        // becomes an empty list here.
        tuyaCommunityHouseBean.setRooms(transformListRoomBean(homeResponseBean.getRooms()));
        return tuyaCommunityHouseBean;
    }

    private static TuyaCommunityRoomBean transformRoomBean(TuyaCommunityRoomResponseBean roomResponseBean) {
        String room = JSON.toJSONString(roomResponseBean);
        TuyaCommunityRoomBean tuyaCommunityRoomBean = JSON.parseObject(room, TuyaCommunityRoomBean.class);
        // The round trip only fills properties whose names match, so the response's id is copied
        // into roomId by hand.
        tuyaCommunityRoomBean.setRoomId(roomResponseBean.getId());
        return tuyaCommunityRoomBean;
    }

    public static List<TuyaCommunityHouseBean> transformListHomeBean(List<TuyaCommunityHouseResponseBean> homeResponseBeanList) {
        List<TuyaCommunityHouseBean> tuyaCommunityHouseBeanList = new ArrayList<>();
        // A null input yields a new empty ArrayList, so callers can iterate the result without a
        // null check.
        if (homeResponseBeanList == null) {
            return tuyaCommunityHouseBeanList;
        }
        for (TuyaCommunityHouseResponseBean tuyaCommunityHouseResponseBean : homeResponseBeanList) {
            tuyaCommunityHouseBeanList.add(transformHomeBean(tuyaCommunityHouseResponseBean));
        }
        return tuyaCommunityHouseBeanList;
    }

    public static List<TuyaCommunityRoomBean> transformListRoomBean(List<TuyaCommunityRoomResponseBean> roomResponseBeanList) {
        // Each add to a copy-on-write list copies the backing array, and its iterators work on a
        // snapshot, so reading threads do not get a ConcurrentModificationException while the list
        // changes.
        List<TuyaCommunityRoomBean> tuyaCommunityRoomBeanList = new CopyOnWriteArrayList<>();
        if (roomResponseBeanList == null) {
            return tuyaCommunityRoomBeanList;
        }
        for (TuyaCommunityRoomResponseBean tuyaCommunityRoomResponseBean : roomResponseBeanList) {
            tuyaCommunityRoomBeanList.add(transformRoomBean(tuyaCommunityRoomResponseBean));
        }
        return tuyaCommunityRoomBeanList;
    }

}
