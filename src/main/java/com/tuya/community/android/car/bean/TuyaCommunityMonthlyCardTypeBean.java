/*
 * Plain data holder for one monthly parking card type: its id and name, card category, how parking
 * spaces are authorized, issuance counts, price per charge period, whether applications need an
 * audit, the parking lot it belongs to and an optional parking time limit in hours. Each private
 * field has a setter and a getter that write and read it directly. Nothing is validated or
 * derived, so callers must keep related fields consistent themselves.
 */
package com.tuya.community.android.car.bean;

import com.tuya.community.android.car.enums.TuyaCommunityCarportType;
import com.tuya.community.android.car.enums.TuyaCommunityMonthCardChargeType;
import com.tuya.community.android.car.enums.TuyaCommunityMonthCardType;

public class TuyaCommunityMonthlyCardTypeBean {
    private String cardTypeId;
    private String cardTypeName;
    /**
     * The enum fields stay null until their setters run, while the int and boolean fields start at
     * 0 and false.
     */
    private TuyaCommunityMonthCardType type;
    //授权车位方式
    private TuyaCommunityCarportType authorizedSpaceType;
    /**
     * The total and remaining counts are independent ints, and nothing in this class keeps
     * remainCirculation at or below totalCirculation.
     */
    private int totalCirculation;
    private int remainCirculation;
    /**
     * unitType is the charge period (Month, Quarter or Year) that unitPrice applies to. The price
     * is held as a String, so any arithmetic on it needs parsing by the caller.
     */
    private TuyaCommunityMonthCardChargeType unitType;
    private String unitPrice;
    private boolean hasAudit;//是否需要审核

    private String parkingLotId;
    private String parkingLotName;


    /**
     * hasParkingTimeLimit and parkingTimeLimitHour are set separately, and neither setter checks
     * the other field.
     */
    private boolean hasParkingTimeLimit;//是否存在停车时长
    private int parkingTimeLimitHour;//停车时长，单位为小时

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

    public void setType(TuyaCommunityMonthCardType type) {
        this.type = type;
    }

    public TuyaCommunityMonthCardType getType() {
        return type;
    }

    public void setAuthorizedSpaceType(TuyaCommunityCarportType authorizedSpaceType) {
        this.authorizedSpaceType = authorizedSpaceType;
    }

    public TuyaCommunityCarportType getAuthorizedSpaceType() {
        return authorizedSpaceType;
    }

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

    public void setUnitType(TuyaCommunityMonthCardChargeType unitType) {
        this.unitType = unitType;
    }

    public TuyaCommunityMonthCardChargeType getUnitType() {
        return unitType;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setHasAudit(boolean hasAudit) {
        this.hasAudit = hasAudit;
    }

    /**
     * Boolean getters add the is prefix to the full field name, which gives isHasAudit.
     */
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
