/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): the SDK's own plugins,
 * registered in com.tuya.sdk.core.PluginManager: device, home, group, mesh, message server, user,
 * personal centre (push), camera messaging, event log and relation cache. They work on the stand-in
 * SDK's caches and the stand-in cloud (com.brirador.stubcloud.HomeCloud, CommunityCloud).
 */
package com.brirador.stubcloud.sdk;

import android.app.Application;

import com.brirador.stubcloud.CommunityCloud;
import com.brirador.stubcloud.HomeCloud;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.camera.api.ITuyaHomeCamera;
import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.home.sdk.api.ITuyaGroupModel;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeMember;
import com.tuya.smart.home.sdk.api.ITuyaHomePatch;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.interior.api.ITuyaCameraPlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;
import com.tuya.smart.interior.api.ITuyaPersonalCenterPlugin;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.interior.log.ITuyaLogPlugin;
import com.tuya.sdk.user.UserAggregationPlugin;
import com.tuya.sdk.user.api.ITuyaUserAggregationPlugin;
import com.tuya.smart.businessinject.RelationCacheByGid;
import com.tuya.smart.businessinject.api.cache.ITYRelationCacheByGid;
import com.tuya.smart.commonbiz.relation.RelationService;
import com.tuya.smart.commonbiz.relation.api.AbsRelationService;
import com.tuya.smart.scene.api.ITuyaNewScenePlugin;
import com.tuya.smart.scene.lib.service.TuyaNewScenePlugin;
import com.tuya.smart.sdk.api.ITemporaryCallBack;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.api.ITuyaSmartRequest;
import com.tuya.smart.sdk.api.cache.ISmartCacheManager;
import com.tuya.smart.sdk.api.cache.ITuyaCachePlugin;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Plugins {

    /** Events written to the event log (the log plugin's temporaryEvent). */
    static final List<Map<String, Object>> EVENTS = new ArrayList<>();

    private Plugins() {
    }

    /** The device plugin. */
    public static class DevicePlugin implements ITuyaDevicePlugin {
        @Override
        public DeviceCache getTuyaSmartDeviceInstance() {
            return DeviceCache.INSTANCE;
        }

        @Override
        public DeviceCache getDevListCacheManager() {
            return DeviceCache.INSTANCE;
        }

        @Override
        public DeviceCache newTuyaDeviceDataCacheManager() {
            return DeviceCache.INSTANCE;
        }

        @Override
        public DeviceModel getDevModel(Application application, String devId) {
            return new DeviceModel(devId);
        }

        /**
         * Returns an anonymous ITuyaOta that overrides nothing, so every call falls to whatever
         * the interface itself declares; the SDK's real OTA instance checks for and runs firmware
         * upgrades.
         */
        @Override
        public ITuyaOta newOTAInstance(String devId) {
            return new ITuyaOta() {
            };
        }

        @Override
        public ITuyaOta newOTAInstance(String meshId, String devId, String nodeId) {
            return new ITuyaOta() {
            };
        }

        /**
         * Returns an anonymous ITuyaGateway that overrides nothing, unlike the SDK's real gateway
         * instance, which handles the gateway's sub-devices.
         */
        @Override
        public ITuyaGateway newGatewayInstance(String devId) {
            return new ITuyaGateway() {
            };
        }

        /**
         * Returns an anonymous ITuyaSmartRequest that overrides nothing, unlike the SDK's real
         * request instance, which sends API requests to the cloud.
         */
        @Override
        public ITuyaSmartRequest getRequestInstance() {
            return new ITuyaSmartRequest() {
            };
        }

        @Override
        public ITuyaMqttChannel getMqttChannelInstance() {
            return MqttChannel.INSTANCE;
        }

        @Override
        public MqttServer getMqttServerInstance() {
            return MqttServer.INSTANCE;
        }

        @Override
        public HomeDataManager getDataInstance() {
            return HomeDataManager.INSTANCE;
        }
    }

    /** The home plugin; the community SDK's home plugin extends it with its own home manager, rooms and patches. */
    public static class HomePlugin implements ITuyaHomePlugin {
        @Override
        public ITuyaHomeManager getHomeManagerInstance() {
            return HomeManager.INSTANCE;
        }

        @Override
        public ITuyaHome newHomeInstance(long homeId) {
            return new HomeImpl(homeId);
        }

        @Override
        public ITuyaRoom newRoomInstance(long roomId) {
            return new RoomImpl(roomId);
        }

        @Override
        public ITuyaHomePatch newHomePatchInstance(long homeId) {
            return new HomePatchImpl(homeId);
        }

        @Override
        public ITuyaDevice newDeviceInstance(String devId) {
            return new DeviceImpl(devId);
        }

        @Override
        public HomeDataManager getDataInstance() {
            return HomeDataManager.INSTANCE;
        }

        @Override
        public ITuyaHomeMember getMemberInstance() {
            return HomeMembers.INSTANCE;
        }
    }

    /** Registers the plugins (once, when PluginManager loads) and joins the device cache to the cloud's device changes. */
    public static void registerDefaults() {
        PluginManager.registerService(ITuyaDevicePlugin.class, new DevicePlugin());
        PluginManager.registerService(ITuyaHomePlugin.class, new HomePlugin());
        PluginManager.registerService(ITuyaMqttPlugin.class, () -> MqttServer.INSTANCE);
        PluginManager.registerService(ITuyaUserPlugin.class, () -> UserImpl.INSTANCE);
        PluginManager.registerService(ITuyaPersonalCenterPlugin.class, () -> PushImpl.INSTANCE);
        PluginManager.registerService(ITuyaCameraPlugin.class, () -> CameraMessages.INSTANCE);
        PluginManager.registerService(ITuyaCachePlugin.class, () -> (ISmartCacheManager) () -> RelationStore.INSTANCE);
        PluginManager.registerService(ITuyaBlueMeshPlugin.class, new ITuyaBlueMeshPlugin() {
            @Override
            public MeshCache.Blue getMeshInstance() {
                return MeshCache.Blue.INSTANCE;
            }

            @Override
            public MeshCache.Sig getSigMeshInstance() {
                return MeshCache.Sig.INSTANCE;
            }
        });
        PluginManager.registerService(ITuyaGroupPlugin.class, new ITuyaGroupPlugin() {
            @Override
            public GroupCache getGroupCacheInstance() {
                return GroupCache.INSTANCE;
            }

            @Override
            public ITuyaGroupModel newGroupModelInstance() {
                return new GroupModel();
            }
        });
        PluginManager.registerService(ITuyaLogPlugin.class, Plugins::logEvent);
        PluginManager.registerService(AbsRelationService.class, new RelationService());
        PluginManager.registerService(ITuyaUserAggregationPlugin.class, new UserAggregationPlugin());
        PluginManager.registerService(ITYRelationCacheByGid.class, new RelationCacheByGid());
        PluginManager.registerService(ITuyaNewScenePlugin.class, new TuyaNewScenePlugin());
        HomeCloud.setDeviceEvents(new HomeCloud.DeviceEvents() {
            @Override
            public void onDpsChanged(String devId, Map<String, Object> changed) {
                DeviceCache.INSTANCE.onDpsChanged(devId, changed);
            }

            @Override
            public void onDeviceRemoved(String devId, long gid) {
                DeviceCache.INSTANCE.removeDevCache(devId);
            }

            @Override
            public void onDeviceAdded(String devId, long gid) {
            }

            @Override
            public void onDeviceRenamed(String devId) {
                DeviceCache.INSTANCE.onInfoChanged(devId);
            }
        });
    }

    private static void logEvent(String eventId, String repeatKey, HashMap<String, Object> params, int maxCount, ITemporaryCallBack callBack) {
        synchronized (EVENTS) {
            Map<String, Object> event = new HashMap<>(params);
            event.put("eventId", eventId);
            EVENTS.add(event);
            while (EVENTS.size() > Math.max(1, maxCount)) EVENTS.remove(0);
        }
    }

    /** Messages the app sends to a camera or door station go to the cloud's device. */
    static final class CameraMessages implements ITuyaHomeCamera {
        static final CameraMessages INSTANCE = new CameraMessages();

        @Override
        public void publish(String devId, String pv, String localKey, com.alibaba.fastjson.JSONObject data, int protocol) {
            CommunityCloud.deviceMessage(devId, localKey, protocol, data);
        }
    }

    /** The devices of a home that can join a group of the given product. */
    static final class GroupModel implements ITuyaGroupModel {
        @Override
        public void getGroupDeviceList(long homeId, long groupId, String productId, ITuyaResultCallback<List<GroupDeviceBean>> callback) {
            HomeCloud.Group group = HomeCloud.group(groupId);
            List<GroupDeviceBean> list = new ArrayList<>();
            for (DeviceBean d : HomeDataManager.INSTANCE.getHomeDeviceList(homeId)) {
                if (productId != null && !productId.equals(d.getProductId())) continue;
                GroupDeviceBean b = new GroupDeviceBean();
                b.setDeviceBean(d);
                b.setProductId(d.getProductId());
                b.setChecked(group != null && group.devIds.contains(d.getDevId()));
                list.add(b);
            }
            DeviceCache.post(() -> callback.onSuccess(list));
        }

        @Override
        public void onDestroy() {
        }
    }
}
