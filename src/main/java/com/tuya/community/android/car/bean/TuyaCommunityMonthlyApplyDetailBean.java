/*
 * Mutable holder for the detail of one card application. It carries the card type as a nested
 * TuyaCommunityMonthCardInfoBean, applicant and parking lot identifiers, the plate list, the
 * validity window, amounts, and audit and payment statuses typed by enums. Every accessor reads or
 * writes a single field directly; none derives one field from another or checks startTime against
 * endTime or refuseReason against auditStatus. Object and list fields are kept by reference, so
 * the nested card type and the plate list are shared with whoever set or read them.
 */
package com.tuya.community.android.car.bean;

import com.tuya.community.android.car.enums.TuyaCommunityMonthCardApplyStatus;
import com.tuya.community.android.car.enums.TuyaCommunityMonthCardPayStatus;

import java.util.List;

/**
 * 有效月卡申请记录的详情
 */
public class TuyaCommunityMonthlyApplyDetailBean {
    /**
     * 月卡类型信息
     */
    private TuyaCommunityMonthCardInfoBean carTypeResponse;
    /**
     * 月卡申请记录Id
     */
    private String cardApplyId;
    /**
     * 批量月卡申请订单Id
     */
    private String cardOrderId;
    /**
     * 月卡支付状态
     */
    private TuyaCommunityMonthCardPayStatus payStatus;
    /**
     * 申请人用户id
     */
    private String applyUserId;
    /**
     * 申请人昵称
     */
    private String applyUserName;
    /**
     * 申请人账号（手机号）
     */
    private String applyUserMobile;
    /**
     * 停车场id
     */
    private String parkingLotId;
    /**
     * 停车场名称
     */
    private String parkingLotName;
    /**
     * 车牌号
     */
    private List<String> carNumList;
    /**
     * 计费单位数量
     */
    private int unitTypeNum;
    /**
     * 月卡有效期开始时间
     */
    private long startTime;
    /**
     * 月卡有效期结束时间
     */
    private long endTime;
    /**
     * 应收金额
     */
    private String receivableAmount;
    /**
     * 申请时间
     */
    private long applyTime;
    /**
     * 审核状态
     */
    private TuyaCommunityMonthCardApplyStatus auditStatus;
    /**
     * 审核拒绝原因
     */
    private String refuseReason;

    /**
     * Stores the nested card type by reference, so later changes made through that
     * TuyaCommunityMonthCardInfoBean show up here. The getter returns null if it was never set.
     */
    public void setCarTypeResponse(TuyaCommunityMonthCardInfoBean carTypeResponse) {
        this.carTypeResponse = carTypeResponse;
    }

    public TuyaCommunityMonthCardInfoBean getCarTypeResponse() {
        return carTypeResponse;
    }

    public void setCardApplyId(String cardApplyId) {
        this.cardApplyId = cardApplyId;
    }

    public String getCardApplyId() {
        return cardApplyId;
    }

    public void setCardOrderId(String cardOrderId) {
        this.cardOrderId = cardOrderId;
    }

    public String getCardOrderId() {
        return cardOrderId;
    }

    public void setPayStatus(TuyaCommunityMonthCardPayStatus payStatus) {
        this.payStatus = payStatus;
    }

    public TuyaCommunityMonthCardPayStatus getPayStatus() {
        return payStatus;
    }

    /**
     * Stores the unit count as given, defaulting to 0. receivableAmount is a separate String and
     * is not recomputed from this count or the nested unitPrice.
     */
    public void setUnitTypeNum(int unitTypeNum) {
        this.unitTypeNum = unitTypeNum;
    }

    public int getUnitTypeNum() {
        return unitTypeNum;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    /**
     * The mobile number is kept as a plain String with no format check.
     */
    public void setApplyUserMobile(String applyUserMobile) {
        this.applyUserMobile = applyUserMobile;
    }

    public String getApplyUserMobile() {
        return applyUserMobile;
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
     * Keeps the caller's list instance rather than a copy, so adding or removing plates through it
     * later changes this bean too. It is null when unset.
     */
    public void setCarNumList(List<String> carNumList) {
        this.carNumList = carNumList;
    }

    public List<String> getCarNumList() {
        return carNumList;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * endTime is stored without comparison to startTime; both default to 0 when unset.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setReceivableAmount(String receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public String getReceivableAmount() {
        return receivableAmount;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setAuditStatus(TuyaCommunityMonthCardApplyStatus auditStatus) {
        this.auditStatus = auditStatus;
    }

    public TuyaCommunityMonthCardApplyStatus getAuditStatus() {
        return auditStatus;
    }

    /**
     * Stored regardless of auditStatus, so it may be non-null for any status.
     */
    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getRefuseReason() {
        return refuseReason;
    }
}
