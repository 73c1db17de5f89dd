/*
 * Stand-in for the vendor SDK's mesh client (the vendor's SDK is not served), written from the
 * callers: joins the phone to a home's SIG mesh and looks for its nodes.
 */
package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.sdk.bean.SigMeshBean;

public interface ITuyaBlueMeshClient {
    void initMesh(String meshId, boolean debug);

    void destroyMesh(String meshId);

    /** Connects to the mesh, searching for its nodes for at most searchTime ms. */
    void startClient(SigMeshBean mesh, long searchTime);

    void stopClient();

    void startSearch();

    void stopSearch();

    MeshClientStatusEnum getStatus();
}
