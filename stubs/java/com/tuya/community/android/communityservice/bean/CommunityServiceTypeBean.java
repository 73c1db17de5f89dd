/*
 * Stand-in for the vendor SDK's CommunityServiceTypeBean (the vendor's SDK is not served): one service the community offers, with its page.
 */
package com.tuya.community.android.communityservice.bean;

public class CommunityServiceTypeBean {

    private String serviceCode;
    private String serviceName;
    private String icon;
    private String url;
    private int sort;

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

}
