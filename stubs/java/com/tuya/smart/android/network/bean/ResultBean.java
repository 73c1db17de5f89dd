/*
 * Stand-in for the vendor SDK's plain result bean (the vendor's SDK is not served).
 */
package com.tuya.smart.android.network.bean;

public class ResultBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
