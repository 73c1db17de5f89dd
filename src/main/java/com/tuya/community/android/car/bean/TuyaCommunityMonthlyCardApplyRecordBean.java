/*
 * Mutable holder for one entry in a list of card applications. It carries ids for the application,
 * card type and order, the parking lot, enum-typed audit and payment statuses, an amount as text
 * and the applied plates. Accessors read or write one field each with no checks, and enum and
 * reference fields are null until set.
 */
package com.tuya.community.android.car.bean;

import com.tuya.community.android.car.enums.TuyaCommunityMonthCardApplyStatus;
import com.tuya.community.android.car.enums.TuyaCommunityMonthCardPayStatus;

import java.util.List;

public class TuyaCommunityMonthlyCardApplyRecordBean {
    /**
     * 用户申请月卡申请记录Id
     */
    private String cardApplyId;
    /**
     * 月卡id
     */
    private String cardTypeId;
    /**
     * 批量月卡申请订单Id
     */
    private String cardOrderId;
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
     * 审核状态
     */
    private TuyaCommunityMonthCardApplyStatus auditStatus;
    /**
     * 支付状态
     */
    private TuyaCommunityMonthCardPayStatus payStatus;
    /**
     * 应收金额
     */
    private String receivableAmount;
    /**
     * 申请车辆列表
     */
    private List<String> carList;

    public void setCardApplyId(String cardApplyId) {
        this.cardApplyId = cardApplyId;
    }

    public String getCardApplyId() {
        return cardApplyId;
    }

    /**
     * cardTypeId and cardTypeName are set separately, so nothing here guarantees the name matches
     * the id.
     */
    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardOrderId(String cardOrderId) {
        this.cardOrderId = cardOrderId;
    }

    public String getCardOrderId() {
        return cardOrderId;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getCardTypeName() {
        return cardTypeName;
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
     * Audit and payment statuses are stored separately; nothing here ties a payment state to a
     * particular audit state.
     */
    public void setAuditStatus(TuyaCommunityMonthCardApplyStatus auditStatus) {
        this.auditStatus = auditStatus;
    }

    public TuyaCommunityMonthCardApplyStatus getAuditStatus() {
        return auditStatus;
    }

    public void setPayStatus(TuyaCommunityMonthCardPayStatus payStatus) {
        this.payStatus = payStatus;
    }

    public TuyaCommunityMonthCardPayStatus getPayStatus() {
        return payStatus;
    }

    /**
     * The amount is kept as text, so no arithmetic or rounding is applied here.
     */
    public void setReceivableAmount(String receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public String getReceivableAmount() {
        return receivableAmount;
    }

    /**
     * Stores the caller's list reference, so later edits through it are visible via getCarList.
     * The plates are plain strings with no format check.
     */
    public void setCarList(List<String> carList) {
        this.carList = carList;
    }

    public List<String> getCarList() {
        return carList;
    }
}
