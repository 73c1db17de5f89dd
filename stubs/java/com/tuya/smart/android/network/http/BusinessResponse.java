/*
 * Stand-in for the vendor SDK's network answer (the vendor's SDK is not served): what the stand-in
 * cloud (com.brirador.stubcloud.TuyaCloud) answered to one request.
 */
package com.tuya.smart.android.network.http;

public class BusinessResponse {

    public static final String RESULT_SUCCESS = "success";

    private boolean success;
    public String errorCode;
    public String errorMsg;
    private String result;
    private String api;
    private long t;

    public BusinessResponse() {
    }

    public static BusinessResponse ok(String api, String result) {
        BusinessResponse r = new BusinessResponse();
        r.success = true;
        r.api = api;
        r.result = result;
        r.t = System.currentTimeMillis();
        return r;
    }

    public static BusinessResponse fail(String api, String errorCode, String errorMsg) {
        BusinessResponse r = new BusinessResponse();
        r.api = api;
        r.errorCode = errorCode;
        r.errorMsg = errorMsg;
        r.t = System.currentTimeMillis();
        return r;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** The answer as JSON text (a String answer as it is). */
    public String getResult() {
        return result;
    }

    public String getApiName() {
        return api;
    }

    public long getT() {
        return t;
    }
}
