/*
 * Stand-in for the vendor SDK's TuyaCommunitySecurityModeUserItemBean (the vendor's SDK is not served): a user notified by a security mode.
 */
package com.tuya.community.android.communitysecurity.bean;

public class TuyaCommunitySecurityModeUserItemBean {

    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
