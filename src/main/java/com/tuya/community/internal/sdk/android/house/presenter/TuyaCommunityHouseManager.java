/*
 * Entry point for house operations. Listing houses, community search, house tree, add, info, audit
 * result, move out and delete are all delegated to one CommunityHouseKitPresenter owned by the
 * singleton. Registering a house change listener also subscribes a fixed lambda to the device
 * plugin's MQTT retain channel. That lambda passes protocol 40 messages, together with the most
 * recently registered listener, to the presenter's audit handler. Unregistering that same listener
 * drops the subscription, and onDestroy clears only the relation cache.
 */
package com.tuya.community.internal.sdk.android.house.presenter;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.api.ITuyaCommunityHouseManager;
import com.tuya.community.android.house.api.ITuyaHouseChangeListener;
import com.tuya.community.android.house.bean.TuyaCommunityAuditHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseTreeBean;
import com.tuya.community.android.house.bean.TuyaCommunityListBean;
import com.tuya.community.internal.sdk.android.house.cache.TuyaHouseRelationCacheManager;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;

import java.util.ArrayList;

public class TuyaCommunityHouseManager implements ITuyaCommunityHouseManager {


    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built manager
     * to other threads.
     */
    private static volatile TuyaCommunityHouseManager mManager;
    /**
     * Stays null until the first register call fetches it; the unregister guard relies on that.
     */
    ITuyaMqttChannel mqttChannelInstance;
    /**
     * Holds the last listener passed to register. The lambda reads it when each message arrives,
     * so registering a new listener redirects later audit messages.
     */
    ITuyaHouseChangeListener houseChangeListener;
    /**
     * Kept as a single field instance so the same object is handed to the channel on both register
     * and unregister.
     */
    private ITuyaMqttRetainChannelListener mqttRetainChannelListener = messageBean -> {
        // only messages of protocol 40 carry house audit updates
        if (messageBean.getProtocol() != 40) {
            return;
        }
        // The presenter field is read when a message arrives, after construction, so declaring
        // homeKitPresenter below this lambda does not leave it null here.
        this.homeKitPresenter.dealHomeAuditMqttMessage(messageBean,houseChangeListener);

    };

    private CommunityHouseKitPresenter homeKitPresenter = new CommunityHouseKitPresenter();


    public static ITuyaCommunityHouseManager getInstance() {
        if (mManager == null) {
            synchronized (TuyaCommunityHouseManager.class) {
                if (mManager == null) {
                    mManager = new TuyaCommunityHouseManager();
                }
            }
        }
        return mManager;
    }

    private TuyaCommunityHouseManager() {

    }

    @Override
    public void registerTuyaHouseChangeListener(ITuyaHouseChangeListener listener) {
        homeKitPresenter.registerTuyaHouseChangeListener(listener);

        houseChangeListener = listener;
        // Each register call fetches the channel again and registers the same lambda again, so
        // registering twice depends on how the channel treats a repeated listener.
        mqttChannelInstance = PluginManager.service(ITuyaDevicePlugin.class).getMqttChannelInstance();
        mqttChannelInstance.registerMqttRetainChannelListener(mqttRetainChannelListener);


    }

    @Override
    public void unRegisterTuyaHouseChangeListener(ITuyaHouseChangeListener listener) {
        homeKitPresenter.unRegisterTuyaHouseChangeListener(listener);
        // Guards the case where unregister is called before any register has fetched the channel,
        // and keeps the subscription when an already replaced listener is unregistered.
        if (mqttChannelInstance != null && listener == houseChangeListener) {
            mqttChannelInstance.unRegisterMqttRetainChannelListener(mqttRetainChannelListener);
        }

    }

    @Override
    public void getHouseList(ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseBean>> callback) {
        homeKitPresenter.getHouseList(callback);
    }

    @Override
    public void getCommunityList(String communityName, double latitude, double longitude,
                                 ITuyaCommunityResultCallback<ArrayList<TuyaCommunityListBean>> callback) {
        homeKitPresenter.getCommunityList(communityName, latitude, longitude, callback);
    }

    @Override
    public void getCommunityHouseTreeList(String treeId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseTreeBean>> callback) {
        homeKitPresenter.getCommunityHouseTreeList(treeId, callback);
    }

    @Override
    public void addHouse(String name, String communityId, String houseId, String userType,
                         String expireTime, ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback) {
        homeKitPresenter.addHouse(name, communityId, houseId, userType, expireTime, callback);
    }

    @Override
    public void getHouseInfo(long homeId, ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback) {
        homeKitPresenter.getHouseInfo(homeId, callback);
    }

    @Override
    public void getHouseAuditResult(String communityId, String roomUserId,
                                    ITuyaCommunityResultCallback<TuyaCommunityAuditHouseBean> callback) {
        homeKitPresenter.getHouseAuditResult(communityId, roomUserId, callback);
    }

    @Override
    public void moveOutHouse(String communityId, String roomUserId, ISuccessFailureCallback callback) {
        homeKitPresenter.moveOutHouse(communityId, roomUserId, callback);
    }

    @Override
    public void deleteHouse( String communityId,long homeId, ISuccessFailureCallback callback) {
        homeKitPresenter.deleteHouse(communityId, homeId,callback);
    }


    /**
     * Clears only the relation cache; the MQTT subscription and the presenter's listeners remain
     * until unregister is called.
     */
    @Override
    public void onDestroy() {
        TuyaHouseRelationCacheManager.getInstance().onDestroy();
    }
}
