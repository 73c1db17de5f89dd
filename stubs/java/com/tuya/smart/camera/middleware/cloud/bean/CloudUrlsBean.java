/*
 * Stand-in for the vendor camera SDK's cloud segment list (the SDK is not served), written from the
 * callers: the addresses of the stored (encrypted) pieces of a time span.
 */
package com.tuya.smart.camera.middleware.cloud.bean;

import java.util.List;

public class CloudUrlsBean {
    private List<String> urls;

    public List<String> getUrls() { return urls; }
    public void setUrls(List<String> urls) { this.urls = urls; }
}
