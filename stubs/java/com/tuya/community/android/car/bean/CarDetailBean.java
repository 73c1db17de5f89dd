/*
 * Stand-in for the vendor SDK's CarDetailBean (the vendor's SDK is not served): one monthly card of a car as the cloud answers it.
 */
package com.tuya.community.android.car.bean;

import java.util.List;

public class CarDetailBean {

    private String monthlyCardId;
    private String parkingLotName;
    private String parkingLotId;
    private String cardTypeName;
    private long startTime;
    private long endTime;
    private String cardStatusStr;
    private String expirationTips;
    private List<String> spaceList;
    private int cardStatus;

    public String getMonthlyCardId() {
        return monthlyCardId;
    }

    public void setMonthlyCardId(String monthlyCardId) {
        this.monthlyCardId = monthlyCardId;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getCardStatusStr() {
        return cardStatusStr;
    }

    public void setCardStatusStr(String cardStatusStr) {
        this.cardStatusStr = cardStatusStr;
    }

    public String getExpirationTips() {
        return expirationTips;
    }

    public void setExpirationTips(String expirationTips) {
        this.expirationTips = expirationTips;
    }

    public List<String> getSpaceList() {
        return spaceList;
    }

    public void setSpaceList(List<String> spaceList) {
        this.spaceList = spaceList;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

}
