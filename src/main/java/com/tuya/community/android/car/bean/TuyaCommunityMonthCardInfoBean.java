/*
 * Mutable holder for a card type whose type, authorized space type and charge unit are typed by
 * enums; MonthCardInfoBean keeps the same three as ints. Accessors only store and return fields.
 * Enum fields read as null until set, and the price remains a String with no parsing.
 * TuyaCommunityMonthlyApplyDetailBean embeds an instance of this class as its carTypeResponse.
 */
package com.tuya.community.android.car.bean;

import com.tuya.community.android.car.enums.TuyaCommunityCarportType;
import com.tuya.community.android.car.enums.TuyaCommunityMonthCardChargeType;
import com.tuya.community.android.car.enums.TuyaCommunityMonthCardType;

public class TuyaCommunityMonthCardInfoBean {
    /**
     * 月卡id
     */
    private String cardTypeId;
    /**
     * 月卡名称
     */
    private String cardTypeName;
    /**
     * 月卡类型
     */
    private TuyaCommunityMonthCardType type;
    /**
     * 授权车位类型
     */
    private TuyaCommunityCarportType authorizedSpaceType;

    /**
     * 计费类型
     */
    private TuyaCommunityMonthCardChargeType unitType;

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

    public void setUnitType(TuyaCommunityMonthCardChargeType unitType) {
        this.unitType = unitType;
    }

    /**
     * Returns null until setUnitType is called; no default charge unit is assumed.
     */
    public TuyaCommunityMonthCardChargeType getUnitType() {
        return unitType;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * The price is returned exactly as the stored text, so its formatting is whatever the caller
     * supplied.
     */
    public String getUnitPrice() {
        return unitPrice;
    }
}
