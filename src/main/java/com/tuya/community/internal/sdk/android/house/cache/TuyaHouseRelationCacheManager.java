/*
 * Tracks which houses, rooms, groups, meshes and devices belong together, plus a list of shared
 * devices and groups, and builds filled-in house, room and group beans from those links.
 * newCacheEnable picks one of two stores for each public method. One is a relation store reached
 * through the cache plugin, keyed by numeric relation types and string ids. The other is an
 * in-memory tree of HomeRelationNode objects under myRelation, guarded by a fair read-write lock.
 * Writers add or remove links; readers turn the linked ids into beans through the device, group,
 * mesh, room and house caches. In tree mode a parent must already be in the tree before children
 * can attach to it, so a house is put before its rooms, devices and groups, and resetShareNode
 * runs before shared items are added.
 */
package com.tuya.community.internal.sdk.android.house.cache;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSONObject;
import com.tuya.community.android.house.api.ITuyaCommunityHouseCacheManager;
import com.tuya.community.android.house.bean.CommunityDeviceAndGroupInRoomBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.CacheDelegate;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.sdk.api.cache.ISmartCacheManager;
import com.tuya.smart.sdk.api.cache.ITuyaCachePlugin;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Reached only through getInstance, since the constructor is private. The tree and the shared node
 * are instance fields, so every caller works on one relation state.
 */
public class TuyaHouseRelationCacheManager implements ITuyaCommunityHouseCacheManager {

    private static final String TAG = "TuyaHomeRelationCacheManager";

    private static final boolean newCacheTest = false;
    /**
     * Read once when the class initializes, so the store in use stays fixed for the loaded class.
     * Apart from putHouseBean, writes go only to the store chosen here, so the other store is not
     * updated.
     */
    private static final boolean newCacheEnable = CacheDelegate.newRelationEnable;

    /**
     * Fair mode hands the lock to waiting threads roughly in arrival order. It guards the tree.
     * The write lock is reentrant and its holder may also take the read lock. A thread that holds
     * the read lock cannot move up to the write lock: it would block on itself.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock(true);
    /**
     * Shared-items node with type SHARED and key "1", the same id that getShareNodeId gives the
     * relation store. It is reachable from myRelation only after resetShareNode attaches it.
     * Before that, tree-mode shared adds find no matching parent and do nothing, while
     * getShareDeviceList and getShareGroupList still read this field directly.
     */
    private HomeRelationNode mDefaultShareNode = initShareNode();
    /**
     * Root of the tree. Its direct children are house nodes and the shared node. travelHome,
     * travelRoomIdByDevice and travelRoomIdByGroup look for houses only among these direct
     * children.
     */
    private final HomeRelationNode myRelation = new HomeRelationNode(HomeDataType.PERSONAL.getType(), "myRelation");

    /**
     * volatile, so that the double-checked locking in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile TuyaHouseRelationCacheManager mInstance;

    private TuyaHouseRelationCacheManager() {

    }

    public static ITuyaCommunityHouseCacheManager getInstance() {
        if (mInstance == null) {
            synchronized (TuyaHouseRelationCacheManager.class) {
                if (mInstance == null) {
                    mInstance = new TuyaHouseRelationCacheManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * Sorts rooms in ascending display order; for example orders 3, 1, 2 become 1, 2, 3. The sort
     * runs on a copy that is written back with clear and addAll, so the caller's list is touched
     * only by those two bulk calls. A null list or a list of zero or one room is left as it is.
     */
    private static void sortOriginalRoomList(List<TuyaCommunityRoomBean> roomList) {
        if (roomList != null && roomList.size() > 1) {
            ArrayList<TuyaCommunityRoomBean> temp = new ArrayList<TuyaCommunityRoomBean>(roomList);
            Collections.sort(temp, (lhs, rhs) -> lhs.getDisplayOrder() - rhs.getDisplayOrder());
            roomList.clear();
            roomList.addAll(temp);
        }
    }

    /**
     * Logs an error only when the two lists differ in size; lists of equal size are not compared
     * item by item. The log gives both counts and the entries found in only one list, matched by
     * cacheTestKey. For example, a cList with ids a, b and an sList with b, c, d logs new=3,
     * old=2, newOnly c and d, oldOnly a. A null list counts as size zero.
     */
    private static <T> void printErrorIfListNotEquals(String type, List<T> cList, List<T> sList) {
        int cSize = 0;
        int sSize = 0;
        if (cList != null) cSize = cList.size();
        if (sList != null) sSize = sList.size();
        if (cSize != sSize) {
            Map<String, T> cMap = new ArrayMap<>();
            Map<String, T> sMap = new ArrayMap<>();
            if (cList != null) {
                for (T d : cList) {
                    cMap.put(cacheTestKey(d).getKey(), d);
                }
            }

            if (sList != null) {
                for (T d : sList) {
                    sMap.put(cacheTestKey(d).getKey(), d);
                }
            }

            List<T> cacheOnlyList = new ArrayList<>();
            List<T> strategyOnlyList = new ArrayList<>();

            for (Map.Entry<String, T> t : cMap.entrySet()) {
                if (!sMap.containsKey(t.getKey())) {
                    cacheOnlyList.add(t.getValue());
                }
            }
            for (Map.Entry<String, T> t : sMap.entrySet()) {
                if (!cMap.containsKey(t.getKey())) {
                    strategyOnlyList.add(t.getValue());
                }
            }
            sMap.putAll(cMap);

            L.e(TAG, "CacheRelationTest error: " + type + " [new=" + sSize + ",old=" + cSize + "]" + ",newOnly=" + strategyOnlyList.size() + ",diff=" + cacheTestPt(strategyOnlyList) + ",oldOnly=" + cacheOnlyList.size() + ",diff=" + cacheTestPt(cacheOnlyList));
        }
    }

