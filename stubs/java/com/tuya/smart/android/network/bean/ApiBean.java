/*
 * Stand-in for the vendor SDK's batch entry (the vendor's SDK is not served): one request of a
 * "tuya.m.api.batch.invoke" batch.
 */
package com.tuya.smart.android.network.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.tuya.smart.android.base.ApiParams;

import java.util.Map;

public class ApiBean {

    private final ApiParams params;

    public ApiBean(ApiParams params) {
        this.params = params;
    }

    @JSONField(serialize = false)
    public ApiParams getApiParams() {
        return params;
    }

    public String getA() {
        return params.getApiName();
    }

    public String getV() {
        return params.getApiVersion();
    }

    public Map<String, Object> getParams() {
        return params.getPostData();
    }
}
