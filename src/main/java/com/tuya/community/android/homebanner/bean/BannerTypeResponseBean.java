/*
 * Response of the banner type query: a request id, a namespace and the integer banner type, with
 * plain accessors.
 */
package com.tuya.community.android.homebanner.bean;

public class BannerTypeResponseBean {

    /**
     * requestId : 115c4414111c4897b6d6fc0387359c93
     * namespace : community
     * bannerType : 4
     */

    private String requestId;
    private String namespace;
    /**
     * Kept as a raw int, 4 in the sample; nothing here maps it to named types, so callers must
     * read the number themselves.
     */
    private int bannerType;

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }
}
