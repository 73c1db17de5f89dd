/*
 * Stand-in for the vendor SDK's MonthlyApplyDetailBean (the vendor's SDK is not served): a monthly card application as the cloud answers it.
 */
package com.tuya.community.android.car.bean;

import java.util.List;

public class MonthlyApplyDetailBean {

    private String cardApplyId;
    private String cardOrderId;
    private int unitTypeNum;
    private String applyUserId;
    private String applyUserName;
    private String applyUserMobile;
    private String parkingLotId;
    private String parkingLotName;
    private List<String> carNumList;
    private long startTime;
    private long endTime;
    private String receivableAmount;
    private long applyTime;
    private String refuseReason;
    private MonthCardInfoBean carTypeResponse;
    private int auditStatus;
    private int payStatus;

    public String getCardApplyId() {
        return cardApplyId;
    }

    public void setCardApplyId(String cardApplyId) {
        this.cardApplyId = cardApplyId;
    }

    public String getCardOrderId() {
        return cardOrderId;
    }

    public void setCardOrderId(String cardOrderId) {
        this.cardOrderId = cardOrderId;
    }

    public int getUnitTypeNum() {
        return unitTypeNum;
    }

    public void setUnitTypeNum(int unitTypeNum) {
        this.unitTypeNum = unitTypeNum;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApplyUserMobile() {
        return applyUserMobile;
    }

    public void setApplyUserMobile(String applyUserMobile) {
        this.applyUserMobile = applyUserMobile;
    }

    public String getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public List<String> getCarNumList() {
        return carNumList;
    }

    public void setCarNumList(List<String> carNumList) {
        this.carNumList = carNumList;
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

    public String getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(String receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public MonthCardInfoBean getCarTypeResponse() {
        return carTypeResponse;
    }

    public void setCarTypeResponse(MonthCardInfoBean carTypeResponse) {
        this.carTypeResponse = carTypeResponse;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

}
