/*
 * Serves house data from two sources. House, room, group and mesh lookups are answered from the
 * relation cache, and device, product, schema, data point, LAN discovery and device-store calls
 * are forwarded to the device plugin; both are taken once in the private constructor. Device beans
 * obtained from the plugin through getDeviceBean, getSubDeviceBean, getSubDeviceBeanByNodeId,
 * queryDev, querySubDev and getSubDevList get business properties from the patch cache, looked up
 * by device id. Lists read from the relation cache are returned as the cache gives them. The
 * single shared instance is created lazily by getInstance.
 */
package com.tuya.community.internal.sdk.android.house.presenter;

import com.tuya.community.android.house.api.ITuyaCommunityHouseCacheManager;
import com.tuya.community.android.house.api.ITuyaCommunityHouseDataManager;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.community.internal.sdk.android.house.cache.TuyaCommunityHousePatchCacheManager;
import com.tuya.community.internal.sdk.android.house.cache.TuyaHouseRelationCacheManager;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;
import com.tuya.smart.home.sdk.bean.ProductRefBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.IStandardConverter;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaSearchDeviceListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.ProductStandardConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuyaCommunityHouseDataManager implements ITuyaCommunityHouseDataManager {
    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * constructed object, not a reference written before the constructor finished.
     */
    private static volatile TuyaCommunityHouseDataManager mInstance;
    private final ITuyaCommunityHouseCacheManager homeCacheManager;
    /**
     * Resolved once at construction and reused by every device, product, schema and query call
     * below.
     */
    private ITuyaDevicePlugin tuyaDevicePlugin;

    private TuyaCommunityHouseDataManager() {
        tuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        homeCacheManager = TuyaHouseRelationCacheManager.getInstance();
    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists, and the
     * inner check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static ITuyaCommunityHouseDataManager getInstance() {
        if (mInstance == null) {
            synchronized (TuyaCommunityHouseDataManager.class) {
                if (mInstance == null) {
                    mInstance = new TuyaCommunityHouseDataManager();
                }
            }
        }
        return mInstance;
    }



    @Override
    public List<DeviceBean> getHouseDeviceList(long homeId) {
        return homeCacheManager.getDevList(homeId);
    }

    @Override
    public List<GroupBean> getHouseGroupList(long homeId) {
        return homeCacheManager.getGroupList(homeId);
    }

    @Override
    public GroupBean getGroupBean(long groupId) {
        return homeCacheManager.getGroupBean(groupId);
    }

    @Override
    public DeviceBean getDeviceBean(String devId) {
        // Read from the plugin's device instance. The bean is then patched; a null bean passes
        // through unchanged because the supplement step skips null.
        DeviceBean bean = tuyaDevicePlugin.getTuyaSmartDeviceInstance().getDev(devId);
        supplementDeviceBizPropBeanToDeviceBean(bean);
        return bean;
    }

    @Override
    public TuyaCommunityRoomBean getGroupRoomBean(long groupId) {
        return homeCacheManager.getRoomBeanByGroup(groupId);
    }

    @Override
    public TuyaCommunityRoomBean getRoomBean(long roomId) {
        // A room that is not in the cache yields null, and no device or group lists are attached.
        TuyaCommunityRoomBean roomBean = homeCacheManager.getRoomBeanByRoomId(roomId);
        if (roomBean == null) {
            return null;
        }
        // Both lists are set on the returned bean on every call, taken from the cache's
        // room-to-device and room-to-group lookups at that moment.
        roomBean.setDeviceList(homeCacheManager.getRoomDeviceList(roomId));
        roomBean.setGroupList(homeCacheManager.getRoomGroupList(roomId));
        return roomBean;
    }

    @Override
    public TuyaCommunityRoomBean getDeviceRoomBean(String devId) {
        return homeCacheManager.getRoomBeanBydevice(devId);
    }

    @Override
    public List<DeviceBean> getGroupDeviceList(long groupId) {
        // A missing group or a missing device list is turned into an empty list.
        GroupBean groupBean = homeCacheManager.getGroupBean(groupId);
        if (groupBean == null || groupBean.getDeviceBeans() == null) {
            return new ArrayList<>();
        }
        // These beans come straight from the cached group and get no business properties attached,
        // unlike the plugin-sourced beans in this class.
        return groupBean.getDeviceBeans();
    }

    @Override
    public List<GroupBean> getMeshGroupList(String meshId) {
        return homeCacheManager.getMeshGroupList(meshId);
    }

    @Override
    public List<DeviceBean> getMeshDeviceList(String meshId) {
        return homeCacheManager.getMeshDeviceList(meshId);
    }

    @Override
    public List<DeviceBean> getRoomDeviceList(long roomId) {
        return homeCacheManager.getRoomDeviceList(roomId);
    }

    @Override
    public List<GroupBean> getRoomGroupList(long roomId) {
        return homeCacheManager.getRoomGroupList(roomId);
    }

    @Override
    public TuyaCommunityHouseBean getHouseBean(long homeId) {
        return homeCacheManager.getHouseBean(homeId);
    }

    @Override
    public List<DeviceBean> getSubDeviceBean(String devId) {
        // Sub-devices come from the plugin's device-list cache. A null or empty list is returned
        // as is; otherwise each bean is patched in place and the same list instance is returned.
        List<DeviceBean> deviceBeanList = tuyaDevicePlugin.getDevListCacheManager().getSubDevList(devId);
        if (deviceBeanList != null && !deviceBeanList.isEmpty()) {
            for (DeviceBean bean : deviceBeanList) {
                supplementDeviceBizPropBeanToDeviceBean(bean);
            }
        }
        return deviceBeanList;
    }

    @Override
    public DeviceBean getSubDeviceBeanByNodeId(String devId, String nodeId) {
        // The bean is found by gateway device id plus node id, then patched the same way as
        // getDeviceBean; a null result is returned unpatched.
        DeviceBean bean = tuyaDevicePlugin.getTuyaSmartDeviceInstance().getSubDeviceBeanByNodeId(devId, nodeId);
        supplementDeviceBizPropBeanToDeviceBean(bean);
        return bean;
    }

    @Override
    public ProductBean getProductBean(String productId) {
        return tuyaDevicePlugin.getTuyaSmartDeviceInstance().getProductBean(productId);
    }

    @Override
    public Object getDp(String devId, String dpId) {
        return tuyaDevicePlugin.getTuyaSmartDeviceInstance().getDp(devId, dpId);
    }

    @Override
    public Map<String, Object> getDps(String devId) {
        return tuyaDevicePlugin.getTuyaSmartDeviceInstance().getDps(devId);
    }

    @Override
    public Map<String, SchemaBean> getSchema(String devId) {
        return tuyaDevicePlugin.getTuyaSmartDeviceInstance().getSchema(devId);
    }

    @Override
    public void queryDev(String devId, ITuyaDataCallback<DeviceBean> callback) {
        // The wrapper attaches business properties before the caller's callback sees the bean.
        tuyaDevicePlugin.getTuyaSmartDeviceInstance().queryDev(devId, new InternalDeviceBeanCallbackWrapper(callback));
    }

    @Override
    public void queryDev(long homeId, String devId, ITuyaDataCallback<DeviceBean> callback) {
        tuyaDevicePlugin.getTuyaSmartDeviceInstance().queryDev(homeId, devId, new InternalDeviceBeanCallbackWrapper(callback));
    }

    @Override
    public void queryGroup(long groupId, ITuyaDataCallback<GroupBean> callback) {
        // Unlike the device queries, the group result goes to the caller's callback directly, with
        // no wrapper and no property patching.
        tuyaDevicePlugin.newTuyaDeviceDataCacheManager().getGroup(groupId, callback);
    }

    @Override
    public void discoveredLanDevice(ITuyaSearchDeviceListener listener) {
        tuyaDevicePlugin.getTuyaSmartDeviceInstance().discoveredLanDevice(listener);
    }

    @Override
    public void unRegisterDiscoveredLanDeviceListener(ITuyaSearchDeviceListener listener) {
        tuyaDevicePlugin.getTuyaSmartDeviceInstance().unRegisterDiscoveredLanDeviceListener(listener);
    }

    @Override
    public void querySubDev(String meshId, String devId, ITuyaDataCallback<DeviceBean> callback) {
        tuyaDevicePlugin.getTuyaSmartDeviceInstance().querySubDev(meshId, devId, new InternalDeviceBeanCallbackWrapper(callback));
    }

    @Override
    public List<TuyaCommunityRoomBean> getHouseRoomList(long homeId) {
        return homeCacheManager.getHouseRoomList(homeId);
    }

    @Override
    public DeviceRespBean getDevRespBean(String devId) {
        return tuyaDevicePlugin.getDevListCacheManager().getDevRespBean(devId);
    }

    @Override
    public DeviceRespBean getSubDevRespBean(String meshId, String nodeId) {
        return tuyaDevicePlugin.getDevListCacheManager().getSubDev(meshId, nodeId);
    }

    @Override
    public List<DeviceRespBean> getDevRespBeanList() {
        return tuyaDevicePlugin.getDevListCacheManager().getDevRespBeanList();
    }

    @Override
    public void addDevRespList(List<DeviceRespBean> deviceRespBeans) {
        tuyaDevicePlugin.getTuyaSmartDeviceInstance().addDevList(deviceRespBeans);
    }

    @Override
    public void addProductList(List<ProductBean> productBeans) {
        tuyaDevicePlugin.getTuyaSmartDeviceInstance().addProductList(productBeans);
    }

    @Override
    public void getSubDevList(String devId, ITuyaDataCallback<List<DeviceBean>> callback) {
        // Asynchronous counterpart of getSubDeviceBean: the list wrapper patches every bean before
        // the list reaches the caller.
        tuyaDevicePlugin.newTuyaDeviceDataCacheManager().getSubDevList(devId, new InternalDeviceBeanListCallbackWrapper(callback));
    }

    @Override
    public HashMap<String, ProductRefBean> getProductRefList() {
        return tuyaDevicePlugin.getTuyaSmartDeviceInstance().getProductRefList();
    }

    @Override
    public ProductRefBean getProductRefBean(String productId) {
        return tuyaDevicePlugin.getTuyaSmartDeviceInstance().getProductRefBean(productId);
    }

    @Override
    public ProductStandardConfig getStandardProductConfig(String productId) {
        return tuyaDevicePlugin.getTuyaSmartDeviceInstance().getStandardProductConfig(productId);
    }

    @Override
    public boolean isStandardProduct(String productId) {
        return tuyaDevicePlugin.getTuyaSmartDeviceInstance().isStandardProduct(productId);
    }

    @Override
    public IStandardConverter getStandardConverter() {
        return tuyaDevicePlugin.getTuyaSmartDeviceInstance().getStandardConverter();
    }

    @Override
    public void getStandardProductConfig(String productId, ITuyaDataCallback<ProductStandardConfig> callback) {
        // Checks the synchronous overload first. For example, if a config for product P is already
        // held and a callback is given, onSuccess fires at once and the plugin is not asked.
        ProductStandardConfig productStandardConfig = getStandardProductConfig(productId);
        if (productStandardConfig != null && callback != null) {
            callback.onSuccess(productStandardConfig);
            return;
        }
        // Reached when no config is held or callback is null; the plugin's asynchronous fetch then
        // receives the same callback unchanged.
        tuyaDevicePlugin.getTuyaSmartDeviceInstance().getStandardProductConfig(productId, callback);
    }

    /**
     * Overwrites the bean's business property field with the patch cache's current entry for its
     * device id on every call, so repeated reads pick up later cache changes; a null bean is
     * ignored.
     */
    private static void supplementDeviceBizPropBeanToDeviceBean(DeviceBean deviceBean) {
        if (deviceBean != null) {
            DeviceBizPropBean prop = TuyaCommunityHousePatchCacheManager.getInstance().getDeviceBizPropBean(deviceBean.getDevId());
            deviceBean.setDeviceBizPropBean(prop);
        }
    }

    /**
     * 需要设置 deviceBean 的 DeviceBizPropBean
     */
    private static final class InternalDeviceBeanListCallbackWrapper implements ITuyaDataCallback<List<DeviceBean>> {

        private ITuyaDataCallback<List<DeviceBean>> actual;

        InternalDeviceBeanListCallbackWrapper(ITuyaDataCallback<List<DeviceBean>> actual) {
            this.actual = actual;
        }

        /**
         * Forwards only when both the wrapped callback and the result are non-null. A null list on
         * success reaches the caller as neither onSuccess nor onError. Beans are patched in place,
         * so the caller gets the same list instance.
         */
        @Override
        public void onSuccess(List<DeviceBean> result) {
            if (actual != null && result != null) {
                for (DeviceBean deviceBean : result) {
                    supplementDeviceBizPropBeanToDeviceBean(deviceBean);
                }
                actual.onSuccess(result);
            }
        }

        /**
         * Errors are passed on unchanged; only the null check on the wrapped callback applies.
         */
        @Override
        public void onError(String errorCode, String errorMessage) {
            if (actual != null) {
                actual.onError(errorCode, errorMessage);
            }
        }
    }

    /**
     * 需要设置 deviceBean 的 DeviceBizPropBean
     */
    private static final class InternalDeviceBeanCallbackWrapper implements ITuyaDataCallback<DeviceBean> {

        private ITuyaDataCallback<DeviceBean> actual;

        InternalDeviceBeanCallbackWrapper(ITuyaDataCallback<DeviceBean> actual) {
            this.actual = actual;
        }

        /**
         * Same rule as the list wrapper: a null bean on success is not forwarded, and a non-null
         * one is patched before the caller sees it.
         */
        @Override
        public void onSuccess(DeviceBean result) {
            if (actual != null && result != null) {
                supplementDeviceBizPropBeanToDeviceBean(result);
                actual.onSuccess(result);
            }
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            if (actual != null) {
                actual.onError(errorCode, errorMessage);
            }
        }
    }
}
