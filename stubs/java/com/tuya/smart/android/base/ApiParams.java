/*
 * Stand-in for the vendor SDK's request parameters (the vendor's SDK is not served): the API name and
 * version, the post data and the session/home settings that the stand-in network base
 * (com.tuya.smart.android.network.Business) hands to the stand-in cloud.
 */
package com.tuya.smart.android.base;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiParams {

    private final String apiName;
    private final String apiVersion;
    private final String countryCode;
    private final Map<String, Object> postData = new LinkedHashMap<>();
    private boolean sessionRequire = true;
    private long gid = -1;
    private String etVersion;
    private boolean signWithEncryptedBody = true;
    private byte[] dataBytes;

    public ApiParams(String apiName, String apiVersion) {
        this(apiName, apiVersion, null);
    }

    public ApiParams(String apiName, String apiVersion, String countryCode) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
        this.countryCode = countryCode;
    }

    public void putPostData(String key, Object value) {
        postData.put(key, value);
    }

    public Map<String, Object> getPostData() {
        return postData;
    }

    public String getApiName() {
        return apiName;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setSessionRequire(boolean sessionRequire) {
        this.sessionRequire = sessionRequire;
    }

    public boolean getSessionRequire() {
        return isSessionRequire();
    }

    public boolean isSessionRequire() {
        return sessionRequire;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getGid() {
        return gid;
    }

    public void setEtVersion(String etVersion) {
        this.etVersion = etVersion;
    }

    public String getEtVersion() {
        return etVersion;
    }

    public void setSignWhitEncryptedBody(boolean signWithEncryptedBody) {
        this.signWithEncryptedBody = signWithEncryptedBody;
    }

    public boolean isSignWhitEncryptedBody() {
        return signWithEncryptedBody;
    }

    public void setDataBytes(byte[] dataBytes) {
        this.dataBytes = dataBytes;
    }

    public byte[] getDataBytes() {
        return dataBytes;
    }

    /** The query parameters of the request URL: API name, version and the set extras. */
    public Map<String, String> getUrlParams() {
        Map<String, String> params = new HashMap<>();
        params.put("a", apiName);
        params.put("v", apiVersion);
        if (gid != -1) params.put("gid", String.valueOf(gid));
        if (etVersion != null) params.put("et", etVersion);
        if (countryCode != null) params.put("countryCode", countryCode);
        return params;
    }

    /** The body: the post data as JSON text under "postData". */
    public Map<String, Object> getRequestBody() {
        Map<String, Object> body = new HashMap<>();
        if (!postData.isEmpty()) body.put("postData", JSON.toJSONString(postData));
        return body;
    }

    /** The body parts that are signed. */
    public Map<String, String> getRequestSignBody() {
        Map<String, String> signed = new HashMap<>();
        if (!postData.isEmpty() && signWithEncryptedBody) signed.put("postData", JSON.toJSONString(postData));
        return signed;
    }

    public String getServerHostUrl() {
        // Every request in this stub goes to this one fixed host, whereas the vendor SDK uses the
        // cloud host of the account's region.
        return "https://cloud.stand-in/api.json";
    }

    public String getRequestUrl() {
        StringBuilder url = new StringBuilder(getServerHostUrl());
        char sep = '?';
        for (Map.Entry<String, String> e : getUrlParams().entrySet()) {
            url.append(sep).append(e.getKey()).append('=').append(e.getValue());
            sep = '&';
        }
        return url.toString();
    }
}
