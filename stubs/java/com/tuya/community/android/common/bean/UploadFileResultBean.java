/*
 * Stand-in for the vendor SDK's UploadFileResultBean (the vendor's SDK is not served): the answer of a file upload.
 */
package com.tuya.community.android.common.bean;

public class UploadFileResultBean {

    private boolean success;
    private int code;
    private String msg;
    private Result result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /** The uploaded file's temporary id. */
    public static class Result {
        private String tmp_file_id;
    
        public String getTmp_file_id() {
            return tmp_file_id;
        }
    
        public void setTmp_file_id(String tmp_file_id) {
            this.tmp_file_id = tmp_file_id;
        }
    }
}
