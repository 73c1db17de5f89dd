/*
 * Loads a community home's devices, groups, mesh networks, room detail, products and shares from
 * the cloud, then merges the answers into data beans for a callback. Each public loader builds a
 * list of ApiBean entries from small private factory methods and passes it to apiBatch, which
 * sends them as one batch-invoke request scoped to the home id. On success, parsing is handed to
 * TuyaExecutor, where parseData or parseSecondaryData sorts each response by its api name into
 * typed lists and fills a merged bean. parseData may send one follow-up request before it reports,
 * when the parsed house bean has a negative role.
 */
package com.tuya.community.internal.sdk.android.house.business;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.community.internal.sdk.android.house.bean.CommunityMeshListResponseBean;
import com.tuya.community.internal.sdk.android.house.bean.DeviceSortResponseBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityHouseResponseBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityListDataBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunitySecondaryListDataBean;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaGetHomeListCallback;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.bean.ApiBean;
import com.tuya.smart.android.network.bean.ApiResponeBean;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;
import com.tuya.smart.home.sdk.bean.ProductRefBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.ProductStandardConfig;
import com.tuya.smart.sdk.bean.ShortCutBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extends Business so every request goes through its asyncArrayList helper and every result
 * arrives through a Business.ResultListener.
 */
public class HouseListBusiness extends Business {

    /**
     * These api names are also the switch labels in parseData and parseSecondaryData, so a batch
     * entry built with one of them is routed back by the exact string that getApi returns.
     */
    public static final String TUYA_M_MY_GROUP_DEVICE_LIST = "tuya.m.my.group.device.list";
    public static final String TUYA_M_MY_GROUP_DEVICE_GROUP_LIST = "tuya.m.my.group.device.group.list";
    public static final String TUYA_M_MY_GROUP_DEVICE_RELATION_LIST = "tuya.m.my.group.device.relation.list";
    public static final String TUYA_M_MY_GROUP_MESH_LIST = "tuya.m.my.group.mesh.list";
    public static final String TUYA_M_MY_GROUP_SIGMESH_LIST = "tuya.m.device.sig.mesh.list";
    private static final ITuyaDevicePlugin mDeviceService = PluginManager.service(ITuyaDevicePlugin.class);
    private static final String TAG = "Business";
    /**
     * A response whose api name matches none of these constants falls through the switch untouched
     * and adds nothing to the merged bean.
     */
    private static final String TUYA_M_DEVICE_REF_INFO_MY_LIST = "tuya.m.device.ref.info.my.list";
    private static final String TUYA_M_DEVICE_PRODUCT_REF_LIST = "tuya.m.device.product.ref.list";
    private static final String TUYA_M_DEVICE_BIZ_PROP_LIST = "tuya.m.device.biz.prop.list";
    private static final String TUYA_PRODUCT_STANDARD_CONFIG_LIST = "tuya.m.product.standard.config.list";
    private static final String TUYA_M_MY_SHARED_DEVICE_LIST = "tuya.m.my.shared.device.list";
    private static final String TUYA_M_MY_SHARED_DEVICE_GROUP_LIST = "tuya.m.my.shared.device.group.list";
    private static final String TUYA_NORMAL_USER_GROUP_DEVICE_LIST = "tuya.m.my.rule.device.list";
    private static final String TUYA_M_MY_GROUP_DEVICE_SORT_LIST = "tuya.m.my.group.device.sort.list";
    /**
     * Room detail api: roomList posts the gid for it, and it is the only batch entry built here
     * without setSessionRequire.
     */
    private static final String TUYA_HOME_ROOM_LIST = "tuya.industry.community.app.location.detail";

