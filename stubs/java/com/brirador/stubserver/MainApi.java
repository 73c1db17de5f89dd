/*
 * Part of the stand-in for the app's own O2O server (see O2OServer): the NWCodes of the
 * main screen, with their state kept in memory: the owners' houses (8008; the app keeps the
 * default verified house of its precinct) and the components of the bottom bar (210715, by
 * parent key), with the pages they point at served by the same server. It also adds the account
 * the home module's debug screen logs in with, living in a precinct with houses there.
 */
package com.brirador.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MainApi {

    /** An owner's house. */
    public static final class House {
        public final int houseId;
        public final int ownerId;
        public final int precinctId;
        public final String houseName;
        /** "1" verified, "0" waiting for verification. */
        public volatile String status;
        /** 1 for the owner's default house of its precinct. */
        public volatile int isDefault;

        House(int houseId, int ownerId, int precinctId, String houseName, String status, int isDefault) {
            this.houseId = houseId;
            this.ownerId = ownerId;
            this.precinctId = precinctId;
            this.houseName = houseName;
            this.status = status;
            this.isDefault = isDefault;
        }
    }

    private final O2OServer server;
    private int nextHouseId = 3001;
    private int nextComponentId = 1;

    /** Every owner's houses. */
    public final List<House> houses = new CopyOnWriteArrayList<>();
    /** Components by parent key (210715); the parents are the keys. */
    public final Map<String, List<Map<String, Object>>> components = new ConcurrentHashMap<>();
    /** Names of the parent keys. */
    public final Map<String, String> parentNames = new ConcurrentHashMap<>();

    MainApi(O2OServer server) {
        this.server = server;
        page("h5/mall.html", "精选商城");
        page("h5/open_door.html", "一键开门");
        component("BOTTOM", "底部标签", "BOTTOM_MALL", "商城", server.root() + "h5/mall.html");
        component("BOTTOM", "底部标签", "OPEN_DOOR", "一键开门", server.root() + "h5/open_door.html");

        // the account of the home module's debug screen (HomeApi gives it its precinct and messages)
        UserApi.User debug = server.user.addUser("10000000000", "PASSWORD_PLACEHOLDER");
        addHouse(debug.ownerId, 101, "1栋1单元101室", true, true);
        addHouse(debug.ownerId, 101, "3栋2单元502室", true, false);
        addHouse(debug.ownerId, 103, "5栋1单元201室", false, true);

        server.register("8008", this::houseList);
        server.register("210715", this::componentList);
    }

    /** Gives an owner a house in a precinct. */
    public synchronized House addHouse(int ownerId, int precinctId, String houseName, boolean verified, boolean isDefault) {
        House house = new House(nextHouseId++, ownerId, precinctId, houseName, verified ? "1" : "0", isDefault ? 1 : 0);
        houses.add(house);
        return house;
    }

    public House house(int houseId) {
        for (House house : houses) {
            if (house.houseId == houseId) return house;
        }
        return null;
    }

    /** Adds a component under a parent key. */
    public synchronized Map<String, Object> component(String parentKey, String parentName, String styleCode,
                                                      String styleName, String htmlTransferUrl) {
        parentNames.put(parentKey, parentName);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", nextComponentId);
        bean.put("componentId", nextComponentId);
        bean.put("orderId", nextComponentId++);
        bean.put("parentKey", parentKey);
        bean.put("parentName", parentName);
        bean.put("styleCode", styleCode);
        bean.put("styleName", styleName);
        bean.put("styleScope", 1);
        bean.put("styleValue", "");
        bean.put("showFlag", 1);
        bean.put("selected", 0);
        bean.put("selectedUrl", "");
        bean.put("unselectedUrl", "");
        bean.put("pictureUrls", "");
        bean.put("htmlTransferUrl", htmlTransferUrl);
        bean.put("transferType", 0);
        bean.put("transferUrl", "");
        bean.put("companyAppId", "");
        bean.put("originalAppletId", "");
        components.computeIfAbsent(parentKey, k -> new CopyOnWriteArrayList<>()).add(bean);
        return bean;
    }

    /** 8008: the houses of the owner (all precincts), as records the app reads into HouseBean. */
    private JsonObject houseList(JsonObject data) {
        int ownerId = O2OServer.num(data, "OwnerID");
        List<Map<String, Object>> records = new ArrayList<>();
        for (House house : houses) {
            if (house.ownerId == ownerId) records.add(record(house));
        }
        return O2OServer.ok(records);
    }

    private Map<String, Object> record(House house) {
        Map<String, Object> precinct = server.home.precinct(house.precinctId);
        String precinctName = precinct == null ? "" : (String) precinct.get("PrecinctName");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("HouseID", house.houseId);
        record.put("HouseName", house.houseName);
        record.put("PrecinctHouseID", house.houseId);
        record.put("PrecinctID", house.precinctId);
        record.put("PrecinctName", precinctName);
        record.put("PrecinctShortName", precinctName);
        record.put("PrecinctUUID", "P" + house.precinctId);
        record.put("Address", precinctName + house.houseName);
        record.put("AddressID", String.valueOf(house.houseId));
        record.put("CustomerID", String.valueOf(house.ownerId));
        record.put("OwnerName", "业主" + house.ownerId);
        record.put("IdentityType", 1);
        record.put("IsDefault", house.isDefault);
        record.put("Status", house.status);
        record.put("StatusName", "1".equals(house.status) ? "已认证" : "待认证");
        record.put("RepairServices", "");
        record.put("ticket", "T" + house.houseId + "-" + house.ownerId);
        record.put("reminder", "");
        record.put("ActivityOnTime", false);
        record.put("needLimit", false);
        record.put("useReportConfig", false);
        return record;
    }

    /** 210715: the children of parentKey, or the parents when no key is given. */
    private JsonObject componentList(JsonObject data) {
        String parentKey = O2OServer.str(data, "parentKey");
        if (parentKey.isEmpty()) {
            List<Map<String, Object>> parents = new ArrayList<>();
            for (Map.Entry<String, String> parent : parentNames.entrySet()) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("parentKey", parent.getKey());
                bean.put("parentName", parent.getValue());
                bean.put("styleCode", parent.getKey());
                bean.put("styleName", parent.getValue());
                parents.add(bean);
            }
            return O2OServer.ok(parents);
        }
        List<Map<String, Object>> children = components.get(parentKey);
        return O2OServer.ok(children == null ? new ArrayList<>() : children);
    }

    private void page(String path, String title) {
        server.page(path, "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
    }
}
