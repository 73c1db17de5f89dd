/*
 * Response type requested by photoDetail; it holds a face image string and an upload value, and
 * the service manager reads only faceImg.
 */
package com.tuya.community.internal.sdk.android.faceservice.bean;

public class AuthenticatePhontBean {
    String faceImg;
    Integer upload;

    public String getFaceImg() {
        return this.faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public Integer getUpload() {
        return upload;
    }

    public void setUpload(Integer upload) {
        this.upload = upload;
    }
}
