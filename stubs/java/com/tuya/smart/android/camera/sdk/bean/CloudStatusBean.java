/*
 * Stand-in for the vendor camera SDK's cloud-storage state bean (the SDK is not served), written
 * from the callers: the service state (10001 not open, 10010 running, 10011 expired) and the key
 * the stored media is encrypted with.
 */
package com.tuya.smart.android.camera.sdk.bean;

public class CloudStatusBean {
    private int status;
    private String key;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
}
