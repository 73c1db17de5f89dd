/*
 * Stand-in for the vendor camera bundle's notification event, written from the callers: what a
 * camera answered (action and payload), addressed to the model that asked (hashCode, its identity
 * hash) or about a device (devId).
 */
package com.tuya.smart.camera.utils.event.model;

public class CameraNotifyModel {

    public enum ACTION {
        IPC_AP_MODE, IPC_AP_SWITCH, DEVICE_STATUS
    }

    private final ACTION action;
    private final Object obj;
    private final int hashCode;
    private final String devId;

    public CameraNotifyModel(ACTION action, Object obj, int hashCode, String devId) {
        this.action = action;
        this.obj = obj;
        this.hashCode = hashCode;
        this.devId = devId;
    }

    public ACTION getAction() { return action; }
    public Object getObj() { return obj; }
    public int getHashCode() { return hashCode; }
    public String getDevId() { return devId; }
}
