/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): the caches of the
 * Bluetooth and SIG meshes of the user's homes (the mesh plugin's instances).
 */
package com.brirador.stubcloud.sdk;

import com.tuya.smart.sdk.api.bluemesh.ISigMeshManager;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MeshCache {

    private MeshCache() {
    }

    /** Bluetooth meshes. */
    public static final class Blue {
        static final Blue INSTANCE = new Blue();
        private final Map<String, BlueMeshBean> meshes = new ConcurrentHashMap<>();

        public BlueMeshBean getBlueMeshBean(String meshId) {
            return meshId == null ? null : meshes.get(meshId);
        }

        public void updateBuleMesh(List<BlueMeshBean> list) {
            if (list == null) return;
            for (BlueMeshBean b : list) meshes.put(b.getMeshId(), b);
        }

        public void onDestroy() {
            meshes.clear();
        }
    }

    /** SIG meshes. */
    public static final class Sig implements ISigMeshManager {
        static final Sig INSTANCE = new Sig();
        private final Map<String, SigMeshBean> meshes = new ConcurrentHashMap<>();

        public SigMeshBean getSigMeshBean(String meshId) {
            return meshId == null ? null : meshes.get(meshId);
        }

        public void updateSigMesh(List<SigMeshBean> list) {
            if (list == null) return;
            for (SigMeshBean b : list) meshes.put(b.getMeshId(), b);
        }

        public void onDestroy() {
            meshes.clear();
        }
    }
}
