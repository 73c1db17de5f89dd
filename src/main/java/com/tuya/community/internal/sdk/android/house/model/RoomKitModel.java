/*
 * Binds one room id to server calls that rename the room and attach, detach or bulk-move devices
 * and groups. It then mirrors each successful change into the local caches before it notifies the
 * caller. Every operation is asynchronous: a business object sends the request and an anonymous
 * listener handles the reply. Failures only forward the server's error code and message, and the
 * caches change only on success. onDestroy releases both business objects.
 */
package com.tuya.community.internal.sdk.android.house.model;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.house.ITuyaCommunityHousePlugin;
import com.tuya.community.android.house.bean.CommunityDeviceAndGroupInRoomBean;
import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.community.android.house.bean.UniversalBean;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;
import com.tuya.community.internal.sdk.android.house.business.HouseLibRelationBusiness;
import com.tuya.community.internal.sdk.android.house.business.RoomKitBusiness;
import com.tuya.community.internal.sdk.android.house.cache.TuyaCommunityRoomCache;
import com.tuya.community.internal.sdk.android.house.cache.TuyaHouseRelationCacheManager;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.interior.enums.BizParentTypeEnum;
import com.tuya.smart.sdk.TuyaBaseSdk;

import java.util.ArrayList;
import java.util.List;

public class RoomKitModel extends BaseModel implements IRoomKitModel {

    /**
     * The room that every operation targets. It is fixed at construction, so working on another
     * room needs a new model.
     */
    private final long mRoomId;
    /**
     * Used only by updateRoom. The relation business carries every device and group request.
     */
    private final RoomKitBusiness mRoomBusiness;
    private final HouseLibRelationBusiness mRelationBusiness;


    /**
     * BaseModel receives the application held by TuyaBaseSdk instead of a context supplied by the
     * caller.
     */
    public RoomKitModel(long roomId) {
        super(TuyaBaseSdk.getApplication());
        mRoomId = roomId;
        mRoomBusiness = new RoomKitBusiness();
        mRelationBusiness = new HouseLibRelationBusiness();
    }

