/*
 * Stand-in for the vendor SDK's mesh plugin (the vendor's SDK is not served): the caches of a home's Bluetooth and SIG meshes.
 */
package com.tuya.smart.interior.api;

import com.brirador.stubcloud.sdk.MeshCache;

public interface ITuyaBlueMeshPlugin {

    MeshCache.Blue getMeshInstance();

    MeshCache.Sig getSigMeshInstance();
}
