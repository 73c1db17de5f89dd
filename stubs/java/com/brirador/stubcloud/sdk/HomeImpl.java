/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): one home
 * (TuyaHomeSdk.newHomeInstance): loads its detail from the cloud into the SDK's caches and stores its
 * device order.
 */
package com.brirador.stubcloud.sdk;

import com.alibaba.fastjson.JSON;
import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TuyaCloud;
import com.brirador.stubcloud.group.GroupSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.builder.GroupCreateBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HomeImpl implements ITuyaHome {

    private final long homeId;

    public HomeImpl(long homeId) {
        this.homeId = homeId;
    }

    @Override
    public void getHomeDetail(ITuyaHomeResultCallback callback) {
        try {
            HomeBean home = load(homeId);
            DeviceCache.post(() -> callback.onSuccess(home));
        } catch (TuyaCloud.CloudError e) {
            DeviceCache.post(() -> callback.onError(e.code, e.getMessage()));
        }
    }

    /** Reads the home from the cloud; its devices and groups go into the SDK's caches. */
    static HomeBean load(long homeId) throws TuyaCloud.CloudError {
        Map<String, Object> detail = HomeCloud.homeDetail(homeId);
        List<DeviceRespBean> devices = JSON.parseArray(JSON.toJSONString(detail.get("deviceList")), DeviceRespBean.class);
        List<GroupRespBean> groups = JSON.parseArray(JSON.toJSONString(detail.get("groupList")), GroupRespBean.class);
        DeviceCache.INSTANCE.addDevList(devices);
        GroupCache.INSTANCE.addGroupList(groups);
        HomeBean home = JSON.parseObject(JSON.toJSONString(detail), HomeBean.class);
        home.setDeviceList(cached(devices));
        List<GroupBean> groupBeans = new ArrayList<>();
        for (GroupRespBean g : groups) groupBeans.add(GroupCache.INSTANCE.getGroupBean(g.getId()));
        home.setGroupList(groupBeans);
        if (home.getRooms() != null) {
            for (RoomBean r : home.getRooms()) {
                List<String> ids = new ArrayList<>();
                if (r.getDeviceList() != null) for (DeviceBean d : r.getDeviceList()) ids.add(d.getDevId());
                List<DeviceBean> roomDevices = new ArrayList<>();
                for (String id : ids) {
                    DeviceBean d = DeviceCache.INSTANCE.getDev(id);
                    if (d != null) roomDevices.add(d);
                }
                r.setDeviceList(roomDevices);
                List<GroupBean> roomGroups = new ArrayList<>();
                if (r.getGroupList() != null) {
                    for (GroupBean g : r.getGroupList()) {
                        GroupBean cachedGroup = GroupCache.INSTANCE.getGroupBean(g.getId());
                        if (cachedGroup != null) roomGroups.add(cachedGroup);
                    }
                }
                r.setGroupList(roomGroups);
            }
        }
        HomeDataManager.INSTANCE.putHome(home);
        return home;
    }

    private static List<DeviceBean> cached(List<DeviceRespBean> devices) {
        List<DeviceBean> list = new ArrayList<>();
        for (DeviceRespBean r : devices) {
            DeviceBean d = DeviceCache.INSTANCE.getDev(r.getDevId());
            if (d != null) list.add(d);
        }
        return list;
    }

    @Override
    public HomeBean getHomeBean() {
        return HomeDataManager.INSTANCE.getHomeBean(homeId);
    }

    @Override
    public void sortDevInHome(String homeId, List<DeviceAndGroupInHomeBean> list, IResultCallback callback) {
        try {
            List<Map<String, Object>> order = HomeCloud.sortHomeDevices(Long.parseLong(homeId), list);
            for (Map<String, Object> o : order) {
                DeviceRespBean r = DeviceCache.INSTANCE.getDevRespBean(String.valueOf(o.get("bizId")));
                DeviceBean d = DeviceCache.INSTANCE.getDev(String.valueOf(o.get("bizId")));
                int homeOrder = ((Number) o.get("homeDisplayOrder")).intValue();
                if (r != null) r.setHomeDisplayOrder(homeOrder);
                if (d != null) d.setHomeDisplayOrder(homeOrder);
            }
            DeviceCache.post(callback::onSuccess);
        } catch (TuyaCloud.CloudError e) {
            DeviceCache.post(() -> callback.onError(e.code, e.getMessage()));
        } catch (NumberFormatException e) {
            DeviceCache.post(() -> callback.onError("HOME_NOT_EXIST", "no such home: " + homeId));
        }
    }

    @Override
    public void createGroup(String productId, String name, List<String> devIds, ITuyaResultCallback<Long> callback) {
        GroupSdk.createGroup(homeId, productId, name, devIds, callback);
    }

    @Override
    public void createCommonGroup(GroupCreateBuilder builder, ITuyaResultCallback<Long> callback) {
        GroupSdk.createCommonGroup(homeId, builder, callback);
    }

    @Override
    public void createZigbeeGroup(String productId, String gatewayId, String name, ITuyaResultCallback<CloudZigbeeGroupCreateBean> callback) {
        GroupSdk.createZigbeeGroup(homeId, productId, gatewayId, name, callback);
    }

    @Override
    public void queryDeviceListToAddGroup(long groupId, String productId, ITuyaResultCallback<List<GroupDeviceBean>> callback) {
        GroupSdk.queryDeviceListToAddGroup(homeId, groupId, productId, callback);
    }

    @Override
    public void queryZigbeeDeviceListToAddGroup(long groupId, String productId, String gatewayId, ITuyaResultCallback<List<GroupDeviceBean>> callback) {
        GroupSdk.queryZigbeeDeviceListToAddGroup(homeId, groupId, productId, gatewayId, callback);
    }
}
