/*
 * Stand-in for the vendor SDK's TuyaCommunityUrgentHelpContactInfoBean (the vendor's SDK is not served): an emergency contact.
 */
package com.tuya.community.android.urgenthelp.bean;

public class TuyaCommunityUrgentHelpContactInfoBean {

    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
