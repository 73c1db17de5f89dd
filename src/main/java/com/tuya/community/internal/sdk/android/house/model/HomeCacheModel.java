/*
 * Keeps a per-home snapshot of house data in preferences and turns it into the in-memory caches of
 * the device, group, mesh, room and house-relation managers. Network refreshes combine a main
 * request and a secondary-info request into one compose request, which gets a latch of two and a
 * reference to this model, and run it on the shared executor. Cached snapshots are read, edited
 * and rewritten on a single-thread executor, so read-modify-write steps on the same home key do
 * not interleave. Parsing fills the plugin caches first, then builds the relations, and only then
 * applies sort orders, because the later steps look up beans the earlier steps stored. Results
 * reach callers on the main thread through a handler.
 */
package com.tuya.community.internal.sdk.android.house.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.community.android.house.ITuyaCommunityHousePlugin;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;
import com.tuya.community.internal.sdk.android.house.bean.DeviceSortResponseBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityHouseResponseBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityListDataBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunitySecondaryListDataBean;
import com.tuya.community.internal.sdk.android.house.business.HouseListBusiness;
import com.tuya.community.internal.sdk.android.house.cache.TuyaCommunityHousePatchCacheManager;
import com.tuya.community.internal.sdk.android.house.cache.TuyaCommunityRoomCache;
import com.tuya.community.internal.sdk.android.house.cache.TuyaHouseRelationCacheManager;
import com.tuya.community.internal.sdk.android.house.model.compose.HomeDetailInfoComposeRequest;
import com.tuya.community.internal.sdk.android.house.model.compose.HomeDetailInfoRequest;
import com.tuya.community.internal.sdk.android.house.model.compose.HomeDeviceListComposeRequest;
import com.tuya.community.internal.sdk.android.house.model.compose.HomeDeviceListRequest;
import com.tuya.community.internal.sdk.android.house.model.compose.SecondaryHomeDetailInfoRequest;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaGetHomeListCallback;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaGetHomeListComposeCallback;
import com.tuya.community.internal.sdk.android.house.util.CommunityHouseTransFromMapper;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;
import com.tuya.smart.home.sdk.bean.ProductRefBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.interior.enums.BizParentTypeEnum;
import com.tuya.smart.interior.log.ITuyaLogPlugin;
import com.tuya.smart.sdk.api.ITemporaryCallBack;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.ProductStandardConfig;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Model that holds the home-list business object and a main-thread handler; every parse result is
 * handed back through that handler.
 */
public class HomeCacheModel extends BaseModel {

    /**
     * Preference key for a JSON array of house response beans, with one entry per gid, maintained
     * by saveHomeDataToLocalCompat.
     */
    public static final String S_HOME_LIST = "s_home_list";
    /**
     * Log tag used by every log call in this class.
     */
    private static final String TAG = "HomeCacheModel";
    //这个数据是原有数据缓存逻辑， Deprecated
    public static final String S_HOME_DATA = "s_home_data";

    /**
     * Prefix of the current snapshot key; the home id is appended as text, so home 42 is stored
     * under "s_home_data_v142".
     */
    public static final String S_HOME_DATA_V1 = "s_home_data_v1";
    /**
     * Topic prefix for the per-home MQTT subscription; home 42 gives the topic "m/ug/42".
     */
    private static final String homeTopicSuffix = "m/ug/";
    /**
     * Business object behind every network call here; it is released in onDestroy.
     */
    private HouseListBusiness mBusiness;
    /**
     * Bound to the main looper, so each callback posted through it runs on the UI thread.
     */
    private Handler mHandler;
    /**
     * Call counter used only inside sendLog; it is static, so it counts across every instance of
     * this model.
     */
    static volatile int invoke_times = 0;

    /**
     * Builds a new business object for each model, so requests and their teardown belong to this
     * instance.
     */
    public HomeCacheModel(Context context) {
        super(context);
        mBusiness = new HouseListBusiness();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Refreshes only the device list of a home: it pairs the device-list request with the
     * secondary-info request and gives the compose request a latch of two, one count per added
     * sub-request, so adding a third would need a larger latch.
     */
    void reFreshHomeDeviceList(long homeId, TuyaGetHomeListCallback<Boolean> homeDevListCallback) {
        HomeDeviceListRequest request1 = new HomeDeviceListRequest(mBusiness, homeId);
        // 设备的二级信息同步
        SecondaryHomeDetailInfoRequest request2 = new SecondaryHomeDetailInfoRequest(mBusiness, homeId);

        HomeDeviceListComposeRequest.Builder builder = new HomeDeviceListComposeRequest.Builder(new CountDownLatch(2));
        HomeDeviceListComposeRequest request = builder.add(request1).add(request2).build(homeId);
        request.setHomeCacheModel(this);
        // The secondary-success flag is only logged here; the caller gets a plain onSuccess or
        // onFailure.
        request.setComposeMissionCallback(new TuyaGetHomeListComposeCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result, boolean isSecondaryRequestSuccess) {
                L.i(TAG, String.format("reFreshHomeDeviceListCompose#onSuccess, isSecondarySuccess: %b", isSecondaryRequestSuccess));
                if (homeDevListCallback != null) homeDevListCallback.onSuccess(result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                L.e(TAG, String.format("reFreshHomeDeviceListCompose#onFailure, errCode: %s, errMsg: %s", errorCode, errorMsg));
                if (homeDevListCallback != null)
                    homeDevListCallback.onFailure(errorCode, errorMsg);
            }
        });
        // Hands the compose request to the executor's discard-oldest entry point and returns at
        // once, before any network work finishes.
        TuyaExecutor.getInstance().excutorDiscardOldestPolicy(request);
    }

