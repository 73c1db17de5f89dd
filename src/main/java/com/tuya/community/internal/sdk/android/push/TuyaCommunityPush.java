/*
 * Adapts the personal-center plugin's push API to the community callback types. Each public method
 * looks up ITuyaPersonalCenterPlugin through PluginManager at call time, forwards the request to
 * its push instance, and relays success or failure to the caller's callback, skipping the relay
 * when that callback is null. When no such plugin is registered, the method returns without
 * calling the callback at all, so the caller gets no answer. The type-based methods first turn the
 * int type into a PushType through transferPush, and getInstance hands out one shared, stateless
 * object.
 */
package com.tuya.community.internal.sdk.android.push;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.push.api.ITuyaCommunityPush;
import com.tuya.community.android.push.bean.CommunityPushStatusBean;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaPersonalCenterPlugin;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.push.PushStatusBean;
import com.tuya.smart.sdk.bean.push.PushType;

public class TuyaCommunityPush implements ITuyaCommunityPush {

    /**
     * Holder class: the JVM creates INSTANCE only when getInstance first touches this class, and
     * class initialization ensures it is created once even under concurrent calls.
     */
    private static class SingleInstance {
        private static final TuyaCommunityPush INSTANCE = new TuyaCommunityPush();
    }

    public static TuyaCommunityPush getInstance() {
        return SingleInstance.INSTANCE;
    }

    @Override
    public void registerDevice(String aliasId, String pushProvider, final ITuyaCommunityCallback callback) {
        // Looked up on every call rather than cached, so a plugin registered later is still found.
        ITuyaPersonalCenterPlugin mPersonalCenterService = PluginManager.service(ITuyaPersonalCenterPlugin.class);
        if (mPersonalCenterService != null) {
            // Both outcomes pass through unchanged: the error code and message go to onFailure,
            // and the no-argument success maps to onSuccess.
            mPersonalCenterService.getPushInstance().registerDevice(aliasId, pushProvider, new IResultCallback() {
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
    }

    @Override
    public void getPushStatus(final ITuyaCommunityResultCallback<CommunityPushStatusBean> callback) {
        ITuyaPersonalCenterPlugin mPersonalCenterService = PluginManager.service(ITuyaPersonalCenterPlugin.class);
        if (mPersonalCenterService != null) {
            mPersonalCenterService.getPushInstance().getPushStatus(new ITuyaResultCallback<PushStatusBean>() {
                @Override
                public void onSuccess(PushStatusBean result) {
                    // Builds a fresh CommunityPushStatusBean and copies only deviceId and
                    // isPushEnable, so no other PushStatusBean data is passed on.
                    CommunityPushStatusBean statusBean = new CommunityPushStatusBean();
                    statusBean.setDeviceId(result.getDeviceId());
                    statusBean.setIsPushEnable(result.getIsPushEnable());
                    if (callback != null) {
                        callback.onSuccess(statusBean);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMessage);
                    }
                }
            });
        }
    }

    @Override
    public void setPushStatus(boolean isOpen, final ITuyaCommunityResultCallback<Boolean> callback) {
        ITuyaPersonalCenterPlugin mPersonalCenterService = PluginManager.service(ITuyaPersonalCenterPlugin.class);
        if (mPersonalCenterService != null) {
            // isOpen is passed straight through, and the Boolean reply is relayed as is.
            mPersonalCenterService.getPushInstance().setPushStatus(isOpen, new ITuyaDataCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMessage);
                    }
                }
            });
        }
    }

    @Override
    public void getPushStatusByType(int type, final ITuyaCommunityResultCallback<Boolean> callback) {
        ITuyaPersonalCenterPlugin mPersonalCenterService = PluginManager.service(ITuyaPersonalCenterPlugin.class);
        if (mPersonalCenterService != null) {
            // type goes through transferPush first, so an unmapped int quietly queries the alarm
            // type.
            mPersonalCenterService.getPushInstance().getPushStatusByType(transferPush(type), new ITuyaDataCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMessage);
                    }
                }
            });
        }
    }

    @Override
    public void setPushStatusByType(int type, boolean isOpen, final ITuyaCommunityResultCallback<Boolean> callback) {
        ITuyaPersonalCenterPlugin mPersonalCenterService = PluginManager.service(ITuyaPersonalCenterPlugin.class);
        if (mPersonalCenterService != null) {
            // This uses the same mapping as the getter: for example, type 3 or -1 falls back to
            // PUSH_ALARM, so such a call toggles alarm pushes.
            mPersonalCenterService.getPushInstance().setPushStatusByType(transferPush(type), isOpen, new ITuyaDataCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMessage);
                    }
                }
            });
        }
    }

    /**
     * Maps the community int codes to PushType: 0 is alarm, 1 is family, 2 is notify and 4 is
     * marketing. Any other value, including 3, keeps the initial PUSH_ALARM, since the switch has
     * no default and no case matches.
     */
    private PushType transferPush(int type) {
        PushType pushType = PushType.PUSH_ALARM;
        switch (type) {
            case 0:
                pushType = PushType.PUSH_ALARM;
                break;
            case 1:
                pushType = PushType.PUSH_FAMILY;
                break;
            case 2:
                pushType = PushType.PUSH_NOTIFY;
                break;
            case 4:
                pushType = PushType.PUSH_MARKETING;
                break;
        }
        return pushType;
    }
}
