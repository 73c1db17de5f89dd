/*
 * Mutable holder describing a card type with two string identifiers, three int codes and a price
 * kept as a String. Setters overwrite fields directly and getters return them unchanged, so unset
 * ints read as 0 and unset strings as null.
 */
package com.tuya.community.android.car.bean;

public class MonthCardInfoBean {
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

    /**
     * Returns the int code as stored. TuyaCommunityMonthCardInfoBean uses the same field names but
     * types these codes with enums.
     */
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
     * The price is kept as text, so no numeric parsing, rounding or validation happens here.
     */
    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }
}
