/*
 * Stand-in for the vendor SDK's TokenInfoBean (the vendor's SDK is not served): where and with which token a file is uploaded.
 */
package com.tuya.community.android.common.bean;

public class TokenInfoBean {

    private String uploadUrl;
    private String token;

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
