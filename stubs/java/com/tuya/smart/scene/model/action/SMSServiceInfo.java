/*
 * Stand-in for the vendor's scene model library (not served): the SMS service of a scene.
 */
package com.tuya.smart.scene.model.action;

import java.io.Serializable;

public class SMSServiceInfo implements Serializable {
    private long remainingTimes;
    private String packageDesc;
    private String contacts;

    public SMSServiceInfo() {
    }

    public long getRemainingTimes() {
        return remainingTimes;
    }

    public void setRemainingTimes(long remainingTimes) {
        this.remainingTimes = remainingTimes;
    }

    public String getPackageDesc() {
        return packageDesc;
    }

    public void setPackageDesc(String packageDesc) {
        this.packageDesc = packageDesc;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

}
