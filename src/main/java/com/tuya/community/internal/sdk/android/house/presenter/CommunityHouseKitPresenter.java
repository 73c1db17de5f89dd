/*
 * Implements the community house manager by forwarding every query and mutation to one model built
 * on the application and the presenter's handler, with results going to the caller's callbacks.
 * Listener registration is not kept here but handed to the shared relation listener manager.
 * Separately, it parses audit-change MQTT pushes, writes the new audit status into the house
 * relation cache and then tells the supplied listener.
 */
package com.tuya.community.internal.sdk.android.house.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.api.ITuyaCommunityHouseManager;
import com.tuya.community.android.house.api.ITuyaHouseChangeListener;
import com.tuya.community.android.house.bean.TuyaCommunityAuditHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseTreeBean;
import com.tuya.community.android.house.bean.TuyaCommunityListBean;
import com.tuya.community.internal.sdk.android.house.cache.TuyaHouseRelationCacheManager;
import com.tuya.community.internal.sdk.android.house.model.HomeManagerManagerKitModel;
import com.tuya.community.internal.sdk.android.house.model.IHouseManagerKitModel;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.sdk.TuyaBaseSdk;

import java.util.ArrayList;

public class CommunityHouseKitPresenter extends BasePresenter implements ITuyaCommunityHouseManager {

    /**
     * Created once in the constructor; every manager call below goes through this one model.
     */
    private final IHouseManagerKitModel mModel;

    public CommunityHouseKitPresenter() {
        // The model receives the handler inherited from BasePresenter together with the
        // application taken from TuyaBaseSdk.
        mModel = new HomeManagerManagerKitModel(TuyaBaseSdk.getApplication(), mHandler);
    }

    @Override
    public void registerTuyaHouseChangeListener(ITuyaHouseChangeListener relationChangeListener) {
        TuyaCommunityRelationListenerManager.getInstance().registerTuyaHomeChangeListener(relationChangeListener);
    }

    @Override
    public void unRegisterTuyaHouseChangeListener(ITuyaHouseChangeListener relationChangeListener) {
        TuyaCommunityRelationListenerManager.getInstance().unRegisterTuyaHomeChangeListener(relationChangeListener);
    }

    @Override
    public void getHouseList(ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseBean>> callback) {
        mModel.getHouseList(callback);
    }

    @Override
    public void getCommunityList(String orgName, double lat, double lon, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityListBean>> callback) {
        mModel.getCommunityList(orgName, lat, lon, callback);
    }

    @Override
    public void getCommunityHouseTreeList(String treeId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseTreeBean>> callback) {
        mModel.getCommunityHomeTreeList(treeId, callback);
    }

    @Override
    public void addHouse(String name, String communityId, String houseId, String userType, String expireTime, ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback) {
        mModel.addHouse(name, communityId, houseId, userType, expireTime, callback);
    }

    @Override
    public void getHouseInfo(long homeId, ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback) {
        mModel.getHouseInfo(homeId, callback);
    }

    @Override
    public void getHouseAuditResult(String communityId, String roomUserId, ITuyaCommunityResultCallback<TuyaCommunityAuditHouseBean> callback) {
        mModel.getHomeAuditResult(communityId, roomUserId, callback);
    }

    @Override
    public void moveOutHouse(String communityId, String roomUserId, ISuccessFailureCallback callback) {
        mModel.moveOutHome(communityId, roomUserId, callback);
    }

    @Override
    public void deleteHouse(String communityId, long homeId, ISuccessFailureCallback callback) {
        mModel.deleteHome(communityId, homeId, callback);
    }

    /**
     * Expects the payload nested as data, then data again, holding reqType and cloudParams, and
     * cloudParams holding homeId and roomUserStage; any other shape returns without effect.
     */
    public void dealHomeAuditMqttMessage(MqttMessageBean mqtt, ITuyaHouseChangeListener relationChangeListener) {
        JSONObject data = mqtt.getData();
        if (data != null && data.containsKey("data")) {
            JSONObject content = data.getJSONObject("data");
            // A missing content object, a missing reqType key or a null reqType all stop
            // processing here; the empty-string case is caught just below.
            if (content == null || !content.containsKey("reqType") ||
                    null == content.getString("reqType"))
                return;
            String reqType = content.getString("reqType");
            if (TextUtils.isEmpty(reqType)) {
                return;
            }
            // Only "auditChange" is handled; every other request type falls through and is
            // ignored.
            if (reqType.equals("auditChange")) {
                try {
                    // Without cloudParams nothing is updated or reported, even for an audit
                    // change.
                    if (content.containsKey("cloudParams")) {
                        JSONObject cloudParams = content.getJSONObject("cloudParams");
                        // A missing homeId leaves 0, so the cache is then looked up with 0 and the
                        // listener is still called with homeId 0.
                        long homeId = 0;
                        if (cloudParams.containsKey("homeId")) {
                            homeId = cloudParams.getLong("homeId");
                        }
                        // A missing roomUserStage leaves 0, which maps to status 10 below.
                        int roomUserStage = 0;
                        if (cloudParams.containsKey("roomUserStage")) {
                            roomUserStage = cloudParams.getInteger("roomUserStage");
                        }
                        TuyaCommunityHouseBean houseBean = TuyaHouseRelationCacheManager.getInstance().getHouseBean(homeId);
                        if (houseBean != null) {
                            // The status collapses to two values: stage 20 stays 20 and any other
                            // stage becomes 10, so stage 0 or stage 15 both give 10.
                            houseBean.setAuditStatus(roomUserStage == 20 ? 20 : 10);
                            TuyaHouseRelationCacheManager.getInstance().putHouseBean(houseBean);
                        }
                        // The cached bean is written before the listener runs, so a listener that
                        // reads the cache in its callback already sees the new status.
                        if (relationChangeListener != null) {
                            relationChangeListener.onHouseAuditStatusUpdate(homeId, roomUserStage == 20 ? 20 : 10);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the parameters or updating the cache, such as
                    // unboxing a null homeId from getLong, is printed and swallowed, and the
                    // listener is then not notified.
                    e.printStackTrace();
                }
            }
        }
    }

}
