/*
 * Builds and sends the house requests of the community SDK. Each public method fills a fresh
 * ApiParams with an endpoint constant, a version string and post fields taken from its arguments.
 * It then hands the params and the caller's listener to the inherited asyncRequest for a single
 * bean, or to asyncArrayList for a list. No instance state exists, so calls share nothing and need
 * no set order. Some methods mark the request as session-required, and some leave out optional
 * fields such as zero coordinates or an empty expiry time instead of sending them.
 */
package com.tuya.community.internal.sdk.android.house.business;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.community.android.house.bean.TuyaCommunityAuditHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseTreeBean;
import com.tuya.community.android.house.bean.TuyaCommunityListBean;
import com.tuya.community.android.house.bean.TuyaCommunityWeatherBean;
import com.tuya.community.android.house.bean.TuyaCommunityWeatherSketchBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses Business only to reach asyncRequest and asyncArrayList; its only fields are constant
 * endpoint names.
 */
public class HouseKitBusiness extends Business {
    public static final String API_GET_DEVICE_INFO = "tuya.m.location.dashboard.list";
    private static final String API_ADD_FAMILY = "tuya.industry.community.app.location.add";
    private static final String TUYA_SORT_HOME = "tuya.m.location.sort";
    private static final String TUYA_P_WEATHER_CITY_INFO_AGGREGATE = "tuya.p.weather.city.aggregate";
    private static final String TUYA_HOME_BIND_NEW_CONFIG_DEV = "tuya.m.devs.user.group.bind";
    private static final String TUYA_UPDATE_HOME = "tuya.m.location.update";
    private static final String TUYA_DELETE_HOME = "tuya.industry.community.app.house.del";
    /**
     * Same endpoint text as TUYA_UPDATE_HOME. Both updateHome overloads and updateHomeInfo send to
     * it and choose the request shape through the version argument, 2.0 or 3.0.
     */
    public static final String API_LOCATION_UPDATE = "tuya.m.location.update";
    public static final String API_GET_COMMUNITY_HOUSE_LIST = "tuya.industry.community.app.location.list";
    public static final String API_GET_COMMUNITY_HOUSE_DETAIL = "tuya.industry.community.app.location.detail";
    public static final String API_GET_COMMUNITY_AUDIT_RESULT = "tuya.industry.community.app.audit.house.result";
    private static final String API_GET_COMMUNITY_LIST = "tuya.industry.community.app.community.list";
    private static final String API_GET_COMMUNITY_CHILD_LIST = "tuya.industry.community.app.community.space.tree.list";

    /**
     * Partial update of house id: a null name is sent as an empty string, and a coordinate equal
     * to 0 is left out of the post data.
     */
    public void updateHome(long id, String name, double longitude, double latitude,
                           String geoName, ResultListener<Boolean> callback) {
        ApiParams apiParams = new ApiParams(API_LOCATION_UPDATE, "2.0");
        apiParams.putPostData("gid", id);
        apiParams.putPostData("name", name == null ? "" : name);
        // Zero stands for no coordinate here. For example, latitude 0 with longitude 116.4 posts
        // only lon, so a latitude of exactly 0 is never sent.
        if (latitude != 0) {
            apiParams.putPostData("lat", latitude);
        }
        if (longitude != 0) {
            apiParams.putPostData("lon", longitude);
        }
        // geoName is posted as given, with no null substitution as name gets.
        apiParams.putPostData("geoName",geoName);
        asyncRequest(apiParams, Boolean.class, callback);
    }


