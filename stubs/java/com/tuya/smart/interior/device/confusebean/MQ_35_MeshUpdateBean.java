/*
 * Stand-in for the vendor SDK's MQ_35_MeshUpdateBean (the vendor's SDK is not served): the message "a mesh joined a home".
 */
package com.tuya.smart.interior.device.confusebean;

public class MQ_35_MeshUpdateBean {

    private long homeId;
    private String meshId;

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

}