    /**
     * Fetches standard product configs; on failure it reports the error and then reloads the local
     * configs, whose returned list is ignored.
     */
    @Deprecated
    public void getStandardProductConfigList(long homeId, ITuyaDataCallback<ArrayList<ProductStandardConfig>> callback) {
        mBusiness.getStandardProductConfigList(homeId, new Business.ResultListener<ArrayList<ProductStandardConfig>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ProductStandardConfig> productConfigBeans, String apiName) {
                L.e(TAG, "getStandardProductConfigList onFailure: " + bizResponse);
                if (callback != null)
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                loadStandardProductConfigsFromLocal();
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ProductStandardConfig> productConfigBeans, String apiName) {
                L.d(TAG, "getStandardProductConfigList onSuccess: " + productConfigBeans);
                if (callback != null)
                    callback.onSuccess(productConfigBeans);
                ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
                if (devicePlugin != null) {
                    devicePlugin.getTuyaSmartDeviceInstance().putStandardProductConfig(productConfigBeans);
                }
            }
        });
    }

    /**
     * Subscribes to the home topic, then starts the compose request; the measured time covers only
     * the subscription and the submission, not the network work, which finishes asynchronously.
     */
    void getHomeDetailInfo(long homeId, TuyaGetHomeListCallback<TuyaCommunityHouseBean> homeListCallback) {
        long t1 = SystemClock.elapsedRealtime();
        ITuyaMqttPlugin plugin = PluginManager.service(ITuyaMqttPlugin.class);
        // With no MQTT plugin the subscription is skipped but the home data is still requested.
        if (plugin != null) {
            plugin.getMqttServerInstance().subscribe(homeTopicSuffix + homeId, null);
        }
        getHomeDetailInfoCompose(homeId, homeListCallback);
        long t2 = SystemClock.elapsedRealtime();
        sendLog(t2 - t1);
    }

    /**
     * Same shape as reFreshHomeDeviceList, but the main sub-request loads the full home detail and
     * the result type is the house bean.
     */
    private void getHomeDetailInfoCompose(long homeId, TuyaGetHomeListCallback<TuyaCommunityHouseBean> homeListCallback) {
        HomeDetailInfoRequest request1 = new HomeDetailInfoRequest(mBusiness, homeId);
        // 设备的二级信息同步
        SecondaryHomeDetailInfoRequest request2 = new SecondaryHomeDetailInfoRequest(mBusiness, homeId);

        HomeDetailInfoComposeRequest.Builder builder = new HomeDetailInfoComposeRequest.Builder(new CountDownLatch(2));
        HomeDetailInfoComposeRequest request = builder.add(request1).add(request2).build(homeId);
        request.setHomeCacheModel(this);
        request.setComposeMissionCallback(new TuyaGetHomeListComposeCallback<TuyaCommunityHouseBean>() {
            @Override
            public void onSuccess(TuyaCommunityHouseBean result, boolean isSecondaryRequestSuccess) {
                L.i(TAG, String.format("getHomeDetailInfoCompose#onSuccess, isSecondarySuccess: %b", isSecondaryRequestSuccess));
                if (homeListCallback != null) {
                    homeListCallback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                L.e(TAG, String.format("getHomeDetailInfoCompose#onFailure, errCode: %s, errMsg: %s", errorCode, errorMsg));
                if (homeListCallback != null)
                    homeListCallback.onFailure(errorCode, errorMsg);
            }
        });
        TuyaExecutor.getInstance().excutorDiscardOldestPolicy(request);
    }

    /**
     * Counts calls and records the call number and elapsed time; when the performance switch is
     * off it stops after the local debug log, and any exception is swallowed so logging never
     * disturbs getHomeDetailInfo.
     */
    private synchronized void sendLog(long consumeTime) {
        try {
            ITuyaLogPlugin logPlugin = PluginManager.service(ITuyaLogPlugin.class);
            if (logPlugin != null) {
                HashMap<String, Object> param = new HashMap<>();
                // The counter is raised before the switch check, so calls made while logging is
                // off are still counted.
                invoke_times++;
                param.put("times", invoke_times);
                param.put("consumeTime", consumeTime);
                L.d("sdk_consume_time", "home: " + param);
                if (!TuyaSmartNetWork.getPerformanceLogSwitch()) {
                    L.d("sdk_consume_time", "home: log switch disable");
                    return;
                }
                logPlugin.temporaryEvent("20152b65d25c4dfbf471eddad35f8efe",
                        "20152b65d25c4dfbf471eddad35f8efe",
                        param, 5, new ITemporaryCallBack() {
                            @Override
                            public List<Map<String, Object>> onHandler(String korKey, String repeatKey, List<Map<String, Object>> data) {
                                List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("data", data);
                                listMap.add(map);
                                return listMap;
                            }
                        });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns an empty list, not null, when the device plugin is missing; getHomeDataFromLocal
     * ignores the returned value.
     */
    private List<ProductStandardConfig> loadStandardProductConfigsFromLocal() {
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (devicePlugin != null) {
            return devicePlugin.getTuyaSmartDeviceInstance().getAllStandardProductConfigsFromLocal();
        }
        return new ArrayList<>();
    }

    /**
     * Same pattern as the config loader: the plugin's local product refs, or an empty list without
     * the plugin.
     */
    private List<ProductRefBean> loadProductRefListFromLocal() {
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (devicePlugin != null) {
            return devicePlugin.getTuyaSmartDeviceInstance().getAllProductRefListFromLocal();
        }
        return new ArrayList<>();
    }

    private List<DeviceBizPropBean> loadDeviceBizPropListFromLocal(Long homeId) {
        return TuyaCommunityHousePatchCacheManager.getInstance().getDeviceBizPropBeanListFromLocal(homeId);
    }


    /**
     * Stores the three kinds of secondary data; product refs and standard configs are stored only
     * when the list is an ArrayList, because the plugin methods take that type, while biz props
     * are always stored under the home id.
     */
    public void saveSecondaryHomeData(long homeId, TuyaCommunitySecondaryListDataBean secondaryListDataBean) {

        if (secondaryListDataBean != null) {
            // An exception in any step is logged and skips the remaining steps, so a failed
            // product-ref write also leaves biz props and configs unwritten.
            try {
                if (secondaryListDataBean.getProductRefBeans() instanceof ArrayList) {
                    ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
                    if (devicePlugin != null) {
                        devicePlugin.getTuyaSmartDeviceInstance().putProductRefList((ArrayList<ProductRefBean>) secondaryListDataBean.getProductRefBeans());
                    }
                }

                TuyaCommunityHousePatchCacheManager.getInstance().putDeviceBizPropList(homeId, secondaryListDataBean.getDeviceBizPropBeans());

                if (secondaryListDataBean.getProductStandardConfigs() instanceof ArrayList) {
                    ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
                    if (devicePlugin != null) {
                        devicePlugin.getTuyaSmartDeviceInstance().putStandardProductConfig((ArrayList<ProductStandardConfig>) secondaryListDataBean.getProductStandardConfigs());
                    }
                }
            } catch (Exception e) {
                L.e(TAG, e.getMessage(), e);
            }
        } else {
            L.w(TAG, "saveHomeDataToLocalCompat, TuyaSecondaryListDataBean is null.");
        }
    }


    /**
     * Writes the house entry into the shared home list, then the full snapshot under the V1 key,
     * then the secondary data; any exception is printed and stops the later writes.
     */
    public void saveHomeDataToLocalCompat(long homeId, TuyaCommunityListDataBean listDataBean, TuyaCommunitySecondaryListDataBean secondaryListDataBean) {
        try {
            List<TuyaCommunityHouseResponseBean> tuyaHomeResponseBeans;
            String homeList = PreferencesUtil.getString(S_HOME_LIST);
            if (!TextUtils.isEmpty(homeList)) {
                tuyaHomeResponseBeans = JSONObject.parseArray(homeList, TuyaCommunityHouseResponseBean.class);
                // Replaces by gid: with stored gids [1, 2], saving gid 2 removes the old entry and
                // appends the new one, giving [1, 2], while saving gid 3 gives [1, 2, 3]; an
                // updated entry always moves to the end.
                for (TuyaCommunityHouseResponseBean tuyaHomeResponseBean : tuyaHomeResponseBeans) {
                    if (tuyaHomeResponseBean.getGid() == listDataBean.getHomeResponseBean().getGid()) {
                        tuyaHomeResponseBeans.remove(tuyaHomeResponseBean);
                        // Leaving the for-each right after the removal avoids the iterator failing
                        // on the modified list.
                        break;
                    }
                }
                tuyaHomeResponseBeans.add(listDataBean.getHomeResponseBean());

                // Disabling circular-reference detection makes fastjson write repeated objects in
                // full rather than as reference markers, so the stored JSON parses back into plain
                // beans.
                PreferencesUtil.set(S_HOME_LIST, JSONObject.toJSONString(tuyaHomeResponseBeans, SerializerFeature.DisableCircularReferenceDetect));
            } else {
                tuyaHomeResponseBeans = new ArrayList<>();
                tuyaHomeResponseBeans.add(listDataBean.getHomeResponseBean());

                PreferencesUtil.set(S_HOME_LIST, JSONObject.toJSONString(tuyaHomeResponseBeans, SerializerFeature.DisableCircularReferenceDetect));
            }
            // The whole list bean is serialized, including devices, groups, meshes and relation
            // text, so a later local read can rebuild every cache from it.
            String homeData = JSONObject.toJSONString(listDataBean, SerializerFeature.DisableCircularReferenceDetect);
            saveHomeDataToPreference(homeId, homeData);
            saveSecondaryHomeData(homeId, secondaryListDataBean);
            L.d(TAG, "saveLocalCache Success");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passing null secondary data means only the warning path of saveSecondaryHomeData runs, and
     * the stored product refs, configs and biz props stay as they were.
     */
    private void saveHomeDataToLocal(long homeId, TuyaCommunityListDataBean listDataBean) {
        saveHomeDataToLocalCompat(homeId, listDataBean, null);
    }

    private void saveHomeDataToPreference(long homeId, String homeData) {
        // setting to Preference
        PreferencesUtil.set(S_HOME_DATA_V1 + homeId, homeData);
    }


    /**
     * Loads a cached home off the main thread; an empty cache is answered with an empty house
     * bean, a parse failure with "get_home_cache_failure", and a parsed snapshot goes through the
     * same parse path as network data.
     */
    public void getHomeDataFromLocal(final long homeId, final TuyaGetHomeListCallback<TuyaCommunityHouseBean> homeListCallback) {
        TuyaExecutor.getInstance().executeSingleThread(new Runnable() {
            @Override
            public void run() {
                String result = getHomeDataFromLocal(homeId);
                if (!TextUtils.isEmpty(result)) {
                    if (L.getLogStatus())
                        L.d(TAG, "cache data: " + result);

                    // Reads the secondary caches before parsing; the returned lists are discarded.
                    loadProductRefListFromLocal();
                    loadStandardProductConfigsFromLocal();
                    loadDeviceBizPropListFromLocal(homeId);
                    try {
                        TuyaCommunityListDataBean listDataBean = JSONObject.parseObject(result, TuyaCommunityListDataBean.class);
                        // Compose callbacks receive onComposeSuccess with the secondary flag,
                        // which is false on this path; other callbacks get plain onSuccess, and
                        // any failure code is replaced by "get_home_cache_failure".
                        parseHomeData(listDataBean, new TuyaGetHomeListComposeCallback<TuyaCommunityHouseBean>() {
                            @Override
                            public void onSuccess(TuyaCommunityHouseBean result, boolean isSecondaryRequestSuccess) {
                                L.d(TAG, "getHomeDataFromLocal onSuccess.");
                                if (homeListCallback instanceof TuyaGetHomeListComposeCallback)
                                    ((TuyaGetHomeListComposeCallback<TuyaCommunityHouseBean>) homeListCallback).onComposeSuccess(result, isSecondaryRequestSuccess);
                                else if (homeListCallback != null)
                                    homeListCallback.onSuccess(result);
                            }

                            @Override
                            public void onFailure(String errorCode, String errorMsg) {
                                L.e(TAG, "getHomeDataFromLocal onFailure.");
                                if (homeListCallback != null)
                                    homeListCallback.onFailure("get_home_cache_failure", errorMsg);
                            }
                        });
                    } catch (Exception e) {
                        PreferencesUtil.remove(S_HOME_DATA + homeId);
                        if (homeListCallback != null)
                            homeListCallback.onFailure("get_home_cache_failure", "crash");
                    }
                } else {
                    if (L.getLogStatus())
                        L.w(TAG, "no cache data: " + result);

                    // The empty house bean is posted even when nothing was cached, so callers can
                    // tell "no cache" from a failure only by the bean's contents.
                    mHandler.post(() -> homeListCallback.onSuccess(new TuyaCommunityHouseBean()));
                }
            }
        });
    }

    /**
     * Reads the V1 snapshot first; if only the legacy key holds data, that key is deleted and null
     * is returned, so legacy snapshots are never parsed and callers treat the home as uncached.
     */
    private String getHomeDataFromLocal(long homeId) {
        String json = null;
        // get data from preference
        json = PreferencesUtil.getString(S_HOME_DATA_V1 + homeId);
        if (!TextUtils.isEmpty(json)) {
            return json;
        }
        json = PreferencesUtil.getString(S_HOME_DATA + homeId);
        if (!TextUtils.isEmpty(json)) {
            PreferencesUtil.remove(S_HOME_DATA + homeId);
            return null;
        }
        return null;
    }

    /**
     * Replaces the biz prop, product ref and standard config fields with whatever the caches hold
     * for the device id and product id; without the device plugin the bean is left unchanged.
     */
    private static void supplementSecondaryDataToDeviceRespBean(DeviceRespBean deviceRespBean) {
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (devicePlugin != null) {
            deviceRespBean.setDeviceBizPropBean(TuyaCommunityHousePatchCacheManager.getInstance().getDeviceBizPropBean(deviceRespBean.getDevId()));
            deviceRespBean.setProductRefBean(devicePlugin.getTuyaSmartDeviceInstance().getProductRefBean(deviceRespBean.getProductId()));
            deviceRespBean.setProductStandardConfig(devicePlugin.getTuyaSmartDeviceInstance().getStandardProductConfig(deviceRespBean.getProductId()));
        }
    }

    /**
     * True when any of the three secondary fields is missing; a null bean returns false, so
     * nothing is supplemented for it.
     */
    private static boolean isNeedSupplementSecondaryData(DeviceRespBean devResp) {
        if (devResp == null) return false;
        return !(devResp.getDeviceBizPropBean() != null && devResp.getProductRefBean() != null && devResp.getProductStandardConfig() != null);
    }

    /**
     * Merges updated devices and products into the cached snapshot: with cached devices [A, B] and
     * incoming [B', C], the result is [A, B', C], and products are merged by id the same way;
     * without a cached snapshot nothing happens.
     */
    public void replaceDeviceResponse(final long homeId, final List<DeviceRespBean> resposneList, final List<ProductBean> productBeanList) {
        TuyaExecutor.getInstance().executeSingleThread(new Runnable() {
            @Override
            public void run() {
                String result = getHomeDataFromLocal(homeId);
                if (!TextUtils.isEmpty(result)) {
                    if (L.getLogStatus())
                        L.d(TAG, "cache data: " + result);
                    // 缓存中所要替换的设备数据
                    List<DeviceRespBean> replaceList = null;
                    TuyaCommunityListDataBean listDataBean = JSONObject.parseObject(result, TuyaCommunityListDataBean.class);
                    // Every cached entry with the same device id is collected, so duplicates in
                    // the cache are all replaced by the single incoming bean.
                    for (DeviceRespBean deviceRespBean : resposneList) {
                        boolean exist = false;
                        for (DeviceRespBean response : listDataBean.getDeviceRespBeen()) {
                            if (TextUtils.equals(response.getDevId(), deviceRespBean.getDevId())) {
                                if (replaceList == null) {
                                    replaceList = new ArrayList<>();
                                }
                                replaceList.add(response);
                                exist = true;
                            }
                        }
                        // 如果缓存中有，则需要补充
                        if (exist) {
                            // Only incoming devices already in the cache get their missing
                            // secondary fields filled; new devices are stored as given.
                            if (isNeedSupplementSecondaryData(deviceRespBean)) {
                                supplementSecondaryDataToDeviceRespBean(deviceRespBean);
                            }
                        }
                    }
                    if (replaceList != null) {
                        listDataBean.getDeviceRespBeen().removeAll(replaceList);
                    }
                    // All incoming devices are appended, including ones that had no cached entry.
                    listDataBean.getDeviceRespBeen().addAll(resposneList);

                    List<ProductBean> sameProductBean = null;
                    for (ProductBean productBean : productBeanList) {
                        for (ProductBean oldProductBean : listDataBean.getProductBeen()) {
                            if (TextUtils.equals(oldProductBean.getId(), productBean.getId())) {
                                if (sameProductBean == null) {
                                    sameProductBean = new ArrayList<>();
                                }
                                sameProductBean.add(oldProductBean);
                            }
                        }
                    }
                    if (sameProductBean != null) {
                        listDataBean.getProductBeen().removeAll(sameProductBean);
                    }
                    listDataBean.getProductBeen().addAll(productBeanList);

                    // Rewrites the snapshot and the home list; the secondary caches are not
                    // touched.
                    saveHomeDataToLocal(homeId, listDataBean);
                }
            }
        });

    }

    /**
     * Removes every cached entry with the given device id together with its biz-prop patch entry,
     * then rewrites the snapshot even when nothing matched.
     */
    public void deleteDeviceFromLocal(final long homeId, final String deviceId) {
        TuyaExecutor.getInstance().executeSingleThread(new Runnable() {
            @Override
            public void run() {
                String result = getHomeDataFromLocal(homeId);
                if (!TextUtils.isEmpty(result)) {

                    TuyaCommunityListDataBean listDataBean = JSONObject.parseObject(result, TuyaCommunityListDataBean.class);
                    Iterator<DeviceRespBean> iterator = listDataBean.getDeviceRespBeen().iterator();
                    while (iterator.hasNext()) {
                        DeviceRespBean response = iterator.next();
                        if (TextUtils.equals(response.getDevId(), deviceId)) {
                            L.d(TAG, "delete device cache form local: " + deviceId);
                            iterator.remove();

                            L.d(TAG, "delete device biz prop cache form local: " + deviceId);
                            TuyaCommunityHousePatchCacheManager.getInstance().remove(homeId, deviceId);
                        }
                    }
                    saveHomeDataToLocal(homeId, listDataBean);

                }
            }
        });

    }

    /**
     * Loads devices and products into the device plugin; unlike parseHomeDataCompat it fills
     * secondary fields for every device regardless of the secondary flag, and null data gives
     * failure "10011".
     */
    public void parseDeviceListData(TuyaCommunityListDataBean data, TuyaCommunitySecondaryListDataBean secondaryListDataBean, TuyaGetHomeListCallback<Boolean> callback) {
        boolean isSecondaryRequestSuccess = secondaryListDataBean != null;
        L.i(TAG, "isSecondaryRequestSuccess: " + isSecondaryRequestSuccess);
        if (data != null) {
            ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);

            if (data.getProductBeen() != null && devicePlugin != null) {
                devicePlugin.getTuyaSmartDeviceInstance().addProductList(data.getProductBeen());
            }

            if (data.getDeviceRespBeen() != null && devicePlugin != null) {
                for (DeviceRespBean devResp : data.getDeviceRespBeen()) {
                    supplementSecondaryDataToDeviceRespBean(devResp);
                }
                devicePlugin.getTuyaSmartDeviceInstance().addDevList(data.getDeviceRespBeen());
            }

            // The flag passed to compose callbacks still reports whether secondary data arrived,
            // even though supplementing ran either way.
            mHandler.post(() -> {
                if (callback != null) {
                    if (callback instanceof TuyaGetHomeListComposeCallback) {
                        ((TuyaGetHomeListComposeCallback<Boolean>) callback).onComposeSuccess(true, isSecondaryRequestSuccess);
                    } else {
                        callback.onSuccess(true);
                    }
                }
            });
        } else {
            mHandler.post(() -> {
                if (callback != null) {
                    callback.onFailure("10011", "data is error");
                }
            });
        }
    }

    /**
     * 解析家庭数据
     */
    public void parseHomeDataCompat(TuyaCommunityListDataBean data, TuyaCommunitySecondaryListDataBean secondaryListDataBean, TuyaGetHomeListCallback<TuyaCommunityHouseBean> callback) {
        // Stays null unless every step below finishes, which decides between success and failure
        // "1203430".
        TuyaCommunityHouseBean tuyaHomeBean = null;
        boolean isSecondaryRequestSuccess = secondaryListDataBean != null;
        L.i(TAG, "isSecondaryRequestSuccess: " + isSecondaryRequestSuccess);
        // Order matters: products, shared and own devices, groups and meshes must be in the plugin
        // caches before relation and sort parsing look them up by id.
        try {
            ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
            ITuyaGroupPlugin groupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
            ITuyaBlueMeshPlugin meshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);

            if (data.getProductBeen() != null && devicePlugin != null) {
                devicePlugin.getTuyaSmartDeviceInstance().addProductList(data.getProductBeen());
            }

            // Shared devices are flagged as shared and get secondary fields only when the
            // secondary request succeeded, then go into the same device cache as the home's own
            // devices.
            if (data.getDeviceRespShareList() != null && data.getDeviceRespShareList().size() > 0 && devicePlugin != null) {
                for (DeviceRespBean deviceResp : data.getDeviceRespShareList()) {
                    deviceResp.setIsShare(true);
                    if (isSecondaryRequestSuccess) {
                        supplementSecondaryDataToDeviceRespBean(deviceResp);
                    }
                }
                devicePlugin.getTuyaSmartDeviceInstance().addDevList(data.getDeviceRespShareList());
            }

            // Shared groups are flagged before they are added to the group cache, so the cache
            // holds them already marked.
            if (data.getGroupRespShareList() != null && data.getGroupRespShareList().size() > 0 && groupPlugin != null) {
                for (GroupRespBean groupResponseBean : data.getGroupRespShareList()) {
                    groupResponseBean.setShare(true);
                }
                groupPlugin.getGroupCacheInstance().addGroupList(data.getGroupRespShareList());

            }

            if (data.getDeviceRespBeen() != null && devicePlugin != null) {
                if (isSecondaryRequestSuccess) {
                    for (DeviceRespBean devResp : data.getDeviceRespBeen()) {
                        supplementSecondaryDataToDeviceRespBean(devResp);
                    }
                }
                devicePlugin.getTuyaSmartDeviceInstance().addDevList(data.getDeviceRespBeen());
            }

            if (data.getGroupBeen() != null && groupPlugin != null) {
                groupPlugin.getGroupCacheInstance().addGroupList(data.getGroupBeen());

            }

            if (data.getMeshBeen() != null && meshPlugin != null) {
                meshPlugin.getMeshInstance().updateBuleMesh(data.getMeshBeen());
            }

            //星形mesh 也更新mesh
            if (data.getSigMeshBeen() != null && meshPlugin != null) {
                meshPlugin.getSigMeshInstance().updateSigMesh(data.getSigMeshBeen());
            }
            // Converts the home response into a house bean; its rooms replace the room cache as a
            // whole, and the house bean is registered before any relation is added to it.
            TuyaCommunityHouseBean houseBean = CommunityHouseTransFromMapper.transformHomeBean(data.getHomeResponseBean());
            TuyaCommunityRoomCache.getInstance().replaceRooms(houseBean.getRooms());
            TuyaHouseRelationCacheManager.getInstance().putHouseBean(houseBean);


            // 之后parse 关系
            parseDevAndGroupRelation(houseBean.getHouseId(), data);
            // The relation text is parsed in its own try, so a malformed relation string leaves
            // the home parse successful and sort orders are still applied.
            if (!TextUtils.isEmpty(data.getRelation())) {
                try {
                    L.d(TAG, "data: " + data.getRelation());
                    parseRelationList(data.getRelation(), houseBean.getHouseId(), data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Runs after the devices and groups are cached, because it sets display orders on the
            // cached beans found by their ids.
            parseSortList(data);
            // The returned bean is the one the relation manager holds for the house id after all
            // relations were added, not the freshly mapped houseBean.
            tuyaHomeBean = TuyaHouseRelationCacheManager.getInstance().getHouseBean(houseBean.getHouseId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 返回最后的数据

        final TuyaCommunityHouseBean finalTuyaHomeBean = tuyaHomeBean;
        // Final copies so the posted runnable can read the values.
        final boolean finalIsSecondaryRequestSuccess = isSecondaryRequestSuccess;

        // Posting to the main handler means the callback runs on the UI thread even when parsing
        // ran on the single-thread executor.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (finalTuyaHomeBean != null) {
                    if (callback != null) {
                        if (callback instanceof TuyaGetHomeListComposeCallback) {
                            ((TuyaGetHomeListComposeCallback<TuyaCommunityHouseBean>) callback).onComposeSuccess(finalTuyaHomeBean, finalIsSecondaryRequestSuccess);
                        } else {
                            callback.onSuccess(finalTuyaHomeBean);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure("1203430", "get home failure");
                    }
                }
            }
        });
    }

    /**
     * 解析家庭数据
     */
    private void parseHomeData(TuyaCommunityListDataBean data, TuyaGetHomeListCallback<TuyaCommunityHouseBean> callback) {
        // Passing null makes the secondary flag false, so devices from a cached snapshot are added
        // without their secondary fields filled.
        parseHomeDataCompat(data, null, callback);
    }

    /**
     * Links meshes, devices, shared items and groups to the home in the relation manager; each
     * device with a mesh id is tied to that mesh and also to the mesh of the parent it names.
     */
    private void parseDevAndGroupRelation(long homeId, TuyaCommunityListDataBean data) {
        //解析mesh
        if (data.getMeshBeen() != null && data.getMeshBeen().size() > 0) {
            for (BlueMeshBean meshBean : data.getMeshBeen()) {
                TuyaHouseRelationCacheManager.getInstance().addMeshToHouse(homeId, meshBean.getMeshId());
            }
        }

        //星型mesh 也解析
        if (data.getSigMeshBeen() != null && data.getSigMeshBeen().size() > 0) {
            for (SigMeshBean meshBean : data.getSigMeshBeen()) {
                TuyaHouseRelationCacheManager.getInstance().addMeshToHouse(homeId, meshBean.getMeshId());
            }
        }

        //解析设备
        ITuyaCommunityHousePlugin plugin = CommunityPluginManger.service(ITuyaCommunityHousePlugin.class);
        if (data.getDeviceRespBeen() != null && data.getDeviceRespBeen().size() > 0) {
            for (DeviceRespBean deviceRespBean : data.getDeviceRespBeen()) {
                TuyaHouseRelationCacheManager.getInstance().addDevToHouse(homeId, deviceRespBean.getDevId());
                // Example: device D with mesh id G, where the bean for G has mesh id M, is added
                // under both G and M; a parent without a mesh id adds only G.
                if (!TextUtils.isEmpty(deviceRespBean.getMeshId())) {
                    TuyaHouseRelationCacheManager.getInstance().addDevToMesh(deviceRespBean.getMeshId(), deviceRespBean.getDevId());
                    if (plugin != null) {
                        //网关下父节点
                        DeviceRespBean beanParent = plugin.getDataInstance().getDevRespBean(deviceRespBean.getMeshId());
                        if (beanParent != null && !TextUtils.isEmpty(beanParent.getMeshId())) {
                            TuyaHouseRelationCacheManager.getInstance().addDevToMesh(beanParent.getMeshId(), deviceRespBean.getDevId());
                        }
                    }
                }
            }
        }

        // The reset runs before the shared devices and groups below are added, so shares are
        // rebuilt from this data alone.
        TuyaHouseRelationCacheManager.getInstance().resetShareNode();
        //共享的设备
        if (data.getDeviceRespShareList() != null && data.getDeviceRespShareList().size() > 0) {
            for (DeviceRespBean deviceRespBean : data.getDeviceRespShareList()) {
                TuyaHouseRelationCacheManager.getInstance().addShareDevToPersonal(deviceRespBean.getDevId());
            }
        }

        //解析共享群组
        if (data.getGroupRespShareList() != null && data.getGroupRespShareList().size() > 0) {
            for (GroupRespBean groupResponseBean : data.getGroupRespShareList()) {
                TuyaHouseRelationCacheManager.getInstance().addShareGroupToPersonal(groupResponseBean.getId());
            }
        }

        //解析群组
        if (data.getGroupBeen() != null && data.getGroupBeen().size() > 0) {
            for (GroupRespBean groupResponseBean : data.getGroupBeen()) {
                TuyaHouseRelationCacheManager.getInstance().addGroupToHouse(homeId, groupResponseBean.getId());
            }
        }
    }

    /**
     * Applies sort orders to cached group and device beans and links them to rooms; a group whose
     * biz id is not numeric throws from Long.valueOf, which ends the whole home parse in its
     * failure path.
     */
    private void parseSortList(TuyaCommunityListDataBean data) {
        List<DeviceSortResponseBean> deviceSortResponseBeans = data.getDeviceSortResponseBeans();
        if (deviceSortResponseBeans != null) {
            ITuyaCommunityHousePlugin plugin = CommunityPluginManger.service(ITuyaCommunityHousePlugin.class);
            ITuyaGroupPlugin groupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
            for (DeviceSortResponseBean sortBean : deviceSortResponseBeans) {
                // Group entries need the group plugin and device entries need the community house
                // plugin; an entry whose plugin is missing, or of any other type, is skipped.
                if (groupPlugin != null && sortBean.getBizType() == BizParentTypeEnum.GROUP.getType()) {
                    GroupRespBean groupResponseBean = groupPlugin.getGroupCacheInstance().getGroupRespBean(Long.valueOf(sortBean.getBizId()));
                    if (groupResponseBean != null) {
                        groupResponseBean.setHomeDisplayOrder(sortBean.getHomeDisplayOrder());
                        groupResponseBean.setDisplayOrder(sortBean.getDisplayOrder());
                    }
                    if (!"-1".endsWith(sortBean.getRoomId())) {
                        TuyaHouseRelationCacheManager.getInstance().addGroupToRoom(Long.valueOf(sortBean.getRoomId()), Long.valueOf(sortBean.getBizId()));
                    }
                } else if (plugin != null && sortBean.getBizType() == BizParentTypeEnum.DEVICE.getType()) {
                    DeviceRespBean deviceRespBean = plugin.getDataInstance().getDevRespBean(sortBean.getBizId());
                    if (deviceRespBean != null) {
                        deviceRespBean.setHomeDisplayOrder(sortBean.getHomeDisplayOrder());
                        deviceRespBean.setDisplayOrder(sortBean.getDisplayOrder());
                    }
                    // A device whose room id ends in "-1", such as "-1", is not linked to any
                    // room; any other room id must be numeric.
                    if (!sortBean.getRoomId().endsWith("-1")) {
                        TuyaHouseRelationCacheManager.getInstance().addDevToRoom(Long.valueOf(sortBean.getRoomId()), sortBean.getBizId());
                    }
                }
            }
        }
    }

    /**
     * The relation text is a JSON object keyed by type numbers; for example a ROOM array entry
     * {"id": 5, "children": {DEVICE: [{"id": "d1", "displayOrder": 2}]}} sets display order 2 on
     * device d1, and LOCATION, MESH and GROUP arrays are handled the same way.
     */
    private void parseRelationList(String re, long homeId, TuyaCommunityListDataBean data) {

        ITuyaGroupPlugin groupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
        JSONObject object = JSONObject.parseObject(re);
        JSONArray array = object.getJSONArray(String.valueOf(BizParentTypeEnum.LOCATION.getType()));
        parseRoomHomeRelation(homeId, array);
        JSONArray gm = object.getJSONArray(String.valueOf(BizParentTypeEnum.MESH.getType()));
        parseGroupMeshRelation(gm);
        JSONArray roomArray = object.getJSONArray(String.valueOf(BizParentTypeEnum.ROOM.getType()));
        if (roomArray != null) {
            JSONObject[] roomList = roomArray.toArray(new JSONObject[0]);
            for (JSONObject root : roomList) {
                Long roomId = root.getLong("id");
                // Rooms without an id are skipped; a room with an id but no "children" object
                // throws, which the caller's catch absorbs.
                if (roomId != null) {

                    JSONObject object2 = root.getJSONObject("children");

                    JSONArray groupArray = object2.getJSONArray(String.valueOf(BizParentTypeEnum.GROUP.getType()));

                    // Group local ids are taken from room children only when the home data has a
                    // group list and the group is already cached.
                    if (groupArray != null && data.getGroupBeen() != null) {
                        JSONObject[] groupResponseBeans = groupArray.toArray(new JSONObject[0]);
                        for (JSONObject groupResponseBean : groupResponseBeans) {
                            Long groupId = groupResponseBean.getLong("id");
                            if (groupPlugin != null) {
                                GroupRespBean bean = groupPlugin.getGroupCacheInstance().getGroupRespBean(groupId);
                                if (bean != null && groupResponseBean.getString("localId") != null) {
                                    bean.setLocalId(groupResponseBean.getString("localId"));
                                }
                            }
                        }
                    }
                    addDevToRoom(roomId, object2);

                }
            }
        }


        // Top-level groups are added to the home before their local id and device members are
        // read; device members are linked only when the group plugin exists.
        JSONArray groupArray = object.getJSONArray(String.valueOf(BizParentTypeEnum.GROUP.getType()));
        if (groupArray != null) {
            JSONObject[] groupList = groupArray.toArray(new JSONObject[0]);
            for (JSONObject groupData : groupList) {
                Long groupId = groupData.getLong("id");
                if (groupId != null) {
                    JSONObject object2 = groupData.getJSONObject("children");
                    TuyaHouseRelationCacheManager.getInstance().addGroupToHouse(homeId, groupId);

                    if (groupPlugin != null) {
                        GroupRespBean bean = groupPlugin.getGroupCacheInstance().getGroupRespBean(groupId);
                        if (bean != null && groupData.getString("localId") != null) {
                            bean.setLocalId(groupData.getString("localId"));
                        }
                        addDevToGroup(groupId, object2);
                    }
                }
            }
        }
    }

    /**
     * Each location entry lists its rooms under children; every room id found is added to the
     * home, and an entry without that room array throws.
     */
    private void parseRoomHomeRelation(long homeId, JSONArray array) {
        if (array == null) {
            return;
        }
        JSONObject[] roomList = array.toArray(new JSONObject[0]);
        for (JSONObject object : roomList) {
            JSONObject obj = object.getJSONObject("children");
            JSONArray obj2 = obj.getJSONArray(String.valueOf(BizParentTypeEnum.ROOM.getType()));
            JSONObject[] roomObj = obj2.toArray(new JSONObject[0]);
            for (JSONObject object1 : roomObj) {
                Long roomId = object1.getLong("id");
                TuyaHouseRelationCacheManager.getInstance().addRoomToHouse(homeId, roomId);
            }
        }
    }

    /**
     * Each mesh entry's id names the mesh, and each child group is added to it; cached group beans
     * also get the local id and mesh id given in that child.
     */
    private void parseGroupMeshRelation(JSONArray array) {
        //Mesh-->group关系
        if (array == null) {
            return;
        }
        ITuyaGroupPlugin groupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
        JSONObject[] meshList = array.toArray(new JSONObject[0]);
        for (JSONObject obj : meshList) {
            String meshId = obj.getString("id");
            JSONObject object = obj.getJSONObject("children");
            JSONArray d = object.getJSONArray(String.valueOf(BizParentTypeEnum.GROUP.getType()));
            //获取对应mesh中的所有组
            if (d != null) {
                JSONObject[] groupObj = d.toArray(new JSONObject[0]);
                for (JSONObject object1 : groupObj) {
                    // The id is unboxed into a long, so a child group without an id throws.
                    long groupId = object1.getLong("id");
                    TuyaHouseRelationCacheManager.getInstance().addGroupToMesh(meshId, groupId);
                    if (groupPlugin != null) {
                        GroupRespBean bean = groupPlugin.getGroupCacheInstance().getGroupRespBean(groupId);
                        if (bean != null) {
                            bean.setLocalId(object1.getString("localId"));
                            bean.setMeshId(object1.getString("meshId"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops every relation held by the relation manager.
     */
    private void clearCache() {
        TuyaHouseRelationCacheManager.getInstance().clearRelation();
    }

    /**
     * Adds each device listed under a group's children to that group; displayOrder is unboxed into
     * an int, so an entry without it throws before its device is linked.
     */
    private void addDevToGroup(Long groupId, JSONObject object2) {
        JSONArray device = object2.getJSONArray(String.valueOf(BizParentTypeEnum.DEVICE.getType()));
        if (device != null) {
            JSONObject[] deviceRelationBeans = device.toArray(new JSONObject[0]);
            for (JSONObject deviceRelationBean : deviceRelationBeans) {
                String devId = deviceRelationBean.getString("id");
                int sortId = deviceRelationBean.getInteger("displayOrder");
                TuyaHouseRelationCacheManager.getInstance().addDevToGroup(groupId, devId);
            }
        }
    }

    /**
     * Copies each listed device's displayOrder onto its cached bean; room membership is not
     * recorded here, only in parseSortList, and a device missing from the cache is only logged.
     */
    private void addDevToRoom(long roomId, JSONObject object2) {
        JSONArray device = object2.getJSONArray(String.valueOf(BizParentTypeEnum.DEVICE.getType()));
        if (device != null) {
            JSONObject[] deviceRelationBeans = device.toArray(new JSONObject[0]);
            ITuyaCommunityHousePlugin plugin = CommunityPluginManger.service(ITuyaCommunityHousePlugin.class);
            for (JSONObject deviceRelationBean : deviceRelationBeans) {
                String devId = deviceRelationBean.getString("id");
                int sortId = deviceRelationBean.getInteger("displayOrder");
                if (plugin != null) {
                    DeviceRespBean deviceRespBean = plugin.getDataInstance().getDevRespBean(devId);
                    if (deviceRespBean != null) {
                        deviceRespBean.setDisplayOrder(sortId);
                    } else {
                        L.e(TAG, "deviceRespBean ==null " + devId);
                    }
                }
            }
        }
    }

    /**
     * Fetches product refs for the given ids; the caller is notified first and the refs are then
     * stored in the device plugin.
     */
    @Deprecated
    public void getProductRefList(ArrayList<String> productIds, long homeId, ITuyaDataCallback<ArrayList<ProductRefBean>> callback) {
        mBusiness.getProductRefList(productIds, homeId, new Business.ResultListener<ArrayList<ProductRefBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ProductRefBean> productRefBeans, String apiName) {
                L.e(TAG, "getProductRefList onFailure: " + bizResponse.getErrorMsg());
                if (callback != null)
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ProductRefBean> result, String apiName) {
                L.d(TAG, "getProductRefList onSuccess: " + result.size());
                if (callback != null)
                    callback.onSuccess(result);
                ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
                if (plugin != null) {
                    plugin.getTuyaSmartDeviceInstance().putProductRefList(result);
                }
            }
        });
    }

    /**
     * Fetches biz props and stores them under the home id before notifying; cb is used without a
     * null check, and an exception thrown by its onSuccess is logged rather than propagated.
     */
    @Deprecated
    public void getDeviceBizPropList(Long homeId, ITuyaResultCallback<List<DeviceBizPropBean>> cb) {
        mBusiness.getDeviceBizPropList(homeId, new Business.ResultListener<ArrayList<DeviceBizPropBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<DeviceBizPropBean> deviceBizPropBeans, String s) {
                L.e(TAG, "getDeviceBizPropList onFailure: " + businessResponse.getErrorMsg());
                cb.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<DeviceBizPropBean> result, String s) {
                L.d(TAG, "getDeviceBizPropList onSuccess: " + result.size());
                TuyaCommunityHousePatchCacheManager.getInstance().putDeviceBizPropList(homeId, result);
                try {
                    cb.onSuccess(result);
                } catch (Exception e) {
                    L.e(TAG, e.getMessage(), e);
                }
            }
        });
    }

    /**
     * Releases the business object; calls made through this model after that depend on the
     * business object's own behaviour.
     */
    @Override
    public void onDestroy() {
        mBusiness.onDestroy();
    }
}