    /**
     * Formats each map entry as [key-name], followed by a comma. Values that are not one of the
     * four bean types are skipped, so the braces can come out empty.
     */
    private static <T> String cacheTestPt(Map<String, T> t) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, T> s : t.entrySet()) {
            if (s.getValue() instanceof DeviceBean) {
                sb.append("[").append(s.getKey()).append("-").append(((DeviceBean) s.getValue()).getName()).append("],");
            } else if (s.getValue() instanceof GroupBean) {
                sb.append("[").append(s.getKey()).append("-").append(((GroupBean) s.getValue()).getName()).append("],");
            } else if (s.getValue() instanceof SigMeshBean) {
                sb.append("[").append(s.getKey()).append("-").append(((SigMeshBean) s.getValue()).getName()).append("],");
            } else if (s.getValue() instanceof BlueMeshBean) {
                sb.append("[").append(s.getKey()).append("-").append(((BlueMeshBean) s.getValue()).getName()).append("],");
            }
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Same format as the map version, but the id comes from the bean itself: device id, group id
     * or mesh id.
     */
    private static <T> String cacheTestPt(List<T> t) {
        StringBuilder sb = new StringBuilder("{");
        for (T s : t) {
            if (s instanceof DeviceBean) {
                sb.append("[").append(((DeviceBean) s).getDevId()).append("-").append(((DeviceBean) s).getName()).append("],");
            } else if (s instanceof GroupBean) {
                sb.append("[").append(((GroupBean) s).getId()).append("-").append(((GroupBean) s).getName()).append("],");
            } else if (s instanceof SigMeshBean) {
                sb.append("[").append(((SigMeshBean) s).getMeshId()).append("-").append(((SigMeshBean) s).getName()).append("],");
            } else if (s instanceof BlueMeshBean) {
                sb.append("[").append(((BlueMeshBean) s).getMeshId()).append("-").append(((BlueMeshBean) s).getName()).append("],");
            }
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Key used to match beans across the two lists: the device id, group id or mesh id as a
     * string. Any other object gets the same empty key, so all such objects share one map entry.
     */
    private static CacheTestCallback cacheTestKey(Object o) {
        return new CacheTestCallback() {
            @Override
            public String getKey() {
                String result = "";
                if (o instanceof DeviceBean) {
                    result = ((DeviceBean) o).getDevId();
                } else if (o instanceof GroupBean) {
                    result = String.valueOf(((GroupBean) o).getId());
                } else if (o instanceof SigMeshBean) {
                    result = String.valueOf(((SigMeshBean) o).getMeshId());
                } else if (o instanceof BlueMeshBean) {
                    result = String.valueOf(((BlueMeshBean) o).getMeshId());
                }
                return result;
            }
        };
    }

    /**
     * Node types for the tree: PERSONAL marks the root and SHARED the shared node.
     * replaceDevGroupToRoom also compares incoming bean types against GROUP and DEVICE. These
     * numbers are separate from the numeric types the relation store uses.
     */
    public enum HomeDataType {
        PERSONAL(-1),
        SHARED(-2),
        HOME(2),
        MESH(3),
        ROOM(4),
        GROUP(5),
        DEVICE(6);

        public int type;

        HomeDataType(int type) {
            this.type = type;
        }

        /**
         * Linear search over the values. It returns null for a number that no constant carries, so
         * callers must check the result.
         */
        public static HomeDataType to(int type) {
            for (HomeDataType p : HomeDataType.values()) {
                if (p.type == type) {
                    return p;
                }
            }
            return null;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Tree node identified by its type plus its key, not by object identity (see compare). One
     * instance can hang under several parents: addGroupToRoom and addGroupToMesh attach the group
     * node already in the tree, so that node's device children appear in each place.
     */
    private static class HomeRelationNode {
        /**
         * Children are kept in insertion order. addNode and travelReplaceNode remove a matching
         * child and append the new one at the end, so the order follows the latest change.
         */
        private final List<HomeRelationNode> subRelationNodes = new ArrayList<>();
        private final int type;
        private final String key;

        private HomeRelationNode(int type, String key) {
            this.type = type;
            this.key = key;
        }
    }

    private HomeRelationNode initShareNode() {
        return new HomeRelationNode(HomeDataType.SHARED.getType(), "1");
    }

    @Override
    public void putHouseBean(long homeId) {
        // Reads the source flag directly rather than newCacheEnable. It clears the store's entries
        // under this house id before the house is registered again.
        if (CacheDelegate.newRelationEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                smartCacheManager.relation().clear(22, String.valueOf(homeId));
            }
        }
        // Runs whichever store is on. The root matches itself as parent, so addNode drops any
        // existing node for this house and appends a fresh, empty one. A second call for the same
        // house therefore discards its rooms, groups, meshes and devices from the tree.
        syncAddNode(myRelation, myRelation, homeNode(homeId));
    }

    @Override
    public void putHouseBean(TuyaCommunityHouseBean houseBean) {
        // The bean goes into the house cache first, then the id is registered in the relations;
        // getHouseBean needs both.
        TuyaCommunityHouseCache.getInstance().putHome(houseBean.getHouseId(), houseBean);
        putHouseBean(houseBean.getHouseId());
    }

    /**
     * Visits every node, children before the node itself. Wherever a node equals parentNode, the
     * first child equal to subNode is removed and subNode is appended. A repeated add therefore
     * replaces rather than duplicates, and the replaced node's children are lost. Example: with
     * root, house 2 and room 5, adding device a under room 5 appends a's node to room 5. If no
     * node equals parentNode, nothing changes. Children are walked before this node's own list is
     * edited, and the removal loop breaks right after removing.
     */
    private void addNode(HomeRelationNode nodeIndex, HomeRelationNode parentNode, HomeRelationNode subNode) {
        if (nodeIndex == null) {
            return;
        }

        for (HomeRelationNode node : nodeIndex.subRelationNodes) {
            addNode(node, parentNode, subNode);
        }

        if (compare(nodeIndex, parentNode)) {
            for (HomeRelationNode sub : nodeIndex.subRelationNodes) {
                if (compare(sub, subNode)) {
                    nodeIndex.subRelationNodes.remove(sub);
                    break;
                }
            }
            nodeIndex.subRelationNodes.add(subNode);
        }
    }

    /**
     * Removes, from every node in the subtree, the first child equal to sub, then walks into the
     * remaining children. A device removed by id therefore leaves its house, rooms, groups and
     * meshes in one pass. The break right after remove ends the loop before the iterator sees the
     * changed list.
     */
    private void travelRemoveNode(HomeRelationNode nodeIndex, HomeRelationNode sub) {
        if (nodeIndex == null) {
            return;
        }

        for (HomeRelationNode node : nodeIndex.subRelationNodes) {
            if (compare(node, sub)) {
                nodeIndex.subRelationNodes.remove(node);
                break;
            }
        }

        for (HomeRelationNode node : nodeIndex.subRelationNodes) {
            travelRemoveNode(node, sub);
        }
    }

    /**
     * Empties child lists bottom-up, not only the root's. Nodes still referenced elsewhere, such
     * as mDefaultShareNode, therefore come out empty too.
     */
    private void travelClearTreeNode(HomeRelationNode nodeIndex) {
        for (HomeRelationNode node : nodeIndex.subRelationNodes) {
            travelClearTreeNode(node);
        }

        nodeIndex.subRelationNodes.clear();
    }

    /**
     * Like the two-argument version, but sub is removed only from nodes equal to parentNode. For
     * example, device a leaves group 7 but stays under its house and rooms. It still walks the
     * whole tree, because the parent can occur in several places.
     */
    private void travelRemoveNode(HomeRelationNode nodeIndex, HomeRelationNode parentNode, HomeRelationNode sub) {
        if (nodeIndex == null) {
            return;
        }

        if (compare(nodeIndex, parentNode)) {
            for (HomeRelationNode node : nodeIndex.subRelationNodes) {
                if (compare(node, sub)) {
                    nodeIndex.subRelationNodes.remove(node);
                    break;
                }
            }
        }

        for (HomeRelationNode node : nodeIndex.subRelationNodes) {
            travelRemoveNode(node, parentNode, sub);
        }
    }

    // Relation cache types: 1 device, 2 group, 6 mesh, 21 room, 22 home, 41 shared node
    private ISmartCacheManager getCacheManager() {
        // Returns null when no cache plugin service is registered. Callers here check for null and
        // skip the store step, so reads come back as empty lists, -1 or null.
        ITuyaCachePlugin tuyaCachePlugin = PluginManager.service(ITuyaCachePlugin.class);
        if (tuyaCachePlugin != null) {
            return tuyaCachePlugin.getCacheManager();
        }
        return null;
    }

    @Override
    public void clearRelation() {
        // Clears each listed pair of parent and child relation types in turn. Links to the shared
        // node are not in the list; resetShareNode clears those.
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                smartCacheManager.relation().clear(22, 2);
                smartCacheManager.relation().clear(22, 6);
                smartCacheManager.relation().clear(22, 1);
                smartCacheManager.relation().clear(22, 21);
                smartCacheManager.relation().clear(21, 2);
                smartCacheManager.relation().clear(21, 6);
                smartCacheManager.relation().clear(21, 1);
                smartCacheManager.relation().clear(6, 2);
                smartCacheManager.relation().clear(6, 1);
                smartCacheManager.relation().clear(2, 1);
                smartCacheManager.relation().clear(1, 1);
            }
        }

        if (!newCacheEnable) {
            // Takes no lock itself; onDestroy wraps it in the write lock.
            travelClearTreeNode(myRelation);
        }
    }

    @Override
    public long getHouseIdByDevId(String devId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                // Reverse lookup from the device to its houses. If the device belongs to several,
                // the first id the set's iterator yields wins. An id that is not a valid long, an
                // empty result or a missing store all give -1.
                Set<String> result = smartCacheManager.relation().getReverse(1, devId, 22);
                if (result != null && !result.isEmpty()) {
                    String key = result.iterator().next();
                    try {
                        return Long.parseLong(key);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return -1;
                    }
                }
            }
            return -1;
        } else {
            // Tree mode finds the first HOME node, depth-first, that holds the device as a direct
            // child. A device filed only under a room, group or mesh of that house is not found,
            // and -1 comes back.
            HomeRelationNode parentIndex = syncTravelTreeGetParentNode(myRelation, HomeDataType.HOME, deviceNode(devId));
            return parentIndex == null ? -1 : Long.parseLong(parentIndex.key);
        }
    }

    @Override
    public void resetShareNode() {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                // Uses the id that initShareNode also uses, so both stores name the shared node
                // the same way.
                smartCacheManager.relation().clear(41, getShareNodeId());
            }
        }

        if (!newCacheEnable) {
            // A new node with the same type and key replaces the old one under the root, since
            // addNode matches by value. Shared items added earlier are dropped, and the field now
            // points at the attached node.
            mDefaultShareNode = initShareNode();
            syncAddNode(myRelation, myRelation, mDefaultShareNode);
        }
    }

    @Override
    public void addShareDevToPersonal(String devId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                clearCache(smartCacheManager, 1, devId, 41, getShareNodeId());
                smartCacheManager.relation().put(41, getShareNodeId(), 1, devId);
            }
        }

        if (!newCacheEnable) {
            // The device attaches only if mDefaultShareNode is in the tree, which resetShareNode
            // ensures.
            syncAddNode(myRelation, mDefaultShareNode, deviceNode(devId));
        }
    }

    @Override
    public void addShareGroupToPersonal(long groupId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                clearCache(smartCacheManager, 2, String.valueOf(groupId), 41, getShareNodeId());
                smartCacheManager.relation().put(41, getShareNodeId(), 2, String.valueOf(groupId));
            }
        }

        if (!newCacheEnable) {
            syncAddNode(myRelation, mDefaultShareNode, groupNode(groupId));
        }
    }

    @Override
    public long getHouseIdByGroupId(long groupId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                // Same lookup as getHouseIdByDevId, starting from the group's relation type.
                Set<String> result = smartCacheManager.relation().getReverse(2, String.valueOf(groupId), 22);
                if (result != null && !result.isEmpty()) {
                    String key = result.iterator().next();
                    try {
                        return Long.parseLong(key);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return -1;
                    }
                }
            }
            return -1;
        } else {
            // Tree mode matches the group only as a direct child of a house node, just as for
            // devices.
            HomeRelationNode parentIndex = syncTravelTreeGetParentNode(myRelation, HomeDataType.HOME, groupNode(groupId));
            return parentIndex == null ? -1 : Long.parseLong(parentIndex.key);
        }
    }

    /**
     * Equality used throughout the tree: the same type and the same key string. TextUtils.equals
     * treats two null keys as equal. A group and a device with the same key text still differ,
     * because their types differ.
     */
    private boolean compare(HomeRelationNode node, HomeRelationNode p) {
        return node.type == p.type && TextUtils.equals(node.key, p.key);
    }

    @Override
    public TuyaCommunityHouseBean getHouseBean(long homeId) {
        TuyaCommunityHouseBean houseBean;
        try {
            // The read lock is held while the tree is walked and the bean is assembled. Nothing
            // reached from here may take the write lock, because a thread holding the read lock
            // would block on itself.
            lock.readLock().lock();

            if (newCacheEnable) {
                houseBean = travelHomeNewStrategy(homeId);
            } else {
                houseBean = travelHome(homeId);
            }

            if (houseBean != null) {
                // Rooms are sorted by display order before the return, in either mode.
                sortOriginalRoomList(houseBean.getRooms());
            }
            return houseBean;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public void removeDevice(String devId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                smartCacheManager.relation().clear(1, devId);
            }
        }

        if (!newCacheEnable) {
            // Starts at the root, so every parent holding the device loses it, including the
            // shared node when it is attached.
            syncTravelRemoveNode(myRelation, deviceNode(devId));
        }
    }

    @Override
    public void removeShareDevice(String devId) {

        // The device cache entry is removed first, whatever the mode; only then is the shared link
        // removed.
        ITuyaDevicePlugin devPlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (devPlugin != null) {
            devPlugin.getTuyaSmartDeviceInstance().removeDevCache(devId);
        }

        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                smartCacheManager.relation().remove(41, getShareNodeId(), 1, devId);
            }
        }

        if (!newCacheEnable) {
            // Starts at the shared node, so the device stays under any house, room, group or mesh.
            syncTravelRemoveNode(mDefaultShareNode, deviceNode(devId));
        }
    }

    @Override
    public void removeGroup(long groupId) {
        // Without the group plugin, nothing is removed, not even the relations; only an error is
        // logged.
        ITuyaGroupPlugin iTuyaGroupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
        if (iTuyaGroupPlugin != null) {
            iTuyaGroupPlugin.getGroupCacheInstance().removeGroup(groupId);

            if (newCacheEnable) {
                ISmartCacheManager smartCacheManager = getCacheManager();
                if (smartCacheManager != null) {
                    smartCacheManager.relation().clear(2, String.valueOf(groupId));
                }
            }

            if (!newCacheEnable) {
                syncTravelRemoveNode(myRelation, groupNode(groupId));
            }
        } else {
            L.e(TAG, "iTuyaGroupPlugin = null");
        }
    }

    @Override
    public void removeShareGroup(long groupId) {

        // Unlike removeGroup, the shared link is removed even when the group plugin is missing.
        ITuyaGroupPlugin groupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
        if (groupPlugin != null) {
            groupPlugin.getGroupCacheInstance().removeGroup(groupId);
        }
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                smartCacheManager.relation().remove(41, getShareNodeId(), 2, String.valueOf(groupId));
            }
        }

        if (!newCacheEnable) {
            syncTravelRemoveNode(mDefaultShareNode, groupNode(groupId));
        }
    }

    private void syncTravelRemoveNode(HomeRelationNode parentIndex, HomeRelationNode node) {
        try {
            lock.writeLock().lock();
            travelRemoveNode(parentIndex, node);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void removeMesh(String meshId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                smartCacheManager.relation().clear(6, meshId);
            }
        }

        if (!newCacheEnable) {
            // Removing the mesh node from every parent also detaches the devices and groups that
            // were filed under it.
            syncTravelRemoveNode(myRelation, meshNode(meshId));
        }
    }

    @Override
    public void addMeshToHouse(long homeId, String meshId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                clearCache(smartCacheManager, 6, meshId, 22, String.valueOf(homeId));
                smartCacheManager.relation().put(22, String.valueOf(homeId), 6, meshId);
            }
        }

        if (!newCacheEnable) {
            // The mesh attaches only if a node for house homeId is already under the root;
            // otherwise the call has no effect.
            syncAddNode(myRelation, homeNode(homeId), meshNode(meshId));
        }
    }

    private void syncAddNode(HomeRelationNode node, HomeRelationNode parentNode, HomeRelationNode subNode) {
        try {
            lock.writeLock().lock();
            addNode(node, parentNode, subNode);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void removeHouse(long homeId) {
        // The house bean and the patch data for the house are dropped first, whatever the mode;
        // then its links are removed.
        TuyaCommunityHouseCache.getInstance().removeHome(homeId);

        TuyaCommunityHousePatchCacheManager.getInstance().removeDevBizPropBeanInHome(homeId);

        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                smartCacheManager.relation().clear(22, String.valueOf(homeId));
            }
        }

        if (!newCacheEnable) {
            // Removing the house node from the root detaches its whole subtree in one step.
            syncTravelRemoveNode(myRelation, homeNode(homeId));
        }
    }

    @Override
    public void removeRoom(long roomId) {
        // The room bean leaves the room cache whatever the mode.
        TuyaCommunityRoomCache.getInstance().removeRoom(roomId);

        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                smartCacheManager.relation().clear(21, String.valueOf(roomId));
            }
        }

        if (!newCacheEnable) {
            syncTravelRemoveNode(myRelation, roomNode(roomId));
        }
    }

    @Override
    public TuyaCommunityRoomBean getRoomBeanBydevice(long homeId, String devId) {
        try {
            String roomId = null;
            lock.readLock().lock();
            if (newCacheEnable) {
                ISmartCacheManager smartCacheManager = getCacheManager();
                if (smartCacheManager != null) {
                    // The store lookup ignores homeId: it asks which rooms hold the device and
                    // takes the first.
                    Set<String> result = smartCacheManager.relation().getReverse(1, devId, 21);
                    if (result != null && !result.isEmpty()) {
                        roomId = result.iterator().next();
                    }
                }
            } else {
                // Tree mode looks only in rooms that are direct children of house homeId, and
                // matches the device by key alone. No match gives an empty string, which the check
                // below turns into null.
                roomId = travelRoomIdByDevice(homeId, devId);
            }
            if (TextUtils.isEmpty(roomId)) {
                return null;
            } else {
                // Long.valueOf throws NumberFormatException if a stored room id is not numeric;
                // the finally block still releases the read lock.
                return TuyaCommunityRoomCache.getInstance().getRoom(Long.valueOf(roomId));
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public TuyaCommunityRoomBean getRoomBeanByRoomId(long roomId) {
        return TuyaCommunityRoomCache.getInstance().getRoom(roomId);
    }

    @Override
    public TuyaCommunityRoomBean getRoomBeanByGroup(long homeId, long groupId) {
        try {
            String roomId = null;
            lock.readLock().lock();
            if (newCacheEnable) {
                ISmartCacheManager smartCacheManager = getCacheManager();
                if (smartCacheManager != null) {
                    // Same steps as getRoomBeanBydevice, starting from the group's relation type.
                    // The tree walk compares child keys with the group id as text.
                    Set<String> result = smartCacheManager.relation().getReverse(2, String.valueOf(groupId), 21);
                    if (result != null && !result.isEmpty()) {
                        roomId = result.iterator().next();
                    }
                }
            } else {
                roomId = travelRoomIdByGroup(homeId, groupId);
            }

            if (TextUtils.isEmpty(roomId)) {
                return null;
            } else {
                return TuyaCommunityRoomCache.getInstance().getRoom(Long.valueOf(roomId));
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public void updateDeviceList(long mGroupId, List<String> devIds) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                // Replaces the group's device set instead of merging: the current ids are removed,
                // then the new list is put. For example, group 7 holding a and b, updated with b
                // and c, ends with b and c.
                Set<String> set = smartCacheManager.relation().get(2, String.valueOf(mGroupId), 1);
                if (set != null) {
                    smartCacheManager.relation().remove(2, String.valueOf(mGroupId), 1, set.toArray(new String[]{}));
                }
                smartCacheManager.relation().put(2, String.valueOf(mGroupId), 1, devIds.toArray(new String[]{}));
            }
        }

        if (!newCacheEnable) {
            // A fresh group node carrying the new device children replaces every existing node for
            // this group (see travelReplaceNode). If the group is nowhere in the tree, nothing is
            // added.
            HomeRelationNode node = groupNode(mGroupId);
            for (String id : devIds) {
                node.subRelationNodes.add(deviceNode(id));
            }
            syncTravelReplaceNode(myRelation, node);
        }
    }

    private void syncTravelReplaceNode(HomeRelationNode myRelation, HomeRelationNode node) {
        try {
            lock.writeLock().lock();
            travelReplaceNode(myRelation, node);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public long getHouseIdByMeshId(String meshId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                // Same reverse lookup as for devices, from the mesh's relation type to houses. The
                // first house id wins.
                Set<String> result = smartCacheManager.relation().getReverse(6, meshId, 22);
                if (result != null && !result.isEmpty()) {
                    String key = result.iterator().next();
                    return Long.parseLong(key);
                }
            }
            return -1;
        } else {
            // Tree mode returns the parent of the first mesh node met depth-first. addMeshToHouse
            // attaches meshes under houses, so that parent's key is read as a house id.
            HomeRelationNode node = syncTravelHomeToGetParentId(myRelation, meshNode(meshId));
            return node == null ? -1 : Long.parseLong(node.key);
        }
    }

    private HomeRelationNode syncTravelHomeToGetParentId(HomeRelationNode myRelation, HomeRelationNode node) {
        try {
            lock.readLock().lock();
            return travelHomeToGetParentId(myRelation, node);
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public List<DeviceBean> getDevList(long homeId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
            if (devicePlugin != null && smartCacheManager != null) {
                // Reads only the device ids linked directly to the house. Ids whose device is not
                // in the device cache are skipped, so the list can be shorter than the set.
                Set<String> set = smartCacheManager.relation().get(22, String.valueOf(homeId), 1);
                List<DeviceBean> deviceBeanList = new ArrayList<>();
                if (set != null) {
                    for (String id : set) {
                        DeviceBean dev = devicePlugin.getDevListCacheManager().getDev(id);
                        if (dev != null) {
                            deviceBeanList.add(dev);
                        }
                    }
                }
                return deviceBeanList;
            }
            return new ArrayList<>();
        } else {
            // Tree mode returns the direct device children of the first node for this house,
            // without the devices in its rooms, groups or meshes.
            return getNodeDeviceList(homeNode(homeId));
        }
    }

    /**
     * Returns the cached group with its devices filled in from the relations, empty when they hold
     * no device. The bean comes back unchanged only when the new relation cache is on and is
     * missing or holds no entry for the group.
     */
    @Override
    public GroupBean getGroupBean(long groupId) {
        ITuyaGroupPlugin groupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
        if (groupPlugin != null) {
            GroupBean groupBean = groupPlugin.getGroupCacheInstance().getGroupBean(groupId);
            if (groupBean == null) {
                return null;
            }
            List<DeviceBean> deviceBeans = null;
            if (newCacheEnable) {
                ISmartCacheManager smartCacheManager = getCacheManager();
                ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
                if (smartCacheManager != null && devicePlugin != null) {
                    Set<String> set = smartCacheManager.relation().get(2, String.valueOf(groupId), 1);

                    // A null set leaves deviceBeans null, and the bean is then returned unchanged
                    // below. An empty set gives an empty device list.
                    if (set != null) {
                        deviceBeans = new ArrayList<>();
                        for (String id : set) {
                            DeviceBean dev = devicePlugin.getDevListCacheManager().getDev(id);
                            if (dev != null) {
                                deviceBeans.add(dev);
                            }
                        }
                    }
                }
            } else {
                // getNodeDeviceList never returns null, so tree mode always overwrites the bean's
                // devices.
                deviceBeans = getNodeDeviceList(groupNode(groupId));
            }

            if (deviceBeans == null) {
                return groupBean;
            }
            groupBean.setDeviceBeans(deviceBeans);
            // The ids are rebuilt from the resolved beans, so a device id with no cached bean
            // drops out of both lists.
            List<String> devids = new ArrayList<>();
            for (DeviceBean deviceBean : deviceBeans) {
                devids.add(deviceBean.getDevId());
            }
            groupBean.setDevIds(devids);
            return groupBean;
        } else {
            L.e(TAG, "ITuyaGroupPlugin = null");
        }
        return null;
    }

    @Override
    public List<GroupBean> getMeshGroupList(String meshId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                List<GroupBean> groupBeanList = new ArrayList<>();
                // Each group passes through getGroupBean, so its devices are filled in.
                // Long.valueOf throws on an id that is not numeric.
                Set<String> groupIds = smartCacheManager.relation().get(6, meshId, 2);
                if (groupIds != null) {
                    for (String groupId : groupIds) {
                        GroupBean groupBean = getGroupBean(Long.valueOf(groupId));
                        if (groupBean != null) {
                            groupBeanList.add(groupBean);
                        }
                    }
                }
                return groupBeanList;
            }
            return new ArrayList<>();
        } else {
            return getNodeGroupList(meshNode(meshId));
        }
    }

    @Override
    public List<DeviceBean> getMeshDeviceList(String meshId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
            if (smartCacheManager != null && devicePlugin != null) {
                List<DeviceBean> devIds = new ArrayList<>();
                // Reads the mesh-to-device relation; ids with no cached device are skipped.
                Set<String> set = smartCacheManager.relation().get(6, meshId, 1);
                if (set != null) {
                    for (String devId : set) {
                        DeviceBean dev = devicePlugin.getDevListCacheManager().getDev(devId);
                        if (dev != null) {
                            devIds.add(dev);
                        }
                    }
                }
                return devIds;
            }
            return new ArrayList<>();
        } else {
            return getNodeDeviceList(meshNode(meshId));
        }
    }

    @Override
    public List<GroupBean> getGroupList(long homeId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                List<GroupBean> groupBeans = new ArrayList<>();
                // Reads only the house-to-group relation, and each group is completed by
                // getGroupBean.
                Set<String> groupIds = smartCacheManager.relation().get(22, String.valueOf(homeId), 2);
                if (groupIds != null) {
                    for (String groupId : groupIds) {
                        GroupBean groupBean = getGroupBean(Long.parseLong(groupId));
                        if (groupBean != null) {
                            groupBeans.add(groupBean);
                        }
                    }
                }
                return groupBeans;
            }
            return new ArrayList<>();
        } else {
            return getNodeGroupList(homeNode(homeId));
        }
    }

    @Override
    public List<DeviceBean> getRoomDeviceList(long roomId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
            if (smartCacheManager != null && devicePlugin != null) {
                List<DeviceBean> groupBeans = new ArrayList<>();
                // Reads the room-to-device relation; ids with no cached device are skipped.
                Set<String> devIds = smartCacheManager.relation().get(21, String.valueOf(roomId), 1);
                if (devIds != null) {
                    for (String devId : devIds) {
                        DeviceBean dev = devicePlugin.getDevListCacheManager().getDev(devId);
                        if (dev != null) {
                            groupBeans.add(dev);
                        }
                    }
                }
                return groupBeans;
            }
            return new ArrayList<>();
        } else {
            return getNodeDeviceList(roomNode(roomId));
        }
    }

    @Override
    public List<GroupBean> getRoomGroupList(long roomId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                List<GroupBean> groupBeans = new ArrayList<>();
                // Reads the room-to-group relation, and each group is completed by getGroupBean.
                Set<String> groupIds = smartCacheManager.relation().get(21, String.valueOf(roomId), 2);
                if (groupIds != null) {
                    for (String groupId : groupIds) {
                        GroupBean groupBean = getGroupBean(Long.valueOf(groupId));
                        if (groupBean != null) {
                            groupBeans.add(groupBean);
                        }
                    }
                }
                return groupBeans;
            }
            return new ArrayList<>();
        } else {
            return getNodeGroupList(roomNode(roomId));
        }
    }

    @Override
    public List<TuyaCommunityRoomBean> getHouseRoomList(long homeId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                List<TuyaCommunityRoomBean> roomBeanList = new ArrayList<>();
                // Rooms come back in the set's iteration order. Display order is applied only in
                // getHouseBean.
                Set<String> roomIds = smartCacheManager.relation().get(22, String.valueOf(homeId), 21);
                if (roomIds != null) {
                    for (String roomId : roomIds) {
                        TuyaCommunityRoomBean roomBean = TuyaCommunityRoomCache.getInstance().getRoom(Long.parseLong(roomId));
                        if (roomBean != null) {
                            roomBeanList.add(roomBean);
                        }
                    }
                }
                return roomBeanList;
            }
            return new ArrayList<>();
        } else {
            return getNodeRoomList(homeNode(homeId));
        }
    }

    @Override
    public void onDestroy() {
        try {
            lock.writeLock().lock();
            clearRelation();
        } finally {
            lock.writeLock().unlock();
        }

    }

    @Override
    public TuyaCommunityRoomBean getRoomBeanBydevice(String devId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                Set<String> result = smartCacheManager.relation().getReverse(1, devId, 21);
                if (result != null && !result.isEmpty()) {
                    String key = result.iterator().next();
                    try {
                        return TuyaCommunityRoomCache.getInstance().getRoom(Long.valueOf(key));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }
            return null;
        } else {
            // Tree mode finds the first ROOM node, depth-first and across all houses, that holds
            // the device as a direct child.
            HomeRelationNode node = syncTravelTreeGetParentNode(myRelation, HomeDataType.ROOM, deviceNode(devId));
            if (node != null) {
                return TuyaCommunityRoomCache.getInstance().getRoom(Long.valueOf(node.key));
            }
        }
        return null;
    }

    @Override
    public TuyaCommunityRoomBean getRoomBeanByGroup(long groupId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                Set<String> result = smartCacheManager.relation().getReverse(2, String.valueOf(groupId), 21);
                if (result != null && !result.isEmpty()) {
                    String key = result.iterator().next();
                    try {
                        return TuyaCommunityRoomCache.getInstance().getRoom(Long.valueOf(key));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }
        } else {
            HomeRelationNode node = syncTravelTreeGetParentNode(myRelation, HomeDataType.ROOM, groupNode(groupId));
            if (node != null) {
                return TuyaCommunityRoomCache.getInstance().getRoom(Long.valueOf(node.key));
            }
        }
        return null;
    }

    @Override
    public void replaceDevGroupToRoom(List<CommunityDeviceAndGroupInRoomBean> bizs, long mRoomId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                List<String> groupIdList = new ArrayList<>();
                List<String> deviceIdList = new ArrayList<>();
                // Items are split into groups and devices by comparing their type with the enum
                // values. Items of any other type are ignored in both modes.
                for (CommunityDeviceAndGroupInRoomBean bean : bizs) {
                    if (bean.getType() == HomeDataType.GROUP.getType()) {
                        groupIdList.add(bean.getId());
                    } else if (bean.getType() == HomeDataType.DEVICE.getType()) {
                        deviceIdList.add(bean.getId());
                    }
                }

                // The room's current groups and devices are unlinked first, so the room ends up
                // holding exactly the incoming items.
                Set<String> groupIds = smartCacheManager.relation().get(21, String.valueOf(mRoomId), 2);
                if (groupIds != null && groupIds.size() > 0) {
                    smartCacheManager.relation().remove(21, String.valueOf(mRoomId), 2, groupIds.toArray(new String[]{}));
                }

                Set<String> devIds = smartCacheManager.relation().get(21, String.valueOf(mRoomId), 1);
                if (devIds != null && devIds.size() > 0) {
                    smartCacheManager.relation().remove(21, String.valueOf(mRoomId), 1, devIds.toArray(new String[]{}));
                }

                if (groupIdList.size() > 0) {
                    for (String id : groupIdList) {
                        // Each incoming item is also unlinked from every other room, so it ends up
                        // in this room only. Example: room 5 holds group 7 and device a, and the
                        // input is group 8 plus device b, which sits in room 6. Room 5 ends with
                        // group 8 and device b, and room 6 loses b.
                        Set<String> roomIds = smartCacheManager.relation().getReverse(2, id, 21);
                        if (roomIds != null && roomIds.size() > 0) {
                            for (String roomId : roomIds) {
                                smartCacheManager.relation().remove(21, roomId, 2, id);
                            }
                        }
                    }

                    smartCacheManager.relation().put(21, String.valueOf(mRoomId), 2, groupIdList.toArray(new String[]{}));
                }

                if (deviceIdList.size() > 0) {
                    for (String id : deviceIdList) {
                        Set<String> roomIds = smartCacheManager.relation().getReverse(1, id, 21);
                        if (roomIds != null && roomIds.size() > 0) {
                            for (String roomId : roomIds) {
                                smartCacheManager.relation().remove(21, roomId, 1, id);
                            }
                        }
                    }

                    smartCacheManager.relation().put(21, String.valueOf(mRoomId), 1, deviceIdList.toArray(new String[]{}));
                }
            }
        }

        if (!newCacheEnable) {
            // Tree mode builds a fresh room node. Each item is first detached from every room,
            // then its existing node, the first one found depth-first, is attached, so a group
            // keeps its device children.
            HomeRelationNode node = roomNode(mRoomId);
            for (CommunityDeviceAndGroupInRoomBean bean : bizs) {
                if (bean.getType() == HomeDataType.GROUP.getType()) {
                    long groupId = Long.parseLong(bean.getId());
                    removeGroupFromRoom(groupId);
                    HomeRelationNode groupNode = findNode(myRelation, groupNode(groupId));
                    if (groupNode != null) {
                        node.subRelationNodes.add(groupNode);
                    }
                } else if (bean.getType() == HomeDataType.DEVICE.getType()) {
                    removeDevFromRoom(bean.getId());
                    HomeRelationNode devNode = findNode(myRelation, deviceNode(bean.getId()));
                    if (devNode != null) {
                        node.subRelationNodes.add(devNode);
                    }
                }
            }
            // Replaces every node for this room with the fresh one, which discards the old
            // contents. A room not yet in the tree gains nothing.
            syncTravelReplaceNode(myRelation, node);
        }
    }

    @Override
    public void removeGroupFromRoom(long groupId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                // Unlinks the group from every room that holds it, found by reverse lookup.
                Set<String> roomIds = smartCacheManager.relation().getReverse(2, String.valueOf(groupId), 21);
                if (roomIds != null) {
                    for (String roomId : roomIds) {
                        smartCacheManager.relation().remove(21, roomId, 2, String.valueOf(groupId));
                    }
                }
            }
        }

        if (!newCacheEnable) {
            // Removes the group from each ROOM node, at most once per room, without descending
            // into the rooms' children.
            syncTravelTreeRemoveNode(myRelation, HomeDataType.ROOM, groupNode(groupId));
        }
    }

    @Override
    public void removeDevFromRoom(String id) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                // Unlinks the device from every room that holds it, found by reverse lookup.
                Set<String> roomIds = smartCacheManager.relation().getReverse(1, id, 21);
                if (roomIds != null) {
                    for (String roomId : roomIds) {
                        smartCacheManager.relation().remove(21, roomId, 1, id);
                    }
                }
            }
        }

        if (!newCacheEnable) {
            // Removes the device from each ROOM node only. Its links under houses, groups and
            // meshes stay.
            syncTravelTreeRemoveNode(myRelation, HomeDataType.ROOM, deviceNode(id));
        }
    }

    private void syncTravelTreeRemoveNode(HomeRelationNode myRelation, HomeDataType typeEnum, HomeRelationNode node) {
        try {
            lock.writeLock().lock();
            travelTreeRemoveNode(myRelation, typeEnum, node);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private HomeRelationNode syncTravelTreeGetParentNode(HomeRelationNode myRelation, HomeDataType room, HomeRelationNode node) {
        try {
            lock.readLock().lock();
            return travelTreeGetParentNode(myRelation, room, node);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Holds the reentrant write lock across the search and the walk, so syncFindNode can take it
     * again. Only the direct ROOM children of the first matching node are listed.
     */
    private List<TuyaCommunityRoomBean> getNodeRoomList(HomeRelationNode homeRelationNode) {
        List<TuyaCommunityRoomBean> roomBeanList = new CopyOnWriteArrayList<>();
        try {
            lock.writeLock().lock();
            HomeRelationNode nodeItem = syncFindNode(myRelation, homeRelationNode);
            if (nodeItem == null || nodeItem.subRelationNodes == null) {
                return new ArrayList<>();
            }
            for (HomeRelationNode index : nodeItem.subRelationNodes) {
                if (index.type == HomeDataType.ROOM.getType()) {
                    TuyaCommunityRoomBean roomBean = TuyaCommunityRoomCache.getInstance().getRoom(Long.parseLong(index.key));
                    if (roomBean != null) {
                        roomBeanList.add(roomBean);
                    }
                }
            }
            return roomBeanList;
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Each group goes through getGroupBean. In tree mode that calls getNodeDeviceList, which takes
     * the write lock again on this thread; this nesting works because the write lock is reentrant.
     */
    private List<GroupBean> getNodeGroupList(HomeRelationNode relationNode) {
        List<GroupBean> groupBeanList = new ArrayList<>();
        try {
            lock.writeLock().lock();
            HomeRelationNode nodeItem = syncFindNode(myRelation, relationNode);
            if (nodeItem == null || nodeItem.subRelationNodes == null) {
                return new ArrayList<>();
            }
            for (HomeRelationNode index : nodeItem.subRelationNodes) {
                if (index.type == HomeDataType.GROUP.getType()) {
                    GroupBean groupBean = getGroupBean(Long.valueOf(index.key));
                    if (groupBean != null) {
                        groupBeanList.add(groupBean);
                    }
                }
            }
            return groupBeanList;
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Lists the direct DEVICE children of the first node equal to targetNode; devices under its
     * rooms or groups are not included. The list is empty when the node is missing or the device
     * plugin is not registered.
     */
    private List<DeviceBean> getNodeDeviceList(HomeRelationNode targetNode) {
        List<DeviceBean> deviceBeanList = new ArrayList<>();
        try {
            lock.writeLock().lock();
            HomeRelationNode nodeItem = syncFindNode(myRelation, targetNode);
            if (nodeItem == null) {
                return deviceBeanList;
            }
            if (nodeItem.subRelationNodes == null) {
                return deviceBeanList;
            }
            for (HomeRelationNode index : nodeItem.subRelationNodes) {
                if (index.type == HomeDataType.DEVICE.getType()) {
                    ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
                    if (devicePlugin != null) {
                        DeviceBean dev = devicePlugin.getDevListCacheManager().getDev(index.key);
                        if (dev != null) {
                            deviceBeanList.add(dev);
                        }
                    }
                }
            }
        } finally {
            lock.writeLock().unlock();
        }
        return deviceBeanList;
    }

    /**
     * Takes the write lock, which a thread holding only the read lock cannot get. Its callers here
     * are either unlocked or already hold the write lock.
     */
    private HomeRelationNode syncFindNode(HomeRelationNode myRelation, HomeRelationNode targetNode) {
        try {
            lock.writeLock().lock();
            return findNode(myRelation, targetNode);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Depth-first, checking a node before its children. Returns the first node equal to
     * targetNode, or null. The start node must not be null.
     */
    private HomeRelationNode findNode(HomeRelationNode nodeIndex, HomeRelationNode targetNode) {
        if (compare(nodeIndex, targetNode)) {
            return nodeIndex;
        } else {
            for (HomeRelationNode node : nodeIndex.subRelationNodes) {
                HomeRelationNode resultNode = findNode(node, targetNode);
                if (resultNode != null) {
                    return resultNode;
                }
            }
        }

        return null;
    }

    /**
     * Returns the node whose direct child equals the target, checking each child before descending
     * into it. That parent can be of any type.
     */
    private HomeRelationNode travelHomeToGetParentId(HomeRelationNode nodeIndex, HomeRelationNode homeRelationNode) {
        if (nodeIndex == null) {
            return null;
        }

        for (HomeRelationNode node : nodeIndex.subRelationNodes) {
            if (compare(node, homeRelationNode)) {
                return nodeIndex;
            }

            HomeRelationNode resultNode = travelHomeToGetParentId(node, homeRelationNode);
            if (resultNode != null) {
                return resultNode;
            }
        }
        return null;
    }

    /**
     * At each level, the first child equal to subNode is removed, and subNode is appended only
     * after the walk into the remaining children, so the new node's own children are never walked.
     * Parents that held no matching child gain nothing. Every replaced spot ends up referring to
     * the same subNode instance.
     */
    private void travelReplaceNode(HomeRelationNode nodeIndex, HomeRelationNode subNode) {
        if (nodeIndex == null) {
            return;
        }

        boolean hasNode = false;

        for (HomeRelationNode node : nodeIndex.subRelationNodes) {
            if (compare(node, subNode)) {
                hasNode = true;
                nodeIndex.subRelationNodes.remove(node);
                break;
            }
        }

        for (HomeRelationNode node : nodeIndex.subRelationNodes) {
            travelReplaceNode(node, subNode);
        }

        if (hasNode) {
            nodeIndex.subRelationNodes.add(subNode);
        }
    }

    /**
     * These factories build probe nodes for compare: a fresh node with the type and key but no
     * children.
     */
    private HomeRelationNode deviceNode(String devId) {
        return new HomeRelationNode(HomeDataType.DEVICE.getType(), devId);
    }

    private HomeRelationNode meshNode(String meshId) {
        return new HomeRelationNode(HomeDataType.MESH.getType(), meshId);
    }

    private HomeRelationNode groupNode(long groupId) {
        return new HomeRelationNode(HomeDataType.GROUP.getType(), String.valueOf(groupId));
    }

    private HomeRelationNode homeNode(long homeId) {
        return new HomeRelationNode(HomeDataType.HOME.getType(), String.valueOf(homeId));
    }

    private HomeRelationNode roomNode(long roomId) {
        return new HomeRelationNode(HomeDataType.ROOM.getType(), String.valueOf(roomId));
    }

    @Override
    public void removeDevFromGroup(long groupId, String devId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                smartCacheManager.relation().remove(2, String.valueOf(groupId), 1, devId);
            }
        }

        if (!newCacheEnable) {
            // Removes the device only from the nodes for this group, wherever the group appears.
            syncTravelRemoveNode(myRelation, groupNode(groupId), deviceNode(devId));
        }
    }

    private void syncTravelRemoveNode(HomeRelationNode myRelation, HomeRelationNode node, HomeRelationNode node1) {
        try {
            lock.writeLock().lock();
            travelRemoveNode(myRelation, node, node1);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void removeGroupFromRoom(long roomId, long groupId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                smartCacheManager.relation().remove(21, String.valueOf(roomId), 2, String.valueOf(groupId));
            }
        }

        if (!newCacheEnable) {
            syncTravelRemoveNode(myRelation, roomNode(roomId), groupNode(groupId));
        }
    }

    @Override
    public void addDevToHouse(long homeId, String devId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                // clearCache drops an existing link from this house to the device before the put.
                // Links from the device to other houses stay.
                clearCache(smartCacheManager, 1, devId, 22, String.valueOf(homeId));
                smartCacheManager.relation().put(22, String.valueOf(homeId), 1, devId);
            }
        }

        if (!newCacheEnable) {
            syncAddNode(myRelation, homeNode(homeId), deviceNode(devId));
        }
    }

    @Override
    public void addDevToRoom(long roomId, String devId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                // Only a link to this same room is cleared first; links from the device to other
                // rooms stay.
                clearCache(smartCacheManager, 1, devId, 21, String.valueOf(roomId));
                smartCacheManager.relation().put(21, String.valueOf(roomId), 1, devId);
            }
        }

        if (!newCacheEnable) {
            // The device attaches only if a node for room roomId is already in the tree, as
            // addRoomToHouse creates; otherwise the call has no effect.
            syncAddNode(myRelation, roomNode(roomId), deviceNode(devId));
        }
    }

    @Override
    public void addDevToMesh(String meshId, String devId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                clearCache(smartCacheManager, 1, devId, 6, meshId);
                smartCacheManager.relation().put(6, meshId, 1, devId);
            }
        }

        if (!newCacheEnable) {
            syncAddNode(myRelation, meshNode(meshId), deviceNode(devId));
        }
    }

    @Override
    public void addGroupToMesh(String meshId, long groupId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                clearCache(smartCacheManager, 2, String.valueOf(groupId), 6, meshId);
                smartCacheManager.relation().put(6, meshId, 2, String.valueOf(groupId));
            }
        }

        if (!newCacheEnable) {
            // The group node already in the tree is attached, so its device children come with it.
            // A group not yet in the tree is not added.
            HomeRelationNode groupNode = syncFindNode(myRelation, groupNode(groupId));
            if (groupNode != null) {
                syncAddNode(myRelation, meshNode(meshId), groupNode);
            }
        }
    }

    @Override
    public void addDevToGroup(long groupId, String devId) {
        // Holds the write lock around both modes. The nested syncAddNode takes it again, which the
        // reentrant lock allows.
        try {
            lock.writeLock().lock();
            if (newCacheEnable) {
                ISmartCacheManager smartCacheManager = getCacheManager();
                if (smartCacheManager != null) {
                    clearCache(smartCacheManager, 1, devId, 2, String.valueOf(groupId));
                    smartCacheManager.relation().put(2, String.valueOf(groupId), 1, devId);
                }
            }

            if (!newCacheEnable) {
                syncAddNode(myRelation, groupNode(groupId), deviceNode(devId));
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void addRoomToHouse(long homeId, long roomId) {
        try {
            lock.writeLock().lock();
            if (newCacheEnable) {
                ISmartCacheManager smartCacheManager = getCacheManager();
                if (smartCacheManager != null) {
                    // Clears only an existing link from this house to the room before adding it
                    // again.
                    clearCache(smartCacheManager, 21, String.valueOf(roomId), 22, String.valueOf(homeId));
                    smartCacheManager.relation().put(22, String.valueOf(homeId), 21, String.valueOf(roomId));
                }
            }

            if (!newCacheEnable) {
                syncAddNode(myRelation, homeNode(homeId), roomNode(roomId));
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void addRoomToHouse(long homeId, TuyaCommunityRoomBean roomBean) {
        // Null beans are ignored. The bean goes into the room cache before the link is added,
        // because room readers turn ids into beans through that cache.
        if (roomBean == null) {
            return;
        }

        TuyaCommunityRoomCache.getInstance().putRoom(roomBean.getRoomId(), roomBean);
        addRoomToHouse(homeId, roomBean.getRoomId());
    }

    @Override
    public void addGroupToRoom(long roomId, long groupId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                clearCache(smartCacheManager, 2, String.valueOf(groupId), 21, String.valueOf(roomId));
                smartCacheManager.relation().put(21, String.valueOf(roomId), 2, String.valueOf(groupId));
            }
        }

        if (!newCacheEnable) {
            // As in addGroupToMesh, the group node already in the tree is reused.
            HomeRelationNode groupNode = syncFindNode(myRelation, groupNode(groupId));
            if (groupNode != null) {
                syncAddNode(myRelation, roomNode(roomId), groupNode);
            }
        }
    }

    @Override
    public void addDevListToRoom(long roomId, List<String> devIds) {
        // Each device goes through addDevToRoom separately, and no lock is held across the loop.
        for (String devId : devIds) {
            addDevToRoom(roomId, devId);
        }
    }

    @Override
    public void addGroupListToRoom(long mRoomId, List<Long> groupIds) {
        for (Long groupId : groupIds) {
            addGroupToRoom(mRoomId, groupId);
        }
    }

    @Override
    public void addGroupToHouse(long homeId, long groupId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                clearCache(smartCacheManager, 2, String.valueOf(groupId), 22, String.valueOf(homeId));
                smartCacheManager.relation().put(22, String.valueOf(homeId), 2, String.valueOf(groupId));
            }
        }

        if (!newCacheEnable) {
            // The group attaches only if a node for house homeId is already under the root.
            syncAddNode(myRelation, homeNode(homeId), groupNode(groupId));
        }
    }

    @Override
    public void removeDevFromRoom(long mRoomId, String devId) {
        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                smartCacheManager.relation().remove(21, String.valueOf(mRoomId), 1, devId);
            }
        }

        if (!newCacheEnable) {
            // Removes the device only from the nodes for this room.
            syncTravelRemoveNode(myRelation, roomNode(mRoomId), deviceNode(devId));
        }
    }

    /**
     * Unlike getDevList, this leaves out devices without a product bean. A null id set or a
     * missing device plugin gives an empty list.
     */
    private List<DeviceBean> travelDeviceBeans(Set<String> ids) {
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        List<DeviceBean> list = new ArrayList<>();

        if (devicePlugin == null || ids == null) {
            return list;
        }

        for (String id : ids) {
            DeviceBean deviceBean = devicePlugin.getDevListCacheManager().getDev(id);

            if (deviceBean != null && deviceBean.getProductBean() != null) {
                list.add(deviceBean);
            }
        }

        return list;
    }

    /**
     * Fills each group's devices from the group-to-device relation through travelDeviceBeans.
     * Without a store, a group keeps whatever devices it had. Long.parseLong throws on an id that
     * is not numeric.
     */
    private List<GroupBean> travelGroupBeans(ISmartCacheManager smartCacheManager, Set<String> ids) {
        ITuyaGroupPlugin groupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
        List<GroupBean> list = new ArrayList<>();
        if (groupPlugin == null || ids == null) {
            return list;
        }

        for (String id : ids) {
            GroupBean groupBean = groupPlugin.getGroupCacheInstance().getGroupBean(Long.parseLong(id));
            if (groupBean != null) {
                if (smartCacheManager != null) {
                    Set<String> deviceIds = smartCacheManager.relation().get(2, id, 1);
                    groupBean.setDeviceBeans(travelDeviceBeans(deviceIds));
                }
                list.add(groupBean);
            }

        }

        return list;
    }

    /**
     * Returns null if the store or the house bean is missing. Otherwise the house bean receives
     * its direct devices and groups, its rooms with their own groups and devices, its meshes, and
     * the shared lists.
     */
    private TuyaCommunityHouseBean travelHomeNewStrategy(long homeId) {
        ISmartCacheManager smartCacheManager = getCacheManager();
        if (smartCacheManager != null) {
            TuyaCommunityHouseBean homeBean = TuyaCommunityHouseCache.getInstance().getHouse(homeId);
            if (homeBean != null) {
                List<TuyaCommunityRoomBean> roomList = new CopyOnWriteArrayList<>();
                List<BlueMeshBean> meshBeanList = new ArrayList<>();
                List<SigMeshBean> sigMeshBeans = new ArrayList<>();
                Set<String> personalDeviceList = smartCacheManager.relation().get(22, String.valueOf(homeId), 1);
                List<DeviceBean> deviceList = travelDeviceBeans(personalDeviceList);

                Set<String> personalGroup = smartCacheManager.relation().get(22, String.valueOf(homeId), 2);
                List<GroupBean> groupList = travelGroupBeans(smartCacheManager, personalGroup);

                Set<String> personalRoom = smartCacheManager.relation().get(22, String.valueOf(homeId), 21);
                if (personalRoom != null) {
                    for (String roomId : personalRoom) {
                        TuyaCommunityRoomBean room = TuyaCommunityRoomCache.getInstance().getRoom(Long.valueOf(roomId));
                        if (room != null) {
                            // The room beans from the room cache have their group and device lists
                            // set here.
                            room.setGroupList(travelGroupBeans(smartCacheManager, smartCacheManager.relation().get(21, roomId, 2)));
                            room.setDeviceList(travelDeviceBeans(smartCacheManager.relation().get(21, roomId, 1)));
                            roomList.add(room);
                        }
                    }
                }

                Set<String> meshList = smartCacheManager.relation().get(22, String.valueOf(homeId), 6);
                ITuyaBlueMeshPlugin blueMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
                // Each mesh id is looked up in the BlueMesh cache first and only then in the
                // SigMesh cache; ids found in neither are dropped.
                if (blueMeshPlugin != null && meshList != null) {
                    for (String meshId : meshList) {
                        if (blueMeshPlugin != null) {
                            BlueMeshBean blueMeshBean = blueMeshPlugin.getMeshInstance().getBlueMeshBean(meshId);
                            if (blueMeshBean != null) {
                                meshBeanList.add(blueMeshBean);
                            } else {
                                SigMeshBean sigMeshBean = blueMeshPlugin.getSigMeshInstance().getSigMeshBean(meshId);
                                if (sigMeshBean != null) {
                                    sigMeshBeans.add(sigMeshBean);
                                }
                            }
                        }
                    }
                }

                homeBean.setDeviceList(deviceList);
                homeBean.setSharedDeviceList(getShareDeviceList());
                homeBean.setGroupList(groupList);
                homeBean.setRooms(roomList);
                homeBean.setMeshList(meshBeanList);
                homeBean.setSigMeshList(sigMeshBeans);
                homeBean.setSharedGroupList(getShareGroupList());
                return homeBean;
            }
        }
        return null;
    }

    /**
     * Only a house node among the root's direct children is used. If the bean exists but no such
     * node does, the bean is returned without its lists set. The shared lists are fetched before
     * the null check but used only when the node is found.
     */
    private TuyaCommunityHouseBean travelHome(long homeId) {
        TuyaCommunityHouseBean homeBean = TuyaCommunityHouseCache.getInstance().getHouse(homeId);
        List<DeviceBean> shareDeviceList = getShareDeviceList();
        List<GroupBean> shareGroupList = getShareGroupList();
        if (homeBean == null) {
            return homeBean;
        } else {
            HomeRelationNode homeNode = homeNode(homeId);
            for (HomeRelationNode nodeItem : myRelation.subRelationNodes) {
                if (compare(homeNode, nodeItem)) {
                    List<DeviceBean> deviceList = new ArrayList<>(); // 根据 家庭数据获得设备列表
                    List<GroupBean> groupList = new ArrayList<>();
                    List<TuyaCommunityRoomBean> roomList = new CopyOnWriteArrayList<>();
                    List<BlueMeshBean> meshBeanList = new ArrayList<>();
                    List<SigMeshBean> sigMeshBeans = new ArrayList<>();
                    // Reads only the direct children of the house node. Rooms fill their devices
                    // and groups through travelRoomNode, and groups fill their devices through
                    // travelGroupNode.
                    for (HomeRelationNode node : nodeItem.subRelationNodes) {
                        if (node.type == HomeDataType.DEVICE.getType()) {
                            ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
                            if (devicePlugin != null) {
                                DeviceBean dev = devicePlugin.getDevListCacheManager().getDev(node.key);
                                if (dev != null && dev.getProductBean() != null) {
                                    deviceList.add(dev); // 存储在 数组里面的设备列表
                                }
                            }
                        } else if (node.type == HomeDataType.GROUP.getType()) {
                            ITuyaGroupPlugin groupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
                            if (groupPlugin != null) {
                                GroupBean groupBean = groupPlugin.getGroupCacheInstance().getGroupBean(Long.parseLong(node.key)); // 获得群数据
                                if (groupBean != null) {
                                    travelGroupNode(node, groupBean);
                                    groupList.add(groupBean); // 群列表
                                }
                            }
                        } else if (node.type == HomeDataType.ROOM.getType()) {

                            TuyaCommunityRoomBean roomBean = TuyaCommunityRoomCache.getInstance().getRoom(Long.valueOf(node.key));
                            if (roomBean != null) {
                                travelRoomNode(node, roomBean);
                                roomList.add(roomBean);
                            }
                        } else if (node.type == HomeDataType.MESH.getType()) {

                            ITuyaBlueMeshPlugin blueMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
                            if (blueMeshPlugin != null) {
                                BlueMeshBean blueMeshBean = blueMeshPlugin.getMeshInstance().getBlueMeshBean(node.key);
                                if (blueMeshBean != null) {
                                    meshBeanList.add(blueMeshBean);
                                } else {
                                    SigMeshBean sigMeshBean = blueMeshPlugin.getSigMeshInstance().getSigMeshBean(node.key);
                                    if (sigMeshBean != null) {
                                        sigMeshBeans.add(sigMeshBean);
                                    }
                                }
                            }
                        }
                    }
                    homeBean.setDeviceList(deviceList); // 写入 listr设备数据
                    homeBean.setSharedDeviceList(shareDeviceList);
                    homeBean.setGroupList(groupList);
                    homeBean.setRooms(roomList);

                    homeBean.setMeshList(meshBeanList);
                    homeBean.setSigMeshList(sigMeshBeans);
                    homeBean.setSharedGroupList(shareGroupList);
                    return homeBean;
                }
            }
        }
        return homeBean;
    }

    /**
     * Collects the results of getter-style methods, as chosen by containMethod, from the bean's
     * class and each superclass into a JSON object keyed by method name. A method that needs
     * arguments or is not accessible throws inside invoke. The inner catch prints the trace and
     * moves on to the next method.
     */
    private JSONObject getReflectAllMethod(DeviceBean deviceBean) {
        JSONObject jsonObject = new JSONObject();

        Class clazz = deviceBean.getClass();
        try {
            // Walk the class hierarchy and collect getter-like method results
            for (Class current = clazz; current != null; current = current.getSuperclass()) {
                Method[] methods = current.getDeclaredMethods();
                for (Method method : methods) {
                    String metName = method.getName();
                    try {
                        if (containMethod(metName)) {
                            Object value = method.invoke(deviceBean);
                            jsonObject.put(metName, value);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
        return jsonObject;
    }

    private boolean containMethod(String metName) {
        // hashCode is rejected first because its name starts with has. Other names pass if they
        // start with is, get or has: getName and isShare pass, toString does not.
        if (metName.equals("hashCode")) {
            return false;
        }

        if (metName.equals("getClass")) {
            return false;
        }

        if (metName.startsWith("is")) {
            return true;
        }

        if (metName.startsWith("get")) {
            return true;
        }

        if (metName.startsWith("has")) {
            return true;
        }

        return false;
    }

    @Override
    @Deprecated
    public List<DeviceBean> getShareDeviceList() {
        List<DeviceBean> list = new ArrayList<>();
        ITuyaDevicePlugin iTuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (iTuyaDevicePlugin == null) {
            return list;
        }

        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                Set<String> ids = smartCacheManager.relation().get(41
                        , getShareNodeId()
                        , 1);
                if (ids != null) {
                    for (String devId : ids) {
                        DeviceBean deviceBean = iTuyaDevicePlugin.getDevListCacheManager().getDev(devId);
                        // Only beans flagged as shared are returned. A device linked to the shared
                        // node but not flagged is skipped.
                        if (deviceBean != null && deviceBean.getIsShare()) {
                            list.add(deviceBean);
                        }
                    }
                }
            }
        } else {
            // Reads mDefaultShareNode directly and takes no lock.
            if (mDefaultShareNode.subRelationNodes != null) {
                for (HomeRelationNode deviceNode : mDefaultShareNode.subRelationNodes) {
                    if (deviceNode.type == HomeDataType.DEVICE.getType()) {
                        DeviceBean deviceBean = iTuyaDevicePlugin.getDevListCacheManager().getDev(deviceNode.key);
                        if (deviceBean != null && deviceBean.getIsShare()) {
                            list.add(deviceBean);
                        }
                    }
                }
            }
        }
        return list;
    }

    @Override
    @Deprecated
    public List<GroupBean> getShareGroupList() {
        List<GroupBean> list = new ArrayList<>();
        ITuyaGroupPlugin iTuyaGroupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
        if (iTuyaGroupPlugin == null) {
            return list;
        }

        if (newCacheEnable) {
            ISmartCacheManager smartCacheManager = getCacheManager();
            if (smartCacheManager != null) {
                Set<String> ids = smartCacheManager.relation().get(41
                        , getShareNodeId()
                        , 2);
                if (ids != null) {
                    for (String groupId : ids) {
                        // Same filter, using the group's share flag.
                        GroupBean deviceBean = iTuyaGroupPlugin.getGroupCacheInstance().getGroupBean(Long.parseLong(groupId));
                        if (deviceBean != null && deviceBean.isShare()) {
                            list.add(deviceBean);
                        }
                    }
                }
            }
        } else {
            if (mDefaultShareNode.subRelationNodes != null) {
                for (HomeRelationNode deviceNode : mDefaultShareNode.subRelationNodes) {
                    if (deviceNode.type == HomeDataType.GROUP.getType()) {
                        GroupBean deviceBean = iTuyaGroupPlugin.getGroupCacheInstance().getGroupBean(Long.parseLong(deviceNode.key));
                        if (deviceBean != null && deviceBean.isShare()) {
                            list.add(deviceBean);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Searches only the rooms directly under house homeId and compares keys only. The first room
     * with a child whose key equals devId wins; no match gives an empty string.
     */
    private String travelRoomIdByDevice(long homeId, String devId) {
        HomeRelationNode homeNode = homeNode(homeId);
        for (HomeRelationNode nodeItem : myRelation.subRelationNodes) {
            if (compare(homeNode, nodeItem)) {
                for (HomeRelationNode node : nodeItem.subRelationNodes) {
                    if (node.type == HomeDataType.ROOM.getType()) {
                        for (HomeRelationNode subNode : node.subRelationNodes) {
                            if (subNode.key.equals(devId)) {
                                return node.key;
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Same search, comparing child keys with the group id as text.
     */
    private String travelRoomIdByGroup(long homeId, long groupId) {
        HomeRelationNode homeNode = homeNode(homeId);
        for (HomeRelationNode nodeItem : myRelation.subRelationNodes) {
            if (compare(homeNode, nodeItem)) {
                for (HomeRelationNode node : nodeItem.subRelationNodes) {
                    if (node.type == HomeDataType.ROOM.getType()) {
                        for (HomeRelationNode subNode : node.subRelationNodes) {
                            if (subNode.key.equals("" + groupId)) {
                                return node.key;
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * At a node of the given type, removes the first matching child and does not descend further;
     * other nodes are walked into. Example with ROOM: device a is removed from every room of every
     * house but stays under house and group nodes that are not inside a room.
     */
    private void travelTreeRemoveNode(HomeRelationNode nodeIndex, HomeDataType typeEnum, HomeRelationNode targetNode) {
        if (nodeIndex.type == typeEnum.getType()) {
            for (HomeRelationNode nodeItem : nodeIndex.subRelationNodes) {
                if (compare(nodeItem, targetNode)) {
                    nodeIndex.subRelationNodes.remove(nodeItem);
                    return;
                }
            }
        } else {
            for (HomeRelationNode nodeItem : nodeIndex.subRelationNodes) {
                travelTreeRemoveNode(nodeItem, typeEnum, targetNode);
            }
        }
    }

    /**
     * Returns the first node of the given type, depth-first, that holds the target as a direct
     * child. Nodes of that type are checked but never descended into.
     */
    private HomeRelationNode travelTreeGetParentNode(HomeRelationNode nodeIndex, HomeDataType typeEnum, HomeRelationNode targetNode) {
        if (nodeIndex == null) {
            return null;
        }

        if (nodeIndex.type == typeEnum.getType()) {
            for (HomeRelationNode nodeItem : nodeIndex.subRelationNodes) {
                if (compare(nodeItem, targetNode)) {
                    return nodeIndex;
                }
            }
        } else {
            for (HomeRelationNode nodeItem : nodeIndex.subRelationNodes) {
                HomeRelationNode node = travelTreeGetParentNode(nodeItem, typeEnum, targetNode);
                if (node != null) {
                    return node;
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds the group's device list from the DEVICE children of the node passed in as homeNode.
     * Ids with no cached device are skipped.
     */
    private void travelGroupNode(HomeRelationNode homeNode, GroupBean groupBean) {
        List<DeviceBean> deviceList = new ArrayList<>();

        for (HomeRelationNode node : homeNode.subRelationNodes) {
            if (node.type == HomeDataType.DEVICE.getType()) {
                ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
                if (devicePlugin != null) {
                    DeviceBean dev = devicePlugin.getDevListCacheManager().getDev(node.key);
                    if (dev != null) {
                        deviceList.add(dev);
                    }
                }
            }
        }

        groupBean.setDeviceBeans(deviceList);
    }

    /**
     * Fills the room bean from the room node's direct children: devices as beans, and groups with
     * their own devices through travelGroupNode. Any lists already on the bean are replaced.
     */
    private void travelRoomNode(HomeRelationNode homeNode, TuyaCommunityRoomBean roomBean) {
        List<DeviceBean> deviceIds = new ArrayList<>();
        List<GroupBean> groupIds = new ArrayList<>();

        for (HomeRelationNode node : homeNode.subRelationNodes) {
            if (node.type == HomeDataType.DEVICE.getType()) {
                ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
                if (devicePlugin != null) {
                    DeviceBean dev = devicePlugin.getDevListCacheManager().getDev(node.key);
                    if (dev != null) {
                        deviceIds.add(dev);
                    }
                }
            } else if (node.type == HomeDataType.GROUP.getType()) {
                ITuyaGroupPlugin groupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
                if (groupPlugin != null) {
                    GroupBean groupBean = groupPlugin.getGroupCacheInstance().getGroupBean(Long.parseLong(node.key));
                    if (groupBean != null) {
                        travelGroupNode(node, groupBean);
                        groupIds.add(groupBean);
                    }
                }
            }
        }

        roomBean.setGroupList(groupIds);
        roomBean.setDeviceList(deviceIds);
    }

    /**
     * Matches the key that initShareNode gives the tree's shared node.
     */
    private String getShareNodeId() {
        return "1";
    }

    /**
     * Removes the link from relationKey to key only if key already has it, found by the reverse
     * lookup from key to its parents of relationType. Example: addDevToRoom(5, a) with a in rooms
     * 5 and 6 removes only the room 5 link, which the caller's put then restores; the room 6 link
     * stays. With no existing parents, the call does nothing.
     */
    private void clearCache(ISmartCacheManager smartCacheManager, int keyType, String key, int relationType, String relationKey) {
        Set<String> list = smartCacheManager.relation().getReverse(keyType, key, relationType);
        if (list == null || list.isEmpty()) {
            return;
        }
        if (list.contains(relationKey)) {
            smartCacheManager.relation().remove(relationType, relationKey, keyType, key);
        }
    }

    /**
     * Supplies the matching key for printErrorIfListNotEquals; cacheTestKey builds it.
     */
    interface CacheTestCallback {
        String getKey();
    }
}
