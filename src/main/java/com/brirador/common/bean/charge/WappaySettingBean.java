/*
 * Plain data holder for payment channel settings. Inline comments group its fields into Alipay
 * keys, WeChat parameters, a merchant field and a mall ID, followed by a cancel password and a
 * remark. All twelve fields are public strings, and the class has no logic beyond toString.
 */
package com.brirador.common.bean.charge;

import com.brirador.common.contract.BaseCustomViewModel;

/**
 * 支付宝配置参数
 */
public class WappaySettingBean extends BaseCustomViewModel {

    /**
     * Declared before the fields it reads, which Java allows; it prints all twelve fields in
     * declaration order.
     */
    @Override
    public String toString() {
        return "WappaySettingBean{" +
                "SellerEmail='" + SellerEmail + '\'' +
                ", RSAPrivateKey='" + RSAPrivateKey + '\'' +
                ", RSAPublicKey='" + RSAPublicKey + '\'' +
                ", PartnerID='" + PartnerID + '\'' +
                ", AppID='" + AppID + '\'' +
                ", MCHID='" + MCHID + '\'' +
                ", KEY='" + KEY + '\'' +
                ", APPSECRET='" + APPSECRET + '\'' +
                ", MerchantId='" + MerchantId + '\'' +
                ", MallId='" + MallId + '\'' +
                ", CancelPassword='" + CancelPassword + '\'' +
                ", Remark='" + Remark + '\'' +
                '}';
    }

    /**
     * 卖家邮箱
     */
    public String SellerEmail;
    /**
     * 私钥
     */
    public String RSAPrivateKey;
    /**
     * 公钥
     */
    public String RSAPublicKey;
    /**
     * 合作伙伴ID
     */
    public String PartnerID;
    /**
     * 微信相关参数
     */
    public String AppID;
    /**
     * MCHID, KEY and APPSECRET follow AppID under the WeChat heading, though that doc comment
     * attaches only to AppID.
     */
    public String MCHID;
    public String KEY;
    public String APPSECRET;

    /**
     * 批发相关参数
     */
    public String MerchantId;

    /**
     * 华为
     */
    public String MallId;
    public String CancelPassword;

    public String Remark;
}
