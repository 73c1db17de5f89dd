/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): the SDK's group cache
 * (the group plugin's getGroupCacheInstance): the groups the app loaded, with their member devices
 * taken from the device cache.
 */
package com.brirador.stubcloud.sdk;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.interior.device.ITuyaGroupCache;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GroupCache implements ITuyaGroupCache {

    static final GroupCache INSTANCE = new GroupCache();

    private final Map<Long, GroupRespBean> groups = new ConcurrentHashMap<>();

    private GroupCache() {
    }

    public void addGroupList(List<GroupRespBean> list) {
        if (list == null) return;
        for (GroupRespBean g : list) groups.put(g.getId(), g);
    }

    @Override
    public void addGroup(GroupRespBean group) {
        if (group != null) groups.put(group.getId(), group);
    }

    public GroupRespBean getGroupRespBean(long groupId) {
        return groups.get(groupId);
    }

    public GroupBean getGroupBean(long groupId) {
        GroupRespBean r = groups.get(groupId);
        if (r == null) return null;
        GroupBean b = JSON.parseObject(JSON.toJSONString(r), GroupBean.class);
        List<DeviceBean> devices = new ArrayList<>();
        if (r.getDevIds() != null) {
            for (String devId : r.getDevIds()) {
                DeviceBean d = DeviceCache.INSTANCE.getDev(devId);
                if (d != null) devices.add(d);
            }
        }
        b.setDeviceBeans(devices);
        b.setProductBean(DeviceCache.INSTANCE.getProductBean(r.getProductId()));
        return b;
    }

    public List<GroupBean> getGroupList() {
        List<GroupBean> list = new ArrayList<>();
        for (Long id : groups.keySet()) list.add(getGroupBean(id));
        return list;
    }

    public void removeGroup(long groupId) {
        groups.remove(groupId);
    }
}
