/*
 * Routes device, group, mesh and house events to listeners registered per house, and keeps the
 * house relation cache current as events arrive. One lazily created instance subscribes itself
 * once, through onStart, to the SDK event bus, to device MQTT messages, to DP, info and
 * online-status updates, and to MQTT server connection callbacks. Every register method calls
 * onStart first, and onDestroy unsubscribes and clears all registrations. Each incoming event
 * resolves a house id through TuyaHouseRelationCacheManager, updates that cache, and then notifies
 * the listeners stored under that id. House-status and device-status listeners live in
 * LongSparseArrays guarded by the instance monitor, while house-change listeners live in a
 * CopyOnWriteArrayList.
 */
package com.tuya.community.internal.sdk.android.house.presenter;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.tuya.community.android.house.GroupUpdateEvent;
import com.tuya.community.android.house.ITuyaCommunityHousePlugin;
import com.tuya.community.android.house.api.ITuyaCommunityHouseCacheManager;
import com.tuya.community.android.house.api.ITuyaHouseChangeListener;
import com.tuya.community.android.house.api.ITuyaHouseDeviceStatusListener;
import com.tuya.community.android.house.api.ITuyaHouseStatusListener;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.callback.ITuyaDeviceUpgradeStatusExtCallback;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;
import com.tuya.community.internal.sdk.android.house.cache.TuyaCommunityHouseCache;
import com.tuya.community.internal.sdk.android.house.cache.TuyaCommunityHouseDataLocalCache;
import com.tuya.community.internal.sdk.android.house.cache.TuyaCommunityHousePatchCacheManager;
import com.tuya.community.internal.sdk.android.house.cache.TuyaHouseRelationCacheManager;
import com.tuya.community.internal.sdk.android.house.event.HouseChangeEvent;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.api.IWarningMsgListener;
import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;
import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusCallback;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;
import com.tuya.smart.interior.device.ITuyaDeviceDpChangeListener;
import com.tuya.smart.interior.device.ITuyaDeviceInfoChangeListener;
import com.tuya.smart.interior.device.ITuyaDeviceOnlineStatusListener;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.confusebean.MQ_0_DeviceShareChangedBean;
import com.tuya.smart.interior.device.confusebean.MQ_35_MeshUpdateBean;
import com.tuya.smart.interior.device.confusebean.MQ_37_GroupChangedBean;
import com.tuya.smart.interior.device.confusebean.MQ_39_40_HomeChanged;
import com.tuya.smart.interior.device.confusebean.MQ_56_WarnMessageBean;
import com.tuya.smart.interior.device.confusebean.MQ_9_16_DeviceUpgradeBean;
import com.tuya.smart.interior.device.confusebean.MQ_9_DeviceUpgradeStatusBean;
import com.tuya.smart.interior.event.DeviceUpdateEvent;
import com.tuya.smart.interior.event.DeviceUpdateEventModel;
import com.tuya.smart.interior.event.GroupUpdateEventModel;
import com.tuya.smart.interior.mqtt.IMqttServerStatusCallback;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One object receives every event kind, so each interface callback shares the listener maps and
 * single-slot callbacks declared below.
 */
public class TuyaCommunityRelationListenerManager implements GroupUpdateEvent, DeviceUpdateEvent, HouseChangeEvent, IDeviceMqttProtocolListener, IMqttServerStatusCallback, ITuyaDeviceDpChangeListener, ITuyaDeviceInfoChangeListener, ITuyaDeviceOnlineStatusListener {
    private static final String TAG="TuyaReleationListenerManager";
    /**
     * Both plugins are looked up once in the constructor and can be null; onStart and onDestroy
     * skip the matching registrations when they are.
     */
    private ITuyaDevicePlugin mDevicePlugin;
    private ITuyaMqttPlugin mTuyaMqttPlugin;
    /**
     * volatile is needed for the double-checked locking in getInstance, so that another thread
     * never sees a reference before construction has finished.
     */
    private volatile static TuyaCommunityRelationListenerManager mInstance;

    /**
     * Makes onStart and onDestroy idempotent: repeated starts subscribe only once, and repeated
     * destroys unsubscribe only once.
     */
    private volatile boolean mStart;

    /**
     * A single slot shared by all houses; registering again replaces the previous listener.
     */
    private IWarningMsgListener iWarningMsgListener;

    /**
     * Always holds a TuyaDeviceUpgradeStatusCallbackCompat wrapper or null, never the caller's
     * callback directly.
     */
    private ITuyaDeviceUpgradeStatusCallback mUpgradeStatusCallback;

