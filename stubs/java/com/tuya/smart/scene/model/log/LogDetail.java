/*
 * Stand-in for the vendor's scene model library (not served): one step of an action's execution.
 */
package com.tuya.smart.scene.model.log;

import java.io.Serializable;

public class LogDetail implements Serializable {
    private String detailId;
    private String detailName;
    private String icon;
    private String msg;
    private int status;
    private String code;

    public LogDetail() {
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
