/*
 * Stand-in for the vendor SDK's mesh plugin (the vendor's SDK is not served): the caches of a home's Bluetooth and SIG meshes.
 */
package com.tuya.smart.interior.api;

import com.brirador.stubcloud.group.GroupSdk;
import com.brirador.stubcloud.sdk.MeshCache;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.blemesh.builder.MeshLocalGroupBuilder;

public interface ITuyaBlueMeshPlugin {

    MeshCache.Blue getMeshInstance();

    MeshCache.Sig getSigMeshInstance();

    /** A mesh and its groups (the stand-in's mesh objects, com.brirador.stubcloud.group.GroupSdk). */
    default ITuyaBlueMeshDevice newSigMeshDeviceInstance(String meshId) {
        return GroupSdk.newMesh(meshId);
    }

    default ITuyaBlueMeshDevice newBlueMeshDeviceInstance(String meshId) {
        return GroupSdk.newMesh(meshId);
    }

    default ITuyaBlueMeshGroup newSigMeshGroupInstance(long groupId) {
        return GroupSdk.newMeshGroup(groupId);
    }

    default ITuyaBlueMeshGroup newBlueMeshGroupInstance(long groupId) {
        return GroupSdk.newMeshGroup(groupId);
    }

    default ITuyaBlueMeshGroup newBlueMeshLocalGroupInstance(String localId, String meshId, String vendorId) {
        return GroupSdk.newLocalMeshGroup(new MeshLocalGroupBuilder(localId, meshId, vendorId));
    }

    default ITuyaBlueMeshGroup newBlueMeshLocalGroupInstance(MeshLocalGroupBuilder builder) {
        return GroupSdk.newLocalMeshGroup(builder);
    }
}
