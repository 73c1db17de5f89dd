/*
 * Stand-in for the vendor SDK's FaceStopResponseBean (the vendor's SDK is not served): the answer to stopping a face authorisation.
 */
package com.tuya.community.internal.sdk.android.faceservice.bean;

public class FaceStopResponseBean {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
