/*
 * Access-control (door station) manager that passes SDK calls to three business helpers and turns
 * each Business.ResultListener reply into community callbacks, skipping any null callback. Device
 * listing first fetches the list. It then asks the device-group helper to load info for up to 21
 * of those device ids, and returns the original list whether or not that second step succeeds.
 * Answering and ending a call also publish MQTT protocol-308 messages through the camera plugin. A
 * shared Timer holds the single delayed heartbeat that accept queues, and hangUp cancels and
 * replaces it. Several public methods are aliases that only reorder their arguments before
 * delegating.
 */
package com.tuya.community.internal.sdk.android.visualspeak;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityAccessControl;
import com.tuya.community.android.visualspeak.bean.TYVisualSpeakDeviceBean;
import com.tuya.community.android.visualspeak.enums.TYVisualSpeakCommunicationType;
import com.tuya.community.internal.sdk.android.visualspeak.bean.TYAccessControlStatusBean;
import com.tuya.community.internal.sdk.android.visualspeak.bean.TYAccessControlViewTimesBean;
import com.tuya.community.internal.sdk.android.visualspeak.bean.TYMqtt308ParamsBean;
import com.tuya.community.internal.sdk.android.visualspeak.business.AccessControlBusiness;
import com.tuya.community.internal.sdk.android.visualspeak.business.CommunityDeviceGroupBusiness;
import com.tuya.community.internal.sdk.android.visualspeak.business.VisualSpeakBusiness;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.camera.api.ITuyaHomeCamera;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaCameraPlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 门禁
 *
 * @see AccessControlBusiness
 * @see CommunityDeviceGroupBusiness
 * @see VisualSpeakBusiness
 */
public class TuyaCommunityAccessControlManager implements ITuyaCommunityAccessControl {
    private static final String TAG = TuyaCommunityAccessControlManager.class.getName();

    //接口查询的最大设备数
    public static final int QUERY_INFO_MAX_DEVICE_NUM_ALLOW = 20;

    private final AccessControlBusiness accessControlBusiness = new AccessControlBusiness();

    private final VisualSpeakBusiness visualSpeakBusiness = new VisualSpeakBusiness();

    private final CommunityDeviceGroupBusiness communityDeviceGroupBusiness = new CommunityDeviceGroupBusiness();

    /**
     * Holds the task queued by accept. hangUp swaps this field for a new Timer, so code must read
     * it at the moment of use and not keep an earlier reference.
     */
    private Timer timer;

    /**
     * A java.util.Timer starts its background thread when constructed, so each manager owns one
     * such thread from creation onward.
     */
    public TuyaCommunityAccessControlManager() {
        this.timer = new Timer("mqtt308");
    }

    /**
     * 获取门禁设备列表
     *
     * @param communityId 小区ID
     * @param sn          room sn
     */
    @Override
    public void getDeviceList(final String communityId, String sn, final ITuyaCommunityResultCallback<List<TYVisualSpeakDeviceBean>> callback) {
        // The fixed argument 2 is forwarded as-is, alongside the community id and sn.
        visualSpeakBusiness.getDeviceList(communityId, sn, 2, new Business.ResultListener<ArrayList<TYVisualSpeakDeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TYVisualSpeakDeviceBean> bizResult, String apiName) {
                if(callback != null) {
                    callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, final ArrayList<TYVisualSpeakDeviceBean> tyVisualSpeakDeviceBeans, String apiName) {

                ArrayList<String> deviceDeviceIds = new ArrayList<>();
                // A null or empty result skips the info query and goes straight to the caller;
                // null stays null.
                if(tyVisualSpeakDeviceBeans != null && tyVisualSpeakDeviceBeans.size() > 0) {
                    for(TYVisualSpeakDeviceBean deviceBean : tyVisualSpeakDeviceBeans) {
                        deviceDeviceIds.add(deviceBean.getDeviceId());
                        // The size check runs after each add, so the loop stops at 21 ids. With 25
                        // devices, ids 1 to 21 are collected, size 21 > 20 triggers the break, and
                        // devices 22 to 25 are not queried.
                        if(deviceDeviceIds.size() >  QUERY_INFO_MAX_DEVICE_NUM_ALLOW) {
                            break;  //超出最大查询设备数，则跳出
                        }
                    }
                    // The info call is a side step: its outcome never changes what the caller
                    // receives, which is the full device list as the server returned it.
                    communityDeviceGroupBusiness.getCommunityDeviceInfo(deviceDeviceIds, new ITuyaCommunityCallback() {
                        @Override
                        public void onFailure(String errorCode, String errorMsg) {
                            // The failure is only logged, then handled like success, so the caller
                            // still gets the list.
                            L.e(TAG, "[getCommunityDeviceInfo] error ->" + errorMsg);
                            if(callback != null) {
                                callback.onSuccess(tyVisualSpeakDeviceBeans);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            if(callback != null) {
                                callback.onSuccess(tyVisualSpeakDeviceBeans);
                            }
                        }
                    });
                }else {
                    if(callback != null) {
                        callback.onSuccess(tyVisualSpeakDeviceBeans);
                    }
                }

            }
        });

    }

