/*
 * Mutable holder for a card type as offered at a parking lot. It adds to the fields of
 * MonthCardInfoBean the lot, a pending-audit flag, a parking time limit and usage counts. Every
 * accessor is a direct field read or write, so the object keeps no rule tying fields together.
 * Counts, limits and flags are whatever the caller last set, defaulting to 0 or false.
 */
package com.tuya.community.android.car.bean;

/**
 * 月卡类型信息
 */
public class MonthlyCardTypeBean {
    /**
     * 月卡id
     */
    private String cardTypeId;
    /**
     * 月卡名称
     */
    private String cardTypeName;
    /**
     * 停车场id
     */
    private String parkingLotId;
    /**
     * 停车场名称
     */
    private String parkingLotName;
    /**
     * 是否有未审核中的申请
     */
    private boolean hasAudit;
    /**
     * 月卡类型
     */
    private int type;
    /**
     * 授权车位类型
     */
    private int authorizedSpaceType;

    /**
     * 计费类型
     */
    private int unitType;

    /**
     * 是否有时长限制卡（true：有、false：无限制）
     */
    private boolean hasParkingTimeLimit;
    /**
     * 可停车时长，单位：小时
     */
    private int parkingTimeLimitHour;
    /**
     * 总次数
     */
    private int totalCirculation;
    /**
     * 剩余次数
     */
    private int remainCirculation;

    /**
     * 购买价格
     */
    private String unitPrice;

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAuthorizedSpaceType() {
        return authorizedSpaceType;
    }

    public void setAuthorizedSpaceType(int authorizedSpaceType) {
        this.authorizedSpaceType = authorizedSpaceType;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    /**
     * Stores the total as given. remainCirculation is tracked separately and is never decremented
     * or checked against this total here. Nothing in this class keeps the remaining count at or
     * below the total.
     */
    public void setTotalCirculation(int totalCirculation) {
        this.totalCirculation = totalCirculation;
    }

    public int getTotalCirculation() {
        return totalCirculation;
    }

    public void setRemainCirculation(int remainCirculation) {
        this.remainCirculation = remainCirculation;
    }

    public int getRemainCirculation() {
        return remainCirculation;
    }

    /**
     * The price stays a String, so it gets no numeric check, rounding or currency handling.
     */
    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    /**
     * Reports only the stored flag; the bean holds no list of applications from which it could be
     * derived.
     */
    public void setHasAudit(boolean hasAudit) {
        this.hasAudit = hasAudit;
    }

    public boolean isHasAudit() {
        return hasAudit;
    }

    public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    /**
     * parkingTimeLimitHour is stored regardless of this flag. When the flag is false, the hour
     * value still holds whatever was last set, or 0 by default.
     */
    public void setHasParkingTimeLimit(boolean hasParkingTimeLimit) {
        this.hasParkingTimeLimit = hasParkingTimeLimit;
    }

    public boolean isHasParkingTimeLimit() {
        return hasParkingTimeLimit;
    }

    public void setParkingTimeLimitHour(int parkingTimeLimitHour) {
        this.parkingTimeLimitHour = parkingTimeLimitHour;
    }

    public int getParkingTimeLimitHour() {
        return parkingTimeLimitHour;
    }
}
