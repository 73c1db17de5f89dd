/*
 * Response type for both face-add requests; it holds a pass value and a failReason string, and the
 * service manager forwards only failReason to callers.
 */
package com.tuya.community.internal.sdk.android.faceservice.bean;

/**
 * 返回定义
 */
public class FaceAuthResponseBean {

    private String failReason;
    private int pass;

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }
}
