/*
 * Stand-in for the vendor SDK's description of a remote control's mesh group (the vendor's SDK is
 * not served), written from the callers.
 */
package com.tuya.smart.android.blemesh.builder;

public class MeshLocalGroupBuilder {
    private final String localId;
    private final String meshId;
    private final String vendorId;
    private String categoryCode;
    private String deviceId;
    private long homeId;

    public MeshLocalGroupBuilder(String localId, String meshId, String vendorId) {
        this.localId = localId;
        this.meshId = meshId;
        this.vendorId = vendorId;
    }

    public MeshLocalGroupBuilder setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
        return this;
    }

    public MeshLocalGroupBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public MeshLocalGroupBuilder setHomeId(long homeId) {
        this.homeId = homeId;
        return this;
    }

    public MeshLocalGroupBuilder builder() {
        return this;
    }

    public String getLocalId() {
        return localId;
    }

    public String getMeshId() {
        return meshId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getHomeId() {
        return homeId;
    }
}
