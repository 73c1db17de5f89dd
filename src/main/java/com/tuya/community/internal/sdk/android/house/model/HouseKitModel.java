/*
 * Each instance serves one house, chosen by the id given at construction. It sends house, room,
 * sort, weather and device-binding requests through business objects, and each request is answered
 * through a listener. On success, most handlers first copy the server's result into shared
 * singleton caches (house relation, room, group and device data) and then call the caller's
 * callback. On failure, the error code and message are taken from the BusinessResponse and passed
 * on. A few methods read the caches directly and return their result synchronously. onDestroy
 * releases every business object and the cache model, so it should run once the instance is no
 * longer used.
 */
package com.tuya.community.internal.sdk.android.house.model;

import com.alibaba.fastjson.JSON;
import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.ITuyaCommunityHousePlugin;
import com.tuya.community.android.house.bean.CommunityDeviceAndGroupInHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.community.android.house.bean.TuyaCommunityWeatherBean;
import com.tuya.community.android.house.bean.TuyaCommunityWeatherSketchBean;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;
import com.tuya.community.internal.sdk.android.house.bean.DeviceSortResponseBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityRoomResponseBean;
import com.tuya.community.internal.sdk.android.house.business.HouseKitBusiness;
import com.tuya.community.internal.sdk.android.house.business.HouseLibRelationBusiness;
import com.tuya.community.internal.sdk.android.house.business.MemberKitBusiness;
import com.tuya.community.internal.sdk.android.house.business.RoomKitBusiness;
import com.tuya.community.internal.sdk.android.house.cache.TuyaCommunityRoomCache;
import com.tuya.community.internal.sdk.android.house.cache.TuyaHouseRelationCacheManager;
import com.tuya.community.internal.sdk.android.house.event.HouseEventSender;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaCommunityRelationListenerManager;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaGetHomeListCallback;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaGetHomeListComposeCallback;
import com.tuya.community.internal.sdk.android.house.util.CommunityHouseTransFromMapper;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.ITuyaGroupModel;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.interior.enums.BizParentTypeEnum;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class HouseKitModel extends BaseModel implements IHouseKitModel {
    private static final String TAG = "HomeKitModel";
    /**
     * House id used by every request, cache lookup and event in this instance, except
     * sortDevInHouse, which takes its own id; being final, it ties the instance to one house.
     */
    private final long mHomeId;
    private HouseKitBusiness mHomeKitBusiness;
    private RoomKitBusiness mRoomKitBusiness;
    private MemberKitBusiness mMemberKitBusiness;
    private HouseLibRelationBusiness mHomeLibRelationBusiness;
    /**
     * Cache model that loads house detail, reads the locally cached house and refreshes the
     * house's device list.
     */
    private HomeCacheModel mModel;
    /**
     * Stays null when no group plugin is registered at construction; getGroupDeviceList and
     * onDestroy check for that.
     */
    private ITuyaGroupModel groupModel;

    public HouseKitModel(long homeId){
        super(TuyaBaseSdk.getApplication());
        mHomeId = homeId;
        mHomeKitBusiness = new HouseKitBusiness();
        mRoomKitBusiness = new RoomKitBusiness();
        mMemberKitBusiness=new MemberKitBusiness();
        mHomeLibRelationBusiness=new HouseLibRelationBusiness();
        mModel = new HomeCacheModel(TuyaBaseSdk.getApplication());
        // The plugin is looked up only once, here, so a group plugin registered after this
        // instance is created is never used by it.
        ITuyaGroupPlugin iTuyaGroupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
        if (iTuyaGroupPlugin != null) {
            groupModel = iTuyaGroupPlugin.newGroupModelInstance();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the status listener keyed by this house id from the shared listener manager,
        // then destroys each owned business object and the cache model.
        TuyaCommunityRelationListenerManager.getInstance().unRegisterHomeStatusListener(mHomeId);
        mHomeKitBusiness.onDestroy();
        mRoomKitBusiness.onDestroy();
        mMemberKitBusiness.onDestroy();
        mHomeLibRelationBusiness.onDestroy();
        mModel.onDestroy();
        if(groupModel != null){
            groupModel.onDestroy();
        }
    }

    /**
     * Calls onStart on the shared relation listener manager before asking the cache model for the
     * house detail. The bean or error is passed on unchanged, and a null callback is allowed.
     */
    @Override
    public void getHouseDetail(final ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback){
        TuyaCommunityRelationListenerManager.getInstance().onStart();
        mModel.getHomeDetailInfo(mHomeId, new TuyaGetHomeListCallback<TuyaCommunityHouseBean>() {
            @Override
            public void onSuccess(TuyaCommunityHouseBean homeBaseInfoBean) {
                if(callback!=null){
                    callback.onSuccess(homeBaseInfoBean);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if(callback!=null){
                    callback.onFailure(errorCode,errorMsg);
                }
            }
        });
    }

    @Override
    public void updateHouse(final double lon,final double lat,final String geoName, final ISuccessFailureCallback callback) {
        // This overload takes no name, so the request reuses the name from the cached bean; if the
        // house is not cached, an empty bean is used instead.
        TuyaCommunityHouseBean habean=TuyaHouseRelationCacheManager.getInstance().getHouseBean(mHomeId);
        if(habean==null){
            habean=new TuyaCommunityHouseBean();
        }
        mHomeKitBusiness.updateHome(mHomeId, habean.getName(), lon
                , lat, geoName, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if(callback!=null){
                    callback.onFailure(bizResponse.getErrorCode(),bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // The bean is looked up again when the response arrives and edited in place. If
                // the house is not cached, a new bean is created but not put in the cache, so it
                // only supplies the name for the event.
                TuyaCommunityHouseBean habean=TuyaHouseRelationCacheManager.getInstance().getHouseBean(mHomeId);
                if(habean==null){
                    habean=new TuyaCommunityHouseBean();
                }
                // A coordinate of zero counts as "not given". For example, lon 0 with lat 31.2
                // changes only the latitude, while geoName is set even when it is null.
                if(lon!=0){
                    habean.setLongitude(lon);
                }
                if(lat!=0){
                    habean.setLatitude(lat);
                }
                habean.setGeoName(geoName);
                if(callback!=null){
                    callback.onSuccess();
                }
                // The update event is sent after the caller's callback, and a null cached name is
                // sent as an empty string.
                HouseEventSender.sendHomeUpdate(mHomeId,habean.getName()==null?"":habean.getName());
            }
        });
    }

    /**
     * Also sends the room names and the overwrite flag to the server. On success, only the name,
     * coordinates and geo name of the cached bean are updated here.
     */
    @Override
    public void updateHouse(final String name,final double lon,final double lat,final String geoName, List<String> rooms, boolean overWriteRoom, final IResultCallback callback) {
        mHomeKitBusiness.updateHome(mHomeId, name, lon
                , lat, geoName, rooms, overWriteRoom, new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                        if(callback!=null){
                            callback.onError(bizResponse.getErrorCode(),bizResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                        TuyaCommunityHouseBean habean=TuyaHouseRelationCacheManager.getInstance().getHouseBean(mHomeId);
                        if(habean==null){
                            habean=new TuyaCommunityHouseBean();
                        }
                        // The name is written even when null, and the event below carries the same
                        // value.
                        habean.setName(name);
                        if(lon!=0){
                            habean.setLongitude(lon);
                        }
                        if(lat!=0){
                            habean.setLatitude(lat);
                        }
                        habean.setGeoName(geoName);
                        if(callback!=null){
                            callback.onSuccess();
                        }
                        HouseEventSender.sendHomeUpdate(mHomeId,name);
                    }
                });
    }

    @Override
    public void sortHome(List<Long> idList, final IResultCallback callback) {
        // Sends the ids in list order; the success handler updates no cache.
        mHomeKitBusiness.sortHome(idList, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if(callback!=null){
                    callback.onError(bizResponse.getErrorCode(),bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if(callback!=null){
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void addRoom(String name, final ITuyaCommunityResultCallback<TuyaCommunityRoomBean> callback) {
        // The bean is created before the request so the success handler can fill it with the id
        // and display order the server assigns.
        final TuyaCommunityRoomBean bean=new TuyaCommunityRoomBean();
        bean.setName(name);
        mRoomKitBusiness.createRoom(bean,mHomeId, new Business.ResultListener<TuyaCommunityRoomResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityRoomResponseBean tuyaRoomResponseBean, String s) {
                if(callback!=null){
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityRoomResponseBean tuyaRoomResponseBean, String s) {
                if(callback!=null){
                    // These cache writes sit inside the callback null check, so with a null
                    // callback the room is created on the server but not added to the house cache.
                    bean.setRoomId(tuyaRoomResponseBean.getId());
                    bean.setDisplayOrder(tuyaRoomResponseBean.getDisplayOrder());
                    TuyaHouseRelationCacheManager.getInstance().addRoomToHouse(mHomeId,bean);
                    callback.onSuccess(bean);
                }
            }
        });
    }

    @Override
    public void sortDevInHouse(long mHomeId, List<CommunityDeviceAndGroupInHouseBean> list, final ISuccessFailureCallback callback) {
        // The mHomeId parameter shadows the field, so this request uses the id passed in, not this
        // instance's house id.
        mHomeLibRelationBusiness.sortDevInHome(mHomeId, list, new Business.ResultListener<ArrayList<DeviceSortResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<DeviceSortResponseBean> deviceSortResponseBeans, String s) {
                if(callback!=null){
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<DeviceSortResponseBean> deviceSortResponseBeans, String s) {
                // Cached orders are updated before the callback runs, so code reacting to success
                // already sees the new order.
                updateDevInHomeOrder(deviceSortResponseBeans);
                if(callback!=null){
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * 根据排序接口的结果，更新设备和群组在home中的order
     */
    public void updateDevInHomeOrder(List<DeviceSortResponseBean> deviceSortResponseBeans) {
        // Both plugins are looked up on each call. For each response entry, the type picks the
        // group cache or the device cache, and its home display order is copied onto the cached
        // bean. An entry is skipped when its plugin is missing, its type matches neither branch,
        // or no cached bean has its id.
        ITuyaCommunityHousePlugin mTuyaCommunityHousePlugin = CommunityPluginManger.service(ITuyaCommunityHousePlugin.class);
        ITuyaGroupPlugin mITuyaGroupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
        for (DeviceSortResponseBean bean : deviceSortResponseBeans) {
            // The group test comes first. If the group plugin is null, a group entry falls through
            // to the device branch, fails the device type test there and is skipped.
            if (mITuyaGroupPlugin != null && bean.getBizType() == BizParentTypeEnum.GROUP.getType()){   //group
                // Group ids are stored as strings in the response and parsed to Long here.
                // Long.valueOf throws NumberFormatException for a non-numeric id, which ends the
                // loop.
                GroupRespBean groupBean = mITuyaGroupPlugin.getGroupCacheInstance().getGroupRespBean(Long.valueOf(bean.getBizId()));
                if (groupBean != null) {
                    groupBean.setHomeDisplayOrder(bean.getHomeDisplayOrder());
                }
            }else if ( mTuyaCommunityHousePlugin != null && bean.getBizType() == BizParentTypeEnum.DEVICE.getType()) {//device
                // Device lookups use the string id as it is.
                DeviceRespBean deviceBean = mTuyaCommunityHousePlugin.getDataInstance().getDevRespBean(bean.getBizId());
                if (deviceBean != null) {
                    deviceBean.setHomeDisplayOrder(bean.getHomeDisplayOrder());
                }
            }
        }
    }

    @Override
    public void removeRoom(long roomId, final ISuccessFailureCallback callback) {
        mRoomKitBusiness.removeRoom(roomId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if(callback!=null){
                    callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // The room is removed from the house cache by its id only after the server
                // confirms the removal.
                TuyaHouseRelationCacheManager.getInstance().removeRoom(roomId);
                if(callback!=null){
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void sortRoom(List<Long> idList, final ISuccessFailureCallback callback) {
        mRoomKitBusiness.sortRoom(idList, new Business.ResultListener<ArrayList<TuyaCommunityRoomResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TuyaCommunityRoomResponseBean> arrayList, String s) {
                if(callback!=null){
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TuyaCommunityRoomResponseBean> roomResponseBeans, String s) {
                // The room cache takes its new display orders from the beans returned by the
                // server, not from the id list that was sent.
                TuyaCommunityRoomCache.getInstance().updateRoomOrder(roomResponseBeans);
                if(callback!=null){
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void queryRoomList(final ITuyaCommunityResultCallback<List<TuyaCommunityRoomBean>> callback) {
        // Reads from the server without writing any cache; the mapper turns the response beans
        // into public room beans.
        mRoomKitBusiness.queryRoomList(mHomeId, new Business.ResultListener<ArrayList<TuyaCommunityRoomResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TuyaCommunityRoomResponseBean> arrayList, String s) {
                if(callback!=null){
                    callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TuyaCommunityRoomResponseBean> arrayList, String s) {
                if(callback!=null){
                    callback.onSuccess(CommunityHouseTransFromMapper.transformListRoomBean(arrayList));
                }
            }
        });
    }

    @Override
    public List<TuyaCommunityRoomBean> queryRoomInfoByDevice(List<DeviceBean> devList) {
        // Runs synchronously against the relation cache only, with no request. Devices with no
        // cached room are skipped.
        final List<TuyaCommunityRoomBean> roomBeans=new CopyOnWriteArrayList<>();
        for(DeviceBean devBean:devList){
            TuyaCommunityRoomBean roomBean=TuyaHouseRelationCacheManager.getInstance().getRoomBeanBydevice(mHomeId,devBean.getDevId());
            if(roomBean != null){
                roomBeans.add(roomBean);
            }
        }
        //去重
        HashSet<TuyaCommunityRoomBean> hashSet = new HashSet<>(roomBeans);
        // Duplicates are removed through a HashSet, so this depends on how the room bean defines
        // equality, and the result follows the set's iteration order, not the device order. For
        // example, devices in rooms A, A and B give two rooms in either order.
        roomBeans.clear();
        roomBeans.addAll(hashSet);
        return roomBeans;
    }

    /**
     * Returns the cached bean itself, or null when the house is not cached. Its room list is
     * sorted in place first, so every holder of that cached bean sees the sorted order.
     */
    public TuyaCommunityHouseBean getHomeBean() {
        TuyaCommunityHouseBean bean = TuyaHouseRelationCacheManager.getInstance().getHouseBean(mHomeId);
        if(bean == null) {
            return null;
        }

        List<TuyaCommunityRoomBean> roomList = bean.getRooms();
        sortRoomList(roomList);
        return bean;
    }

    /**
     * Sorts a copy and then replaces the list's contents, so the caller's list object keeps its
     * identity. The lock is this instance, so two instances can sort the same cached list at the
     * same time.
     */
    private synchronized void sortRoomList(List<TuyaCommunityRoomBean> rooms) {
        ArrayList<TuyaCommunityRoomBean> templeRooms = new ArrayList<>(rooms);
        Collections.sort(templeRooms, new Comparator<TuyaCommunityRoomBean>() {
            @Override
            public int compare(TuyaCommunityRoomBean room1, TuyaCommunityRoomBean room2) {
                // Sorts by ascending display order. For example, orders 3 and 1 give 3 - 1 = 2, so
                // the room with order 1 comes first. Collections.sort is stable, so rooms with
                // equal orders keep their relative positions.
                return room1.getDisplayOrder() - room2.getDisplayOrder();
            }
        });

        rooms.clear();
        rooms.addAll(templeRooms);
    }

    public void getHomeLocalCached(final ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback) {
        // Reads only the local copy through the cache model; the isSecondarySuccess flag is
        // ignored, and the bean is passed on as it is.
        mModel.getHomeDataFromLocal(mHomeId, new TuyaGetHomeListComposeCallback<TuyaCommunityHouseBean>() {
            @Override
            public void onSuccess(TuyaCommunityHouseBean tuyaCommunityHouseBean, boolean isSecondarySuccess) {
                if(callback!=null){
                    callback.onSuccess(tuyaCommunityHouseBean);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if(callback!=null){
                    callback.onFailure(errorCode,errorMsg);
                }
            }
        });
    }

    @Override
    public void getGroupDeviceList(long groupId, String toid, ITuyaResultCallback<List<GroupDeviceBean>> iTuyaResultCallback) {
        // Without a group plugin, the callback gets a null error code and a fixed message, and no
        // request is made.
        if (groupModel == null) {
            if (iTuyaResultCallback != null) {
                iTuyaResultCallback.onError(null, "group plugin not available");
            }
            return;
        }
        // The request is scoped to this instance's house id together with the given group id and
        // toid.
        groupModel.getGroupDeviceList(mHomeId,groupId,toid,iTuyaResultCallback);
    }

    @Override
    public List<TuyaCommunityRoomBean> queryRoomInfoByGroup(List<GroupBean> groupBeans) {
        // Same lookup and de-duplication as queryRoomInfoByDevice, keyed by group id instead of
        // device id.
        final List<TuyaCommunityRoomBean> roomBeans=new CopyOnWriteArrayList<>();
        for(GroupBean groupBean:groupBeans){
            TuyaCommunityRoomBean roomBean=TuyaHouseRelationCacheManager.getInstance().getRoomBeanByGroup(mHomeId,groupBean.getId());
            if(roomBean != null){
                roomBeans.add(roomBean);
            }
        }
        HashSet<TuyaCommunityRoomBean> hashSet = new HashSet<>(roomBeans);
        roomBeans.clear();
        roomBeans.addAll(hashSet);
        return roomBeans;
    }


    public void getHomeDeviceDetails(int topNum, Map<String,Object> units, final ITuyaCommunityResultCallback<List<TuyaCommunityWeatherBean>> callback) {
        // The request always carries a units string. Null units, or a serialization failure that
        // is only printed, send the empty JSON object "{}" instead.
        String unitsJson = "{}";
        if (units != null) {
            try {
                unitsJson = JSON.toJSONString(units);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // topNum is passed through unchanged. Neither handler checks the callback, so callers must
        // pass a non-null one.
        mHomeKitBusiness.getHomeDeviceDetails(mHomeId, topNum, unitsJson, new Business.ResultListener<ArrayList<TuyaCommunityWeatherBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TuyaCommunityWeatherBean> weatherBeans, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TuyaCommunityWeatherBean> weatherBeans, String s) {
                callback.onSuccess(weatherBeans);
            }
        });
    }

    public void getHomeWeatherSketch(double longitude,double latitude, final ITuyaCommunityResultCallback<TuyaCommunityWeatherSketchBean> callback){
        // The coordinates go to the server as given, and this instance's house id is not part of
        // the request. The callback must be non-null, as neither handler checks it.
        mHomeKitBusiness.getWeatherData(longitude, latitude, new Business.ResultListener<TuyaCommunityWeatherSketchBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityWeatherSketchBean bizResult, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityWeatherSketchBean bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        });
    }


    /**
     * 绑定新配网的设备，成功后刷新home的设备列表缓存
     */
    public void bindNewConfigDevs(final List<String> devIds, final ISuccessFailureCallback callback) {
        // Success is reported only after a second step, the refresh of the house's device list, so
        // the callback sees either the bind error or the refresh result.
        mHomeKitBusiness.bindNewConfigDevs(mHomeId, devIds, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    // With a null callback, the refresh is skipped altogether, so the device list
                    // cache is not refreshed after binding.
                    queryDevToDataCache(callback);
                }
            }
        });
    }

    private void queryDevToDataCache(final ISuccessFailureCallback callback) {
        // The Boolean returned by the refresh is ignored, so any success response counts as
        // success.
        mModel.reFreshHomeDeviceList(mHomeId, new TuyaGetHomeListCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(errorCode,errorMsg);
                }
            }
        });
    }
}
