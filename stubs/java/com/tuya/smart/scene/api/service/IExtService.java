/*
 * Stand-in for the vendor's scene SDK (not served): device helpers, geofences, gateway scene ids,
 * the guide banners and the scene icon styles.
 */
package com.tuya.smart.scene.api.service;

import com.tuya.smart.scene.api.IResultCallback;
import com.tuya.smart.scene.model.action.SceneAction;
import com.tuya.smart.scene.model.condition.SceneCondition;
import com.tuya.smart.scene.model.device.StandardSceneInfo;
import com.tuya.smart.scene.model.edit.SceneStyle;
import com.tuya.smart.scene.model.ext.BannerList;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public interface IExtService {
    boolean isModeWR(String devId, Map<String, Object> executorProperty);

    boolean isDeviceDpOk(String devId, Map<String, Object> executorProperty);

    void executeDeviceDp(SceneAction action);

    DeviceBean getDevice(String deviceId);

    String getDeviceCommunication(String deviceId);

    String getDeviceNodeId(String deviceId);

    void addGidSid(List<String> cids, StandardSceneInfo sidGid);

    void clearGidSid(List<String> cids, StandardSceneInfo sidGid);

    void registerGwMqttListener(Function4<Integer, String, List<String>, List<Integer>, Unit> listener);

    void unRegisterGwMqttListener();

    void registerDeviceListener(String deviceId, Function2<String, String, Unit> listener);

    void unRegisterDevListener(String deviceId);

    boolean groupHasDevice(SceneAction action, String deviceId);

    void addGeofence(SceneCondition condition);

    void removeGeofence(String geofenceId);

    void getGuideBannerAll(IResultCallback<BannerList> callback);

    void getSceneStyle(IResultCallback<SceneStyle> callback);
}
