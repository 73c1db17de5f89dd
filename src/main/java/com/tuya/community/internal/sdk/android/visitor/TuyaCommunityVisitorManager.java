/*
 * Visitor-pass service that adapts the network layer's result listeners to the community result
 * callback interface. Each public call forwards its arguments to one request method on a single
 * VisitorBusiness object that the manager creates and keeps for its lifetime. The reply is then
 * translated: a failure passes on the response's error code and message, and a success hands the
 * parsed body to the caller, with a few calls first filtering or converting it. The manager is a
 * lazily built process-wide singleton, and onDestory hands cleanup to the request object.
 */
package com.tuya.community.internal.sdk.android.visitor;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visitor.api.ITuyaCommunityVisitorService;
import com.tuya.community.android.visitor.bean.CarQueryBean;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorInfoBean;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorReasonBean;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorRecordListBean;
import com.tuya.community.android.visitor.enums.TuyaCommunityVisitorFromEnum;
import com.tuya.community.internal.sdk.android.visitor.business.VisitorBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class TuyaCommunityVisitorManager implements ITuyaCommunityVisitorService {

    /**
     * Created once in the private constructor and used for every request this manager sends.
     */
    private VisitorBusiness mBusiness;
    private static final String VISITOR_ID = "visitorId";

    /**
     * Holder-class idiom: the instance is built the first time this method runs, and JVM class
     * initialization makes that creation happen once even with concurrent callers.
     */
    public static TuyaCommunityVisitorManager getInstance() {
        return SingleInstance.INSTANCE;
    }

    private TuyaCommunityVisitorManager() {
        mBusiness = new VisitorBusiness();
    }

    @Override
    public void getCarConfig(String blockId, ITuyaCommunityResultCallback<Boolean> callback) {

        mBusiness.getVisitorHasCar(blockId, new Business.ResultListener<CarQueryBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CarQueryBean carQueryBean, String s) {
                // Only the error code and message from the response reach the caller; the parsed
                // body and the third argument are dropped.
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CarQueryBean carQueryBean, String s) {
                // If the reply body parses to null, neither onSuccess nor onFailure is called.
                if (carQueryBean != null) {
                    // Turns the numeric flag into a boolean: 1 gives true, and any other value,
                    // such as 0 or 2, gives false.
                    if (carQueryBean.getHasCar() == 1) {
                        callback.onSuccess(true);
                    } else {
                        callback.onSuccess(false);
                    }
                }
            }
        });
    }

    @Override
    public void createPass(String blockId, String visitorName, String visitorPhone, int sex,
                           String visitorReason, long startTime, long endTime, String visitorAddressId,
                           int driveCar, String carNum, TuyaCommunityVisitorFromEnum visitorFrom,
                           ITuyaCommunityResultCallback<String> callback) {

        // Every field is forwarded unchanged; the request layer sends visitorFrom as its enum
        // value, and the reply string becomes the pass result.
        mBusiness.generateVisitorId(blockId, visitorName, visitorPhone, sex, visitorReason, startTime,
                endTime, visitorAddressId, driveCar, carNum, visitorFrom, new Business.ResultListener<String>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                        callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                        // A null reply string produces no callback at all.
                        if (s != null)
                            callback.onSuccess(s);
                    }
                });
    }

    @Override
    public void getVisitorPassInfo(String blockId, String visitorId, ITuyaCommunityResultCallback<TuyaCommunityVisitorInfoBean> callback) {
        mBusiness.getVisitorInfo(blockId, visitorId, new Business.ResultListener<TuyaCommunityVisitorInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityVisitorInfoBean tuyaCommunityVisitorInfoBean, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityVisitorInfoBean tuyaCommunityVisitorInfoBean, String s) {
                // The parsed bean is passed through as is, so a null body reaches the caller as
                // null.
                callback.onSuccess(tuyaCommunityVisitorInfoBean);
            }
        });
    }

    @Override
    public void deletePass(String blockId, String visitorId, ITuyaCommunityResultCallback<Boolean> callback) {

        mBusiness.deletePass(blockId, visitorId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // The server's Boolean is delivered unchanged, so a null body arrives as a null
                // Boolean.
                callback.onSuccess(aBoolean);
            }
        });
    }

    @Override
    public void cancelPass(String blockId, String visitorId, ITuyaCommunityResultCallback<Boolean> callback) {
        // Cancelling sends exactly the same request as deleting: same endpoint, same parameters,
        // same callback.
        deletePass(blockId, visitorId, callback);
    }

    @Override
    public void getVisitorRecordList(String blockId, String roomId, int pageNo, int pageSize, ITuyaCommunityResultCallback<TuyaCommunityVisitorRecordListBean> callback) {
        // Page number and size go to the server as given, with no range check here.
        mBusiness.getVisitorRecordList(blockId, roomId, pageNo, pageSize, new Business.ResultListener<TuyaCommunityVisitorRecordListBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityVisitorRecordListBean tuyaCommunityVisitorRecordListBean, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityVisitorRecordListBean tuyaCommunityVisitorRecordListBean, String s) {
                callback.onSuccess(tuyaCommunityVisitorRecordListBean);
            }
        });
    }

    @Override
    public void getVisitorReasonList(String blockId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityVisitorReasonBean>> callback) {
        // The reason list arrives already parsed element by element and is handed over without
        // copying or filtering.
        mBusiness.getVisitorReasonList(blockId, new Business.ResultListener<ArrayList<TuyaCommunityVisitorReasonBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TuyaCommunityVisitorReasonBean> tuyaCommunityVisitorReasonBeans, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TuyaCommunityVisitorReasonBean> tuyaCommunityVisitorReasonBeans, String s) {
                callback.onSuccess(tuyaCommunityVisitorReasonBeans);
            }
        });
    }


    /**
     * Loaded only when getInstance first reads INSTANCE, which delays building the manager and its
     * request object until then.
     */
    private static class SingleInstance {
        public static final TuyaCommunityVisitorManager INSTANCE = new TuyaCommunityVisitorManager();
    }

    /**
     * Hands cleanup to the shared request object's onDestroy; the singleton instance and its
     * reference stay in place.
     */
    public void onDestory() {
        if (mBusiness != null) {
            mBusiness.onDestroy();
        }
    }
}
