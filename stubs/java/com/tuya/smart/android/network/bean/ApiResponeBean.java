/*
 * Stand-in for the vendor SDK's batch answer entry (the vendor's SDK is not served): the answer to
 * one request of a "tuya.m.api.batch.invoke" batch.
 */
package com.tuya.smart.android.network.bean;

public class ApiResponeBean {

    private String api;
    private boolean success;
    private String result;
    private String errorCode;
    private String errorMsg;
    private long t;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /** The answer as JSON text. */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }
}
