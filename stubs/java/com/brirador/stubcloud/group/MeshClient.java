/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): the phone's client of a
 * home's SIG mesh (TuyaHomeSdk.getTuyaSigMeshClient). There is no Bluetooth here: the mesh's nodes
 * are the cloud stand-in's devices, so a started client is connected as soon as the mesh it was
 * given has been set up and has nodes.
 */
package com.brirador.stubcloud.group;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshClient;
import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.SigMeshBean;

public final class MeshClient implements ITuyaBlueMeshClient {

    public static final MeshClient INSTANCE = new MeshClient();

    private String meshId;
    private MeshClientStatusEnum status = MeshClientStatusEnum.UNCONNECTED;

    private MeshClient() {
    }

    @Override
    public synchronized void initMesh(String meshId, boolean debug) {
        this.meshId = meshId;
    }

    @Override
    public synchronized void destroyMesh(String meshId) {
        if (meshId != null && meshId.equals(this.meshId)) {
            this.meshId = null;
            status = MeshClientStatusEnum.UNCONNECTED;
        }
    }

    @Override
    public synchronized void startClient(SigMeshBean mesh, long searchTime) {
        // searchTime is ignored, unlike the SDK's Bluetooth scan; status is set at once from the
        // mesh's node count.
        if (mesh == null || meshId == null || !meshId.equals(mesh.getMeshId())) return;
        status = TuyaHomeSdk.getDataInstance().getMeshDeviceList(meshId).isEmpty()
                ? MeshClientStatusEnum.CONNECTING : MeshClientStatusEnum.CONNECTED;
    }

    @Override
    public synchronized void stopClient() {
        status = MeshClientStatusEnum.UNCONNECTED;
    }

    /** Searching finds the nodes the cloud stand-in already knows: nothing to do. */
    @Override
    public void startSearch() {
    }

    @Override
    public void stopSearch() {
    }

    @Override
    public synchronized MeshClientStatusEnum getStatus() {
        return status;
    }
}
