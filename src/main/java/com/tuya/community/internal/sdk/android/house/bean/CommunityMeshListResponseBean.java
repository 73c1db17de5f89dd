/*
 * Holds the two mesh lists of a response, with BlueMeshBean entries in mesh and SigMeshBean
 * entries in sigmesh. The fields are package-private, so code in the same package can also reach
 * them directly, and they stay null until set.
 */
package com.tuya.community.internal.sdk.android.house.bean;

import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.List;

public class CommunityMeshListResponseBean {
    List<BlueMeshBean> mesh;
    List<SigMeshBean> sigmesh;

    public List<BlueMeshBean> getMesh() {
        return mesh;
    }

    public void setMesh(List<BlueMeshBean> mesh) {
        this.mesh = mesh;
    }

    public List<SigMeshBean> getSigmesh() {
        return sigmesh;
    }

    public void setSigmesh(List<SigMeshBean> sigmesh) {
        this.sigmesh = sigmesh;
    }
}
