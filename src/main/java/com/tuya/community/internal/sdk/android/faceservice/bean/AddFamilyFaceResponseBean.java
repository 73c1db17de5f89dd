/*
 * Plain data holder for a single integer pass value with a getter and setter.
 */
package com.tuya.community.internal.sdk.android.faceservice.bean;

/**
 * 返回定义
 */
public class AddFamilyFaceResponseBean {
    private int pass;

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }
}
