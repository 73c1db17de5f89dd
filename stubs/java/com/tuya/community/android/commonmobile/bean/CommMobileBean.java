/*
 * Stand-in for the vendor SDK's CommMobileBean (the vendor's SDK is not served): one common phone number of the community.
 */
package com.tuya.community.android.commonmobile.bean;

public class CommMobileBean {

    private String name;
    private String mobile;
    private String remark;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
