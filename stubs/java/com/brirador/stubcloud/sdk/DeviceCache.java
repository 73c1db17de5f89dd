/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): the SDK's device cache
 * (what the device plugin's getTuyaSmartDeviceInstance / getDevListCacheManager /
 * newTuyaDeviceDataCacheManager hand out). It holds the devices, products and product configs the
 * app loaded from the cloud, answers reads from them, fetches missing ones from the cloud
 * (com.brirador.stubcloud.HomeCloud), and tells the registered listeners when a device's data points,
 * online state or info change, or when the cloud pushes a device message.
 */
package com.brirador.stubcloud.sdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TuyaCloud;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.bean.ProductRefBean;
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;
import com.tuya.smart.interior.device.ITuyaDeviceDpChangeListener;
import com.tuya.smart.interior.device.ITuyaDeviceInfoChangeListener;
import com.tuya.smart.interior.device.ITuyaDeviceOnlineStatusListener;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;
import com.tuya.smart.sdk.api.IStandardConverter;
import com.tuya.smart.sdk.api.ITuyaDeviceBizPropBeanListManager;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaSearchDeviceListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.ProductStandardConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceCache implements ITuyaDeviceListManager {

    static final DeviceCache INSTANCE = new DeviceCache();

    private final Map<String, DeviceRespBean> resp = new ConcurrentHashMap<>();
    private final Map<String, DeviceBean> beans = new ConcurrentHashMap<>();
    private final Map<String, ProductBean> products = new ConcurrentHashMap<>();
    private final Map<String, ProductRefBean> productRefs = new ConcurrentHashMap<>();
    private final Map<String, ProductStandardConfig> standardConfigs = new ConcurrentHashMap<>();
    private final Map<Class<?>, List<IDeviceMqttProtocolListener<?>>> mqttListeners = new ConcurrentHashMap<>();
    private final List<ITuyaDeviceDpChangeListener> dpListeners = new CopyOnWriteArrayList<>();
    private final List<ITuyaDeviceInfoChangeListener> infoListeners = new CopyOnWriteArrayList<>();
    private final List<ITuyaDeviceOnlineStatusListener> onlineListeners = new CopyOnWriteArrayList<>();
    private final List<ITuyaSearchDeviceListener> lanListeners = new CopyOnWriteArrayList<>();

    private final BizProps bizProps = new BizProps();

    private DeviceCache() {
    }

    /** The devices' business properties (firmware upgrade state). */
    static final class BizProps implements ITuyaDeviceBizPropBeanListManager {
        private final Map<String, DeviceBizPropBean> props = new ConcurrentHashMap<>();

        @Override
        public DeviceBizPropBean getDeviceBizPropBean(String devId) {
            return devId == null ? null : props.get(devId);
        }

        @Override
        public List<DeviceBizPropBean> getDeviceBizPropBeanListFromLocal() {
            return new ArrayList<>(props.values());
        }

        @Override
        public void putDeviceBizPropList(List<DeviceBizPropBean> list) {
            if (list == null) return;
            for (DeviceBizPropBean b : list) if (b.getDevId() != null) props.put(b.getDevId(), b);
        }

        @Override
        public void update(String devId, DeviceBizPropBean bean) {
            if (devId != null && bean != null) props.put(devId, bean);
        }

        @Override
        public void remove(String devId) {
            if (devId != null) props.remove(devId);
        }

        @Override
        public void remove(List<String> devIds) {
            if (devIds != null) for (String id : devIds) remove(id);
        }

        @Override
        public void clearByDevId(String devId) {
            remove(devId);
        }

        @Override
        public void clear() {
            props.clear();
        }
    }

    @Override
    public ITuyaDeviceBizPropBeanListManager getTuyaDeviceBizPropBeanListManager() {
        return bizProps;
    }

    // ------------------------------------------------------------------ filling the cache

    public void addDevList(List<DeviceRespBean> list) {
        if (list == null) return;
        for (DeviceRespBean r : list) put(r);
    }

    void put(DeviceRespBean r) {
        resp.put(r.getDevId(), r);
        beans.put(r.getDevId(), toBean(r));
    }

    public void addProductList(List<ProductBean> list) {
        if (list == null) return;
        for (ProductBean p : list) products.put(p.getId(), p);
        for (Map.Entry<String, DeviceRespBean> e : resp.entrySet()) {
            DeviceBean b = beans.get(e.getKey());
            if (b != null) b.setProductBean(products.get(e.getValue().getProductId()));
        }
    }

    public void putProductRefList(List<ProductRefBean> list) {
        if (list == null) return;
        for (ProductRefBean p : list) productRefs.put(p.getProductId() != null ? p.getProductId() : p.getId(), p);
    }

    public void putStandardProductConfig(List<ProductStandardConfig> list) {
        if (list == null) return;
        for (ProductStandardConfig c : list) standardConfigs.put(c.getProductId(), c);
    }

    public void removeDevCache(String devId) {
        resp.remove(devId);
        beans.remove(devId);
    }

    private DeviceBean toBean(DeviceRespBean r) {
        DeviceBean b = JSON.parseObject(JSON.toJSONString(r), DeviceBean.class);
        ProductBean p = products.get(r.getProductId());
        if (p == null) {
            p = HomeCloud.productBean(r.getProductId());
            if (p != null) products.put(p.getId(), p);
        }
        b.setProductBean(p);
        b.setDeviceBizPropBean(r.getDeviceBizPropBean());
        return b;
    }

    // ------------------------------------------------------------------ reads

    public DeviceBean getDev(String devId) {
        return devId == null ? null : beans.get(devId);
    }

    public DeviceRespBean getDevRespBean(String devId) {
        return devId == null ? null : resp.get(devId);
    }

    public List<DeviceRespBean> getDevRespBeanList() {
        return new ArrayList<>(resp.values());
    }

    public List<DeviceBean> getDevList() {
        return new ArrayList<>(beans.values());
    }

    /** The sub-devices of a gateway. */
    public List<DeviceBean> getSubDevList(String devId) {
        List<DeviceBean> list = new ArrayList<>();
        for (DeviceBean b : beans.values()) if (devId != null && devId.equals(b.getParentId())) list.add(b);
        return list;
    }

    public void getSubDevList(String devId, ITuyaDataCallback<List<DeviceBean>> callback) {
        List<DeviceBean> list = getSubDevList(devId);
        post(() -> callback.onSuccess(list));
    }

    /** The sub-device with the node id in the mesh (or under the gateway). */
    public DeviceRespBean getSubDev(String meshId, String nodeId) {
        for (DeviceRespBean r : resp.values()) {
            if (nodeId != null && nodeId.equals(r.getNodeId())
                    && (meshId == null || meshId.equals(r.getMeshId()) || meshId.equals(r.getParentId()))) {
                return r;
            }
        }
        return null;
    }

    public DeviceBean getSubDeviceBeanByNodeId(String devId, String nodeId) {
        DeviceRespBean r = getSubDev(devId, nodeId);
        return r == null ? null : getDev(r.getDevId());
    }

    public ProductBean getProductBean(String productId) {
        return productId == null ? null : products.get(productId);
    }

    public ProductRefBean getProductRefBean(String productId) {
        return productId == null ? null : productRefs.get(productId);
    }

    public HashMap<String, ProductRefBean> getProductRefList() {
        return new HashMap<>(productRefs);
    }

    public List<ProductRefBean> getAllProductRefListFromLocal() {
        return new ArrayList<>(productRefs.values());
    }

    public ProductStandardConfig getStandardProductConfig(String productId) {
        return productId == null ? null : standardConfigs.get(productId);
    }

    public void getStandardProductConfig(String productId, ITuyaDataCallback<ProductStandardConfig> callback) {
        ProductStandardConfig c = getStandardProductConfig(productId);
        post(() -> {
            if (c != null) callback.onSuccess(c);
            else callback.onError("PRODUCT_CONFIG_NOT_EXIST", "no standard config for " + productId);
        });
    }

    public List<ProductStandardConfig> getAllStandardProductConfigsFromLocal() {
        return new ArrayList<>(standardConfigs.values());
    }

    /** A product is a standard one when the cloud gave it a standard data-point configuration. */
    public boolean isStandardProduct(String productId) {
        return productId != null && standardConfigs.containsKey(productId);
    }

    /** No standard data-point conversion is configured for the stand-in's products. */
    public IStandardConverter getStandardConverter() {
        return null;
    }

    public Map<String, Object> getDps(String devId) {
        DeviceBean b = getDev(devId);
        return b == null || b.getDps() == null ? null : new LinkedHashMap<>(b.getDps());
    }

    public Object getDp(String devId, String dpId) {
        Map<String, Object> dps = getDps(devId);
        return dps == null ? null : dps.get(dpId);
    }

    public Map<String, SchemaBean> getSchema(String devId) {
        DeviceBean b = getDev(devId);
        return b == null ? null : b.getSchemaMap();
    }

    /** The device from the cache, or else from the cloud (then cached). */
    public void queryDev(String devId, ITuyaDataCallback<DeviceBean> callback) {
        DeviceBean cached = getDev(devId);
        if (cached != null) {
            post(() -> callback.onSuccess(cached));
            return;
        }
        try {
            HomeCloud.Device d = HomeCloud.requireDevice(devId);
            put(HomeCloud.deviceResp(d));
            DeviceBean b = getDev(devId);
            post(() -> callback.onSuccess(b));
        } catch (TuyaCloud.CloudError e) {
            post(() -> callback.onError(e.code, e.getMessage()));
        }
    }

    public void queryDev(long homeId, String devId, ITuyaDataCallback<DeviceBean> callback) {
        HomeCloud.Device d = HomeCloud.device(devId);
        if (d != null && d.gid != homeId) {
            post(() -> callback.onError("DEVICE_NOT_EXIST", "device " + devId + " is not in home " + homeId));
            return;
        }
        queryDev(devId, callback);
    }

    public void querySubDev(String meshId, String nodeId, ITuyaDataCallback<DeviceBean> callback) {
        DeviceBean b = getSubDeviceBeanByNodeId(meshId, nodeId);
        post(() -> {
            if (b != null) callback.onSuccess(b);
            else callback.onError("DEVICE_NOT_EXIST", "no sub-device " + nodeId + " in " + meshId);
        });
    }

    /** The group from the group cache, or else from the cloud. */
    public void getGroup(long groupId, ITuyaDataCallback<GroupBean> callback) {
        GroupBean cached = GroupCache.INSTANCE.getGroupBean(groupId);
        if (cached != null) {
            post(() -> callback.onSuccess(cached));
            return;
        }
        HomeCloud.Group g = HomeCloud.group(groupId);
        HomeCloud.Home h = HomeCloud.homeOfGroup(groupId);
        if (g == null || h == null) {
            post(() -> callback.onError("GROUP_NOT_EXIST", "no such group: " + groupId));
            return;
        }
        List<com.tuya.smart.interior.device.bean.GroupRespBean> one = new ArrayList<>();
        one.add(HomeCloud.groupResp(h, g));
        GroupCache.INSTANCE.addGroupList(one);
        GroupBean b = GroupCache.INSTANCE.getGroupBean(groupId);
        post(() -> callback.onSuccess(b));
    }

    // ------------------------------------------------------------------ LAN discovery

    /** There is no local network of devices here: listeners wait, nothing is found. */
    public void discoveredLanDevice(ITuyaSearchDeviceListener listener) {
        if (listener != null) lanListeners.add(listener);
    }

    public void unRegisterDiscoveredLanDeviceListener(ITuyaSearchDeviceListener listener) {
        lanListeners.remove(listener);
    }

    // ------------------------------------------------------------------ listeners

    public <T> void registerDeviceMqttListener(Class<T> type, IDeviceMqttProtocolListener<?> listener) {
        List<IDeviceMqttProtocolListener<?>> list = mqttListeners.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(listener)) list.add(listener);
    }

    public <T> void unRegisterDeviceMqttListener(Class<T> type, IDeviceMqttProtocolListener<?> listener) {
        List<IDeviceMqttProtocolListener<?>> list = mqttListeners.get(type);
        if (list != null) list.remove(listener);
    }

    public void registerDeviceDpUpdateListener(ITuyaDeviceDpChangeListener listener) {
        if (!dpListeners.contains(listener)) dpListeners.add(listener);
    }

    public void unRegisterDeviceDpUpdateListener(ITuyaDeviceDpChangeListener listener) {
        dpListeners.remove(listener);
    }

    public void registerDeviceInfoChangeListener(ITuyaDeviceInfoChangeListener listener) {
        if (!infoListeners.contains(listener)) infoListeners.add(listener);
    }

    public void unRegisterDeviceInfoChangeListener(ITuyaDeviceInfoChangeListener listener) {
        infoListeners.remove(listener);
    }

    public void registerDeviceOnlineStatusListener(ITuyaDeviceOnlineStatusListener listener) {
        if (!onlineListeners.contains(listener)) onlineListeners.add(listener);
    }

    public void unRegisterDeviceOnlineStatusListener(ITuyaDeviceOnlineStatusListener listener) {
        onlineListeners.remove(listener);
    }

    /** A device message the cloud pushed: handed to the listeners of its type, on the main thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void dispatch(Object message) {
        List<IDeviceMqttProtocolListener<?>> list = mqttListeners.get(message.getClass());
        if (list == null) return;
        for (IDeviceMqttProtocolListener l : list) post(() -> l.onResult(message));
    }

    /** The cloud changed a device's data points: the cached bean follows, dp listeners hear it. */
    void onDpsChanged(String devId, Map<String, Object> changed) {
        DeviceBean b = beans.get(devId);
        if (b != null) {
            Map<String, Object> dps = b.getDps() == null ? new LinkedHashMap<>() : new LinkedHashMap<>(b.getDps());
            dps.putAll(changed);
            b.setDps(dps);
        }
        DeviceRespBean r = resp.get(devId);
        if (r != null) {
            Map<String, Object> dps = r.getDps() == null ? new LinkedHashMap<>() : new LinkedHashMap<>(r.getDps());
            dps.putAll(changed);
            r.setDps(dps);
        }
        String dpStr = JSON.toJSONString(changed);
        for (ITuyaDeviceDpChangeListener l : dpListeners) post(() -> l.onDpChanged(devId, dpStr, true));
    }

    /** The cloud changed a device's info (name): the cached beans are reloaded, info listeners hear it. */
    void onInfoChanged(String devId) {
        HomeCloud.Device d = HomeCloud.device(devId);
        if (d != null && resp.containsKey(devId)) put(HomeCloud.deviceResp(d));
        for (ITuyaDeviceInfoChangeListener l : infoListeners) post(() -> l.onDeviceInfoUpdate(devId));
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
