/*
 * Stand-in for the vendor SDK's SigMeshBean (the vendor's SDK is not served): a SIG mesh network of a home.
 */
package com.tuya.smart.sdk.bean;

public class SigMeshBean {

    private String meshId;
    private String name;
    private String localKey;
    private String pv;
    private long resptime;

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public long getResptime() {
        return resptime;
    }

    public void setResptime(long resptime) {
        this.resptime = resptime;
    }

}
