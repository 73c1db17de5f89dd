/*
 * Stand-in for the vendor's scene model library (not served): a gateway's local scene ids.
 */
package com.tuya.smart.scene.model.device;

import java.io.Serializable;

public class StandardSceneInfo implements Serializable {
    private String gwId;
    private String gid;
    private String sid;

    public StandardSceneInfo() {
    }

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /** From the ids as a gateway reports them: sid, gid, gwId. */
    public StandardSceneInfo(String[] info) {
        if (info != null && info.length >= 3) {
            this.sid = info[0];
            this.gid = info[1];
            this.gwId = info[2];
        }
    }

    public StandardSceneInfo(StandardSceneInfo other) {
        if (other != null) {
            this.gwId = other.gwId;
            this.gid = other.gid;
            this.sid = other.sid;
        }
    }
}
