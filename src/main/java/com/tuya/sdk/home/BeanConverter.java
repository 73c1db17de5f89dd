/*
 * Turns home, room and member response beans, plus community house and room beans, into the SDK's
 * HomeBean, RoomBean and MemberBean types. Response beans are copied by a fastjson
 * serialize-then-parse round trip, which carries over fields whose names match, and then fields
 * whose names differ are set by hand. Community beans are built field by field with setters
 * instead, so only the listed fields are carried. The list converters call the single-item
 * converters, and homes convert their nested room lists the same way.
 */
package com.tuya.sdk.home;

import com.alibaba.fastjson.JSON;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.sdk.home.bean.HomeResponseBean;
import com.tuya.sdk.home.bean.MemberResponseBean;
import com.tuya.sdk.home.bean.RoomResponseBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BeanConverter {

    /**
     * Returns null for null input. For example, the server's gid becomes homeId, nickName becomes
     * inviteName and dealStatus becomes homeStatus, since the round trip cannot match these names.
     */
    public static HomeBean convertHome(HomeResponseBean homeBean) {
        if (homeBean == null) {
            return null;
        }

        HomeBean bean = JSON.parseObject(JSON.toJSONString(homeBean), HomeBean.class);
        // The rooms that came through the round trip are replaced so that each room also gets its
        // roomId set from the response id.
        bean.setRooms(convertRoomList(homeBean.getRooms()));
        bean.setHomeId(homeBean.getGid());
        bean.setInviteName(homeBean.getNickName());
        bean.setHomeStatus(homeBean.getDealStatus());
        bean.setRole(homeBean.getRole());
        return bean;
    }

    /**
     * A null list gives null, not an empty list. A null element gives a null entry, so the output
     * keeps the input's size and order.
     */
    public static List<HomeBean> convertHomeList(List<HomeResponseBean> homeBeanList) {
        if (homeBeanList == null) {
            return null;
        }

        List<HomeBean> homeBeans = new ArrayList<>();
        if (homeBeanList == null) {
            return homeBeans;
        }

        for (HomeResponseBean homeBean : homeBeanList) {
            homeBeans.add(convertHome(homeBean));
        }

        return homeBeans;
    }

    /**
     * Follows the same null and order rules as convertHomeList, but each house goes through
     * convertCommunityHouse.
     */
    public static List<HomeBean> convertCommunityHouseList(List<TuyaCommunityHouseBean> houseBeans) {
        if (houseBeans == null) {
            return null;
        }

        List<HomeBean> homeBeans = new ArrayList<>();
        if (houseBeans == null) {
            return homeBeans;
        }

        for (TuyaCommunityHouseBean houseBean : houseBeans) {
            homeBeans.add(convertCommunityHouse(houseBean));
        }

        return homeBeans;
    }

    /**
     * A null list gives null. Each member, including a null one, maps to one entry in the same
     * position.
     */
    public static List<MemberBean> convertMemberList(List<MemberResponseBean> serverMemberList) {
        if (serverMemberList == null) {
            return null;
        }

        List<MemberBean> memberList = new ArrayList<>();
        if (serverMemberList == null) {
            return memberList;
        }

        for (MemberResponseBean member : serverMemberList) {
            memberList.add(convertMember(member));
        }

        return memberList;
    }

    public static List<RoomBean> convertRoomList(List<RoomResponseBean> roomBeanList) {
        if (roomBeanList == null) {
            return null;
        }

        // This is a CopyOnWriteArrayList, unlike the other converters, so iterating the room list
        // of a converted home reads a snapshot even if the list changes meanwhile.
        List<RoomBean> roomBeans = new CopyOnWriteArrayList<>();
        if (roomBeanList == null) {
            return roomBeans;
        }

        for (RoomResponseBean roomBean : roomBeanList) {
            roomBeans.add(convertRoom(roomBean));
        }

        return roomBeans;
    }


    /**
     * The round trip copies the matching fields, and the response's id is then stored as roomId.
     */
    public static RoomBean convertRoom(RoomResponseBean roomBean) {
        if (roomBean == null) {
            return null;
        }
        RoomBean bean = JSON.parseObject(JSON.toJSONString(roomBean), RoomBean.class);
        bean.setRoomId(roomBean.getId());
        return bean;
    }

    public static MemberBean convertMember(MemberResponseBean member) {
        if (member == null) {
            return null;
        }

        // The fields set below overwrite anything the round trip produced. For example, id becomes
        // memberId, name becomes nickName and username becomes account.
        MemberBean bean = JSON.parseObject(JSON.toJSONString(member), MemberBean.class);
        bean.setHomeId(member.getGid());
        bean.setMemberId(member.getId());
        bean.setNickName(member.getName());
        bean.setAccount(member.getUsername());
        bean.setMemberStatus(member.getDealStatus());
        bean.setRole(member.getRole());
        return bean;
    }

    /**
     * There is no JSON round trip here. Fields not set below keep the defaults of a fresh
     * HomeBean, and houseId becomes homeId.
     */
    public static HomeBean convertCommunityHouse(TuyaCommunityHouseBean houseBean) {
        if (houseBean == null) {
            return null;
        }

        HomeBean homeBean = new HomeBean();
        homeBean.setAdmin(houseBean.isAdmin());
        homeBean.setBackground(houseBean.getBackgroundUrl());
        homeBean.setDeviceList(houseBean.getDeviceList());
        homeBean.setGeoName(houseBean.getGeoName());
        homeBean.setGroupList(houseBean.getGroupList());
        homeBean.setHomeId(houseBean.getHouseId());
        homeBean.setLat(houseBean.getLatitude());
        homeBean.setLon(houseBean.getLongitude());
        homeBean.setMeshList(houseBean.getMeshList());
        homeBean.setName(houseBean.getName());
        homeBean.setSharedDeviceList(houseBean.getSharedDeviceList());
        homeBean.setSharedGroupList(houseBean.getSharedGroupList());

        homeBean.setRooms(convertCommunityRoomList(houseBean.getRooms()));
        homeBean.setHomeStatus(houseBean.getDealStatus());
        homeBean.setRole(houseBean.getRole());
        return homeBean;
    }

    /**
     * A null list gives null. Each element, including a null one, is converted by index into a new
     * ArrayList.
     */
    public static List<RoomBean> convertCommunityRoomList(List<TuyaCommunityRoomBean> roomBeans) {
        if (roomBeans == null) return null;
        List<RoomBean> list = new ArrayList<>();
        for (int i = 0; i < roomBeans.size(); i++) {
            list.add(convertCommunityRoom(roomBeans.get(i)));
        }
        return list;
    }

    /**
     * Only name, roomId, devices, groups and display order are copied. A null room gives null.
     */
    public static RoomBean convertCommunityRoom(TuyaCommunityRoomBean roomBean) {
        if (roomBean == null) return null;
        RoomBean room = new RoomBean();
        room.setName(roomBean.getName());
        room.setRoomId(roomBean.getRoomId());
        room.setDeviceList(roomBean.getDeviceList());
        room.setGroupList(roomBean.getGroupList());
        room.setDisplayOrder(roomBean.getDisplayOrder());
        return room;
    }
}
