/*
 * Stand-in for the vendor SDK's CommunityDomain (the vendor's SDK is not served): the service addresses of a community user's region.
 */
package com.tuya.community.android.user.bean;

public class CommunityDomain {

    private String aispeechHttpsUrl;
    private String gwApiUrl;
    private String gwMqttUrl;
    private String logUrl;
    private String mobileApiUrl;
    private String mobileMediaMqttUrl;
    private String mobileMqttsUrl;
    private String mobileMqttUrl;
    private String regionCode;

    public String getAispeechHttpsUrl() {
        return aispeechHttpsUrl;
    }

    public void setAispeechHttpsUrl(String aispeechHttpsUrl) {
        this.aispeechHttpsUrl = aispeechHttpsUrl;
    }

    public String getGwApiUrl() {
        return gwApiUrl;
    }

    public void setGwApiUrl(String gwApiUrl) {
        this.gwApiUrl = gwApiUrl;
    }

    public String getGwMqttUrl() {
        return gwMqttUrl;
    }

    public void setGwMqttUrl(String gwMqttUrl) {
        this.gwMqttUrl = gwMqttUrl;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public String getMobileApiUrl() {
        return mobileApiUrl;
    }

    public void setMobileApiUrl(String mobileApiUrl) {
        this.mobileApiUrl = mobileApiUrl;
    }

    public String getMobileMediaMqttUrl() {
        return mobileMediaMqttUrl;
    }

    public void setMobileMediaMqttUrl(String mobileMediaMqttUrl) {
        this.mobileMediaMqttUrl = mobileMediaMqttUrl;
    }

    public String getMobileMqttsUrl() {
        return mobileMqttsUrl;
    }

    public void setMobileMqttsUrl(String mobileMqttsUrl) {
        this.mobileMqttsUrl = mobileMqttsUrl;
    }

    public String getMobileMqttUrl() {
        return mobileMqttUrl;
    }

    public void setMobileMqttUrl(String mobileMqttUrl) {
        this.mobileMqttUrl = mobileMqttUrl;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

}
