/*
 * Stand-in for the vendor SDK's model result (the vendor's SDK is not served): what a model sends its
 * presenter in Message.obj.
 */
package com.tuya.smart.android.mvp.bean;

public class Result {

    public Object obj;
    public String error;
    public String errorCode;

    public Result() {
    }

    public Result(Object obj) {
        this.obj = obj;
    }

    public Result(String errorCode, String error) {
        this.errorCode = errorCode;
        this.error = error;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public String getError() {
        return error;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
