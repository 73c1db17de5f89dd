/*
 * Models one server reply, which Gson fills using the JSON names on its fields.
 */
package com.brirador.http.result;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器返回的数据（已去掉 Response/Head 外包装）：
 * {"NWRespCode":"0000","NWErrMsg":"","Record":[...],"RecordCount":n}
 *
 * @param <T> Record 的类型
 */
public class HttpResult<T> implements IHttpResult<T> {

    @SerializedName("NWRespCode")
    private String code;

    @SerializedName("NWErrMsg")
    private String message;

    @SerializedName("Record")
    private T data;

    /**
     * Stays 0 when the reply has no RecordCount.
     */
    @SerializedName("RecordCount")
    private int count;

    /**
     * "0000"、"00000"、"000" 都表示成功
     */
    @Override
    public boolean isSuccess() {
        // Comparing from the literal side means a missing code simply fails the check; "0001"
        // fails too.
        return "0000".equals(code) || "00000".equals(code) || "000".equals(code);
    }

    @Override
    public T getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }
}
