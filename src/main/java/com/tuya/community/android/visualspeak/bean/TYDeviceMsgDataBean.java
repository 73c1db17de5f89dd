/*
 * Holds four string identifiers for one device message: message id, device id, room id and sn.
 * Each is a plain get/set pair with no checks, so any value, null included, is stored as given and
 * starts null.
 */
package com.tuya.community.android.visualspeak.bean;

public class TYDeviceMsgDataBean {
    private String msgId;
    private String deviceId;
    private String roomId;
    private String sn;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }
}
