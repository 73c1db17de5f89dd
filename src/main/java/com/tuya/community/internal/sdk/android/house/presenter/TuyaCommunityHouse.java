/*
 * Represents one house by id and routes its operations to a per-house model: detail and cache
 * reads, location update, room add, remove and sort, weather queries, device ordering and binding.
 * House status and device status listeners are registered in the shared relation listener manager
 * under this house id, whereas upgrade listeners are registered without it. Teardown is split:
 * onDestroy releases the model and the mesh instances, while MQTT topics are dropped only through
 * an explicit unSubscribeTopics call with the device ids.
 */
package com.tuya.community.internal.sdk.android.house.presenter;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.api.ITuyaCommunityHouse;
import com.tuya.community.android.house.api.ITuyaHouseDeviceStatusListener;
import com.tuya.community.android.house.api.ITuyaHouseStatusListener;
import com.tuya.community.android.house.bean.CommunityDeviceAndGroupInHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.community.android.house.bean.TuyaCommunityWeatherBean;
import com.tuya.community.android.house.bean.TuyaCommunityWeatherSketchBean;
import com.tuya.community.internal.sdk.android.house.model.HouseKitModel;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusCallback;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;
import java.util.Map;

public class TuyaCommunityHouse implements ITuyaCommunityHouse {

    /**
     * Both constants are prepended to an id to form an MQTT topic, so device "abc" gives
     * "smart/mb/in/abc" and house 123 gives "m/ug/123".
     */
    private static final String UP_TRANSFER_TOPIC_SUFFIX = "smart/mb/in/";
    private static final String HOME_TOPIC_SUFFIX = "m/ug/";

    private final long mHouseId;
    private static final String TAB = "TuyaCommunityHouse";
    private HouseKitModel homeKitModel;

    public TuyaCommunityHouse(long houseId) {
        mHouseId = houseId;
        // Throws for id 0 after storing it, so no model is built for a zero id; every other value,
        // negatives included, is accepted.
        if (houseId == 0) {
            throw new RuntimeException("houseId can't be 0");
        }
        // The model is built with the same id; of the calls below only sortDevInHouse is given the
        // id again explicitly.
        homeKitModel = new HouseKitModel(houseId);

    }

    @Override
    public void getHouseDetail(ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback) {
        homeKitModel.getHouseDetail(callback);
    }

    @Override
    public void getHouseLocalCache(ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback) {
        homeKitModel.getHomeLocalCached(callback);
    }

    @Override
    public void updateHouseLocation(double lon, double lat, String geoName, ISuccessFailureCallback callback) {
        homeKitModel.updateHouse(lon, lat, geoName, callback);
    }

    @Override
    public void addHouseRoom(String name, ITuyaCommunityResultCallback<TuyaCommunityRoomBean> callback) {
        homeKitModel.addRoom(name, callback);
    }

    @Override
    public void removeHouseRoom(long roomId, ISuccessFailureCallback callback) {
        homeKitModel.removeRoom(roomId, callback);
    }

    @Override
    public void sortHouseRoom(List<Long> roomIds, ISuccessFailureCallback callback) {
        homeKitModel.sortRoom(roomIds, callback);
    }

    /**
     * Returns the model's bean synchronously, with no callback and no request of its own.
     */
    @Override
    public TuyaCommunityHouseBean getHouseBean() {
        return this.homeKitModel.getHomeBean();
    }

    /**
     * The model is released first, then the mesh and sig mesh instances only if a Bluetooth mesh
     * plugin is registered; MQTT subscriptions are left as they are.
     */
    @Override
    public void onDestroy() {
        this.homeKitModel.onDestroy();

        ITuyaBlueMeshPlugin plugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
        if (plugin != null) {
            plugin.getMeshInstance().onDestroy();
            plugin.getSigMeshInstance().onDestroy();
        }
    }

