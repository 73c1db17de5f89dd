/*
 * Stand-in for the vendor camera SDK's MQTT camera (the SDK is not served), written from the
 * callers: commands sent to a camera over the message channel; the camera answers with a
 * CameraNotifyModel on the SDK event bus.
 */
package com.tuya.smart.camera.base.model;

public interface IMqttCamera {
    /** Asks for the access-point setting; answered as IPC_AP_MODE. */
    void getAPModel();

    /** Changes the access-point setting (JSON: ap_enable, ap_ssid, ap_pwd); answered as IPC_AP_SWITCH. */
    void enableAPSwitch(String command);

    boolean isSupportAPsyncTime();
}
