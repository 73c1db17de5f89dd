/*
 * Part of the stand-in for the vendor's cloud (see TuyaCloud and BundleCloud): the control area.
 * Keeps, in memory and per home, how switch devices of HomeCloud control each other: single-control
 * links (a main device and the devices that follow it, with which switch follows which), multi-
 * control groups (switches of several devices acting as one) and sync-control groups (devices whose
 * data points are kept in sync). A device's switches are its bool data points whose code is
 * "switch_<n>" (or "sub_switch_<n>"), read from its product's schema.
 */
package com.brirador.stubcloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class BundleControl {

    /** A multi-control group: switches (device, dp) that act as one. */
    public static final class MultiGroup {
        public final long id;
        public final long gid;
        public String name;
        public boolean enabled = true;
        public int type;
        public final List<Long> detailIds = new ArrayList<>();
        public final List<String> devIds = new ArrayList<>();
        public final List<Integer> dpIds = new ArrayList<>();

        MultiGroup(long id, long gid) {
            this.id = id;
            this.gid = gid;
        }
    }

    /** A sync-control group: devices whose data points follow each other. */
    public static final class SyncGroup {
        public final long id;
        public final long gid;
        public String name;
        public final List<String> devIds = new ArrayList<>();

        SyncGroup(long id, long gid) {
            this.id = id;
            this.gid = gid;
        }
    }

    private static final int MAX_LINKS = 3;
    private static final AtomicLong IDS = new AtomicLong(5000);
    /** main device -> linked devices */
    private static final Map<String, Set<String>> LINKS = new LinkedHashMap<>();
    /** "main|linked" -> linked dp id -> main dp id */
    private static final Map<String, Map<String, String>> LINK_DPS = new LinkedHashMap<>();
    private static final Map<Long, MultiGroup> MULTI = new LinkedHashMap<>();
    private static final Map<Long, SyncGroup> SYNC = new LinkedHashMap<>();

    private BundleControl() {
    }

    static void init() {
        TuyaCloud.register("tuya.m.linkage.dev.sync.query", r -> linkedList(r.str("devId")));
        TuyaCloud.register("tuya.m.linkage.dev.sync.list", r -> linkCandidates(r.str("devId")));
        TuyaCloud.register("tuya.m.linkage.dev.sync.save", r -> saveLinks(r.str("devId"), r.str("entityIds")));
        TuyaCloud.register("tuya.m.linkage.dev.sync.del", r -> deleteLink(r.str("devIds")));
        TuyaCloud.register("tuya.m.linkage.dev.sync.dp.query", r -> linkInfo(r.str("devId"), r.str("entityId")));
        TuyaCloud.register("tuya.m.linkage.dev.sync.dp.save", r -> saveLinkDps(r.str("devId"), r.str("entityId"), r.str("dpJSON")));
        TuyaCloud.register("tuya.m.linkage.multi.control.list", r -> "2.0".equals(r.version)
                ? syncList(r.str("devId")) : multiGroupOf(r.str("devId"), (int) r.num("dpId")));
        TuyaCloud.register("tuya.m.linkage.dev.list", r -> multiControlDevices(gid(r)));
        TuyaCloud.register("tuya.m.linkage.device.multi.datapoint", r -> switchDetail(r.str("devId")));
        TuyaCloud.register("tuya.m.linkage.multi.control.save", r -> saveMultiGroup(gid(r), r.str("groupExpr")));
        TuyaCloud.register("tuya.m.linkage.multi.control.disable", r -> enableMultiGroup(r.num("multiControlId"), false));
        TuyaCloud.register("tuya.m.linkage.multi.control.enable", r -> enableMultiGroup(r.num("multiControlId"), true));
        TuyaCloud.register("tuya.m.linkage.multi.query.i18n", r -> dpNames(r.str("devId")));
        TuyaCloud.register("tuya.m.linkage.mc.group.change", r -> changeSyncGroup(gid(r), r.str("devIds"), r.num("fromMcId"), r.num("toMcId")));
    }

    private static long gid(TuyaCloud.Request r) throws TuyaCloud.CloudError {
        if (r.gid == null || r.gid.isEmpty() || "0".equals(r.gid)) {
            throw new TuyaCloud.CloudError("HOME_NOT_EXIST", "no current home");
        }
        return Long.parseLong(r.gid);
    }

    // ---- devices and their switches

    /** The schema entries (id, code, name, schemaType) of a device's product. */
    private static List<JSONObject> schema(HomeCloud.Device d) {
        List<JSONObject> result = new ArrayList<>();
        HomeCloud.Product p = HomeCloud.product(d.productId);
        if (p != null && p.schema != null) {
            for (Object o : JSON.parseArray(p.schema)) result.add((JSONObject) o);
        }
        return result;
    }

    private static boolean isSwitch(JSONObject dp) {
        String code = dp.getString("code");
        return "bool".equals(dp.getString("schemaType")) && code != null
                && code.matches("(sub_)?switch_\\d+");
    }

    /** The device's switch dp ids, in dp id order. */
    private static List<String> switches(HomeCloud.Device d) {
        List<String> ids = new ArrayList<>();
        for (JSONObject dp : schema(d)) if (isSwitch(dp)) ids.add(dp.getString("id"));
        ids.sort((a, b) -> Integer.compare(Integer.parseInt(a), Integer.parseInt(b)));
        return ids;
    }

    private static String dpName(HomeCloud.Device d, String dpId) {
        for (JSONObject dp : schema(d)) if (dpId.equals(dp.getString("id"))) return dp.getString("name");
        return dpId;
    }

    private static List<HomeCloud.Device> switchDevices(long gid) throws TuyaCloud.CloudError {
        List<HomeCloud.Device> result = new ArrayList<>();
        for (HomeCloud.Device d : HomeCloud.requireHome(gid).devices.values()) {
            if (!switches(d).isEmpty()) result.add(d);
        }
        return result;
    }

    private static HomeCloud.Device switchDevice(String devId) throws TuyaCloud.CloudError {
        HomeCloud.Device d = HomeCloud.requireDevice(devId);
        if (switches(d).isEmpty()) {
            throw new TuyaCloud.CloudError("DEVICE_NOT_SUPPORT", "device has no switch: " + devId);
        }
        return d;
    }

    // ---- single control

    private static String mainOf(String devId) {
        for (Map.Entry<String, Set<String>> e : LINKS.entrySet()) {
            if (e.getValue().contains(devId)) return e.getKey();
        }
        return null;
    }

    private static JSONObject linkBean(String devId, String parentId, boolean related) {
        JSONObject bean = new JSONObject();
        bean.put("devId", devId);
        bean.put("parentId", parentId);
        bean.put("isRelate", related);
        return bean;
    }

    private static synchronized List<JSONObject> linkedList(String devId) throws TuyaCloud.CloudError {
        switchDevice(devId);
        List<JSONObject> result = new ArrayList<>();
        Set<String> linked = LINKS.get(devId);
        if (linked != null) {
            for (String other : linked) result.add(linkBean(other, devId, true));
        }
        return result;
    }

    private static synchronized List<JSONObject> linkCandidates(String devId) throws TuyaCloud.CloudError {
        HomeCloud.Device main = switchDevice(devId);
        List<JSONObject> result = new ArrayList<>();
        for (HomeCloud.Device d : switchDevices(main.gid)) {
            if (d.devId.equals(devId) || LINKS.containsKey(d.devId)) continue;
            String owner = mainOf(d.devId);
            result.add(linkBean(d.devId, owner == null ? devId : owner, owner != null));
        }
        return result;
    }

    private static synchronized Boolean saveLinks(String devId, String entityIds) throws TuyaCloud.CloudError {
        HomeCloud.Device main = switchDevice(devId);
        if (mainOf(devId) != null) {
            throw new TuyaCloud.CloudError("DEVICE_ALREADY_LINKED", "device is linked to another device");
        }
        Set<String> linked = LINKS.computeIfAbsent(devId, k -> new LinkedHashSet<>());
        Set<String> wanted = new LinkedHashSet<>(linked);
        for (String id : entityIds == null ? new String[0] : entityIds.split(",")) {
            if (id.isEmpty()) continue;
            HomeCloud.Device d = switchDevice(id);
            String owner = mainOf(id);
            if (d.gid != main.gid || id.equals(devId) || LINKS.containsKey(id) || (owner != null && !owner.equals(devId))) {
                throw new TuyaCloud.CloudError("DEVICE_NOT_LINKABLE", "device cannot be linked: " + id);
            }
            wanted.add(id);
        }
        if (wanted.size() > MAX_LINKS) {
            throw new TuyaCloud.CloudError("LINK_LIMIT", "at most " + MAX_LINKS + " devices can be linked");
        }
        linked.addAll(wanted);
        if (linked.isEmpty()) LINKS.remove(devId);
        return true;
    }

    private static synchronized Boolean deleteLink(String devId) throws TuyaCloud.CloudError {
        Set<String> own = LINKS.remove(devId);
        if (own != null) {
            for (String other : own) LINK_DPS.remove(devId + "|" + other);
            return true;
        }
        String main = mainOf(devId);
        if (main == null) throw new TuyaCloud.CloudError("LINK_NOT_EXIST", "device is not linked: " + devId);
        LINKS.get(main).remove(devId);
        LINK_DPS.remove(main + "|" + devId);
        if (LINKS.get(main).isEmpty()) LINKS.remove(main);
        return true;
    }

    private static synchronized JSONObject linkInfo(String mainId, String linkId) throws TuyaCloud.CloudError {
        HomeCloud.Device main = switchDevice(mainId);
        HomeCloud.Device link = switchDevice(linkId);
        Set<String> linked = LINKS.get(mainId);
        if (linked == null || !linked.contains(linkId)) {
            throw new TuyaCloud.CloudError("LINK_NOT_EXIST", "devices are not linked");
        }
        List<String> mainDps = switches(main);
        List<String> linkDps = switches(link);
        Map<String, String> map = LINK_DPS.get(mainId + "|" + linkId);
        if (map == null) {
            map = new LinkedHashMap<>();
            for (int i = 0; i < linkDps.size() && i < mainDps.size(); i++) map.put(linkDps.get(i), mainDps.get(i));
        }
        JSONObject bean = new JSONObject();
        bean.put("dpIds", String.join(",", mainDps));
        bean.put("subDpIds", String.join(",", linkDps));
        bean.put("dpIdMap", JSON.toJSONString(map));
        return bean;
    }

    private static synchronized Boolean saveLinkDps(String mainId, String linkId, String dpJson) throws TuyaCloud.CloudError {
        HomeCloud.Device main = switchDevice(mainId);
        HomeCloud.Device link = switchDevice(linkId);
        Set<String> linked = LINKS.get(mainId);
        if (linked == null || !linked.contains(linkId)) {
            throw new TuyaCloud.CloudError("LINK_NOT_EXIST", "devices are not linked");
        }
        JSONObject given = JSON.parseObject(dpJson);
        if (given == null || given.isEmpty()) throw new TuyaCloud.CloudError("PARAM_ERROR", "no switch is linked");
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : given.entrySet()) {
            String value = String.valueOf(e.getValue());
            if (!switches(link).contains(e.getKey()) || !switches(main).contains(value)) {
                throw new TuyaCloud.CloudError("PARAM_ERROR", "not a switch: " + e.getKey() + "->" + value);
            }
            map.put(e.getKey(), value);
        }
        LINK_DPS.put(mainId + "|" + linkId, map);
        return true;
    }

    // ---- multi control

    private static MultiGroup groupOfSwitch(String devId, int dpId) {
        for (MultiGroup g : MULTI.values()) {
            for (int i = 0; i < g.devIds.size(); i++) {
                if (g.devIds.get(i).equals(devId) && g.dpIds.get(i) == dpId) return g;
            }
        }
        return null;
    }

    private static JSONObject groupBean(MultiGroup g) {
        JSONObject bean = new JSONObject();
        bean.put("id", g.id);
        bean.put("groupName", g.name);
        bean.put("enabled", g.enabled);
        bean.put("groupType", g.type);
        JSONArray details = new JSONArray();
        for (int i = 0; i < g.devIds.size(); i++) {
            HomeCloud.Device d = HomeCloud.device(g.devIds.get(i));
            JSONObject detail = new JSONObject();
            detail.put("id", g.detailIds.get(i));
            detail.put("devId", g.devIds.get(i));
            detail.put("dpId", g.dpIds.get(i));
            detail.put("dpName", d == null ? "" : dpName(d, String.valueOf(g.dpIds.get(i))));
            details.add(detail);
        }
        bean.put("groupDetail", details);
        return bean;
    }

    private static synchronized JSONObject multiGroupOf(String devId, int dpId) throws TuyaCloud.CloudError {
        HomeCloud.Device d = switchDevice(devId);
        if (!switches(d).contains(String.valueOf(dpId))) {
            throw new TuyaCloud.CloudError("DP_NOT_EXIST", "not a switch: " + dpId);
        }
        JSONObject result = new JSONObject();
        MultiGroup g = groupOfSwitch(devId, dpId);
        result.put("multiGroup", g == null ? null : groupBean(g));
        result.put("parentRules", new JSONArray());
        return result;
    }

    private static List<JSONObject> multiControlDevices(long gid) throws TuyaCloud.CloudError {
        List<JSONObject> result = new ArrayList<>();
        for (HomeCloud.Device d : switchDevices(gid)) {
            JSONObject item = new JSONObject();
            item.put("devId", d.devId);
            result.add(item);
        }
        return result;
    }

    private static synchronized JSONObject switchDetail(String devId) throws TuyaCloud.CloudError {
        HomeCloud.Device d = HomeCloud.requireDevice(devId);
        JSONArray groups = new JSONArray();
        for (MultiGroup g : MULTI.values()) {
            JSONArray mine = new JSONArray();
            for (int i = 0; i < g.devIds.size(); i++) {
                if (!g.devIds.get(i).equals(devId)) continue;
                JSONObject detail = new JSONObject();
                detail.put("dpId", g.dpIds.get(i));
                detail.put("dpName", dpName(d, String.valueOf(g.dpIds.get(i))));
                mine.add(detail);
            }
            if (!mine.isEmpty()) {
                JSONObject group = new JSONObject();
                group.put("id", g.id);
                group.put("groupName", g.name);
                group.put("groupDetail", mine);
                groups.add(group);
            }
        }
        JSONArray datapoints = new JSONArray();
        for (JSONObject dp : schema(d)) {
            JSONObject point = new JSONObject();
            point.put("dpId", Integer.parseInt(dp.getString("id")));
            point.put("code", dp.getString("code"));
            point.put("name", dp.getString("name"));
            datapoints.add(point);
        }
        JSONObject result = new JSONObject();
        result.put("mcGroups", groups);
        result.put("parentRules", new JSONArray());
        result.put("datapoints", datapoints);
        return result;
    }

    /**
     * Saves a group sent as {id, groupName, groupType, groupDetailBeans: [{devId, dpId}]}. Fewer
     * than two switches dissolve the group; a switch may be in one group only.
     */
    private static synchronized JSONObject saveMultiGroup(long gid, String groupExpr) throws TuyaCloud.CloudError {
        JSONObject expr = JSON.parseObject(groupExpr);
        if (expr == null) throw new TuyaCloud.CloudError("PARAM_ERROR", "no group");
        long id = expr.getLongValue("id");
        JSONArray details = expr.getJSONArray("groupDetailBeans");
        MultiGroup existing = MULTI.get(id);
        if (existing != null && existing.gid != gid) throw new TuyaCloud.CloudError("PERMISSION_DENIED", "group of another home");
        if (details == null || details.size() < 2) {
            if (existing != null) MULTI.remove(id);
            JSONObject gone = new JSONObject();
            gone.put("id", id);
            gone.put("groupName", expr.getString("groupName"));
            gone.put("enabled", false);
            gone.put("groupDetail", new JSONArray());
            return gone;
        }
        List<String> devIds = new ArrayList<>();
        List<Integer> dpIds = new ArrayList<>();
        for (Object o : details) {
            JSONObject detail = (JSONObject) o;
            String devId = detail.getString("devId");
            int dpId = detail.getIntValue("dpId");
            HomeCloud.Device d = switchDevice(devId);
            if (d.gid != gid || !switches(d).contains(String.valueOf(dpId))) {
                throw new TuyaCloud.CloudError("PARAM_ERROR", "not a switch of this home: " + devId + "/" + dpId);
            }
            MultiGroup other = groupOfSwitch(devId, dpId);
            if (other != null && other.id != id) {
                throw new TuyaCloud.CloudError("SWITCH_IN_OTHER_GROUP", d.name + " is already in " + other.name);
            }
            devIds.add(devId);
            dpIds.add(dpId);
        }
        MultiGroup g = existing != null ? existing : new MultiGroup(IDS.incrementAndGet(), gid);
        g.name = expr.getString("groupName");
        g.type = expr.getIntValue("groupType");
        g.devIds.clear();
        g.dpIds.clear();
        g.detailIds.clear();
        g.devIds.addAll(devIds);
        g.dpIds.addAll(dpIds);
        for (int i = 0; i < devIds.size(); i++) g.detailIds.add(IDS.incrementAndGet());
        MULTI.put(g.id, g);
        return groupBean(g);
    }

    private static synchronized Boolean enableMultiGroup(long id, boolean enabled) throws TuyaCloud.CloudError {
        MultiGroup g = MULTI.get(id);
        if (g == null) throw new TuyaCloud.CloudError("GROUP_NOT_EXIST", "no such multi-control group: " + id);
        HomeCloud.requireHome(g.gid);
        g.enabled = enabled;
        return true;
    }

    private static List<JSONObject> dpNames(String devId) throws TuyaCloud.CloudError {
        HomeCloud.Device d = HomeCloud.requireDevice(devId);
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject dp : schema(d)) {
            JSONObject item = new JSONObject();
            item.put("dpId", dp.getString("id"));
            item.put("name", dp.getString("name"));
            result.add(item);
        }
        return result;
    }

    /** The multi-control groups (all of them, enabled or not). */
    public static synchronized List<MultiGroup> multiGroups() {
        return new ArrayList<>(MULTI.values());
    }

    // ---- sync control

    private static SyncGroup syncGroupOf(String devId) {
        for (SyncGroup g : SYNC.values()) if (g.devIds.contains(devId)) return g;
        return null;
    }

    private static JSONObject deviceInfo(HomeCloud.Device d) {
        JSONObject info = new JSONObject();
        info.put("devId", d.devId);
        info.put("name", d.name);
        info.put("devName", d.name);
        return info;
    }

    private static synchronized JSONObject syncList(String devId) throws TuyaCloud.CloudError {
        HomeCloud.Device current = switchDevice(devId);
        JSONArray groups = new JSONArray();
        for (SyncGroup g : SYNC.values()) {
            if (g.gid != current.gid) continue;
            JSONObject group = new JSONObject();
            group.put("id", g.id);
            group.put("groupName", g.name);
            group.put("currentGroup", g.devIds.contains(devId));
            JSONArray devices = new JSONArray();
            for (String id : g.devIds) {
                HomeCloud.Device d = HomeCloud.device(id);
                if (d != null) devices.add(deviceInfo(d));
            }
            group.put("devices", devices);
            groups.add(group);
        }
        JSONArray free = new JSONArray();
        for (HomeCloud.Device d : switchDevices(current.gid)) {
            if (!d.devId.equals(devId) && syncGroupOf(d.devId) == null) free.add(deviceInfo(d));
        }
        JSONObject result = new JSONObject();
        result.put("mcGroups", groups);
        result.put("deviceList", free);
        return result;
    }

    private static void leaveSyncGroup(String devId) {
        SyncGroup g = syncGroupOf(devId);
        if (g != null) {
            g.devIds.remove(devId);
            if (g.devIds.size() < 2) SYNC.remove(g.id);
        }
    }

    /**
     * Moves the first device of devIds out of group fromMcId and into group toMcId; with toMcId 0
     * and a second device, the two make a new group; with toMcId 0 alone, it only leaves.
     */
    private static synchronized Boolean changeSyncGroup(long gid, String devIds, long fromMcId, long toMcId) throws TuyaCloud.CloudError {
        String[] ids = devIds == null ? new String[0] : devIds.split(",");
        if (ids.length == 0 || ids[0].isEmpty()) throw new TuyaCloud.CloudError("PARAM_ERROR", "no device");
        HomeCloud.Device current = switchDevice(ids[0]);
        if (current.gid != gid) throw new TuyaCloud.CloudError("PERMISSION_DENIED", "device of another home");
        SyncGroup from = SYNC.get(fromMcId);
        if (fromMcId != 0 && (from == null || !from.devIds.contains(current.devId))) {
            throw new TuyaCloud.CloudError("GROUP_NOT_EXIST", "device is not in sync group " + fromMcId);
        }
        SyncGroup to = toMcId == 0 ? null : SYNC.get(toMcId);
        if (toMcId != 0 && (to == null || to.gid != gid)) {
            throw new TuyaCloud.CloudError("GROUP_NOT_EXIST", "no such sync group: " + toMcId);
        }
        if (ids.length > 1) {
            HomeCloud.Device other = switchDevice(ids[1]);
            if (other.gid != gid || syncGroupOf(other.devId) != null) {
                throw new TuyaCloud.CloudError("DEVICE_NOT_SYNCABLE", other.name + " is already in a sync group");
            }
        }
        leaveSyncGroup(current.devId);
        if (to != null && SYNC.containsKey(to.id)) {
            to.devIds.add(current.devId);
        } else if (ids.length > 1) {
            SyncGroup g = new SyncGroup(IDS.incrementAndGet(), gid);
            g.name = current.name + " + " + HomeCloud.device(ids[1]).name;
            g.devIds.add(current.devId);
            g.devIds.add(ids[1]);
            SYNC.put(g.id, g);
        }
        return true;
    }

    /** The sync-control groups. */
    public static synchronized List<SyncGroup> syncGroups() {
        return new ArrayList<>(SYNC.values());
    }
}