    /**
     * With no MQTT plugin registered the call does nothing; otherwise the house topic is always
     * dropped and device topics only when devIds is non-null, each unsubscribe passing a null
     * callback so no result is reported.
     */
    @Override
    public void unSubscribeTopics(List<String> devIds) {
        ITuyaMqttPlugin service = PluginManager.service(ITuyaMqttPlugin.class);
        L.d(TAB, " unSubscribeTopics " + service);
        if (service != null) {
            // home group topic
            String deviceHomeGroupTopics = HOME_TOPIC_SUFFIX + mHouseId;
            service.getMqttServerInstance().unSubscribe(deviceHomeGroupTopics, null);
            // device up-transfer topics
            L.d(TAB, " unSubscribeTopics " + devIds);
            if (devIds != null) {
                // One unsubscribe per device id; an empty list drops only the house topic.
                for (String devId : devIds) {
                    String upTransferTopics = UP_TRANSFER_TOPIC_SUFFIX + devId;
                    service.getMqttServerInstance().unSubscribe(upTransferTopics, null);
                }
            }
        }
    }

    @Override
    public void getHouseWeatherDetail(int limit, Map<String, Object> unit, ITuyaCommunityResultCallback<List<TuyaCommunityWeatherBean>> callback) {
        // Forwards limit and unit unchanged to the model's getHomeDeviceDetails and passes its
        // result straight to the callback.
        homeKitModel.getHomeDeviceDetails(limit, unit, callback);
    }

    @Override
    public void getHouseWeatherSketch(double lon, double lat, ITuyaCommunityResultCallback<TuyaCommunityWeatherSketchBean> callback) {
        homeKitModel.getHomeWeatherSketch(lon, lat, callback);
    }

    @Override
    public void sortDeviceOrGroup(List<CommunityDeviceAndGroupInHouseBean> devAndGroup, ISuccessFailureCallback callback) {
        homeKitModel.sortDevInHouse(mHouseId, devAndGroup, callback);
    }

    @Override
    public void bindNewConfigDevs(List<String> devIds, ISuccessFailureCallback callback) {
        homeKitModel.bindNewConfigDevs(devIds, callback);
    }

    @Override
    public void registerHouseStatusListener(ITuyaHouseStatusListener homeStatusListener) {
        // Registered under mHouseId, so unregistering has to go through an instance built with the
        // same house id.
        TuyaCommunityRelationListenerManager.getInstance().registerHomeStatusListener(mHouseId, homeStatusListener);
    }

    @Override
    public void unRegisterHouseStatusListener(ITuyaHouseStatusListener homeStatusListener) {
        TuyaCommunityRelationListenerManager.getInstance().unRegisterHomeStatusListener(mHouseId, homeStatusListener);
    }

    @Override
    public List<TuyaCommunityRoomBean> queryRoomInfoByDevice(List<DeviceBean> deviceBeans) {
        return homeKitModel.queryRoomInfoByDevice(deviceBeans);
    }

    @Override
    public List<TuyaCommunityRoomBean> queryRoomInfoByGroup(List<GroupBean> groupBeans) {
        return homeKitModel.queryRoomInfoByGroup(groupBeans);
    }

    @Override
    public void registerHomeDeviceStatusListener(ITuyaHouseDeviceStatusListener homeDeviceStatusListener) {
        TuyaCommunityRelationListenerManager.getInstance().registerHomeDeviceStatusListener(mHouseId, homeDeviceStatusListener);
    }

    @Override
    public void unRegisterHomeDeviceStatusListener(ITuyaHouseDeviceStatusListener homeDeviceStatusListener) {
        TuyaCommunityRelationListenerManager.getInstance().unRegisterHomeDeviceStatusListener(mHouseId, homeDeviceStatusListener);
    }

    @Override
    public void registerUpgradeStatusListener(ITuyaDeviceUpgradeStatusCallback callback) {
        // Unlike the other listener methods this does not pass mHouseId, so the registration is
        // not tied to this house.
        TuyaCommunityRelationListenerManager.getInstance().registerDeviceUpgradeStatusListener(callback);
    }
}
