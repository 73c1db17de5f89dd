/*
 * Stand-in for the vendor camera bundle's MQTT model base, written from the callers: a model bound
 * to one camera (devId) that sends it commands through mMQTTCamera and receives the answers on the
 * SDK event bus (onEventMainThread) while it lives. The camera's state is kept in
 * com.brirador.stubcloud.BundleIpc.
 */
package com.tuya.smart.camera.base.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.brirador.stubcloud.BundleIpc;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.utils.event.model.CameraNotifyModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

public class BaseMqttModel extends BaseModel {

    protected final String devId;
    protected IMqttCamera mMQTTCamera;

    public BaseMqttModel(Context context, String devId, SafeHandler handler) {
        super(context, handler);
        this.devId = devId;
        this.mMQTTCamera = new Camera();
        TuyaSdk.getEventBus().register(this);
    }

    /** Whether the camera is online. */
    protected boolean inOnline() {
        DeviceBean bean = devId == null ? null : TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        return bean != null && Boolean.TRUE.equals(bean.getIsOnline());
    }

    public void onEventMainThread(CameraNotifyModel event) {
    }

    @Override
    public void onDestroy() {
        TuyaSdk.getEventBus().unregister(this);
        super.onDestroy();
    }

    /** The camera's side of the message channel. */
    private class Camera implements IMqttCamera {
        private final int asker = System.identityHashCode(BaseMqttModel.this);

        @Override
        public void getAPModel() {
            JSONObject ap = BundleIpc.camera(devId).ap;
            TuyaSdk.getEventBus().post(new CameraNotifyModel(CameraNotifyModel.ACTION.IPC_AP_MODE, ap.toJSONString(), asker, devId));
        }

        @Override
        public void enableAPSwitch(String command) {
            JSONObject ap = BundleIpc.camera(devId).ap;
            JSONObject cmd = JSONObject.parseObject(command);
            JSONObject reply = new JSONObject();
            int enable = cmd.getIntValue("ap_enable");
            if (enable == 1 && (cmd.getString("ap_ssid") == null || cmd.getString("ap_ssid").isEmpty())) {
                reply.put("errcode", 1);
            } else {
                ap.put("ap_enable", enable);
                ap.put("is_ap", enable);
                ap.put("ap_status", enable == 1 ? 2 : 3);
                if (enable == 1) {
                    ap.put("ap_ssid", cmd.getString("ap_ssid"));
                    ap.put("ap_pwd", cmd.getString("ap_pwd"));
                }
                reply.put("errcode", 0);
            }
            reply.put("ap_enable", enable);
            TuyaSdk.getEventBus().post(new CameraNotifyModel(CameraNotifyModel.ACTION.IPC_AP_SWITCH, reply.toJSONString(), asker, devId));
        }

        @Override
        public boolean isSupportAPsyncTime() {
            return false;
        }
    }
}
