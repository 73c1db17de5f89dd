/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): the SDK's home data cache
 * (TuyaHomeSdk.getDataInstance()): the homes the app loaded and, through the device and group
 * caches, their devices and groups.
 */
package com.brirador.stubcloud.sdk;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HomeDataManager implements ITuyaHomeDataManager {

    static final HomeDataManager INSTANCE = new HomeDataManager();

    private final Map<Long, HomeBean> homes = new ConcurrentHashMap<>();

    private HomeDataManager() {
    }

    void putHome(HomeBean home) {
        homes.put(home.getHomeId(), home);
    }

    void clear() {
        homes.clear();
    }

    @Override
    public HomeBean getHomeBean(long homeId) {
        return homes.get(homeId);
    }

    @Override
    public List<DeviceBean> getHomeDeviceList(long homeId) {
        HomeBean h = homes.get(homeId);
        return h == null || h.getDeviceList() == null ? new ArrayList<>() : new ArrayList<>(h.getDeviceList());
    }

    @Override
    public DeviceBean getDeviceBean(String devId) {
        return DeviceCache.INSTANCE.getDev(devId);
    }

    public DeviceRespBean getDevRespBean(String devId) {
        return DeviceCache.INSTANCE.getDevRespBean(devId);
    }

    @Override
    public List<GroupBean> getHomeGroupList(long homeId) {
        HomeBean h = homes.get(homeId);
        return h == null || h.getGroupList() == null ? new ArrayList<>() : new ArrayList<>(h.getGroupList());
    }

    @Override
    public List<RoomBean> getHomeRoomList(long homeId) {
        HomeBean h = homes.get(homeId);
        return h == null || h.getRooms() == null ? new ArrayList<>() : new ArrayList<>(h.getRooms());
    }

    @Override
    public List<DeviceBean> getGroupDeviceList(long groupId) {
        GroupBean g = getGroupBean(groupId);
        return g == null || g.getDeviceBeans() == null ? new ArrayList<>() : new ArrayList<>(g.getDeviceBeans());
    }

    @Override
    public GroupBean getGroupBean(long groupId) {
        return GroupCache.INSTANCE.getGroupBean(groupId);
    }

    /** The room of a loaded home that holds the device. */
    @Override
    public RoomBean getDeviceRoomBean(String devId) {
        for (HomeBean h : homes.values()) {
            if (h.getRooms() == null) continue;
            for (RoomBean r : h.getRooms()) {
                if (r.getDeviceList() == null) continue;
                for (DeviceBean d : r.getDeviceList()) if (devId.equals(d.getDevId())) return r;
            }
        }
        return null;
    }

    public List<DeviceBean> getMeshDeviceList(String meshId) {
        List<DeviceBean> list = new ArrayList<>();
        for (DeviceBean d : DeviceCache.INSTANCE.getDevList()) if (meshId != null && meshId.equals(d.getMeshId())) list.add(d);
        return list;
    }

    public List<DeviceBean> getSubDeviceBean(String devId) {
        return DeviceCache.INSTANCE.getSubDevList(devId);
    }

    public DeviceBean getSubDeviceBeanByNodeId(String devId, String nodeId) {
        return DeviceCache.INSTANCE.getSubDeviceBeanByNodeId(devId, nodeId);
    }

    public ProductBean getProductBean(String productId) {
        return DeviceCache.INSTANCE.getProductBean(productId);
    }

    public Map<String, SchemaBean> getSchema(String devId) {
        return DeviceCache.INSTANCE.getSchema(devId);
    }
}
