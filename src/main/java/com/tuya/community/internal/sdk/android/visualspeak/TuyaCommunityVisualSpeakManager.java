/*
 * Turns doorbell push messages from the device plugin's MQTT retain channel into typed callbacks,
 * and loads device configuration on demand. The one shared instance registers its channel listener
 * in the constructor, so the listener is only active if the device plugin and its channel exist
 * when the class is first used. Incoming messages pass through the anonymous listener, then
 * handleMessage, then every registered communication listener. The listeners list is the state
 * shared between register and unregister calls and the MQTT callback. loadDeviceConfig checks the
 * plugin's local device cache and only falls back to a batch cloud fetch through
 * CommunityDeviceGroupBusiness on a miss.
 */
package com.tuya.community.internal.sdk.android.visualspeak;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.visualspeak.api.IOnVisualSpeakDeviceCommunicationListener;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityAccessControl;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityCentralMachine;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityPublicMonitor;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeak;
import com.tuya.community.android.visualspeak.bean.TYDeviceMsgDataBean;
import com.tuya.community.android.visualspeak.enums.TYVisualSpeakCommunicationType;
import com.tuya.community.internal.sdk.android.visualspeak.business.CommunityDeviceGroupBusiness;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class TuyaCommunityVisualSpeakManager implements ITuyaCommunityVisualSpeak {

    /**
     * Holds callbacks in registration order; each accepted doorbell message is delivered to every
     * entry, and register keeps out entries already present by equals.
     */
    private final List<IOnVisualSpeakDeviceCommunicationListener> listeners = new ArrayList<>();

    /**
     * Accepts only protocol 101 messages whose nested "data" object carries a non-empty reqType
     * equal to "dc_doorbell". It passes the outer data object and the message data id to
     * handleMessage.
     */
    private final ITuyaMqttRetainChannelListener mqttRetainChannelListener =
            new ITuyaMqttRetainChannelListener() {
                @Override
                public void onMessageReceived(MqttMessageBean messageBean) {
                    if (messageBean.getProtocol() != 101) return;
                    JSONObject data = messageBean.getData();
                    if (data != null && data.containsKey("data")) {
                        JSONObject nestData = data.getJSONObject("data");
                        if (nestData != null && nestData.containsKey("reqType")) {
                            if (nestData.getString("reqType") != null) {
                                String type = nestData.getString("reqType");
                                if (!TextUtils.isEmpty(type)) {
                                    if (type.equals("dc_doorbell")) {
                                        String msgId = messageBean.getDataId();
                                        try {
                                            // Any exception from parsing or from a listener is
                                            // printed and dropped here, so one bad message does
                                            // not escape into the channel callback.
                                            handleMessage(data, msgId);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            };


    /**
     * Holder idiom: JVM class initialization builds the instance once, on the first getInstance
     * call, and so also registers the MQTT listener at that moment.
     */
    private static class SingleInstance {
        private final static TuyaCommunityVisualSpeakManager INSTANCE = new TuyaCommunityVisualSpeakManager();
    }

    public static TuyaCommunityVisualSpeakManager getInstance() {
        return SingleInstance.INSTANCE;
    }

    private final CommunityDeviceGroupBusiness communityDeviceGroupBusiness = new CommunityDeviceGroupBusiness();

    /**
     * Null when PluginManager has no device plugin service; then no MQTT listener is registered
     * and loadDeviceConfig returns without invoking its callback.
     */
    private final ITuyaDevicePlugin devicePlugin;

    private TuyaCommunityVisualSpeakManager() {
        devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (devicePlugin != null) {
            ITuyaMqttChannel mqttChannelInstance = devicePlugin.getMqttChannelInstance();
            if (mqttChannelInstance != null) {
                mqttChannelInstance.registerMqttRetainChannelListener(mqttRetainChannelListener);
            }
        }
    }

    /**
     * Re-checks reqType itself, so it returns quietly if called with anything other than a
     * doorbell payload.
     */
    private void handleMessage(JSONObject jsonObject, String msgId) {
        JSONObject dataObject = jsonObject.getJSONObject("data");
        if (dataObject.containsKey("reqType")) {
            String reqType = dataObject.getString("reqType");
            if (!"dc_doorbell".equals(reqType)) {
                return;
            }
        } else {
            return;
        }
        JSONObject cloudParams = dataObject.getJSONObject("cloudParams");
        // getInteger returns an Integer that is unboxed to int, so a missing "type" throws
        // NullPointerException, which the caller catches and prints.
        int type = cloudParams.getInteger("type");
        String deviceId = cloudParams.getString("deviceId");
        String sn = cloudParams.getString("sn");
        // The payload's targetAddress field becomes the bean's room id.
        String roomId = cloudParams.getString("targetAddress");

        TYDeviceMsgDataBean dataBean = new TYDeviceMsgDataBean();
        dataBean.setDeviceId(deviceId);
        dataBean.setMsgId(msgId);
        dataBean.setSn(sn);
        dataBean.setRoomId(roomId);

        // Linear search over the enum by getValue; for example, a type matching no constant's
        // value leaves UNKNOWN, and listeners still receive the message.
        TYVisualSpeakCommunicationType callType = TYVisualSpeakCommunicationType.UNKNOWN;
        for (TYVisualSpeakCommunicationType value : TYVisualSpeakCommunicationType.values()) {
            if (type == value.getValue()) {
                callType = value;
                break;
            }
        }
        // Runs on whatever thread delivers the MQTT message.
        for (IOnVisualSpeakDeviceCommunicationListener listener : listeners) {
            listener.receiveDeviceMessage(callType, dataBean);
        }
    }

    @Override
    public ITuyaCommunityAccessControl getAccessControlManager() {
        // A new manager is created on each call; none are cached here.
        return new TuyaCommunityAccessControlManager();
    }

    @Override
    public ITuyaCommunityCentralMachine getCentralMachineManager() {
        return new TuyaCommunityCentralMachineManager();
    }

    @Override
    public void loadDeviceConfig(String deviceId, String gatewayId, ITuyaCommunityCallback callback) {
        if (devicePlugin != null) {
            DeviceBean deviceBean = devicePlugin.getTuyaSmartDeviceInstance().getDev(deviceId);
            if (deviceBean != null) {
                if (callback != null) {
                    callback.onSuccess();
                }
            } else {
                ArrayList<String> ids = new ArrayList<>();
                ids.add(deviceId);
                if (!TextUtils.isEmpty(gatewayId)) {
                    ids.add(gatewayId);
                }
                communityDeviceGroupBusiness.getCommunityDeviceInfo(ids, callback);
            }
        }
    }

    @Override
    public void loadConfig(String deviceId, String gatewayId, ITuyaCommunityCallback callback) {
        // Same behaviour as loadDeviceConfig, with identical arguments.
        loadDeviceConfig(deviceId, gatewayId, callback);
    }

    @Override
    public ITuyaCommunityPublicMonitor getPublicMonitorManager() {
        return new TuyaCommunityPublicMonitorManager();
    }

    @Override
    public void registerVisualSpeakCommunicationListener(IOnVisualSpeakDeviceCommunicationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unRegisterVisualSpeakCommunicationListener(IOnVisualSpeakDeviceCommunicationListener listener) {
        // Null is ignored; removing a listener that was never registered leaves the list
        // unchanged.
        if (listener != null) {
            listeners.remove(listener);
        }
    }
}
