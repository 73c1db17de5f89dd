/*
 * Stand-in for the vendor SDK's mesh (the vendor's SDK is not served), written from the callers: a
 * Bluetooth or SIG mesh of a home, its nodes and their events.
 */
package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddGroupCallback;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaBlueMeshDevice {
    /** Makes a group of the mesh at the group address (localId). */
    void addGroup(String name, String vendorId, String localId, IAddGroupCallback callback);

    DeviceBean getMeshSubDevBeanByNodeId(String nodeId);

    void registerMeshDevListener(IMeshDevListener listener);

    void unRegisterMeshDevListener();

    /** Asks the nodes in reach for their online state (told through the listener). */
    void queryAllOnLineStatusByLocal(IResultCallback callback);

    void onDestroy();
}
