/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): its group objects
 * (cloud, standard, zigbee and mesh groups, meshes) and the group calls of a home, written from the
 * callers. They work on the group state of the cloud stand-in (com.brirador.stubcloud.BundleGroup on
 * HomeCloud's homes), put the changed groups into the SDK's group cache and answer on the main thread.
 */
package com.brirador.stubcloud.group;

import android.os.Handler;
import android.os.Looper;

import com.brirador.stubcloud.BundleGroup;
import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TuyaCloud;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.blemesh.builder.MeshLocalGroupBuilder;
import com.tuya.smart.android.blemesh.callback.ILocalQueryGroupDevCallback;
import com.tuya.smart.android.device.bean.GroupDeviceRespBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.GroupCreateBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.api.ITuyaWifiGroup;
import com.tuya.smart.sdk.api.ITuyaZigbeeGroup;
import com.tuya.smart.sdk.api.bluemesh.IAddGroupCallback;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;
import com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupSdk {

    private interface Op<T> {
        T run() throws TuyaCloud.CloudError;
    }

    private GroupSdk() {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * The cloud work runs synchronously on the calling thread and only the answer is posted to the
     * main thread, whereas the SDK's group calls make their network requests off the caller's
     * thread.
     */
    private static <T> void run(Op<T> op, ITuyaResultCallback<T> callback) {
        try {
            T result = op.run();
            if (callback != null) post(() -> callback.onSuccess(result));
        } catch (TuyaCloud.CloudError e) {
            if (callback != null) post(() -> callback.onError(e.code, e.getMessage()));
        }
    }

    private static void run(Op<?> op, IResultCallback callback) {
        try {
            op.run();
            if (callback != null) post(callback::onSuccess);
        } catch (TuyaCloud.CloudError e) {
            if (callback != null) post(() -> callback.onError(e.code, e.getMessage()));
        }
    }

    /** Puts the group as the cloud now has it into the SDK's group cache. */
    private static void cache(long groupId) {
        HomeCloud.Group g = HomeCloud.group(groupId);
        ITuyaGroupPlugin plugin = PluginManager.service(ITuyaGroupPlugin.class);
        if (g != null && plugin != null) plugin.getGroupCacheInstance().addGroup(BundleGroup.groupResp(g));
    }

    private static List<GroupDeviceBean> beans(List<GroupDeviceRespBean> rows) {
        List<GroupDeviceBean> list = new ArrayList<>();
        for (GroupDeviceRespBean row : rows) {
            DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(row.getDevId());
            if (device == null) continue;
            GroupDeviceBean bean = new GroupDeviceBean();
            bean.setDeviceBean(device);
            bean.setChecked(row.isChecked());
            bean.setProductId(row.getProductId());
            bean.setOnline(row.isDevOnline() && row.isGwOnline());
            list.add(bean);
        }
        return list;
    }

    // ------------------------------------------------------------------ a home's group calls

    /** A cloud (Wi-Fi) group of the product's devices. */
    public static void createGroup(long homeId, String productId, String name, List<String> devIds,
            ITuyaResultCallback<Long> callback) {
        run(() -> {
            HomeCloud.Group g = BundleGroup.createGroup(homeId, name, productId, devIds, BundleGroup.TYPE_WIFI, false, null, null);
            cache(g.id);
            return g.id;
        }, callback);
    }

    /** A group of the kind the builder names, without members yet. */
    public static void createCommonGroup(long homeId, GroupCreateBuilder builder, ITuyaResultCallback<Long> callback) {
        run(() -> {
            long gid = builder.getHomeId() != 0 ? builder.getHomeId() : homeId;
            HomeCloud.Group g = BundleGroup.createGroup(gid, builder.getName(), builder.getProductId(),
                    Collections.emptyList(), builder.getGroupType(), false, null, null);
            cache(g.id);
            return g.id;
        }, callback);
    }

    /** A zigbee group of the gateway, with the gateway's next group address. */
    public static void createZigbeeGroup(long homeId, String productId, String gatewayId, String name,
            ITuyaResultCallback<CloudZigbeeGroupCreateBean> callback) {
        run(() -> {
            String localId = BundleGroup.nextLocalId(gatewayId, "0");
            HomeCloud.Group g = BundleGroup.createGroup(homeId, name, productId, Collections.emptyList(),
                    BundleGroup.TYPE_ZIGBEE, false, gatewayId, localId);
            cache(g.id);
            CloudZigbeeGroupCreateBean bean = new CloudZigbeeGroupCreateBean();
            bean.setGroupId(g.id);
            bean.setLocalId(localId);
            return bean;
        }, callback);
    }

    /** The home's devices of the product, checked when in the group (-1: a new group). */
    public static void queryDeviceListToAddGroup(long homeId, long groupId, String productId,
            ITuyaResultCallback<List<GroupDeviceBean>> callback) {
        run(() -> beans(BundleGroup.devicesFor(homeId, productId, groupId, null)), callback);
    }

    /** The gateway's sub-devices of the product, checked when in the group. */
    public static void queryZigbeeDeviceListToAddGroup(long homeId, long groupId, String productId, String gatewayId,
            ITuyaResultCallback<List<GroupDeviceBean>> callback) {
        run(() -> beans(BundleGroup.devicesFor(homeId, productId, groupId, gatewayId)), callback);
    }

    // ------------------------------------------------------------------ group objects

    public static ITuyaGroup newGroup(long groupId) {
        return new CloudGroup(groupId);
    }

    public static ITuyaBlueMeshGroup newMeshGroup(long groupId) {
        return new MeshGroup(groupId);
    }

    public static ITuyaBlueMeshGroup newLocalMeshGroup(MeshLocalGroupBuilder builder) {
        return new RemoteGroup(builder);
    }

    public static ITuyaBlueMeshDevice newMesh(String meshId) {
        return new Mesh(meshId);
    }

    public static ITuyaWifiGroup newWifiGroup() {
        return new WifiGroup();
    }

    public static ITuyaZigbeeGroup newZigbeeGroup(long groupId) {
        return new ZigbeeGroup(groupId);
    }

    /** A group whose members the cloud keeps. */
    private static class CloudGroup implements ITuyaGroup {
        final long groupId;

        CloudGroup(long groupId) {
            this.groupId = groupId;
        }

        @Override
        public void addDevice(String devId, IResultCallback callback) {
            run(() -> {
                BundleGroup.addMember(groupId, devId);
                cache(groupId);
                return null;
            }, callback);
        }

        @Override
        public void removeDevice(String devId, IResultCallback callback) {
            run(() -> {
                BundleGroup.removeMember(groupId, devId);
                cache(groupId);
                return null;
            }, callback);
        }

        @Override
        public void updateDeviceList(List<String> devIds, IResultCallback callback) {
            run(() -> {
                BundleGroup.setMembers(groupId, devIds);
                cache(groupId);
                return null;
            }, callback);
        }

        @Override
        public void onDestroy() {
        }
    }

    /** A group of a mesh: its members are the nodes that answer to its address. */
    private static final class MeshGroup extends CloudGroup implements ITuyaBlueMeshGroup {
        MeshGroup(long groupId) {
            super(groupId);
        }

        @Override
        public void queryDeviceInGroupByLocal(ILocalQueryGroupDevCallback callback) {
            HomeCloud.Group g = HomeCloud.group(groupId);
            if (g == null) {
                post(() -> callback.onError("GROUP_NOT_EXIST", "no such group: " + groupId));
                return;
            }
            List<String> nodes = new ArrayList<>(g.devIds);
            post(() -> callback.onSuccess(nodes));
        }
    }

    /** The group of a mesh remote control: the devices bound to it. */
    private static final class RemoteGroup implements ITuyaBlueMeshGroup {
        private final MeshLocalGroupBuilder builder;

        RemoteGroup(MeshLocalGroupBuilder builder) {
            this.builder = builder;
        }

        private Op<Boolean> bind(List<String> devIds, int action, boolean all) {
            return () -> BundleGroup.bind(builder.getHomeId() != 0 ? builder.getHomeId() : homeOf(builder.getMeshId()),
                    builder.getDeviceId(), devIds, action, all);
        }

        @Override
        public void addDevice(String devId, IResultCallback callback) {
            run(bind(Collections.singletonList(devId), 0, false), callback);
        }

        @Override
        public void removeDevice(String devId, IResultCallback callback) {
            run(bind(Collections.singletonList(devId), 1, false), callback);
        }

        @Override
        public void updateDeviceList(List<String> devIds, IResultCallback callback) {
            run(bind(devIds, 0, true), callback);
        }

        @Override
        public void queryDeviceInGroupByLocal(ILocalQueryGroupDevCallback callback) {
            List<String> nodes = new ArrayList<>(BundleGroup.bindings(builder.getDeviceId()));
            post(() -> callback.onSuccess(nodes));
        }

        @Override
        public void onDestroy() {
        }
    }

    private static long homeOf(String meshId) throws TuyaCloud.CloudError {
        for (HomeCloud.Home h : HomeCloud.homesOf(HomeCloud.requireUid())) {
            for (HomeCloud.Device d : h.devices.values()) {
                if (meshId != null && meshId.equals(d.meshId)) return h.gid;
            }
        }
        throw new TuyaCloud.CloudError("MESH_NOT_EXIST", "no such mesh: " + meshId);
    }

    /** A Bluetooth or SIG mesh of a home. */
    private static final class Mesh implements ITuyaBlueMeshDevice {
        private final String meshId;
        private IMeshDevListener listener;

        Mesh(String meshId) {
            this.meshId = meshId;
        }

        @Override
        public void addGroup(String name, String vendorId, String localId, IAddGroupCallback callback) {
            try {
                HomeCloud.Group g = BundleGroup.createGroup(homeOf(meshId), name, null, Collections.emptyList(),
                        -1, false, meshId, localId);
                cache(g.id);
                post(() -> callback.onSuccess(g.id));
            } catch (TuyaCloud.CloudError e) {
                post(() -> callback.onError(e.code, e.getMessage()));
            }
        }

        private List<DeviceBean> nodes() {
            List<DeviceBean> list = new ArrayList<>();
            for (DeviceBean d : TuyaHomeSdk.getDataInstance().getMeshDeviceList(meshId)) list.add(d);
            return list;
        }

        @Override
        public DeviceBean getMeshSubDevBeanByNodeId(String nodeId) {
            for (DeviceBean d : nodes()) {
                if (nodeId != null && (nodeId.equals(d.getNodeId()) || nodeId.equals(d.getDevId()))) return d;
            }
            return null;
        }

        @Override
        public void registerMeshDevListener(IMeshDevListener listener) {
            // The listener is called only from queryAllOnLineStatusByLocal below, whereas the SDK
            // reports node changes to it as they arrive from the mesh.
            this.listener = listener;
        }

        @Override
        public void unRegisterMeshDevListener() {
            listener = null;
        }

        @Override
        public void queryAllOnLineStatusByLocal(IResultCallback callback) {
            List<String> online = new ArrayList<>();
            List<String> offline = new ArrayList<>();
            for (DeviceBean d : nodes()) {
                HomeCloud.Device cloud = HomeCloud.device(d.getDevId());
                String node = d.getNodeId() != null ? d.getNodeId() : d.getDevId();
                if (cloud != null && cloud.online) online.add(node);
                else offline.add(node);
            }
            post(() -> {
                IMeshDevListener l = listener;
                if (l != null) l.onStatusChanged(online, offline, meshId);
                if (callback != null) callback.onSuccess();
            });
        }

        @Override
        public void onDestroy() {
            listener = null;
        }
    }

    /** Standard groups made in the cloud. */
    private static final class WifiGroup implements ITuyaWifiGroup {
        @Override
        public void createWifiGroup(long homeId, String name, String productId, List<String> devIds,
                ITuyaResultCallback<Long> callback) {
            run(() -> {
                HomeCloud.Group g = BundleGroup.createGroup(homeId, name, productId, devIds, -1, true, null, null);
                cache(g.id);
                return g.id;
            }, callback);
        }

        @Override
        public void queryWifiGroupDeviceList(long homeId, String productId, long groupId,
                ITuyaResultCallback<List<GroupDeviceBean>> callback) {
            run(() -> beans(BundleGroup.devicesFor(homeId, productId, groupId, null)), callback);
        }

        @Override
        public void saveDevicesToWifiGroup(long homeId, List<String> devIds, long groupId,
                ITuyaResultCallback<Boolean> callback) {
            run(() -> {
                BundleGroup.setMembers(groupId, devIds);
                cache(groupId);
                return Boolean.TRUE;
            }, callback);
        }
    }

    /** A zigbee group: its gateway tells the sub-devices; the home keeps the member list. */
    private static final class ZigbeeGroup implements ITuyaZigbeeGroup {
        private final long groupId;

        ZigbeeGroup(long groupId) {
            this.groupId = groupId;
        }

        @Override
        public void addDeviceToGroup(String gatewayId, List<String> devIds, String localId,
                ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback) {
            ZigbeeGroupCreateResultBean result = BundleGroup.gatewayGroupChange(gatewayId, devIds);
            post(() -> callback.onSuccess(result));
        }

        @Override
        public void delDeviceToGroup(String gatewayId, List<String> devIds, String localId,
                ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback) {
            ZigbeeGroupCreateResultBean result = BundleGroup.gatewayGroupChange(gatewayId, devIds);
            post(() -> callback.onSuccess(result));
        }

        @Override
        public void updateGroupDeviceList(long homeId, List<String> devIds, IResultCallback callback) {
            run(() -> {
                BundleGroup.setMembers(groupId, devIds);
                cache(groupId);
                return null;
            }, callback);
        }
    }
}
