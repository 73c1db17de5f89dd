/*
 * Adapts the home manager interface onto the community SDK. Home creation and invite-code joins go
 * to a HomeDelegate. Queries and change listeners go to a community house manager, with beans
 * converted and failures passed on as onError. A process-wide instance is created lazily by
 * getInstance, and onDestroy releases the relation cache, the delegate and the house manager
 * together. Each registered home listener is wrapped in a house listener adapter. The adapter is
 * stored in a map so that the same object can later be handed back for unregistration.
 */
package com.tuya.sdk.home;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.api.ITuyaCommunityHouseManager;
import com.tuya.community.android.house.api.ITuyaHouseChangeListener;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.main.TuyaCommunityInternalSDK;
import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeManagerImpl implements ITuyaHomeManager {

    public HomeDelegate homeDelegate;
    /**
     * Declared volatile so that a thread reading it in the unsynchronized first check of
     * getInstance sees a fully constructed object.
     */
    public volatile static HomeManagerImpl instance;
    public final ITuyaCommunityHouseManager houseManager;
    /**
     * Maps each registered home listener to the adapter made for it. Put and remove calls are
     * serialized by Collections.synchronizedMap.
     */
    private final Map<ITuyaHomeChangeListener, ITuyaHouseChangeListener> houseListeners =
            Collections.synchronizedMap(new HashMap<ITuyaHomeChangeListener, ITuyaHouseChangeListener>());

    public HomeManagerImpl() {
        homeDelegate = new HomeDelegate();
        // The house manager comes from the community SDK's static accessor and is fixed for the
        // life of this object.
        houseManager = TuyaCommunityInternalSDK.getHouseManagerInstance();
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static ITuyaHomeManager getInstance() {
        if (instance == null) {
            synchronized (HomeManagerImpl.class) {
                if (instance == null) {
                    instance = new HomeManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void createHome(final String name, final double latitude, final double longitude, final String geoName, final List<String> rooms, final ITuyaHomeResultCallback callback) {
        homeDelegate.createHome(name, latitude, longitude, geoName, rooms, callback);
    }

    @Override
    public void joinHomeByInviteCode(String code, final IResultCallback callback) {
        homeDelegate.joinHomeByInviteCode(code, callback);
    }

    /**
     * Releases the relation cache, then the delegate, then the house manager; the null checks skip
     * a collaborator that is absent.
     */
    @Override
    public void onDestroy() {
        TuyaHomeRelationCacheManager.getInstance().onDestroy();
        if (homeDelegate != null) {
            homeDelegate.onDestroy();
        }
        if (houseManager != null) {
            houseManager.onDestroy();
        }
    }

    @Override
    public void queryHomeInfo(long homeId, ITuyaHomeResultCallback callback) {
        // The community callback is translated: a success bean is converted before reaching
        // onSuccess, and onFailure becomes onError with the same code and message.
        houseManager.getHouseInfo(homeId, new ITuyaCommunityResultCallback<TuyaCommunityHouseBean>() {
            @Override
            public void onSuccess(TuyaCommunityHouseBean bean) {
                callback.onSuccess(BeanConverter.convertCommunityHouse(bean));
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void queryHomeList(ITuyaGetHomeListCallback callback) {
        // Same translation as queryHomeInfo, but the whole house list is converted in one call.
        houseManager.getHouseList(new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityHouseBean> result) {
                callback.onSuccess(BeanConverter.convertCommunityHouseList(result));
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        // Forwards each house event to the matching home event, passing a house id unchanged as
        // the home id.
        ITuyaHouseChangeListener adapter = new ITuyaHouseChangeListener() {
            @Override
            public void onHouseAdded(long houseId) {
                listener.onHomeAdded(houseId);
            }

            @Override
            public void onHouseRemoved(long houseId) {
                listener.onHomeRemoved(houseId);
            }

            @Override
            public void onServerConnectSuccess() {
                listener.onServerConnectSuccess();
            }

            @Override
            public void onSharedDeviceList(List<DeviceBean> sharedDeviceList) {
                listener.onSharedDeviceList(sharedDeviceList);
            }

            @Override
            public void onSharedGroupList(List<GroupBean> sharedGroupList) {
                listener.onSharedGroupList(sharedGroupList);
            }

            // Audit status updates are not forwarded to the home listener.
            @Override
            public void onHouseAuditStatusUpdate(long houseId, int auditStatus) {
            }
        };
        // The adapter is stored before it is registered, so the exact instance is available for
        // unRegisterTuyaHomeChangeListener.
        houseListeners.put(listener, adapter);
        houseManager.registerTuyaHouseChangeListener(adapter);
    }

    @Override
    public void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        // The adapter recorded at registration is removed; for an unknown listener a newly created
        // adapter is passed, which only matches if the house manager compares by something other than identity.
        ITuyaHouseChangeListener registered = houseListeners.remove(listener);
        if (registered != null) {
            // Returns right after removing the stored adapter, so the fallback below runs only for
            // listeners with no recorded adapter.
            houseManager.unRegisterTuyaHouseChangeListener(registered);
            return;
        }
        houseManager.unRegisterTuyaHouseChangeListener(new ITuyaHouseChangeListener() {
            @Override
            public void onHouseAdded(long houseId) {
                listener.onHomeAdded(houseId);
            }

            @Override
            public void onHouseRemoved(long houseId) {
                listener.onHomeRemoved(houseId);
            }

            @Override
            public void onServerConnectSuccess() {
                listener.onServerConnectSuccess();
            }

            @Override
            public void onSharedDeviceList(List<DeviceBean> sharedDeviceList) {
                listener.onSharedDeviceList(sharedDeviceList);
            }

            @Override
            public void onSharedGroupList(List<GroupBean> sharedGroupList) {
                listener.onSharedGroupList(sharedGroupList);
            }

            @Override
            public void onHouseAuditStatusUpdate(long houseId, int auditStatus) {
            }
        });
    }
}
