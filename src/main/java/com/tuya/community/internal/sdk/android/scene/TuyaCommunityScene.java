/*
 * Runs, enables and disables one scene, identified by the id given at construction. Execution
 * first looks the scene up in the shared scene-data cache. A new local scene whose first action
 * targets a device reached through a separate communication device is sent straight to that
 * device: locally if it is locally online, and by MQTT otherwise. Every other case, and also
 * enabling and disabling, goes through a SceneBusiness request, and each result is passed to the
 * caller's callback when one is given.
 */
package com.tuya.community.internal.sdk.android.scene;

import android.text.TextUtils;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.house.ITuyaCommunityHousePlugin;
import com.tuya.community.android.scene.api.ITuyaCommunityScene;
import com.tuya.community.android.scene.bean.CommunitySceneBean;
import com.tuya.community.android.scene.bean.CommunitySceneTask;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;
import com.tuya.community.internal.sdk.android.scene.business.SceneBusiness;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class TuyaCommunityScene implements ITuyaCommunityScene {
    private String mSceneId;
    private SceneBusiness mSceneBusiness;

    public TuyaCommunityScene(String sceneId) {
        mSceneId = sceneId;
        mSceneBusiness = new SceneBusiness();
    }

    /**
     * The device path is used only when every check below holds; if any lookup fails, control
     * falls through to the cloud request. For example, if the first action targets device d1 whose
     * communication id is m1, and device m1 is known and locally online, the scene runs through
     * executeNewLocalScene on m1.
     */
    @Override
    public void executeScene(final ITuyaCommunityCallback callback) {
        CommunitySceneBean sceneBean = TuyaCommunityCacheDataManager.getInstance().getSceneData(mSceneId);
        if (sceneBean != null && sceneBean.isNewLocalScene() && sceneBean.getActions() != null && !sceneBean.getActions().isEmpty()) {
            // Only the first action decides which device carries the scene.
            CommunitySceneTask sceneTask = sceneBean.getActions().get(0);
            ITuyaCommunityHousePlugin plugin = CommunityPluginManger.service(ITuyaCommunityHousePlugin.class);
            if (plugin != null) {
                DeviceBean deviceBean = plugin.getDataInstance().getDeviceBean(sceneTask.getEntityId());
                // This path needs a non-empty communication id that differs from the device's own
                // id; that id is then looked up as a device in its own right.
                if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getCommunicationId()) &&
                        !TextUtils.equals(deviceBean.getCommunicationId(), deviceBean.getDevId())) {
                    String meshId = deviceBean.getCommunicationId();
                    final DeviceBean bean = plugin.getDataInstance().getDeviceBean(meshId);

                    if (bean != null) {
                        if (bean.getIsLocalOnline()) {
                            executeNewLocalScene(meshId, mSceneId, callback);
                        } else {
                            executeSceneOnline(meshId, mSceneId, callback);
                        }
                        // Returning here keeps the cloud request from also running for the same
                        // execution.
                        return;
                    }
                }
            }

        }
        // As with enable and disable, the callback is null-checked on this path.
        mSceneBusiness.sceneExecute(mSceneId,
                new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                        // The server response supplies the error code and message handed to the
                        // caller.
                        if (callback != null) {
                            callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
    }

    @Override
    public void enableScene(final ITuyaCommunityCallback callback) {
        // Enabling and disabling share one request and are told apart by the boolean flag.
        mSceneBusiness.enableScene(true, mSceneId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void disableScene(final ITuyaCommunityCallback callback) {
        mSceneBusiness.enableScene(false, mSceneId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Gets the device model for the given id from the core device plugin and calls
     * localSceneExecuteNew on it; errors reach the callback with their code and message unchanged.
     */
    private void executeNewLocalScene(String gwId, String sceneId, final ITuyaCommunityCallback callback) {
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);

        if (plugin != null)
            plugin.getDevModel(TuyaSdk.getApplication(), gwId).localSceneExecuteNew(sceneId, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    if (callback != null) {
                        callback.onFailure(code, error);
                    }
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });

    }

    /**
     * Same lookup as the local path, but the scene is sent with sceneExecuteMqtt; it is used when
     * the communication device is not locally online.
     */
    private void executeSceneOnline(String gwId, String sceneId, final ITuyaCommunityCallback callback) {
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);

        if (plugin != null) {
            plugin.getDevModel(TuyaSdk.getApplication(), gwId).sceneExecuteMqtt(sceneId, new IResultCallback() {
                @Override
                public void onError(String errorCode, String errorMessage) {
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMessage);
                    }
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        }

    }

    /**
     * Releases the request helper; the scene id is the only other state.
     */
    @Override
    public void onDestroy() {
        if (mSceneBusiness != null) {
            mSceneBusiness.onDestroy();
        }
    }
}