    /**
     * 获取门禁设备列表（客户端建议使用该接口）
     *
     * @param communityId 小区ID
     * @param sn          room sn
     */
    @Override
    public void getAccessControlList(String communityId, String sn, ITuyaCommunityResultCallback<List<TYVisualSpeakDeviceBean>> callback) {
        // Pure alias of getDeviceList with identical arguments.
        getDeviceList(communityId, sn, callback);
    }

    /**
     * 获取门口机状态
     *
     * @param projectId   小区ID
     * @param deviceId    设备ID
     * @param gatewayId   网关ID
     * @param sn          room sn
     */
    @Override
    public void getDeviceStatus(String projectId, String deviceId, String gatewayId, String sn, final ITuyaCommunityResultCallback<TYVisualSpeakCommunicationType> callback) {
        // The business method takes deviceId first and projectId second, the reverse of this
        // method's parameter order.
        accessControlBusiness.getDeviceStatus(deviceId, projectId, gatewayId, sn, new Business.ResultListener<TYAccessControlStatusBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TYAccessControlStatusBean tyAccessControlStatusBean, String s) {
                if(callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TYAccessControlStatusBean tyAccessControlStatusBean, String s) {
                if(callback != null) {
                    // The server's numeric conversation status is mapped to the enum; values with
                    // no matching constant become UNKNOWN.
                    int status = tyAccessControlStatusBean.getConversationStatus();
                    callback.onSuccess(convertValue(status));
                }
            }
        });
    }

    /**
     * 获取门口机状态(同getDeviceStatus)(客户端建议使用该接口)
     *
     * @param projectId   小区ID
     * @param gatewayId   网关ID
     * @param deviceId    设备ID
     * @param sn          room sn
     */
    @Override
    public void getAccessControlStatus(String projectId, String gatewayId, String deviceId, String sn, ITuyaCommunityResultCallback<TYVisualSpeakCommunicationType> callback) {
        // This method takes (projectId, gatewayId, deviceId), but getDeviceStatus expects
        // (projectId, deviceId, gatewayId), so the two ids are swapped back on the way through.
        getDeviceStatus(projectId, deviceId, gatewayId, sn, callback);
    }

    /**
     * 获取saas中的设备名称
     *
     * @param projectId   小区ID
     * @param gatewayId   网关ID
     * @param deviceId    设备ID
     */
    @Override
    public void getSaasDeviceName(String projectId, String gatewayId, String deviceId, final ITuyaCommunityResultCallback<String> callback) {
        // The name string from the response is handed to the caller unchanged.
        accessControlBusiness.getSaasDeviceName(deviceId, projectId, gatewayId, new Business.ResultListener<String>() {

            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                if(callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                if(callback != null) {
                    callback.onSuccess(s);
                }
            }
        });
    }

    /**
     * 获取saas中的设备可查看次数
     *
     * @param projectId   小区ID
     * @param deviceId    设备ID
     * @param gatewayId   网关ID
     */
    @Override
    public void getDeviceViewableTimes(String projectId, String deviceId, String gatewayId, final ITuyaCommunityResultCallback<Integer> callback) {
        // The count reported to the caller is the bean's callVideoEntranceGuard value.
        accessControlBusiness.getDeviceAvailableTimes(deviceId, projectId, gatewayId, new Business.ResultListener<TYAccessControlViewTimesBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TYAccessControlViewTimesBean tyAccessControlViewTimesBean, String s) {
                if(callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TYAccessControlViewTimesBean tyAccessControlViewTimesBean, String s) {
                // When the response bean is null, neither onSuccess nor onFailure is called.
                if(callback != null && tyAccessControlViewTimesBean != null) {
                    callback.onSuccess(tyAccessControlViewTimesBean.getCallVideoEntranceGuard());
                }
            }
        });
    }

    /**
     * 获取saas中的设备可查看次数
     *
     * @param projectId   小区ID
     * @param gatewayId   网关ID
     * @param deviceId    设备ID
     */
    @Override
    public void getAccessControlViewableTimes(String projectId, String gatewayId, String deviceId,  ITuyaCommunityResultCallback<Integer> callback) {
        // Alias that reorders gatewayId and deviceId to match getDeviceViewableTimes.
        getDeviceViewableTimes(projectId, deviceId, gatewayId, callback);
    }

    /**
     * 开门
     *
     * @param projectId   小区ID
     * @param gatewayId   网关ID
     * @param deviceId    设备ID
     */
    @Override
    public void openDoor(String projectId, String gatewayId, String deviceId, final ISuccessFailureCallback callback) {
        // The response body is ignored; success becomes a bare onSuccess with no payload.
        accessControlBusiness.openDoor(deviceId, projectId, gatewayId, new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if(callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                if(callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * 拒绝呼叫
     *
     * @param paramMap type为门口机时才有效
     */
    @Override
    public void reject(Map<String, String> paramMap, final ISuccessFailureCallback callback) {
        // Map keys read: device_id, community_id, room_id (used as the gateway id) and sn. A key
        // with no entry gives null, and that null is passed on.
        String deviceId  = paramMap.get("device_id");
        String projectId  = paramMap.get("community_id");
        String gatewayId  = paramMap.get("room_id");
        String sn = paramMap.get("sn");
        // Business argument order here is projectId, gatewayId, deviceId, sn.
        accessControlBusiness.reject(projectId, gatewayId, deviceId, sn, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                if(callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                if(callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * 接听内线门禁
     *
     * @param deviceId    门禁设备ID
     */
    @Override
    public void accept(final String deviceId) {
        // Publishes the accept event at once, then queues exactly one heartbeat 10000 ms later.
        // Timer.schedule with only a delay runs the task once, not repeatedly, and this method
        // reports nothing back to the caller.
        sendMqtt308(deviceId,"accept");
        //10秒后发送心跳
        timer.schedule(new MqttHeartBeatTimerTask(deviceId), 10*1000);
    }

    @Override
    public void hangUp(Map<String, String> paramMap, final ISuccessFailureCallback callback) {
        // Reads the same ids as reject, plus call_time, talk_time and direction, which are
        // forwarded as strings to the hang-up request.
        String deviceId  = paramMap.get("device_id");
        String projectId  = paramMap.get("community_id");
        String gatewayId  = paramMap.get("room_id");
        String callTime = paramMap.get("call_time");
        String talkTime = paramMap.get("talk_time");
        String direction = paramMap.get("direction");
        // Cancelling drops any heartbeat still queued by accept, so no heartbeat follows the stop
        // event when a call ends within 10 seconds.
        timer.cancel();
        //已取消的定时器不能再使用，为下次接听重新创建
        timer = new Timer("mqtt308");
        // The stop event is published before the server request and is sent even if that request
        // later fails.
        sendMqtt308(deviceId,"stop");
        accessControlBusiness.hangUp(projectId, gatewayId, deviceId, callTime, talkTime, direction, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                if(callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                if(callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Scans every enum constant and keeps the last one whose value matches. A status that no
     * constant defines returns UNKNOWN.
     */
    private TYVisualSpeakCommunicationType convertValue(int statusValue) {
        TYVisualSpeakCommunicationType status = TYVisualSpeakCommunicationType.UNKNOWN;
        TYVisualSpeakCommunicationType[] statusArr = TYVisualSpeakCommunicationType.values();
        for(TYVisualSpeakCommunicationType s : statusArr) {
            if(statusValue == s.getValue()) {
                status = s;
            }
        }
        return  status;
    }

    //发送308指令，mqtt标准通讯链接
    private void sendMqtt308(String deviceId, String event) {
        L.d(TAG, "[sendMqtt308] event:" + event);
        // Builds the payload: type fixed to ac_doorbell, with data holding the device id and the
        // event name (accept, stop or heartbeat in this class).
        TYMqtt308ParamsBean bean = new TYMqtt308ParamsBean();
        bean.setType("ac_doorbell");
        TYMqtt308ParamsBean.EventBean eventBean = new TYMqtt308ParamsBean.EventBean();
        eventBean.setDevId(deviceId);
        eventBean.setEvent(event);
        bean.setData(eventBean);
        // Serialized to a string here, then parsed back into a JSONObject in sendMQTT308 before
        // publishing.
        String paramsStr = JSON.toJSONString(bean);

        ITuyaDevicePlugin tuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        // Without the device plugin, the message is dropped without any error.
        if(tuyaDevicePlugin == null) {
           return;
        }

        // The local DeviceBean supplies the protocol version and local key used for publishing. It
        // may be null for a device not known locally, which sendMQTT308 checks.
        DeviceBean deviceBean = tuyaDevicePlugin.getTuyaSmartDeviceInstance().getDev(deviceId);
        sendMQTT308(deviceBean, paramsStr);
    }


    /**
     * Publishes the payload with protocol number 308 through the camera plugin. A missing camera
     * plugin, camera controller or device bean ends the call silently, with nothing sent.
     */
    private void sendMQTT308(DeviceBean deviceBean, String params) {
        ITuyaCameraPlugin tuyaCameraPlugin = PluginManager.service(ITuyaCameraPlugin.class);
        if(tuyaCameraPlugin == null) {
            return;
        }
        ITuyaHomeCamera cameraDeviceController = tuyaCameraPlugin.getCameraInstance();


        if(cameraDeviceController == null || deviceBean == null) {
            return;
        }
        JSONObject paramsObj = JSON.parseObject(params);
        cameraDeviceController.publish(deviceBean.getDevId(), deviceBean.getPv(), deviceBean.getLocalKey(), paramsObj, 308);

    }

    /**
     * 定时器
     */
    class MqttHeartBeatTimerTask extends TimerTask {
        /**
         * Set when the task is created, so the heartbeat targets the device that was accepted.
         */
        private final String deviceId;

        public MqttHeartBeatTimerTask(String deviceId) {
            this.deviceId = deviceId;
        }

        /**
         * Runs on the Timer's own thread, not on the thread that called accept.
         */
        @Override
        public void run() {
            sendMqtt308(deviceId,"heartbeat");
        }
    }
}
