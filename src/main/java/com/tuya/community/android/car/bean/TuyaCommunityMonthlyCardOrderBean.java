/*
 * Mutable holder for a batch card order. It holds order and lot identifiers, the card type name,
 * an enum-typed payment status, three amounts held as strings and the list of applied plates. Each
 * accessor stores or returns one field without checks, so unset references read as null.
 */
package com.tuya.community.android.car.bean;

import com.tuya.community.android.car.enums.TuyaCommunityMonthCardPayStatus;

import java.util.List;

public class TuyaCommunityMonthlyCardOrderBean {
    /**
     * 批量月卡申请订单Id
     */
    private String monthlyCardOrderId;
    /**
     * 停车场名称
     */
    private String parkingLotName;
    /**
     * 停车场Id
     */
    private String parkingLotId;
    /**
     * 月卡名称
     */
    private String cardTypeName;
    /**
     * 支付状态
     */
    private TuyaCommunityMonthCardPayStatus payStatus;
    /**
     * 优惠金额
     */
    private String preferentialAmount;
    /**
     * 应收金额
     */
    private String receivableAmount;
    /**
     * 实收金额
     */
    private String actualAmount;
    /**
     * 申请车辆列表
     */
    private List<String> carList;

    public void setMonthlyCardOrderId(String monthlyCardOrderId) {
        this.monthlyCardOrderId = monthlyCardOrderId;
    }

    public String getMonthlyCardOrderId() {
        return monthlyCardOrderId;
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

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    /**
     * Null until set; nothing here updates it when actualAmount changes.
     */
    public void setPayStatus(TuyaCommunityMonthCardPayStatus payStatus) {
        this.payStatus = payStatus;
    }

    public TuyaCommunityMonthCardPayStatus getPayStatus() {
        return payStatus;
    }

    /**
     * The discount, receivable and actual amounts are three independent strings and none is
     * computed from the others here. Receivable minus discount is never checked against the actual
     * amount.
     */
    public void setPreferentialAmount(String preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public String getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setReceivableAmount(String receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public String getReceivableAmount() {
        return receivableAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getActualAmount() {
        return actualAmount;
    }



    /**
     * Stores the list reference itself, not a copy, so the caller and this bean share it.
     * getCarList returns that same instance.
     */
    public void setCarList(List<String> carList) {
        this.carList = carList;
    }

    public List<String> getCarList() {
        return carList;
    }
}
