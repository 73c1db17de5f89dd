/*
 * Stand-in for the vendor's scene model library (not served): what is left of a message service
 * package.
 */
package com.tuya.smart.scene.model.action;

import java.io.Serializable;

public class ServiceLeftTime implements Serializable {
    private long remainingTimes;
    private String packageDesc;
    private int packageStatus;

    public ServiceLeftTime() {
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

    public int getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(int packageStatus) {
        this.packageStatus = packageStatus;
    }

}