    private TuyaCommunityRelationListenerManager ( ) {
        mDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        mTuyaMqttPlugin = PluginManager.service(ITuyaMqttPlugin.class);
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * passed the first check from each creating an instance.
     */
    public static TuyaCommunityRelationListenerManager getInstance() {
        if (mInstance == null) {
            synchronized (TuyaCommunityRelationListenerManager.class) {
                if (mInstance == null) {
                    mInstance = new TuyaCommunityRelationListenerManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Called at the start of every register method, so the first registration of any kind starts
     * the subscriptions and later calls return at once.
     */
    public void onStart() {
        L.d(TAG,"onStart");
        if (mStart) {
            return;
        }
        mStart = true;
        // Subscribes the onEventMainThread overloads for GroupUpdateEventModel,
        // DeviceUpdateEventModel and MQ_39_40_HomeChanged.
        TuyaBaseSdk.getEventBus().register(this);
        if(mDevicePlugin != null) {
            // Each registered message class is delivered to onResult, which dispatches on the
            // runtime type.
            mDevicePlugin.getTuyaSmartDeviceInstance().registerDeviceMqttListener(MQ_35_MeshUpdateBean.class, this);
            mDevicePlugin.getTuyaSmartDeviceInstance().registerDeviceMqttListener(MQ_37_GroupChangedBean.class, this);
            mDevicePlugin.getTuyaSmartDeviceInstance().registerDeviceMqttListener(MQ_0_DeviceShareChangedBean.class, this);
            mDevicePlugin.getTuyaSmartDeviceInstance().registerDeviceMqttListener(MQ_39_40_HomeChanged.class, this);
            mDevicePlugin.getTuyaSmartDeviceInstance().registerDeviceMqttListener(MQ_56_WarnMessageBean.class, this);
            mDevicePlugin.getTuyaSmartDeviceInstance().registerDeviceMqttListener(MQ_9_16_DeviceUpgradeBean.class, this);
            // These three registrations feed onDpChanged, onDeviceInfoUpdate and
            // onDeviceOnlineStatus.
            mDevicePlugin.getTuyaSmartDeviceInstance().registerDeviceDpUpdateListener( this);
            mDevicePlugin.getTuyaSmartDeviceInstance().registerDeviceInfoChangeListener(this);
            mDevicePlugin.getTuyaSmartDeviceInstance().registerDeviceOnlineStatusListener(this);
        }
        if(mTuyaMqttPlugin != null) {
            // Delivers onConnectSuccess and onConnectError to this instance.
            mTuyaMqttPlugin.getMqttServerInstance().registerMqttCallback(this);
        }
    }

    /**
     * Drops every registration made by callers, so after a destroy they must register again; the
     * next register call restarts the subscriptions through onStart.
     */
    public void onDestroy() {
        L.d(TAG,"onDestroy");
        if (!mStart) {
            return;
        }
        mStart = false;
        // The two listener maps and the dedup cache are cleared under the same monitor that
        // register and unregister use, so a concurrent registration cannot interleave with the
        // clear.
        synchronized (this) {
            homeStatusListenerArray.clear();
            mHomeDeviceStatus.clear();
            mHomeChangedCache.clear();
        }
        // The CopyOnWriteArrayList is thread-safe on its own, so it is cleared outside the lock.
        mTuyaHomeChangedListener.clear();
        TuyaBaseSdk.getEventBus().unregister(this);
        if(mDevicePlugin != null) {
            mDevicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceMqttListener(MQ_35_MeshUpdateBean.class,this);
            mDevicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceMqttListener(MQ_37_GroupChangedBean.class,this);
            mDevicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceMqttListener(MQ_0_DeviceShareChangedBean.class,this);
            mDevicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceMqttListener(MQ_39_40_HomeChanged.class,this);
            mDevicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceMqttListener(MQ_56_WarnMessageBean.class,this);
            mDevicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceMqttListener(MQ_9_16_DeviceUpgradeBean.class,this);
            mDevicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceDpUpdateListener(this);
            mDevicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceInfoChangeListener(this);
            mDevicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceOnlineStatusListener(this);
        }

        if(mTuyaMqttPlugin != null) {
            mTuyaMqttPlugin.getMqttServerInstance().unRegisterMqttCallback(this);
        }
        // Clearing both single slots ensures that no warning or upgrade callback fires after a
        // restart until one is registered again.
        iWarningMsgListener = null;
        mUpgradeStatusCallback = null;
    }

    /**
     * A null listener returns before onStart, so it neither starts the manager nor creates a list.
     * Duplicates are ignored: registering listener A for house 5 twice leaves the list for house 5
     * as [A].
     */
    public void registerHomeStatusListener(long houseId, ITuyaHouseStatusListener listener) {
        if (listener == null ) {
            return;
        }
        onStart();
        L.d(TAG,"register houseId: " + houseId);
        synchronized (this) {
            List<ITuyaHouseStatusListener> statusListeners = homeStatusListenerArray.get(houseId);
            if (statusListeners == null) {
                // CopyOnWriteArrayList lets the dispatch loops iterate without the lock while
                // other threads add or remove listeners.
                statusListeners = new CopyOnWriteArrayList<>();
                homeStatusListenerArray.put(houseId, statusListeners);                
            }
            if (!statusListeners.contains(listener)) {
                statusListeners.add(listener);
            }
        }        
    }
    /**
     * Does nothing when the house has no list. The emptied list stays in the array, which still
     * counts as "no listeners" because dispatch checks size.
     */
    public void unRegisterHomeStatusListener(long houseId, ITuyaHouseStatusListener listener) {
        L.d(TAG,"unRegister houseId: " + houseId);
        synchronized (this) {
            List<ITuyaHouseStatusListener> listeners = getHomeStatusListener(houseId);
            if (listeners != null && listeners.size() > 0) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Puts the listener into the single warning slot read by onWarningArrived, replacing any
     * earlier one.
     */
    public void registerProductWarnMessage(long mHomeId, IWarningMsgListener iWarningMsgListener) {
        onStart();
        this.iWarningMsgListener = iWarningMsgListener;
    }

    public void unRegisterProductWarnMessage(long mHomeId, IWarningMsgListener iWarningMsgListener) {
        // Empties the single slot, so warning messages are dropped until a listener is registered
        // again.
        this.iWarningMsgListener = null;
    }

    /**
     * Wraps the callback so that both the enum-based and the int-based status paths go through the
     * OTA status cache in the wrapper.
     */
    public void registerDeviceUpgradeStatusListener(ITuyaDeviceUpgradeStatusCallback callback) {
        onStart();
        this.mUpgradeStatusCallback = new TuyaDeviceUpgradeStatusCallbackCompat(callback);
    }

    public void unRegisterDeviceUpgradeStatusListener(ITuyaDeviceUpgradeStatusCallback callback) {
        // Empties the slot; upgrade messages are ignored until the next registration.
        this.mUpgradeStatusCallback = null;
    }

    /**
     * Forwards a successful device list to every house-change listener as onSharedDeviceList;
     * errors are swallowed and nobody is notified.
     */
    private ITuyaDataCallback<List<DeviceBean>> devCallback = new ITuyaDataCallback<List<DeviceBean>>() {
        @Override
        public void onSuccess(List<DeviceBean> isolaDeviceBeans) {
            L.d(TAG, "sharedDevList: " + isolaDeviceBeans.size() + isolaDeviceBeans.toString());

            if (mTuyaHomeChangedListener != null && mTuyaHomeChangedListener.size() > 0) {
                for (ITuyaHouseChangeListener listener : mTuyaHomeChangedListener) {
                    listener.onSharedDeviceList(isolaDeviceBeans);
                }
            }
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
        }
    };

    /**
     * Same pattern as devCallback, but for group lists delivered as onSharedGroupList.
     */
    private ITuyaDataCallback<List<GroupBean>> groupCallback = new ITuyaDataCallback<List<GroupBean>>() {
        @Override
        public void onSuccess(List<GroupBean> dpsInfos) {
            if (mTuyaHomeChangedListener != null && mTuyaHomeChangedListener.size() > 0) {
                for (ITuyaHouseChangeListener listener : mTuyaHomeChangedListener) {
                    listener.onSharedGroupList(dpsInfos);
                }
            }
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
        }
    };
    /**
     * Maps a house id to its status listeners; get returns null for a house that never registered.
     */
    private LongSparseArray<List<ITuyaHouseStatusListener>> homeStatusListenerArray = new LongSparseArray<>();

    /**
     * Mode 0 links the group to a house and mode 2 refreshes its member devices; any other mode is
     * ignored.
     */
    @Override
    public void onEventMainThread(GroupUpdateEventModel groupUpdateEventModel) {
        ITuyaCommunityHouseCacheManager houseCacheManager = TuyaHouseRelationCacheManager.getInstance();
        long houseId = groupUpdateEventModel.homeId;
        long groupId = groupUpdateEventModel.groupId;
        switch (groupUpdateEventModel.mode) {
            case 0: {
                // When a mesh id is present, the house id comes from the mesh relation cache
                // instead of the event, and the group is also linked to that mesh.
                if (!TextUtils.isEmpty(groupUpdateEventModel.meshId)) {
                    houseId = houseCacheManager.getHouseIdByMeshId(groupUpdateEventModel.meshId);
                    houseCacheManager.addGroupToHouse(houseId, groupId);
                    houseCacheManager.addGroupToMesh(groupUpdateEventModel.meshId, groupId);
                }
                // Runs in both cases, using the event's homeId when no mesh id is present.
                houseCacheManager.addGroupToHouse(houseId, groupId);
                // A null or empty devIds leaves the group's cached device list as it was.
                if (groupUpdateEventModel.devIds != null && !groupUpdateEventModel.devIds.isEmpty()) {
                    houseCacheManager.updateDeviceList(groupId, groupUpdateEventModel.devIds);
                }
            }
            break;
            case 2: {
                if (groupUpdateEventModel.devIds != null && !groupUpdateEventModel.devIds.isEmpty()) {
                    houseCacheManager.updateDeviceList(groupId, groupUpdateEventModel.devIds);
                    // After the list is replaced, each device is also linked to the group one by
                    // one.
                    for (String devId : groupUpdateEventModel.devIds) {
                        houseCacheManager.addDevToGroup(groupId, devId);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Persists a device to the house's local cache only when the device plugin, the house plugin,
     * the cached device response for uuid, and its product bean are all found; any missing piece
     * makes this do nothing.
     */
    private static void saveDataToLocal(long houseId, String uuid) {
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        ITuyaCommunityHousePlugin housePlugin = CommunityPluginManger.service(ITuyaCommunityHousePlugin.class);
        if (devicePlugin != null) {
            DeviceRespBean deviceRespBean = devicePlugin.getDevListCacheManager().getDevRespBean(uuid);
            if (deviceRespBean != null && housePlugin != null) {
                ProductBean productBean = housePlugin.getDataInstance().getProductBean(deviceRespBean.getProductId());
                if (productBean != null) {
                    TuyaCommunityHouseDataLocalCache.getInstance().saveHomeDevToLocalCache(houseId, deviceRespBean, productBean);
                }
            }
        }
    }

    /**
     * Mode 0 means a device was added and mode 1 means one was removed. Both paths first work out
     * the house id and then notify the status listeners of that house with onDeviceAdded or
     * onDeviceRemoved.
     */
    @Override
    public void onEventMainThread(DeviceUpdateEventModel deviceUpdateEventModel) {
        L.d(TAG, "deviceUpdateEventModel");
        long houseId = deviceUpdateEventModel.getHomeId();
        String devId = deviceUpdateEventModel.getDevId();
        String devMeshId = deviceUpdateEventModel.getMeshId();
        if (deviceUpdateEventModel.getMode() == 0) {
            // cache the relation between the house and device
            if (houseId > 0) {
                L.i(TAG, "devId: " + devId + " houseId: " + houseId);
                // When the cached relation already points to this house, the method returns
                // without saving anything or notifying listeners, so a repeated add event is
                // silent.
                long nativeHouseId = TuyaHouseRelationCacheManager.getInstance().getHouseIdByDevId(devId);
                if (nativeHouseId == houseId) {
                    L.d(TAG, "devId is home , need not add the relation again");
                    return;
                }
                TuyaHouseRelationCacheManager.getInstance().addDevToHouse(houseId, devId);
                saveDataToLocal(houseId, devId);
            } else if (!TextUtils.isEmpty(devMeshId)) {
                DeviceBean deviceBean = mDevicePlugin.getDevListCacheManager().getDev(devMeshId);

                if (deviceBean != null) {
                    houseId = TuyaHouseRelationCacheManager.getInstance().getHouseIdByDevId(deviceBean.getDevId());
                    if (!TextUtils.isEmpty(deviceBean.getMeshId())) { // means the parent device of this device is also a gateway
                        TuyaHouseRelationCacheManager.getInstance().addDevToMesh(deviceBean.getMeshId(), devId);
                        // The child is linked under both the gateway's own mesh id and the
                        // gateway's device id.
                        TuyaHouseRelationCacheManager.getInstance().addDevToMesh(deviceBean.getDevId(), devId);
                    }
                    L.d(TAG, "zigbee houseId: " + houseId);
                } else {
                    // No device has devMeshId as its id, so it is treated as a real mesh id and
                    // the house comes from the mesh relation cache.
                    houseId = TuyaHouseRelationCacheManager.getInstance().getHouseIdByMeshId(devMeshId);
                    L.d(TAG, "mesh houseId: " + houseId);
                    TuyaHouseRelationCacheManager.getInstance().addDevToMesh(devMeshId, devId);
                    DeviceBean childBean = mDevicePlugin.getDevListCacheManager().getDev(devId);
                    // A child whose parent differs from the mesh id is also linked under that
                    // parent, so removing the parent can find it.
                    if (childBean != null && !TextUtils.equals(childBean.getParentId(), devMeshId)) {
                        if (!TextUtils.isEmpty(childBean.getParentId())) {
                            // means the parent device of this device is also a gateway
                            TuyaHouseRelationCacheManager.getInstance().addDevToMesh(childBean.getParentId(), childBean.getDevId());
                        }
                    }
                }
                L.i(TAG, "device add houseId: " + houseId + " devId: " + devId);
                // Reached only from the mesh-id branches; when homeId is not positive and the mesh
                // id is empty, nothing is cached and listeners are looked up under the
                // non-positive id.
                TuyaHouseRelationCacheManager.getInstance().addDevToHouse(houseId, devId);
            }
            List<ITuyaHouseStatusListener> listeners = getHomeStatusListener(houseId);
            if (listeners != null && listeners.size() > 0) {
                for (ITuyaHouseStatusListener itemListener : listeners) {
                    itemListener.onDeviceAdded(devId);
                }
            }
        } else if (deviceUpdateEventModel.getMode() == 1) {
            // For a removal the house is resolved in order: the event's homeId, then the gateway
            // or mesh named by devMeshId, and finally the device's own relation.
            if (houseId <= 0 && !TextUtils.isEmpty(devMeshId)) {
                // indicate it is a zigbee device from a gateway
                DeviceBean deviceBean = mDevicePlugin.getDevListCacheManager().getDev(devMeshId);
                if (deviceBean != null) {
                    // Looks up the house that holds the gateway, using devMeshId as the gateway's
                    // device id.
                    houseId = TuyaHouseRelationCacheManager.getInstance().getHouseIdByDevId(devMeshId);
                    L.d(TAG, "del: zigbee houseId: " + houseId);
                } else {
                    houseId = TuyaHouseRelationCacheManager.getInstance().getHouseIdByMeshId(devMeshId);
                }
            }
            L.i(TAG, "device del houseId: " + houseId + " devId: " + devId);
            if (houseId <= 0) {
                // This lookup runs before removeDevice so that it reads the relation as it stood
                // when the event arrived.
                houseId = TuyaHouseRelationCacheManager.getInstance().getHouseIdByDevId(devId);
            }
            TuyaHouseRelationCacheManager.getInstance().removeDevice(devId);
            // Deletes the device from the local cache of the house resolved above, which is the
            // same id used to notify listeners.
            TuyaCommunityHouseDataLocalCache.getInstance().deleteDeviceFromLocal(houseId, devId);
            List<ITuyaHouseStatusListener> listeners = getHomeStatusListener(houseId);
            if (listeners != null && listeners.size() > 0) {
                for (ITuyaHouseStatusListener itemListener : listeners) {
                    itemListener.onDeviceRemoved(devId);
                }
            }
        }
    }

    /**
     * Returns the live list for the house, or null when the house never registered.
     */
    private List<ITuyaHouseStatusListener> getHomeStatusListener(long houseId) {
        return homeStatusListenerArray.get(houseId);
    }

    /**
     * Two home-change messages count as the same when home id and mode match and fewer than 1000
     * ms have passed. With lastTime 10000 and curTime 10800 the gap is 800, so they match; at
     * curTime 11000 the gap is 1000, so they do not.
     */
    private static boolean isEqualMsg(MQ_39_40_HomeChanged messageEventModel, long lastTime, MQ_39_40_HomeChanged homeChangedModel, long curTime) {
        return messageEventModel.getHomeId() == homeChangedModel.getHomeId()
                && messageEventModel.getMode() == homeChangedModel.getMode()
                && (curTime - lastTime) < 1000;
    }

    // true when the same home change was already handled within the last second
    private boolean hasAlwaysNotify(MQ_39_40_HomeChanged homeUpdateEventModel) {
        // Scans every cached message, keyed by the time it was accepted, and stops at the first
        // match. Only messages that are not duplicates are stored, so the one-second window is
        // measured from the first accepted copy rather than from the latest repeat.
        boolean hasAlwaysNotify = false;
        long currentTimeMillis = System.currentTimeMillis();
        for (int i = 0, len = mHomeChangedCache.size(); i < len; i++) {
            hasAlwaysNotify = isEqualMsg(mHomeChangedCache.valueAt(i), mHomeChangedCache.keyAt(i), homeUpdateEventModel
                    , currentTimeMillis);
            if (hasAlwaysNotify) {
                break;
            }
        }
        if (!hasAlwaysNotify) {
            synchronized (this) {
                // Messages accepted in the same millisecond share a key, so the later one replaces
                // the earlier in the cache.
                mHomeChangedCache.put(currentTimeMillis, homeUpdateEventModel);
            }
        }
        return hasAlwaysNotify;
    }

    /**
     * The event-bus path and the MQTT onResult path both end in onHomeChanged, so a change
     * arriving on both is deduplicated by hasAlwaysNotify.
     */
    @Override
    public void onEventMainThread(MQ_39_40_HomeChanged bean) {
        onHomeChanged(bean);
    }

    /**
     * Mode 0 means the house was removed, mode 1 that it was added, and mode 2 that it was
     * renamed; any other mode is ignored after it has been recorded in the dedup cache.
     */
    private void onHomeChanged(MQ_39_40_HomeChanged homeUpdateEventModel) {
        if (hasAlwaysNotify(homeUpdateEventModel)) {
            return;
        }
        if (homeUpdateEventModel.getMode() == 0) {
            // The house relations are dropped before onHouseRemoved fires, so listeners already
            // see the cache without that house.
            TuyaHouseRelationCacheManager.getInstance().removeHouse(homeUpdateEventModel.getHomeId());
            if (mTuyaHomeChangedListener != null && mTuyaHomeChangedListener.size() > 0) {
                for (ITuyaHouseChangeListener listener : mTuyaHomeChangedListener) {
                    listener.onHouseRemoved(homeUpdateEventModel.getHomeId());
                }
            }
        } else if (homeUpdateEventModel.getMode() == 1) {
            if (mTuyaHomeChangedListener != null && mTuyaHomeChangedListener.size() > 0) {
                for (ITuyaHouseChangeListener listener : mTuyaHomeChangedListener) {
                    listener.onHouseAdded(homeUpdateEventModel.getHomeId());
                    onHomeInvite(listener, homeUpdateEventModel);
                }
            }
        } else if (homeUpdateEventModel.getMode() == 2) {
            // The rename is applied in place to the cached house bean; when the house is not
            // cached, the new name is not stored anywhere.
            TuyaCommunityHouseBean tuyaHouseBean = TuyaCommunityHouseCache.getInstance().getHouse(homeUpdateEventModel.getHomeId());
            if (tuyaHouseBean != null) {
                tuyaHouseBean.setName(homeUpdateEventModel.getName());
            }
            if (mTuyaHomeChangedListener != null && mTuyaHomeChangedListener.size() > 0) {
                for (ITuyaHouseChangeListener listener : mTuyaHomeChangedListener) {
                }
            }
        }
    }

    private void onHomeInvite(ITuyaHouseChangeListener listener, MQ_39_40_HomeChanged homeUpdateEventModel) {
        if (TextUtils.isEmpty(homeUpdateEventModel.getName())) {
            return;
        }
    }


    /**
     * Dedup cache keyed by accept time in milliseconds; onDestroy is the only place that clears
     * it.
     */
    private LongSparseArray<MQ_39_40_HomeChanged> mHomeChangedCache = new LongSparseArray<>();

    /**
     * Removes every status listener of the house at once. The synchronized method uses the same
     * monitor as the synchronized(this) blocks.
     */
    public synchronized void unRegisterHomeStatusListener(long mHomeId) {
        homeStatusListenerArray.remove(mHomeId);
    }

    /**
     * House-change listeners are shared by all houses; copy-on-write lets dispatch loops iterate
     * safely while listeners are added or removed.
     */
    private CopyOnWriteArrayList<ITuyaHouseChangeListener> mTuyaHomeChangedListener = new CopyOnWriteArrayList<ITuyaHouseChangeListener>();

    /**
     * onStart runs before the null check, so even a null listener starts the subscriptions;
     * duplicates are not added twice.
     */
    public void registerTuyaHomeChangeListener(ITuyaHouseChangeListener houseChangeListener) {
        onStart();
        if (houseChangeListener != null) {
            if (mTuyaHomeChangedListener != null) {
                if (!mTuyaHomeChangedListener.contains(houseChangeListener)) {
                    mTuyaHomeChangedListener.add(houseChangeListener);
                }
            }
        }
    }

    /**
     * A null listener or an empty list makes this a no-op.
     */
    public void unRegisterTuyaHomeChangeListener(ITuyaHouseChangeListener houseChangeListener) {
        if (houseChangeListener != null) {
            if (mTuyaHomeChangedListener == null || mTuyaHomeChangedListener.isEmpty()) {
                return;
            }
            mTuyaHomeChangedListener.remove(houseChangeListener);
        }

    }

    private void onShareListChanged() {
    }

    /**
     * For group messages, mode 1 means added and mode 0 means removed, the reverse of the device
     * event modes. Listeners of the message's houseId are notified in both modes, even when that
     * id is not positive.
     */
    private void onGroupChanged(MQ_37_GroupChangedBean protocolZigbeeGroupBean) {
        L.d(TAG, "deviceUpdateEventModel");

        long houseId = protocolZigbeeGroupBean.getHomeId();
        if (protocolZigbeeGroupBean.getMode() == 1) {
            // cache the relation between the house and group
            if (houseId > 0) {
                L.i(TAG, "groupId: " + protocolZigbeeGroupBean.getGroupId() + " houseId: " + houseId);
                long nativeHouseId = TuyaHouseRelationCacheManager.getInstance().getHouseIdByGroupId(protocolZigbeeGroupBean.getGroupId());
                // The relation is written only when the cached house differs from the message's
                // house. The group is then fetched through the device data cache manager, and the
                // result is discarded.
                if (nativeHouseId != houseId) {
                    L.d(TAG, "devId is home , need not add the relation again");
                    TuyaHouseRelationCacheManager.getInstance().addGroupToHouse(houseId, protocolZigbeeGroupBean.getGroupId());
                    mDevicePlugin.newTuyaDeviceDataCacheManager().getGroup(protocolZigbeeGroupBean.getGroupId(), new ITuyaDataCallback<GroupBean>() {
                        @Override
                        public void onSuccess(GroupBean groupBean) {
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {

                        }
                    });
                }
            }
            List<ITuyaHouseStatusListener> listeners = getHomeStatusListener(houseId);
            if (listeners != null && listeners.size() > 0) {
                for (ITuyaHouseStatusListener itemListener : listeners) {
                    itemListener.onGroupAdded(protocolZigbeeGroupBean.getGroupId());
                }
            }
        } else if (protocolZigbeeGroupBean.getMode() == 0) {

            L.i(TAG, "device del houseId: " + houseId + " groupId: " + protocolZigbeeGroupBean.getGroupId());

            // The group is dropped from the relation cache by its id alone; houseId is used only
            // to choose which listeners to notify.
            TuyaHouseRelationCacheManager.getInstance().removeGroup(protocolZigbeeGroupBean.getGroupId());
            List<ITuyaHouseStatusListener> listeners = getHomeStatusListener(houseId);
            if (listeners != null && listeners.size() > 0) {
                for (ITuyaHouseStatusListener itemListener : listeners) {
                    itemListener.onGroupRemoved(protocolZigbeeGroupBean.getGroupId());
                }
            }
        }
    }

    /**
     * Links the mesh to the house from the message and then tells that house's listeners with
     * onMeshAdded.
     */
    private void onMeshUpdate(MQ_35_MeshUpdateBean protocol_35_bean) {
        TuyaHouseRelationCacheManager.getInstance().addMeshToHouse(protocol_35_bean.getHomeId(), protocol_35_bean.getMeshId());

        List<ITuyaHouseStatusListener> listeners = getHomeStatusListener(protocol_35_bean.getHomeId());
        if (listeners != null && listeners.size() > 0) {
            for (ITuyaHouseStatusListener itemListener : listeners) {
                itemListener.onMeshAdded(protocol_35_bean.getMeshId());
            }
        }

    }

    /**
     * Dispatches MQTT results by runtime type; a type that matches none of the branches is
     * ignored.
     */
    @Override
    public void onResult(Object bean) {
        if (bean instanceof MQ_35_MeshUpdateBean) {
            onMeshUpdate((MQ_35_MeshUpdateBean) bean);
        } else if (bean instanceof MQ_37_GroupChangedBean) {
            onGroupChanged((MQ_37_GroupChangedBean) bean);
        } else if (bean instanceof MQ_39_40_HomeChanged) {
            onHomeChanged((MQ_39_40_HomeChanged) bean);
        } else if (bean instanceof MQ_0_DeviceShareChangedBean) {
            onShareListChanged();
        } else if (bean instanceof MQ_56_WarnMessageBean) {
            onWarningArrived((MQ_56_WarnMessageBean) bean);
        } else if (bean instanceof MQ_9_16_DeviceUpgradeBean) {
            onUpgradeStatusChanged((MQ_9_16_DeviceUpgradeBean) bean);
        } else if (bean instanceof MQ_9_DeviceUpgradeStatusBean) {
            onUpgradeStatusChanged((MQ_9_DeviceUpgradeStatusBean) bean);
        }
    }

    /**
     * The wrapper turns the enum into its int type and runs the OTA cache check before calling the
     * caller's callback.
     */
    private void onUpgradeStatusChanged(MQ_9_16_DeviceUpgradeBean bean) {
        if (null != mUpgradeStatusCallback && null != bean) {
            mUpgradeStatusCallback.onStatusUpgrade(bean.getDevId(), bean.getUpgradeStatusEnum());
        }
    }

    private void onUpgradeStatusChanged(MQ_9_DeviceUpgradeStatusBean bean) {
        // The stored callback is always the compat wrapper, which implements the extended
        // interface, so this check passes whenever any upgrade callback is registered.
        if (null != mUpgradeStatusCallback && mUpgradeStatusCallback instanceof ITuyaDeviceUpgradeStatusExtCallback && null != bean) {
            ((ITuyaDeviceUpgradeStatusExtCallback) mUpgradeStatusCallback).onStatusUpgrade(bean.getDevId(), bean.getOtaStatus());
        }
    }

    /**
     * Only one warning listener exists, so every warning goes to it whatever house it belongs to.
     */
    private void onWarningArrived(MQ_56_WarnMessageBean bean) {
        if (null != iWarningMsgListener) {
            iWarningMsgListener.onWarnMessageArrived(bean.getWarnMessageBean());
        }
    }

    /**
     * Each MQTT connect success is passed to every house-change listener.
     */
    @Override
    public void onConnectSuccess() {
        if (mTuyaHomeChangedListener != null && mTuyaHomeChangedListener.size() > 0) {
            for (ITuyaHouseChangeListener listener : mTuyaHomeChangedListener) {
                L.d(TAG, "onConnectSuccess");
                listener.onServerConnectSuccess();
            }
        }
    }

    @Override
    public void onConnectError(String errorCode, String error) {

    }

    /**
     * The device's house comes from the relation cache; a device with no cached house resolves to
     * an id that normally has no device-status listeners, so nothing is sent.
     */
    @Override
    public void onDpChanged(String devId, String dpStr, boolean fromCloud) {
        if (mTuyaHomeChangedListener != null && mTuyaHomeChangedListener.size() > 0) {
            long houseId = TuyaHouseRelationCacheManager.getInstance().getHouseIdByDevId(devId);
            List<ITuyaHouseDeviceStatusListener> listeners = getHomeDeviceStatusListener(houseId);
            if (listeners != null && listeners.size() > 0) {
                for (ITuyaHouseDeviceStatusListener itemListener : listeners) {
                    itemListener.onDeviceDpUpdate(devId, dpStr);
                }
            }
        }
    }

    /**
     * Maps a house id to device-status listeners. These lists are plain ArrayLists and are changed
     * only under the instance monitor.
     */
    private LongSparseArray<List<ITuyaHouseDeviceStatusListener>> mHomeDeviceStatus = new LongSparseArray<>();

    /**
     * Follows the same rules as registerHomeStatusListener: null is ignored before onStart runs,
     * and duplicates are skipped.
     */
    public void registerHomeDeviceStatusListener(long mHomeId, ITuyaHouseDeviceStatusListener listener) {
        if (listener == null ) {
            return;
        }
        onStart();
        synchronized (this) {
            List<ITuyaHouseDeviceStatusListener> deviceStatusListeners = mHomeDeviceStatus.get(mHomeId);
            if (deviceStatusListeners == null) {
                deviceStatusListeners = new ArrayList<>();
                mHomeDeviceStatus.put(mHomeId, deviceStatusListeners);
            }
            if (!deviceStatusListeners.contains(listener)) {
                deviceStatusListeners.add(listener);
            }
        }
    }

    /**
     * Does nothing when the house has no list; an emptied list stays mapped.
     */
    public void unRegisterHomeDeviceStatusListener(long mHomeId, ITuyaHouseDeviceStatusListener listener) {
        synchronized (this) {
            List<ITuyaHouseDeviceStatusListener> listeners = getHomeDeviceStatusListener(mHomeId);
            if (listeners != null && listeners.size() > 0) {
                listeners.remove(listener);
            }
        }
    }

    private List<ITuyaHouseDeviceStatusListener> getHomeDeviceStatusListener(long mHomeId) {
        return mHomeDeviceStatus.get(mHomeId);
    }

    @Override
    public void onDeviceInfoUpdate(String devId) {
        // Routes by the device's cached house, so devices without a relation reach no listener.
        long houseId = TuyaHouseRelationCacheManager.getInstance().getHouseIdByDevId(devId);
        List<ITuyaHouseDeviceStatusListener> listeners = getHomeDeviceStatusListener(houseId);
        if (listeners != null && listeners.size() > 0) {
            for (ITuyaHouseDeviceStatusListener itemListener : listeners) {
                itemListener.onDeviceInfoUpdate(devId);
            }
        }
    }

    @Override
    public void onDeviceOnlineStatus(String devId, boolean online) {
        // Same routing as onDeviceInfoUpdate, delivered as onDeviceStatusChanged.
        long houseId = TuyaHouseRelationCacheManager.getInstance().getHouseIdByDevId(devId);
        List<ITuyaHouseDeviceStatusListener> listeners = getHomeDeviceStatusListener(houseId);
        if (listeners != null && listeners.size() > 0) {
            for (ITuyaHouseDeviceStatusListener itemListener : listeners) {
                itemListener.onDeviceStatusChanged(devId, online);
            }
        }
    }

    /**
     * Adapts a plain or an extended upgrade callback. The enum path reaches a plain callback, the
     * int path reaches an extended one, and onStatusChange fires only when the cached OTA status
     * really changes.
     */
    private static final class TuyaDeviceUpgradeStatusCallbackCompat implements ITuyaDeviceUpgradeStatusExtCallback {

        TuyaDeviceUpgradeStatusCallbackCompat(ITuyaDeviceUpgradeStatusCallback cb) {
            this.actual = cb;
        }

        private final ITuyaDeviceUpgradeStatusCallback actual;

        @Override
        public void onStatusUpgrade(String devId, UpgradeStatusEnum upgradeStatusEnum) {
            L.d(TAG, "onStatusUpgrade, devId: " + devId + ", upgradeStatusEnum: " + upgradeStatusEnum);
            if (null != upgradeStatusEnum) {
                onStatusUpgrade(devId, upgradeStatusEnum.getType());
            }
            if (null != actual && !(actual instanceof ITuyaDeviceUpgradeStatusExtCallback)) { // 接口的实现者是ITuyaDeviceUpgradeStatusExtCallback的实现者，不执行以下代码，由onStatusUpgrade(String devId, int status)方法执行回调
                try {
                    // An exception thrown by the caller's callback is logged and does not escape
                    // into the MQTT dispatch.
                    actual.onStatusUpgrade(devId, upgradeStatusEnum);
                } catch (Exception e) {
                    L.e(TAG, e.getMessage(), e);
                }
            }
        }

        @Override
        public void onStatusUpgrade(String devId, int otaStatus) {
            L.d(TAG, "onStatusUpgrade, devId: " + devId + ", otaStatus: " + otaStatus);
            // Without a cached biz-prop bean for the device, no change is detected and
            // onStatusChange does not fire; the raw status is still forwarded below.
            DeviceBizPropBean bizPropBean = TuyaCommunityHousePatchCacheManager.getInstance().getDeviceBizPropBean(devId);
            if (bizPropBean != null && isUpgradeStatusChange(bizPropBean.getOtaUpgradeStatus(), otaStatus)) {
                TuyaCommunityHousePatchCacheManager.getInstance().update(devId, otaStatus);
                // The cache is updated before onStatusChange, so a repeat of the same status
                // afterwards is no longer seen as a change.
                onStatusChange(devId,otaStatus);
            }
            // For an extended callback, onStatusChange, when it fires, always comes before this
            // raw onStatusUpgrade.
            if (null != actual && (actual instanceof ITuyaDeviceUpgradeStatusExtCallback)) {
                try {
                    ((ITuyaDeviceUpgradeStatusExtCallback) actual).onStatusUpgrade(devId, otaStatus);
                } catch (Exception e) {
                    L.e(TAG, e.getMessage(), e);
                }
            }
        }

        @Override
        public void onStatusChange(String devId, int otaStatus) {
            L.d(TAG, "onStatusChange, devId: " + devId + ", otaStatus: " + otaStatus);
            // A plain callback has no onStatusChange, so it receives nothing here.
            if (null != actual && (actual instanceof ITuyaDeviceUpgradeStatusExtCallback)) {
                try {
                    ((ITuyaDeviceUpgradeStatusExtCallback) actual).onStatusChange(devId, otaStatus);
                } catch (Exception e) {
                    L.e(TAG, e.getMessage(), e);
                }
            }
        }

        /**
         * A null cached status always counts as a change. With cached 2 and update 2 the result is
         * false, with cached 2 and update 3 it is true, and with null and update 2 it is true;
         * equals boxes the int for comparison.
         */
        private boolean isUpgradeStatusChange(Integer cacheStatus, int updateStatus) {
            return cacheStatus == null || !cacheStatus.equals(updateStatus);
        }
    }
}
