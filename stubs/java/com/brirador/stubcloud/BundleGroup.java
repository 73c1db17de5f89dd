/*
 * Part of the stand-in for the vendor's cloud (see TuyaCloud and BundleCloud): the device group area.
 * Groups live in HomeCloud's homes (HomeCloud.Group, with their kind, mesh and address); this part
 * makes them, lists the devices a group may take, changes their members (a device must be online to
 * join or leave, as the real devices are told over the air), hands out mesh group addresses and keeps
 * which devices a remote control is bound to.
 */
package com.brirador.stubcloud;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.device.bean.GroupDeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BundleGroup {

    public static final int TYPE_WIFI = 0;
    public static final int TYPE_MESH = 1;
    public static final int TYPE_ZIGBEE = 2;
    public static final int TYPE_SIG_MESH = 3;
    public static final int TYPE_BEACON = 4;

    /** Error code of a device that did not answer (offline). */
    public static final int ERROR_OFFLINE = 1;
    /** Error code of a device that is not under the gateway. */
    public static final int ERROR_NOT_SUB_DEVICE = 2;

    /** meshId -> last group address handed out */
    private static final Map<String, Integer> LOCAL_IDS = new HashMap<>();
    /** remote control devId -> devices it is bound to */
    private static final Map<String, Set<String>> BINDINGS = new HashMap<>();

    private BundleGroup() {
    }

    static void init() {
        TuyaCloud.register("tuya.m.device.group.standard.add", r -> groupResp(createGroup(gidOf(r), r.str("name"),
                r.str("productId"), list(r.params.get("devIds")), -1, true, r.str("meshId"), null)));
        TuyaCloud.register("tuya.m.device.group.standard.dev.list", r -> devicesFor(gidOf(r), r.str("productId"),
                r.params.get("groupId") == null ? -1 : r.num("groupId"), r.str("meshId")));
        TuyaCloud.register("tuya.m.device.mesh.group.localid.get", r -> nextLocalId(r.str("meshId"), r.str("type")));
        TuyaCloud.register("tuya.m.device.mesh.group.dev.list", r -> remoteCandidates(gidOf(r), r.str("devId"), r.str("meshId")));
        TuyaCloud.register("tuya.m.remote.control.bind.dev.list", r -> remoteCandidates(gidOf(r), r.str("devId"), r.str("meshId")));
        TuyaCloud.register("tuya.m.remote.control.bind.save.relation", r -> bind(gidOf(r), r.str("devId"),
                list(r.params.get("devIds")), (int) r.num("action"), Boolean.parseBoolean(r.str("allUpdate"))));
        TuyaCloud.register("tuya.m.client.conf.get", r -> clientConfig());
    }

    private static long gidOf(TuyaCloud.Request r) {
        if (r.params.get("gid") != null) return r.num("gid");
        return r.gid == null || r.gid.isEmpty() ? 0 : Long.parseLong(r.gid);
    }

    private static List<String> list(Object value) {
        Object v = value instanceof String ? JSON.parseArray((String) value) : value;
        List<String> out = new ArrayList<>();
        if (v instanceof Collection) for (Object o : (Collection<?>) v) out.add(String.valueOf(o));
        return out;
    }

    /**
     * Makes a group of the home's devices. A group type of -1 takes the kind of the home's devices of
     * the product (SIG mesh, mesh, zigbee, beacon, else Wi-Fi).
     */
    public static HomeCloud.Group createGroup(long gid, String name, String productId, List<String> devIds,
            int groupType, boolean standard, String meshId, String localId) throws TuyaCloud.CloudError {
        if (name == null || name.trim().isEmpty()) throw new TuyaCloud.CloudError("GROUP_NAME_EMPTY", "group name is empty");
        synchronized (HomeCloud.class) {
            HomeCloud.Home h = HomeCloud.requireHome(gid);
            HomeCloud.Group g = HomeCloud.addGroup(gid, name, productId, devIds == null ? Collections.emptyList() : devIds);
            g.groupType = groupType >= 0 ? groupType : kindOf(h, productId);
            g.standard = standard;
            g.meshId = meshId == null || meshId.isEmpty() ? meshOf(h, productId) : meshId;
            g.localId = localId;
            return g;
        }
    }

    private static int kindOf(HomeCloud.Home h, String productId) {
        for (HomeCloud.Device d : h.devices.values()) {
            if (productId != null && !productId.equals(d.productId)) continue;
            switch (String.valueOf(d.protocol)) {
                case "sigmesh":
                    return TYPE_SIG_MESH;
                case "mesh":
                    return TYPE_MESH;
                case "zigbee":
                    return TYPE_ZIGBEE;
                case "beacon":
                    return TYPE_BEACON;
                default:
                    return TYPE_WIFI;
            }
        }
        return TYPE_WIFI;
    }

    private static String meshOf(HomeCloud.Home h, String productId) {
        for (HomeCloud.Device d : h.devices.values()) {
            if (productId != null && !productId.equals(d.productId)) continue;
            return d.meshId;
        }
        return null;
    }

    public static GroupRespBean groupResp(HomeCloud.Group g) {
        synchronized (HomeCloud.class) {
            return HomeCloud.groupResp(HomeCloud.homeOfGroup(g.id), g);
        }
    }

    public static HomeCloud.Group requireGroup(long groupId) throws TuyaCloud.CloudError {
        synchronized (HomeCloud.class) {
            HomeCloud.Group g = HomeCloud.group(groupId);
            if (g == null) throw new TuyaCloud.CloudError("GROUP_NOT_EXIST", "no such group: " + groupId);
            HomeCloud.requireHome(HomeCloud.homeOfGroup(groupId).gid);
            return g;
        }
    }

    /**
     * The home's devices a group of the product may hold (all devices when no product is named; only
     * those of the mesh or gateway when one is named), checked when in the group (-1: a new group).
     */
    public static List<GroupDeviceRespBean> devicesFor(long gid, String productId, long groupId, String meshId)
            throws TuyaCloud.CloudError {
        synchronized (HomeCloud.class) {
            HomeCloud.Home h = HomeCloud.requireHome(gid);
            HomeCloud.Group g = groupId == -1 ? null : h.groups.get(groupId);
            List<GroupDeviceRespBean> list = new ArrayList<>();
            for (HomeCloud.Device d : h.devices.values()) {
                if (productId != null && !productId.isEmpty() && !productId.equals(d.productId)) continue;
                if (meshId != null && !meshId.isEmpty() && !meshId.equals(d.meshId)) continue;
                list.add(row(h, d, g != null && g.devIds.contains(d.devId)));
            }
            return list;
        }
    }

    private static GroupDeviceRespBean row(HomeCloud.Home h, HomeCloud.Device d, boolean checked) {
        GroupDeviceRespBean b = new GroupDeviceRespBean();
        b.setDevId(d.devId);
        b.setProductId(d.productId);
        b.setChecked(checked);
        b.setDevOnline(d.online);
        HomeCloud.Device gateway = d.meshId == null ? null : h.devices.get(d.meshId);
        b.setGwOnline(gateway == null || gateway.online);
        return b;
    }

    /** A device joins a group (it must be online and in the group's home). */
    public static void addMember(long groupId, String devId) throws TuyaCloud.CloudError {
        synchronized (HomeCloud.class) {
            HomeCloud.Group g = requireGroup(groupId);
            HomeCloud.Device d = memberDevice(groupId, devId);
            if (!g.devIds.contains(d.devId)) g.devIds.add(d.devId);
        }
    }

    /** A device leaves a group (it must be online to be told). */
    public static void removeMember(long groupId, String devId) throws TuyaCloud.CloudError {
        synchronized (HomeCloud.class) {
            HomeCloud.Group g = requireGroup(groupId);
            memberDevice(groupId, devId);
            g.devIds.remove(devId);
        }
    }

    private static HomeCloud.Device memberDevice(long groupId, String devId) throws TuyaCloud.CloudError {
        HomeCloud.Home h = HomeCloud.homeOfGroup(groupId);
        HomeCloud.Device d = h.devices.get(devId);
        if (d == null) throw new TuyaCloud.CloudError("DEVICE_NOT_EXIST", "no such device in the home: " + devId);
        if (!d.online) throw new TuyaCloud.CloudError("DEVICE_OFFLINE", "device is offline: " + devId);
        return d;
    }

    /** Sets a group's members (devices of its home). */
    public static void setMembers(long groupId, List<String> devIds) throws TuyaCloud.CloudError {
        synchronized (HomeCloud.class) {
            HomeCloud.Group g = requireGroup(groupId);
            HomeCloud.Home h = HomeCloud.homeOfGroup(groupId);
            for (String devId : devIds) {
                if (!h.devices.containsKey(devId)) throw new TuyaCloud.CloudError("DEVICE_NOT_EXIST", "no such device in the home: " + devId);
            }
            g.devIds.clear();
            g.devIds.addAll(new LinkedHashSet<>(devIds));
        }
    }

    /**
     * A zigbee gateway tells its sub-devices to join or leave a group address: the devices that are
     * offline or not under the gateway fail, each with its error code.
     */
    public static ZigbeeGroupCreateResultBean gatewayGroupChange(String gatewayId, List<String> devIds) {
        ZigbeeGroupCreateResultBean result = new ZigbeeGroupCreateResultBean();
        synchronized (HomeCloud.class) {
            for (String devId : devIds) {
                HomeCloud.Device d = HomeCloud.device(devId);
                int error = d == null || gatewayId == null || !gatewayId.equals(d.meshId) ? ERROR_NOT_SUB_DEVICE
                        : d.online ? 0 : ERROR_OFFLINE;
                if (error != 0) {
                    result.getFailure().add(devId);
                    result.getErrorCode().put(devId, error);
                }
            }
        }
        return result;
    }

    /**
     * The next free group address of a mesh, in hex: SIG mesh ("1") counts from 0001 (the app adds
     * the group range), a Bluetooth mesh from 8001.
     */
    public static String nextLocalId(String meshId, String type) throws TuyaCloud.CloudError {
        if (meshId == null || meshId.isEmpty()) throw new TuyaCloud.CloudError("MESH_NOT_EXIST", "no mesh");
        synchronized (LOCAL_IDS) {
            int next = LOCAL_IDS.getOrDefault(meshId, 0) + 1;
            LOCAL_IDS.put(meshId, next);
            return String.format("%04x", "1".equals(type) ? next : 0x8000 + next);
        }
    }

    /** The devices of the mesh or gateway a remote control may bind, checked when bound. */
    public static List<GroupDeviceRespBean> remoteCandidates(long gid, String remoteId, String meshId) throws TuyaCloud.CloudError {
        synchronized (HomeCloud.class) {
            HomeCloud.Home h = HomeCloud.requireHome(gid);
            Set<String> bound = BINDINGS.getOrDefault(remoteId, Collections.emptySet());
            List<GroupDeviceRespBean> list = new ArrayList<>();
            for (HomeCloud.Device d : h.devices.values()) {
                if (d.devId.equals(remoteId) || meshId == null || !meshId.equals(d.meshId)) continue;
                list.add(row(h, d, bound.contains(d.devId)));
            }
            return list;
        }
    }

    /** Binds devices to a remote control (action 0) or unbinds them (1); allUpdate replaces the binding. */
    public static Boolean bind(long gid, String remoteId, List<String> devIds, int action, boolean allUpdate) throws TuyaCloud.CloudError {
        synchronized (HomeCloud.class) {
            HomeCloud.Home h = HomeCloud.requireHome(gid);
            if (!h.devices.containsKey(remoteId)) throw new TuyaCloud.CloudError("DEVICE_NOT_EXIST", "no such device: " + remoteId);
            Set<String> bound = BINDINGS.computeIfAbsent(remoteId, k -> new LinkedHashSet<>());
            if (allUpdate) bound.clear();
            if (action == 1) bound.removeAll(devIds);
            else bound.addAll(devIds);
            return Boolean.TRUE;
        }
    }

    public static Set<String> bindings(String remoteId) {
        synchronized (HomeCloud.class) {
            return new LinkedHashSet<>(BINDINGS.getOrDefault(remoteId, Collections.emptySet()));
        }
    }

    /** The client configuration: no feature switches on, no guide pages. */
    private static Map<String, Object> clientConfig() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ipcSwitch", false);
        m.put("ipcThreshold", 0);
        m.put("authGuideCategory", "");
        m.put("authGuideUrl", "");
        m.put("deviceGroupGuideUrl", "");
        m.put("panelCommonConfig", "");
        return m;
    }
}
