/*
 * Result of getCommunityQrCode, with the QR code URL, expiry and the doors and elevators it
 * authorizes; fastjson maps server keys onto renamed fields.
 */
package com.tuya.community.android.smartdoor.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TuyaCommunityQRCodeBean {

    /**
     * Filled from the JSON key twoDimensionalCode, not from qrCodeUrl.
     */
    @JSONField(name = "twoDimensionalCode")
    private String qrCodeUrl;

    /**
     * Has no annotation, so it binds to the key expire as named.
     */
    private long expire;

    /**
     * Bound to authAccessControls; the elevator list below is mapped from authElevators in the
     * same way.
     */
    @JSONField(name = "authAccessControls")
    private List<String> accessDoorList;

    @JSONField(name = "authElevators")
    private List<String> accessElevatorList;

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public long getExpire() {
        return expire;
    }

    public void setAccessDoorList(List<String> accessDoorList) {
        this.accessDoorList = accessDoorList;
    }

    public List<String> getAccessDoorList() {
        return accessDoorList;
    }

    public void setAccessElevatorList(List<String> accessElevatorList) {
        this.accessElevatorList = accessElevatorList;
    }

    public List<String> getAccessElevatorList() {
        return accessElevatorList;
    }
}