    @Override
    public void updateRoom(String name, final ISuccessFailureCallback callback) {
        // A null callback is allowed, because both branches check it before reporting.
        mRoomBusiness.updateRoom(mRoomId, name, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizObject, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizObject, String apiName) {
                // Renames the cached room bean in place so that later cache reads see the new
                // name. If this room is not cached, only the server copy changes, and the caller
                // still gets success.
                TuyaCommunityRoomBean bean = TuyaCommunityRoomCache.getInstance().getRoom(mRoomId);
                if (bean != null) {
                    bean.setName(name);
                }

                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void addDevice(final String devId, final ISuccessFailureCallback callback) {
        // Reassigns the device's parent on the server to this room. The local caches are changed
        // only once that request succeeds.
        mRelationBusiness.updateRelation(devId, BizParentTypeEnum.DEVICE, mRoomId, BizParentTypeEnum.ROOM, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizObject, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizObject, String apiName) {
                // Finds the device's previous room through the house plugin's data instance and
                // removes the device from it first, so the cache does not list it in two rooms.
                // For example, moving d1 from room 5 to room 7 calls removeDevFromRoom(5, d1) and
                // then addDevToRoom(7, d1). If the plugin or the old room is missing, only the add
                // happens.
                ITuyaCommunityHousePlugin plugin = CommunityPluginManger.service(ITuyaCommunityHousePlugin.class);
                if (null != plugin) {
                    TuyaCommunityRoomBean deviceRoomBean = plugin.getDataInstance().getDeviceRoomBean(devId);
                    if (deviceRoomBean != null) {
                        TuyaHouseRelationCacheManager.getInstance().removeDevFromRoom(deviceRoomBean.getRoomId(), devId);
                    }
                }
                TuyaHouseRelationCacheManager.getInstance().addDevToRoom(mRoomId, devId);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void addGroup(final Long groupId, final ISuccessFailureCallback callback) {
        mRelationBusiness.updateRelation(groupId, BizParentTypeEnum.GROUP, mRoomId, BizParentTypeEnum.ROOM, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizObject, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizObject, String apiName) {
                // Unlike addDevice, this takes the group's current room straight from the relation
                // cache. It keeps the same remove-then-add order.
                TuyaCommunityRoomBean deviceRoomBean = TuyaHouseRelationCacheManager.getInstance().getRoomBeanByGroup(groupId);
                if (deviceRoomBean != null) {
                    TuyaHouseRelationCacheManager.getInstance().removeGroupFromRoom(deviceRoomBean.getRoomId(), groupId);
                }
                TuyaHouseRelationCacheManager.getInstance().addGroupToRoom(mRoomId, groupId);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });

    }

    /**
     * Releases both business objects created in the constructor.
     */
    @Override
    public void onDestroy() {
        mRoomBusiness.onDestroy();
        mRelationBusiness.onDestroy();
    }


    @Override
    public void removeDevice(final String devId, final ISuccessFailureCallback callback) {
        mRelationBusiness.deleteRelation(devId, BizParentTypeEnum.DEVICE, mRoomId, BizParentTypeEnum.ROOM, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizObject, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizObject, String apiName) {
                // Drops only this room's cache entry for the device. The device is not placed in
                // any other room in the cache.
                TuyaHouseRelationCacheManager.getInstance().removeDevFromRoom(mRoomId, devId);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void removeGroup(final Long groupId, final ISuccessFailureCallback callback) {
        mRelationBusiness.deleteRelation(groupId, BizParentTypeEnum.GROUP, mRoomId, BizParentTypeEnum.ROOM, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizObject, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizObject, String apiName) {
                // As with removeDevice, only this room's group entry is dropped.
                TuyaHouseRelationCacheManager.getInstance().removeGroupFromRoom(mRoomId, groupId);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void moveDevGroupListFromRoom(final List<CommunityDeviceAndGroupInRoomBean> bizs, final ISuccessFailureCallback callback) {
        // Sends the whole batch with this room as the parent. The reply is a list of UniversalBean
        // entries, each carrying a type, an id and a display order.
        mRelationBusiness.moveRelationList(mRoomId, BizParentTypeEnum.ROOM, bizs, true, new Business.ResultListener<ArrayList<UniversalBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<UniversalBean> bizObject, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<UniversalBean> bizObject, String apiName) {
                // Rebuilds the room membership in the cache from the request list bizs. The
                // display orders below come from the server reply instead.
                TuyaHouseRelationCacheManager.getInstance().replaceDevGroupToRoom(bizs, mRoomId);
                // Looks up both plugins once, before the loop. If one is missing, the loop skips
                // that kind of entry rather than failing.
                ITuyaCommunityHousePlugin plugin = CommunityPluginManger.service(ITuyaCommunityHousePlugin.class);
                ITuyaGroupPlugin groupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
                // Each entry updates the display order on a cached response bean, chosen by type.
                // Devices are looked up by id through the house plugin, and groups through the
                // group plugin with the id converted to Long. Entries of any other type, and
                // entries with no cached bean, are left unchanged.
                for (UniversalBean sortModelBean : bizObject) {
                    if (plugin != null && sortModelBean.getType() == TuyaHouseRelationCacheManager.HomeDataType.DEVICE.getType()) {
                        DeviceRespBean deviceRespBean = plugin.getDataInstance().getDevRespBean(sortModelBean.getId());
                        if (deviceRespBean != null) {
                            deviceRespBean.setDisplayOrder(sortModelBean.getDisplayOrder());
                        }
                    } else if (groupPlugin != null && sortModelBean.getType() == TuyaHouseRelationCacheManager.HomeDataType.GROUP.getType()) {
                        GroupRespBean groupDeviceRespBean = groupPlugin.getGroupCacheInstance().getGroupRespBean(Long.valueOf(sortModelBean.getId()));
                        if (groupDeviceRespBean != null) {
                            groupDeviceRespBean.setDisplayOrder(sortModelBean.getDisplayOrder());
                        }
                    }
                }
                // The callback runs only after the caches hold the new membership and order.
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

}
