/*
 * Static facade that forwards each device, group and mesh lookup to the device core cache held by
 * the BusinessInjectManager singleton, so callers get SDK handles without reaching into that
 * manager. Each method resolves the cache afresh on every call and holds no state. Whether a
 * handle is reused or newly built is decided by the cache, not here.
 */
package com.tuya.smart.commonbiz.utils;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.businessinject.BusinessInjectManager;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.api.bluemesh.ISigMeshManager;

public class DeviceCoreProxy {

    /**
     * Despite its name, this reads through the cache's getTuyaDevice. The mesh methods below call
     * the cache's own new* factories.
     */
    public static ITuyaDevice newDeviceInstance(String devId) {
        return BusinessInjectManager.getInstance().getDeviceCoreCache().getTuyaDevice(devId);
    }

    public static ITuyaGroup newGroupInstance(long groupId) {
        return BusinessInjectManager.getInstance().getDeviceCoreCache().getTuyaGroup(groupId);
    }

    public static ITuyaBlueMeshDevice newSigMeshDeviceInstance(String meshId) {
        return BusinessInjectManager.getInstance().getDeviceCoreCache().newSigMeshDeviceInstance(meshId);
    }

    public static ITuyaBlueMeshDevice newBlueMeshDeviceInstance(String meshId) {
        return BusinessInjectManager.getInstance().getDeviceCoreCache().newBlueMeshDeviceInstance(meshId);
    }

    public static ITuyaBlueMeshGroup newSigMeshGroupInstance(long groupId) {
        return BusinessInjectManager.getInstance().getDeviceCoreCache().newSigMeshGroupInstance(groupId);
    }

    public static ITuyaBlueMeshGroup newBlueMeshGroupInstance(long groupId) {
        return BusinessInjectManager.getInstance().getDeviceCoreCache().newBlueMeshGroupInstance(groupId);
    }

    public static ISigMeshManager getSigMeshInstance() {
        return BusinessInjectManager.getInstance().getDeviceCoreCache().getSigMeshInstance();
    }
}
