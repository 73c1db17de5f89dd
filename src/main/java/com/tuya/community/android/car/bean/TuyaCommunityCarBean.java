/*
 * Mutable holder for one resident vehicle, with identifiers and color as strings, an audit status
 * typed by the TuyaCommunityCarAuditStatus enum, and two free-text messages. Accessors only store
 * and return fields. refuseReason and monthCardTip are independent of auditStatus, so a reason can
 * be present whatever status is held.
 */
package com.tuya.community.android.car.bean;

import com.tuya.community.android.car.enums.TuyaCommunityCarAuditStatus;

/**
 * 车辆信息
 */

public class TuyaCommunityCarBean {
    /**
     * 车辆id
     */
    private String residentCarId;
    /**
     * 车牌号
     */
    private String carNum;
    /**
     * 车辆颜色
     */
    private String carColor;
    /**
     * 车辆审核状态
     */
    private TuyaCommunityCarAuditStatus auditStatus;
    /**
     * 审核拒绝原因内容
     */
    private String refuseReason;
    /**
     * 月卡有效期到期提醒语
     */
    private String monthCardTip;

    public void setResidentCarId(String residentCarId) {
        this.residentCarId = residentCarId;
    }

    public String getResidentCarId() {
        return residentCarId;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setAuditStatus(TuyaCommunityCarAuditStatus auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Returns null until setAuditStatus is called; callers switching on the enum need to handle
     * that case first.
     */
    public TuyaCommunityCarAuditStatus getAuditStatus() {
        return auditStatus;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setMonthCardTip(String monthCardTip) {
        this.monthCardTip = monthCardTip;
    }

    public String getMonthCardTip() {
        return monthCardTip;
    }
}
