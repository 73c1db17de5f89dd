/*
 * Read-only device data lookups that forward to the data instance of the ITuyaCommunityHousePlugin
 * registered in CommunityPluginManger. Each call repeats the lookup and keeps no cache. When no
 * plugin is registered, callers get a new empty DeviceBean, a new empty GroupBean or an empty map
 * instead of null. The class is a single lazily created instance reached through getInstance.
 */
package com.tuya.community.internal.sdk.android.device;

import com.tuya.community.android.device.api.ITuyaCommunityDataManager;
import com.tuya.community.android.house.ITuyaCommunityHousePlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class TuyaCommunityDataManager implements ITuyaCommunityDataManager {

    /**
     * Holder class: INSTANCE is built when getInstance first touches SingleInstance, and JVM class
     * initialization builds it only once, even when the first calls come at the same time.
     */
    private static class SingleInstance {
        private static final TuyaCommunityDataManager INSTANCE = new TuyaCommunityDataManager();
    }

    public static TuyaCommunityDataManager getInstance() {
        return SingleInstance.INSTANCE;
    }

    @Override
    public DeviceBean getDeviceBean(String devId) {
        // If this is the first use of CommunityPluginManger, its static initialization runs here
        // and configures every listed provider.
        ITuyaCommunityHousePlugin communityHomePlugin = CommunityPluginManger.service(ITuyaCommunityHousePlugin.class);
        if (communityHomePlugin != null) {
            return communityHomePlugin.getDataInstance().getDeviceBean(devId);
        }
        // Returns a new empty bean on each call rather than null; its fields hold only constructor
        // defaults, and nothing keeps changes made to it.
        return new DeviceBean();
    }


    @Override
    public GroupBean getGroupBean(long groupId) {
        ITuyaCommunityHousePlugin communityHomePlugin = CommunityPluginManger.service(ITuyaCommunityHousePlugin.class);
        if (communityHomePlugin != null) {
            return communityHomePlugin.getDataInstance().getGroupBean(groupId);
        }
        // Same fallback as getDeviceBean, for groups; groupId is not used on this path.
        return new GroupBean();
    }


    @Override
    public Map<String, SchemaBean> getSchema(String devId) {
        ITuyaCommunityHousePlugin communityHomePlugin = CommunityPluginManger.service(ITuyaCommunityHousePlugin.class);
        if (communityHomePlugin != null) {
            return communityHomePlugin.getDataInstance().getSchema(devId);
        }
        // The fallback map reports itself empty and ignores writes. keySet, values and entrySet
        // return empty collections.
        return new Map<String, SchemaBean>() {
            @Override
            public int size() {
                return 0;
            }

            @Override
            public boolean isEmpty() {
                return true;
            }

            @Override
            public boolean containsKey(Object key) {
                return false;
            }

            @Override
            public boolean containsValue(Object value) {
                return false;
            }

            @Override
            public SchemaBean get(Object key) {
                return null;
            }

            @Override
            public SchemaBean put(String key, SchemaBean value) {
                return null;
            }

            @Override
            public SchemaBean remove(Object key) {
                return null;
            }

            @Override
            public void putAll(Map<? extends String, ? extends SchemaBean> m) {

            }

            @Override
            public void clear() {

            }

            @Override
            public Set<String> keySet() {
                return Collections.emptySet();
            }

            @Override
            public Collection<SchemaBean> values() {
                return Collections.emptyList();
            }

            @Override
            public Set<Entry<String, SchemaBean>> entrySet() {
                return Collections.emptySet();
            }
        };
    }

}