    /**
     * Refreshes the device and product lists of the community home.
     */
    public void reFreshHomeDeviceList(long gid, final TuyaGetHomeListCallback<TuyaCommunityListDataBean> callback) {
        // With only these two entries in the batch, the merged bean gets device and product lists
        // from the response, while every other list stays empty and the relation is an empty
        // string.
        List<ApiBean> apiBeen = new ArrayList<>();
        apiBeen.add(deviceList());
        apiBeen.add(addProductList());
        // On failure only the batch response's error code and message reach the callback; the
        // partial bizResult is dropped.
        apiBatch(gid, apiBeen, new ResultListener<ArrayList<ApiResponeBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<ApiResponeBean> bizResult, String urlError) {
                if (null != callback) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, final ArrayList<ApiResponeBean> bizResult, String urlError) {
                // Parsing is handed to TuyaExecutor instead of running inline in the network
                // callback.
                TuyaExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                    @Override
                    public void run() {
                        parseData(gid, bizResult, callback);
                    }
                });
            }
        });
    }

    /**
     * Sends nine apis in one batch; their order in the list does not matter, because parseData
     * routes each response by its api name rather than by position.
     */
    public void getHomeDetail(long gid, final TuyaGetHomeListCallback<TuyaCommunityListDataBean> callback) {
        List<ApiBean> apiBeen = new ArrayList<>();
        apiBeen.add(releationList());
        // The sort request posts the gid as a decimal string, for example 42 becomes "42", while
        // roomList posts the long value itself.
        apiBeen.add(sortRelationList(gid + ""));
        apiBeen.add(deviceList());
        apiBeen.add(meshList());
        apiBeen.add(groupList());
        apiBeen.add(roomList(gid));
        apiBeen.add(addProductList());
        apiBeen.add(shareList());
        apiBeen.add(shareGroupList());
        apiBatch(gid, apiBeen, new ResultListener<ArrayList<ApiResponeBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<ApiResponeBean> bizResult, String urlError) {
                if (null != callback) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, final ArrayList<ApiResponeBean> bizResult, String urlError) {
                TuyaExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                    @Override
                    public void run() {
                        parseData(gid, bizResult, callback);
                    }
                });
            }
        });
    }

    /**
     * Fetches product refs with no product filter, device business properties and standard product
     * configs, each scoped to gid, and delivers them as a TuyaCommunitySecondaryListDataBean.
     */
    public void getSecondaryHomeDetail(final long gid, final TuyaGetHomeListCallback<TuyaCommunitySecondaryListDataBean> callback) {
        final List<ApiBean> apiBeen = new ArrayList<>();
        // A null pids list still passes the check in addProductRefList, so productIds is posted as
        // the serialized null instead of being left out.
        apiBeen.add(addProductRefList(null, gid));
        apiBeen.add(deviceBizPropList(gid));
        apiBeen.add(addStandardProductConfigList(gid));
        apiBatch(gid, apiBeen, new ResultListener<ArrayList<ApiResponeBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<ApiResponeBean> bizResult, String urlError) {
                if (null != callback) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, final ArrayList<ApiResponeBean> bizResult, String urlError) {
                TuyaExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                    @Override
                    public void run() {
                        parseSecondaryData(gid, bizResult, callback);
                    }
                });
            }
        });
    }

    /**
     * The shared device and shared group lists use version 3.0 and set no gid of their own; only
     * the enclosing batch request built by apiBatch carries one.
     */
    private ApiBean shareList() {
        ApiParams apiParams = new ApiParams(TUYA_M_MY_SHARED_DEVICE_LIST, "3.0");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    private ApiBean shareGroupList() {
        ApiParams apiParams = new ApiParams(TUYA_M_MY_SHARED_DEVICE_GROUP_LIST, "3.0");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    /**
     * Each list starts out empty, so an api missing from bizResult leaves an empty list in the
     * merged bean rather than null. If one response fails to parse, the error is logged, the loop
     * moves on, and that list keeps the value it held before.
     */
    private void parseSecondaryData(long gid, final ArrayList<ApiResponeBean> bizResult, final TuyaGetHomeListCallback<TuyaCommunitySecondaryListDataBean> callback) {
        List<ProductRefBean> productRefBeans = new ArrayList<>();
        List<DeviceBizPropBean> deviceBizPropBeans = new ArrayList<>();
        List<ProductStandardConfig> productStandardConfigs = new ArrayList<>();
        TuyaCommunitySecondaryListDataBean dataMerge = new TuyaCommunitySecondaryListDataBean();

        for (ApiResponeBean responseBean : bizResult) {
            try {
                // getApi must equal one of the three constants exactly. If it returned null,
                // switching on a null String throws NullPointerException, which the catch below
                // logs.
                switch (responseBean.getApi()) {
                    case TUYA_M_DEVICE_PRODUCT_REF_LIST:
                        productRefBeans = JSONObject.parseArray(responseBean.getResult(), ProductRefBean.class);
                        if (productRefBeans == null) {
                            // A null parse result is replaced by an immutable empty list so the
                            // loop and size call below still work; nothing can be added to that
                            // list afterwards.
                            productRefBeans = Collections.emptyList();
                        }
                        for (ProductRefBean productRefBean : productRefBeans) {
                            // Each product ref is stamped with the response time t of the batch
                            // entry it came from.
                            productRefBean.setResptime(responseBean.getT());
                        }
                        L.d(TAG, "product ref list: " + productRefBeans.size());
                        break;
                    case TUYA_M_DEVICE_BIZ_PROP_LIST:
                        deviceBizPropBeans = JSONObject.parseArray(responseBean.getResult(), DeviceBizPropBean.class);
                        if (deviceBizPropBeans == null) {
                            deviceBizPropBeans = Collections.emptyList();
                        }
                        L.d(TAG, "device biz prop list: " + deviceBizPropBeans.size());
                        break;
                    case TUYA_PRODUCT_STANDARD_CONFIG_LIST:
                        productStandardConfigs = JSONObject.parseArray(responseBean.getResult(), ProductStandardConfig.class);
                        if (productStandardConfigs == null) {
                            productStandardConfigs = Collections.emptyList();
                        }
                        L.d(TAG, "product standard config list: " + productStandardConfigs.size());
                        break;

                }
            } catch (Exception e) {
                L.e(TAG, e.getMessage(), e);
            }

        }
        dataMerge.setProductStandardConfigs(productStandardConfigs);
        dataMerge.setDeviceBizPropBeans(deviceBizPropBeans);
        dataMerge.setProductRefBeans(productRefBeans);

        // The merged bean is built even with no callback; it is then simply not delivered.
        if (callback != null) {
            callback.onSuccess(dataMerge);
        }
    }

    /**
     * Keeps one local per api, each starting as an empty list, an empty relation string or a blank
     * house bean, so missing or failing responses leave these defaults in the merged bean. An
     * exception inside a case is printed, and that case's variable keeps its earlier value.
     */
    private void parseData(final long gid, final ArrayList<ApiResponeBean> bizResult, final TuyaGetHomeListCallback<TuyaCommunityListDataBean> callback) {
        List<DeviceRespBean> deviceRespBeen = new ArrayList<>();
        List<DeviceRespBean> groupDevRespBeen = new ArrayList<>();
        List<GroupRespBean> groupBeen = new ArrayList<>();
        List<ProductBean> productBeen = new ArrayList<>();
        List<BlueMeshBean> meshBeen = new ArrayList<>();
        List<SigMeshBean> sigmeshBean = new ArrayList<>();
        List<DeviceSortResponseBean> deviceSortResponseBeans = new ArrayList<>();
        String relation = "";
        TuyaCommunityHouseResponseBean hoomResponseBeans = new TuyaCommunityHouseResponseBean();
        List<DeviceRespBean> deviceShareList = new ArrayList<>();
        List<GroupRespBean> groupShareList = new ArrayList<>();
        TuyaCommunityListDataBean dataMerge = new TuyaCommunityListDataBean();
        for (ApiResponeBean responseBean : bizResult) {
            try {
                switch (responseBean.getApi()) {
                    case TUYA_M_MY_GROUP_DEVICE_RELATION_LIST:
                        // The relation result is kept as the raw result string and is not parsed;
                        // a null or empty result becomes "".
                        relation = responseBean.getResult();
                        if (TextUtils.isEmpty(relation)) {
                            relation = "";
                        }
                        break;

                    case TUYA_M_MY_GROUP_DEVICE_SORT_LIST:
                        // Unlike the other cases, a null parse result is kept here, so the sort
                        // list set on the merged bean can be null.
                        deviceSortResponseBeans = JSONObject.parseArray(responseBean.getResult(), DeviceSortResponseBean.class);
                        break;

                    //DEVICE_LIST
                    case TUYA_M_MY_GROUP_DEVICE_LIST:
                        groupDevRespBeen = JSONObject.parseArray(responseBean.getResult(), DeviceRespBean.class);
                        if (groupDevRespBeen == null) {
                            groupDevRespBeen = Collections.emptyList();
                        }
                        break;
                    //GROUP_LIST
                    case TUYA_M_MY_GROUP_DEVICE_GROUP_LIST:
                        // Only this case checks isSuccess. On failure the group list stays empty,
                        // and a session-invalid or session-loss code calls
                        // TuyaSmartNetWork.needLogin, while the loop still goes on to the
                        // remaining responses.
                        if (responseBean.isSuccess()) {
                            groupBeen = JSONObject.parseArray(responseBean.getResult(), GroupRespBean.class);
                            if (groupBeen == null) {
                                groupBeen = Collections.emptyList();
                            }

                            for (GroupRespBean groupRespBean : groupBeen) {
                                groupRespBean.setResptime(responseBean.getT());
                            }
                        } else if (TextUtils.equals(responseBean.getErrorCode(), "USER_SESSION_INVALID")
                                || TextUtils.equals(responseBean.getErrorCode(), "USER_SESSION_LOSS")) {
                            TuyaSmartNetWork.needLogin("request_failure_1");
                        }
                        break;

                    //PRODUCT_LIST
                    case TUYA_M_DEVICE_REF_INFO_MY_LIST:
                        productBeen = JSONObject.parseArray(responseBean.getResult(), ProductBean.class);
                        if (productBeen == null) {
                            productBeen = Collections.emptyList();
                        }
                        ShortCutBean shortCutBean;
                        for (ProductBean productBean : productBeen) {
                            productBean.setResptime(responseBean.getT());
                            shortCutBean = productBean.getShortcut();
                            // A shortcut with exactly one switch dp gets that dp copied into its
                            // single switchDp field; with zero dps or several, for example [1, 2],
                            // switchDp is left as parsed.
                            if (shortCutBean != null && shortCutBean.getSwitchDps() != null && shortCutBean.getSwitchDps().size() == 1) {
                                shortCutBean.setSwitchDp(shortCutBean.getSwitchDps().get(0));
                            }
                        }
                        L.d(TAG, "product list: " + productBeen.size());
                        break;
                    //MESH LIST
                    case TUYA_M_MY_GROUP_MESH_LIST:
                        // The mesh response is one object that holds two arrays, so this single
                        // entry fills both meshBeen and sigmeshBean by appending, and each item is
                        // stamped with the entry's time t.
                        CommunityMeshListResponseBean meshListBean = JSON.parseObject(responseBean.getResult(), CommunityMeshListResponseBean.class);
                        if (meshListBean != null && meshListBean.getMesh() != null) {
                            for (BlueMeshBean blueMeshBean : meshListBean.getMesh()) {
                                blueMeshBean.setResptime(responseBean.getT());
                                meshBeen.add(blueMeshBean);
                            }
                        }

                        if (meshListBean != null && meshListBean.getSigmesh() != null) {
                            for (SigMeshBean sigMeshBean : meshListBean.getSigmesh()) {
                                sigMeshBean.setResptime(responseBean.getT());
                                sigmeshBean.add(sigMeshBean);
                            }
                        }
                        break;
                    case TUYA_M_MY_SHARED_DEVICE_LIST:
                        // Shared devices are kept apart from deviceRespBeen and reach the merged
                        // bean only through setDeviceRespShareList.
                        deviceShareList = JSONObject.parseArray(responseBean.getResult(), DeviceRespBean.class);
                        if (deviceShareList == null) {
                            deviceShareList = Collections.emptyList();
                        }
                        break;
                    case TUYA_M_MY_SHARED_DEVICE_GROUP_LIST:
                        groupShareList = JSONObject.parseArray(responseBean.getResult(), GroupRespBean.class);
                        if (groupShareList == null) {
                            groupShareList = Collections.emptyList();
                        }

                        for (GroupRespBean groupRespBean : groupShareList) {
                            groupRespBean.setResptime(responseBean.getT());
                        }
                        break;

                    case TUYA_HOME_ROOM_LIST:
                        // A PERMISSION_DENIED code on the room detail ends parsing at once. The
                        // callback gets that error, no merged bean is delivered even if other
                        // responses parsed fine, and responses after this one in bizResult are
                        // never read.
                        if (TextUtils.equals(responseBean.getErrorCode(), "PERMISSION_DENIED")) {
                            if (callback != null) {
                                callback.onFailure(responseBean.getErrorCode(), responseBean.getErrorMsg());
                            }
                            return;
                        }
                        // Any other error code on this entry still falls through to parsing its
                        // result; a null parse leaves a fresh empty house bean in place.
                        hoomResponseBeans = JSONObject.parseObject(
                                responseBean.getResult(),
                                TuyaCommunityHouseResponseBean.class);
                        if (hoomResponseBeans == null) {
                            hoomResponseBeans = new TuyaCommunityHouseResponseBean();
                        }
                        break;

                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Group devices are copied into the mutable deviceRespBeen rather than set directly,
        // because groupDevRespBeen may be an immutable empty list and the rule-device listener
        // below appends to deviceRespBeen.
        if (!groupDevRespBeen.isEmpty()) {

            deviceRespBeen.addAll(groupDevRespBeen);
        }
        // The merged bean holds a reference to deviceRespBeen, so rule devices appended later
        // still show up in the bean the callback receives.
        dataMerge.setDeviceRespBeen(deviceRespBeen);
        dataMerge.setGroupBeen(groupBeen);
        dataMerge.setMeshBeen(meshBeen);
        dataMerge.setSigMeshBeen(sigmeshBean);
        dataMerge.setProductBeen(productBeen);
        dataMerge.setDeviceRespShareList(deviceShareList);
        dataMerge.setGroupRespShareList(groupShareList);
        dataMerge.setHomeResponseBean(hoomResponseBeans);
        dataMerge.setRelation(relation);
        dataMerge.setDeviceSortResponseBeans(deviceSortResponseBeans);

        // A negative role triggers one more request for rule devices before reporting, and the
        // merged bean is delivered whether that request fails or succeeds. Any other role reports
        // at once.
        if (hoomResponseBeans != null && hoomResponseBeans.getRole() < 0) {
            //  普通用户 规则 设备 数据
            getNormalUserRuleDeviceList(gid, new ResultListener<ArrayList<DeviceRespBean>>() {

                @Override
                public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceRespBean> bizResult, String apiName) {
                    callback.onSuccess(dataMerge);
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceRespBean> bizResult, String apiName) {
                    // Rule devices are appended after the group devices, so for 3 group devices
                    // and 2 rule devices the list holds 5, with the rule devices last.
                    if (bizResult != null && !bizResult.isEmpty()) {
                        deviceRespBeen.addAll(bizResult);
                    }
                    callback.onSuccess(dataMerge);
                }
            });
        } else {
            // 普通用户 规则 设备 数据 不额外加载
            callback.onSuccess(dataMerge);
        }
    }

    /**
     * A single request rather than a batch entry, so asyncArrayList hands the listener
     * ready-parsed DeviceRespBean items scoped to gid.
     */
    public void getNormalUserRuleDeviceList(long gid, final Business.ResultListener<ArrayList<DeviceRespBean>> callback) {
        ApiParams apiParams = new ApiParams(TUYA_NORMAL_USER_GROUP_DEVICE_LIST, "1.0");
        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, DeviceRespBean.class, callback);
    }


    /**
     * Each factory only sets an api name, a version and the session flag. Responses are matched
     * back by that name, so renaming one here without changing its switch case means its data is
     * silently ignored.
     */
    private ApiBean deviceList() {
        ApiParams apiParams = new ApiParams(TUYA_M_MY_GROUP_DEVICE_LIST, "2.0");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    private ApiBean groupList() {
        ApiParams apiParams = new ApiParams(TUYA_M_MY_GROUP_DEVICE_GROUP_LIST, "4.1");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    private ApiBean releationList() {
        ApiParams apiParams = new ApiParams(TUYA_M_MY_GROUP_DEVICE_RELATION_LIST, "2.0");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    /**
     * The gid parameter is already a string; getHomeDetail builds it by concatenating the long id
     * with an empty string.
     */
    private ApiBean sortRelationList(String gid) {
        ApiParams apiParams = new ApiParams(TUYA_M_MY_GROUP_DEVICE_SORT_LIST, "1.0");
        apiParams.putPostData("gid", gid);
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    private ApiBean sigmeshList() {
        ApiParams apiParams = new ApiParams(TUYA_M_MY_GROUP_SIGMESH_LIST, "1.0");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    private ApiBean meshList() {
        ApiParams apiParams = new ApiParams(TUYA_M_MY_GROUP_MESH_LIST, "2.0");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    /**
     * Posts gid as room detail data; parseData reads this entry's error code before it parses the
     * result.
     */
    public ApiBean roomList(long gid) {
        ApiParams apiParams = new ApiParams(TUYA_HOME_ROOM_LIST, "1.0");
        apiParams.putPostData("gid", gid);
        return new ApiBean(apiParams);
    }

    /**
     * Product info of the user's devices, including zigbee groups.
     */
    private ApiBean addProductList() {
        // Version 6.5 with zigbeeGroup set to true; the products come back under
        // TUYA_M_DEVICE_REF_INFO_MY_LIST, where parseData stamps times and fills single switch
        // dps.
        ApiParams apiParams = new ApiParams(TUYA_M_DEVICE_REF_INFO_MY_LIST, "6.5");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("zigbeeGroup", true);
        return new ApiBean(apiParams);
    }

    private ApiBean addProductRefList(ArrayList<String> pids, long gid) {
        ApiParams apiParams = new ApiParams(TUYA_M_DEVICE_PRODUCT_REF_LIST, "1.0");
        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);
        // A non-empty list is sent as a JSON array string; an empty list sends no productIds; null
        // also passes and is serialized.
        if (pids == null || pids.size() > 0) {
            apiParams.putPostData("productIds", JSON.toJSONString(pids));
        }
        return new ApiBean(apiParams);
    }

    public ApiBean addStandardProductConfigList(long gid) {
        ApiParams apiParams = new ApiParams(TUYA_PRODUCT_STANDARD_CONFIG_LIST, "1.0");
        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    public ApiBean deviceBizPropList(Long gid) {
        ApiParams apiParams = new ApiParams(TUYA_M_DEVICE_BIZ_PROP_LIST, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(gid);
        return new ApiBean(apiParams);
    }


    /**
     * Wraps all entries into one batch-invoke call scoped to gid, and the listener gets the
     * responses as ApiResponeBean items that the parse methods read by api name. The entry list is
     * serialized to the log only when logging is on, which skips the JSON cost otherwise.
     */
    public void apiBatch(long gid, List<ApiBean> apiBeen, ResultListener<ArrayList<ApiResponeBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.api.batch.invoke", "1.0");
        apiParams.putPostData("apis", apiBeen);
        if (L.getLogStatus()) {
            L.d(TAG, "apiBatch: " + JSON.toJSONString(apiBeen));
        }
        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ApiResponeBean.class, listener);
    }

    /**
     * An empty pids list sends no product id filter.
     */
    @Deprecated
    public void getProductRefList(ArrayList<String> pids, long gid, ResultListener<ArrayList<ProductRefBean>> listener) {
        // Same api and parameters as addProductRefList, but sent alone and parsed straight into
        // ProductRefBean items, so no response time is stamped on them as happens on the batch
        // path.
        ApiParams apiParams = new ApiParams(TUYA_M_DEVICE_PRODUCT_REF_LIST, "1.0");
        apiParams.setGid(gid);
        if (pids == null || pids.size() > 0) {
            apiParams.putPostData("productIds", JSON.toJSONString(pids));
        }
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ProductRefBean.class, listener);
    }

    @Deprecated
    public void getDeviceBizPropList(Long gid, ResultListener<ArrayList<DeviceBizPropBean>> listener) {
        // Sent alone with the same api, version and gid as deviceBizPropList, and handed to the
        // listener already parsed into DeviceBizPropBean items.
        ApiParams apiParams = new ApiParams(TUYA_M_DEVICE_BIZ_PROP_LIST, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(gid);
        asyncArrayList(apiParams, DeviceBizPropBean.class, listener);
    }

    @Deprecated
    public void getStandardProductConfigList(long gid, ResultListener<ArrayList<ProductStandardConfig>> callback) {
        // Sent alone with the same api and gid as addStandardProductConfigList, and handed to the
        // listener already parsed into ProductStandardConfig items.
        ApiParams apiParams = new ApiParams(TUYA_PRODUCT_STANDARD_CONFIG_LIST, "1.0");
        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ProductStandardConfig.class, callback);
    }


}
