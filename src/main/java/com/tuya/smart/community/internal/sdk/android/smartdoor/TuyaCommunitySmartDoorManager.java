/*
 * Exposes smart-door features through a single lazily created instance that forwards each call to
 * SmartDoorBusiness: door lists, open records, remote opening, checking an opening's outcome and
 * fetching a community QR code. Each method wraps the caller's ITuyaCommunityResultCallback in a
 * Business.ResultListener. Failures become the response's error code and message, and successes
 * become the public bean type, with open records converted through SmartDoorEntityDataMapper.
 * Opening takes two steps: openDoor yields an access log id, which checkOpenDoorResult then takes
 * to learn whether the door opened. A null callback is tolerated in every method.
 */
package com.tuya.smart.community.internal.sdk.android.smartdoor;

import android.text.TextUtils;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.smartdoor.api.ITuyaCommunitySmartDoor;
import com.tuya.community.android.smartdoor.bean.TuyaCommunityQRCodeBean;
import com.tuya.community.android.smartdoor.bean.TuyaCommunitySmartDoorInfoBean;
import com.tuya.community.android.smartdoor.bean.TuyaCommunitySmartDoorOpenRecordBean;
import com.tuya.community.android.smartdoor.enums.TuyaCommunitySmartDoorOpenResult;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.internal.sdk.android.smartdoor.bean.SmartDoorOpenRecordBean;
import com.tuya.smart.community.internal.sdk.android.smartdoor.business.SmartDoorBusiness;
import com.tuya.smart.community.internal.sdk.android.smartdoor.mapper.SmartDoorEntityDataMapper;

import java.util.ArrayList;
import java.util.Map;

public class TuyaCommunitySmartDoorManager implements ITuyaCommunitySmartDoor {

    /**
     * Both helpers are built once in the private constructor and shared by every call on the
     * singleton.
     */
    private final SmartDoorBusiness smartDoorBusiness;
    private final SmartDoorEntityDataMapper smartDoorEntityDataMapper;

    @Override
    public void getSmartDoorList(String blockId, String houseId, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunitySmartDoorInfoBean>> callback) {
        smartDoorBusiness.getSmartDoorDeviceList(blockId, houseId, new Business.ResultListener<ArrayList<TuyaCommunitySmartDoorInfoBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TuyaCommunitySmartDoorInfoBean> tuyaCommunitySmartDoorInfoBeans, String s) {
                if (null != callback) {
                    // Failure ignores the entity and the trailing string and reports only the
                    // error code and message taken from the response.
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TuyaCommunitySmartDoorInfoBean> tuyaCommunitySmartDoorInfoBeans, String s) {
                if (null != callback) {
                    callback.onSuccess(tuyaCommunitySmartDoorInfoBeans);
                }
            }
        });
    }

    @Override
    public void getSmartDoorOpenRecords(String blockId, String houseId, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunitySmartDoorOpenRecordBean>> callback) {
        smartDoorBusiness.getSmartDoorOpenRecords(blockId, houseId, new Business.ResultListener<ArrayList<SmartDoorOpenRecordBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<SmartDoorOpenRecordBean> smartDoorOpenRecordBeans, String s) {
                if (null != callback) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<SmartDoorOpenRecordBean> smartDoorOpenRecordBeans, String s) {
                if (null != callback) {
                    // Records arrive as the internal SmartDoorOpenRecordBean type and are
                    // converted by the mapper into the public record type before delivery.
                    callback.onSuccess(smartDoorEntityDataMapper.transform(smartDoorOpenRecordBeans));
                }
            }
        });
    }

    @Override
    public void openDoor(String blockId, String houseId, String deviceId, final ITuyaCommunityResultCallback<String> callback) {
        smartDoorBusiness.openDoor(blockId, houseId, deviceId, new Business.ResultListener<Map<String, String>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map<String, String> stringStringMap, String s) {
                if (null != callback)
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map<String, String> result, String s) {
                // Only the accessLogId entry is passed on. If the response map is null, the
                // callback is never invoked, so the caller gets neither success nor failure.
                if (null != result && null != callback) {
                    // This id is what checkOpenDoorResult takes as its accessLogId argument.
                    callback.onSuccess(result.get("accessLogId"));
                }
            }
        });
    }

    @Override
    public void checkOpenDoorResult(String blockId, String accessLogId, final ITuyaCommunityResultCallback<TuyaCommunitySmartDoorOpenResult> callback) {
        smartDoorBusiness.checkOpenDoorResult(blockId, accessLogId, new Business.ResultListener<Map<String, String>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map<String, String> stringStringMap, String s) {
                if (null != callback) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map<String, String> stringStringMap, String s) {
                if (null != stringStringMap && null != callback) {
                    String accessStatus = stringStringMap.get("accessStatus");
                    // A missing or empty status produces no callback at all.
                    if (!TextUtils.isEmpty(accessStatus)) {
                        // Status codes map 0 to OPENING, 1 to SUCCESS and 2 to FAILURE. For
                        // example, a map holding accessStatus "2" delivers FAILURE through
                        // onSuccess, so a failed opening still arrives as a success call. Any
                        // other code reaches default and the caller hears nothing.
                        switch (accessStatus) {
                            case "0":
                                callback.onSuccess(TuyaCommunitySmartDoorOpenResult.OPENING);
                                break;
                            case "1":
                                callback.onSuccess(TuyaCommunitySmartDoorOpenResult.SUCCESS);
                                break;
                            case "2":
                                callback.onSuccess(TuyaCommunitySmartDoorOpenResult.FAILURE);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getCommunityQrCode(String communityId, String roomId, final ITuyaCommunityResultCallback<TuyaCommunityQRCodeBean> callback) {
        // A null or empty communityId returns at once, sending no request and calling no callback;
        // roomId is not checked.
        if (TextUtils.isEmpty(communityId)) return;
        smartDoorBusiness.getCommunityQRCode(communityId, roomId, new Business.ResultListener<TuyaCommunityQRCodeBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityQRCodeBean entity, String s) {
                if (null != callback)
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityQRCodeBean entity, String s) {
                // A null entity on success is dropped without notifying the caller.
                if (null != callback && entity != null)
                    callback.onSuccess(entity);
            }
        });
    }

    /**
     * Returns the one shared instance. The holder class below delays its creation until the first
     * call, and class initialisation makes that creation happen once even across threads.
     */
    public static TuyaCommunitySmartDoorManager getInstance() {
        return SingleInstance.INSTANCE;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private TuyaCommunitySmartDoorManager() {
        smartDoorBusiness = new SmartDoorBusiness();
        smartDoorEntityDataMapper = new SmartDoorEntityDataMapper();
    }

    private static class SingleInstance {
        private static final TuyaCommunitySmartDoorManager INSTANCE = new TuyaCommunitySmartDoorManager();
    }
}
