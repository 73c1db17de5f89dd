/*
 * Stand-in for the vendor SDK's SIG mesh cache (the vendor's SDK is not served), written from the
 * callers: the home's SIG meshes.
 */
package com.tuya.smart.sdk.api.bluemesh;

import com.tuya.smart.sdk.bean.SigMeshBean;

public interface ISigMeshManager {
    SigMeshBean getSigMeshBean(String meshId);
}
