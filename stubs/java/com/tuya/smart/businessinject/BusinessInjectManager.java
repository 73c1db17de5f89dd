/*
 * Stand-in for the vendor's business injection hub (the vendor's SDK is not served), written from the
 * callers: the device core cache, which hands out the SDK's device, group and mesh objects and the
 * cached beans (from the stand-in SDK's caches and plugins).
 */
package com.tuya.smart.businessinject;

import com.brirador.stubcloud.group.GroupSdk;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.api.bluemesh.ISigMeshManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public final class BusinessInjectManager {

    private static final BusinessInjectManager INSTANCE = new BusinessInjectManager();

    private final DeviceCoreCache deviceCoreCache = new DeviceCoreCache();

    private BusinessInjectManager() {
    }

    public static BusinessInjectManager getInstance() {
        return INSTANCE;
    }

    public DeviceCoreCache getDeviceCoreCache() {
        return deviceCoreCache;
    }

    /** The SDK's devices, groups and meshes, by id. */
    public static final class DeviceCoreCache {

        public DeviceBean getDeviceBean(String devId) {
            return TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        }

        public GroupBean getGroupBean(long groupId) {
            ITuyaGroupPlugin plugin = PluginManager.service(ITuyaGroupPlugin.class);
            return plugin == null ? null : plugin.getGroupCacheInstance().getGroupBean(groupId);
        }

        /** The group's member devices that are in the device cache. */
        public List<DeviceBean> getGroupDeviceList(long groupId) {
            GroupBean group = getGroupBean(groupId);
            List<DeviceBean> list = new ArrayList<>();
            if (group == null || group.getDevIds() == null) return list;
            for (String devId : group.getDevIds()) {
                DeviceBean bean = getDeviceBean(devId);
                if (bean != null) list.add(bean);
            }
            return list;
        }

        public ITuyaDevice getTuyaDevice(String devId) {
            return TuyaHomeSdk.newDeviceInstance(devId);
        }

        public ITuyaGroup getTuyaGroup(long groupId) {
            return GroupSdk.newGroup(groupId);
        }

        public ITuyaBlueMeshDevice newSigMeshDeviceInstance(String meshId) {
            return GroupSdk.newMesh(meshId);
        }

        public ITuyaBlueMeshDevice newBlueMeshDeviceInstance(String meshId) {
            return GroupSdk.newMesh(meshId);
        }

        public ITuyaBlueMeshGroup newSigMeshGroupInstance(long groupId) {
            return GroupSdk.newMeshGroup(groupId);
        }

        public ITuyaBlueMeshGroup newBlueMeshGroupInstance(long groupId) {
            return GroupSdk.newMeshGroup(groupId);
        }

        public ISigMeshManager getSigMeshInstance() {
            ITuyaBlueMeshPlugin plugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
            return plugin == null ? null : plugin.getSigMeshInstance();
        }
    }
}
