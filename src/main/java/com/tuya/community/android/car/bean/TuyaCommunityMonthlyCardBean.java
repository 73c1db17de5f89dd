/*
 * Mutable holder for one card that is in force. It holds the card and lot identifiers and names, a
 * validity window, a status typed by TuyaCommunityCarMonthCardStatus alongside its text form, an
 * expiry tip and a list of spaces. Accessors read or write single fields directly. The status enum
 * and its description string, and the window and the tip, are set independently and never derived
 * from each other.
 */
package com.tuya.community.android.car.bean;

import com.tuya.community.android.car.enums.TuyaCommunityCarMonthCardStatus;

import java.util.List;

/**
 * 有效月卡信息
 */
public class TuyaCommunityMonthlyCardBean {
    /**
     * 月卡Id
     */
    private String monthlyCardId;
    /**
     * 月卡名称
     */
    private String cardTypeName;
    /**
     * 停车场名称
     */
    private String parkingLotName;
    /**
     * 停车场id
     */
    private String parkingLotId;
    /**
     * 开始生效时间
     */
    private long startTime;
    /**
     * 截止时间
     */
    private long endTime;
    /**
     * 月卡状态
     */
    private TuyaCommunityCarMonthCardStatus cardStatus;
    /**
     * 月卡状态描述语
     */
    private String cardStatusStr;
    /**
     * 月卡过期提示语
     */
    private String expirationTips;
    /**
     * 车位列表
     */
    private List<String> spaceList;

    public void setMonthlyCardId(String monthlyCardId) {
        this.monthlyCardId = monthlyCardId;
    }

    public String getMonthlyCardId() {
        return monthlyCardId;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getParkingLotId() {
        return parkingLotId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Stored as given with no comparison to startTime or to the current time, so card status is
     * not derived from this value here.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setCardStatus(TuyaCommunityCarMonthCardStatus cardStatus) {
        this.cardStatus = cardStatus;
    }

    public TuyaCommunityCarMonthCardStatus getCardStatus() {
        return cardStatus;
    }

    public void setCardStatusStr(String cardStatusStr) {
        this.cardStatusStr = cardStatusStr;
    }

    public String getCardStatusStr() {
        return cardStatusStr;
    }

    public void setExpirationTips(String expirationTips) {
        this.expirationTips = expirationTips;
    }

    public String getExpirationTips() {
        return expirationTips;
    }

    /**
     * Keeps the caller's list instance, so later changes through it are visible via getSpaceList,
     * which returns null if never set.
     */
    public void setSpaceList(List<String> spaceList) {
        this.spaceList = spaceList;
    }

    public List<String> getSpaceList() {
        return spaceList;
    }
}