    /**
     * Version 3.0 variant that also carries a room name list and an options object. Unlike the 2.0
     * overload, name is posted without null substitution.
     */
    public void updateHome(long gid, String name, double lon, double lat, String geoName, List<String> rooms, boolean overWriteRoom, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(API_LOCATION_UPDATE, "3.0");
        apiParams.putPostData("gid", gid);
        apiParams.putPostData("name", name);
        if (lat != 0) {
            apiParams.putPostData("lat", lat);
        }
        if (lon != 0) {
            apiParams.putPostData("lon", lon);
        }
        apiParams.putPostData("geoName", geoName);
        apiParams.putPostData("rooms", rooms);
        // options travels as a JSON string, not a nested object, so overWriteRoom true is posted
        // as {"overWriteRoom":true}.
        JSONObject optionJSONObject = new JSONObject();
        optionJSONObject.put("overWriteRoom", overWriteRoom);
        apiParams.putPostData("options", optionJSONObject.toJSONString());
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * The ids list is posted in the order given; this method does no reordering or de-duplication
     * of its own.
     */
    public void sortHome(List<Long> ids, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams(TUYA_SORT_HOME, "1.0");
        apiParams.putPostData("ids", ids);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /**
     * Device ids go under devList and the house id under groupId.
     */
    public void bindNewConfigDevs(long gid,List<String> devIds,ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(TUYA_HOME_BIND_NEW_CONFIG_DEV,"1.0");
        apiParams.putPostData("devList",devIds);
        apiParams.putPostData("groupId",gid);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * The origin argument is posted under the key options, and the reply is read as a list of
     * TuyaCommunityWeatherBean elements through asyncArrayList.
     */
    public void getHomeDeviceDetails(long gid,int limit,String origin,ResultListener<ArrayList<TuyaCommunityWeatherBean>> listener) {
        ApiParams apiParams = new ApiParams(API_GET_DEVICE_INFO,"3.0");
        apiParams.putPostData("gid",gid);
        apiParams.putPostData("limit",limit);
        apiParams.putPostData("options",origin);
        asyncArrayList(apiParams, TuyaCommunityWeatherBean.class, listener);
    }

    public void getWeatherData(double lon,double lat,ResultListener<TuyaCommunityWeatherSketchBean> listener) {
        ApiParams apiParams = new ApiParams(TUYA_P_WEATHER_CITY_INFO_AGGREGATE,"2.0");
        apiParams.setSessionRequire(true);
        // Coordinates are sent as strings built by concatenation, which uses Double.toString, so
        // 120.5 becomes "120.5" and 0.0001 becomes "1.0E-4".
        apiParams.putPostData("lon", lon+"");
        apiParams.putPostData("lat", lat+"");
        asyncRequest(apiParams, TuyaCommunityWeatherSketchBean.class,listener);
    }

    /**
     * houseId is posted under the key homeId, while getHouseInfo sends its id under gid.
     */
    public void deleteHome(String blockId, Long houseId, final ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams(TUYA_DELETE_HOME, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("homeId", houseId);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void getHouseInfo(long houseId, final ResultListener<TuyaCommunityHouseBean> listener) {
        ApiParams apiParams = new ApiParams(API_GET_COMMUNITY_HOUSE_DETAIL, "1.0");
        apiParams.putPostData("gid", houseId);
        asyncRequest(apiParams, TuyaCommunityHouseBean.class, listener);
    }


    /**
     * Sends no post data; the endpoint name and version alone select the call.
     */
    public void getHouseList(final ResultListener<ArrayList<TuyaCommunityHouseBean>> resultListener) {
        ApiParams apiParams = new ApiParams(API_GET_COMMUNITY_HOUSE_LIST, "1.0");
        asyncArrayList(apiParams, TuyaCommunityHouseBean.class, resultListener);
    }

    /**
     * The reply is read as one TuyaCommunityHouseBean, and roomUserExpireTime is the only optional
     * field.
     */
    public void createHome(String name, String blockId, String roomId, String userType, String roomUserExpireTime, final ResultListener<TuyaCommunityHouseBean> listener) {
        ApiParams apiParams = new ApiParams(API_ADD_FAMILY, "1.0");
        apiParams.putPostData("name", name);
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("userType", userType);
        // TextUtils.isEmpty is true for null and for length 0, so a null or empty expiry time is
        // simply not posted.
        if (roomUserExpireTime != null && !TextUtils.isEmpty(roomUserExpireTime))
            apiParams.putPostData("roomUserExpireTime", roomUserExpireTime);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityHouseBean.class, listener);
    }

    /**
     * The boxed Double type lets the coordinates be null. They are posted as given, with no zero
     * check as updateHome makes.
     */
    public void getCommunityList(String keyword, Double geoLat, Double geoLon, final ResultListener<ArrayList<TuyaCommunityListBean>> resultListener) {
        ApiParams apiParams = new ApiParams(API_GET_COMMUNITY_LIST, "1.0");
        apiParams.putPostData("communityName", keyword);
        apiParams.putPostData("latitude", geoLat);
        apiParams.putPostData("longitude", geoLon);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, TuyaCommunityListBean.class, resultListener);
    }


    /**
     * Posts spaceTreeId alone and reads the reply as a list of TuyaCommunityHouseTreeBean.
     */
    public void getCommunityChildList(String spaceTreeId, final ResultListener<ArrayList<TuyaCommunityHouseTreeBean>> resultListener) {
        ApiParams apiParams = new ApiParams(API_GET_COMMUNITY_CHILD_LIST, "1.0");
        apiParams.putPostData("spaceTreeId", spaceTreeId);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, TuyaCommunityHouseTreeBean.class, resultListener);
    }


    /**
     * Looks up by blockId and roomUserId and reads one TuyaCommunityAuditHouseBean.
     */
    public void getHomeAuditResult(String blockId, String roomUserId, final ResultListener<TuyaCommunityAuditHouseBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_GET_COMMUNITY_AUDIT_RESULT, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("roomUserId", roomUserId);
        asyncRequest(apiParams, TuyaCommunityAuditHouseBean.class, resultListener);
    }

    /**
     * Unlike updateHome, lat and lon are always posted, 0 included, and the request is marked
     * session-required before it is handed to asyncRequest.
     */
    public void updateHomeInfo(String homeName, String addressInfo, double lat, double lon, final ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(API_LOCATION_UPDATE, "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("name", homeName);
        apiParams.putPostData("lat", lat);
        apiParams.putPostData("lon", lon);
        apiParams.putPostData("geoName", addressInfo);
        asyncRequest(apiParams, Boolean.class, listener);
    }

}
