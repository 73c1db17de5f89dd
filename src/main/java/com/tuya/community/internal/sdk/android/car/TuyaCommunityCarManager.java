/*
 * Serves one community's vehicle and monthly parking card features by wrapping each request sent
 * through CarBusiness. Every public method adds the stored communityId to its arguments, hands an
 * anonymous Business.ResultListener to the business layer, and turns its outcome into a call on
 * the caller's callback. Failures always pass on only the response's error code and message.
 * Successes either forward the payload unchanged, convert it through CommunityBeanMapper into the
 * public bean, or drop it and signal plain success. Two methods first turn a caller-side enum into
 * the filter value the request expects, and since the fields are set once in the constructor,
 * calls need no particular order.
 */
package com.tuya.community.internal.sdk.android.car;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.car.api.ITuyaCommunityCarService;
import com.tuya.community.android.car.bean.CaeDetailListBean;
import com.tuya.community.android.car.bean.CarPassRecordListBean;
import com.tuya.community.android.car.bean.MonthlyApplyDetailBean;
import com.tuya.community.android.car.bean.MonthlyCardTypeBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarPassRecordListBean;
import com.tuya.community.android.car.bean.TuyaCommunityChargeCheckBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyApplyDetailBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardAmountAndEndTimeBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardApplyListBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardListBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardOrderListBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardTypeBean;
import com.tuya.community.android.car.bean.TuyaCommunityParkingLotBean;
import com.tuya.community.android.car.enums.CardFetchType;
import com.tuya.community.android.car.enums.TuyaCommunityMonthCardApplyStatus;
import com.tuya.community.android.car.enums.TuyaCommunityMonthCardOrderFetchType;
import com.tuya.community.internal.sdk.android.car.business.CarBusiness;
import com.tuya.community.internal.sdk.android.car.mapper.CommunityBeanMapper;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class TuyaCommunityCarManager implements ITuyaCommunityCarService {

    /**
     * Scopes every request this manager sends; it is set once in the constructor and never
     * reassigned in this class.
     */
    String communityId;
    /**
     * Business layer that performs each request and later reports the outcome to the listener
     * handed to it.
     */
    CarBusiness mBusiness;
    /**
     * Converts the business layer's beans (card details, pass records, card types, apply details)
     * into the public beans the callbacks expect.
     */
    CommunityBeanMapper communityCarMapper;

    /**
     * One manager per community: the id is stored as given, without a null or empty check, and is
     * used by each later call.
     */
    public TuyaCommunityCarManager(String communityId) {
        this.communityId = communityId;
        mBusiness = new CarBusiness();
        communityCarMapper = new CommunityBeanMapper();
    }

    /**
     * 获取业主车辆列表
     *
     * @param callback
     */
    @Override
    public void getCarList(final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityCarBean>> callback) {
        // The vehicle list needs no conversion, so the listener's list goes to the caller as is.
        // The callback is captured by the anonymous listener, so a null callback only throws
        // NullPointerException once the listener fires.
        mBusiness.getVehicleList(communityId, new Business.ResultListener<ArrayList<TuyaCommunityCarBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TuyaCommunityCarBean> dataList, String apiName) {
                // The listener's data argument is ignored on failure; only the error code and
                // message reach the caller, as in every method below.
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<TuyaCommunityCarBean> dataList, String apiName) {
                callback.onSuccess(dataList);
            }
        });
    }

    /**
     * 获取业主车辆月卡详情
     *
     * @param residentCarId
     * @param callback
     */
    @Override
    public void getCarMonthlyCardList(String residentCarId, int pageNo, int pageSize, final ITuyaCommunityResultCallback<TuyaCommunityMonthlyCardListBean> callback) {
        // Paging values are forwarded unchanged alongside the resident car id, and the response
        // arrives as the internal CaeDetailListBean rather than the public list bean.
        mBusiness.getCardDetailList(communityId, residentCarId, pageNo, pageSize, new Business.ResultListener<CaeDetailListBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, CaeDetailListBean data, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, CaeDetailListBean data, String apiName) {
                // The mapper builds the TuyaCommunityMonthlyCardListBean from the raw detail list
                // before the caller sees it.
                callback.onSuccess(communityCarMapper.tramsFormDetail(data));
            }
        });

    }

    /**
     * 获取车辆通行记录
     *
     * @param carId
     * @param pageSize
     * @param pageNo
     * @param callback
     */
    @Override
    public void getCarPassRecord(String carId, final int pageSize, final int pageNo, final ITuyaCommunityResultCallback<TuyaCommunityCarPassRecordListBean> callback) {
        // The interface takes pageSize before pageNo, but the business call wants pageNo first.
        // For example, getCarPassRecord(id, 20, 1, cb) requests page 1 with 20 records.
        mBusiness.getCarPassRecord(communityId, carId, pageNo, pageSize, new Business.ResultListener<CarPassRecordListBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, CarPassRecordListBean data, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, CarPassRecordListBean data, String apiName) {
                // Raw pass records are mapped into TuyaCommunityCarPassRecordListBean before
                // delivery.
                callback.onSuccess(communityCarMapper.tramFormCarPassRecordListBean(data));
            }
        });
    }

    /**
     * 删除车辆
     *
     * @param residentCarId
     * @param callback
     */
    @Override
    public void deleteCar(String residentCarId, final ISuccessFailureCallback callback) {
        // The Boolean payload is not inspected: whatever the business layer reports through
        // onSuccess reaches the caller as a plain onSuccess().
        mBusiness.deleteCar(communityId, residentCarId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean data, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean data, String apiName) {
                callback.onSuccess();
            }
        });
    }

    /**
     * 添加车辆
     *
     * @param carNum
     * @param material
     * @param callback
     */
    @Override
    public void addCar(String carNum, String material, final ISuccessFailureCallback callback) {
        // The String given to onSuccess is dropped, so the caller gets no data back and only
        // learns that the request succeeded.
        mBusiness.addCar(communityId, carNum, material, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String data, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String data, String apiName) {
                callback.onSuccess();
            }
        });

    }

    /**
     * 重新上传车辆审核证明
     *
     * @param carNum
     * @param material
     * @param residentCarId
     * @param callback
     */
    @Override
    public void recommitCar(String carNum, String material, String residentCarId, final ISuccessFailureCallback callback) {
        // Arguments are reordered for the business call, which takes residentCarId before carNum
        // and material.
        mBusiness.recommitVehicle(communityId, residentCarId, carNum, material, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String data, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String data, String apiName) {
                callback.onSuccess();
            }
        });
    }


    /**
     * 获取停车场列表
     *
     * @param callback
     */
    @Override
    public void getParkingLotList(final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityParkingLotBean>> callback) {
        // Parking lots already come back in the public bean type, so no mapper step is needed.
        mBusiness.getParkingLotList(communityId, new Business.ResultListener<ArrayList<TuyaCommunityParkingLotBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TuyaCommunityParkingLotBean> data, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<TuyaCommunityParkingLotBean> data, String apiName) {
                callback.onSuccess(data);
            }
        });
    }


    /**
     * 获取月卡类型列表
     *
     * @param callback
     */
    @Override
    public void getMonthlyCardTypeList(String parkingLotId, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityMonthlyCardTypeBean>> callback) {
        // The listener receives internal MonthlyCardTypeBean items, which must be converted before
        // they reach the caller.
        mBusiness.getMonthlyCardTypeList(communityId, parkingLotId, new Business.ResultListener<ArrayList<MonthlyCardTypeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<MonthlyCardTypeBean> data, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<MonthlyCardTypeBean> data, String apiName) {
                // The mapper's result is cast to a raw ArrayList to fit the callback's type. This
                // unchecked cast holds only while tramsFormBean returns an ArrayList; any other
                // List would throw ClassCastException here.
                callback.onSuccess((ArrayList) communityCarMapper.tramsFormBean(data));
            }
        });
    }

    /**
     * 获取月卡重要信息
     *
     * @param cardTypeId
     * @param callback
     */
    @Override
    public void getMonthlyCardAmountAndEndTime(String cardTypeId, int unitTypeNum, long startTime, final ITuyaCommunityResultCallback<TuyaCommunityMonthlyCardAmountAndEndTimeBean> callback) {
        // Card type, unit count and start time are forwarded unchanged, and the response bean
        // already has the public type, so it is passed straight through.
        mBusiness.getMonthlyCardAmountAndEndTime(communityId, cardTypeId, unitTypeNum, startTime, new Business.ResultListener<TuyaCommunityMonthlyCardAmountAndEndTimeBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityMonthlyCardAmountAndEndTimeBean data, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityMonthlyCardAmountAndEndTimeBean data, String apiName) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * 获取月卡订单列表
     *
     * @param fetchType
     * @param callback
     */
    @Override
    public void getMonthlyCardOrderList(TuyaCommunityMonthCardOrderFetchType fetchType, int pageNo, int pageSize, final ITuyaCommunityResultCallback<TuyaCommunityMonthlyCardOrderListBean> callback) {
        // Starts empty and stays empty for any constant the switch does not list, in which case it
        // is sent as is.
        String payStatus = "";
        // Switching on a null fetchType throws NullPointerException, so no request is sent in that
        // case.
        switch (fetchType) {
            case Pending:
                payStatus = CardFetchType.Pending.getName();
                break;
            case Success:
                payStatus = CardFetchType.Success.getName();
                break;
            case Cancel:
                // Cancel covers two statuses, so both names are joined with a comma into one
                // filter: the AutoCancel name, a comma, then the ManualCancel name.
                payStatus = CardFetchType.AutoCancel.getName() + "," + CardFetchType.ManualCancel.getName();
                break;
            default:
                break;
        }
        // The built payStatus string is the only filter sent along with the paging values.
        mBusiness.getMonthlyCardOrderList(communityId, payStatus, pageNo, pageSize, new Business.ResultListener<TuyaCommunityMonthlyCardOrderListBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityMonthlyCardOrderListBean data, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityMonthlyCardOrderListBean data, String apiName) {
                callback.onSuccess(data);
            }
        });
    }


    /**
     * Lists monthly card applications for a room, translating the audit status enum into the
     * integer filter the business call takes.
     */
    @Override
    public void getMonthlyCardApplyList(String roomId, TuyaCommunityMonthCardApplyStatus auditStatus, int pageNo, int pageSize, final ITuyaCommunityResultCallback<TuyaCommunityMonthlyCardApplyListBean> callback) {
        // Mapping: All 0, Pending 1, Passed 2, Rejected 3, Canceled 4, so Rejected sends 3. The
        // checks use ==, so a null auditStatus throws nothing and keeps the default 0, the same as
        // All.
        int status = 0;
        if (auditStatus == TuyaCommunityMonthCardApplyStatus.All) {
            status = 0;
        } else if (auditStatus == TuyaCommunityMonthCardApplyStatus.Pending) {
            status = 1;
        } else if (auditStatus == TuyaCommunityMonthCardApplyStatus.Passed) {
            status = 2;
        } else if (auditStatus == TuyaCommunityMonthCardApplyStatus.Rejected) {
            status = 3;
        } else if (auditStatus == TuyaCommunityMonthCardApplyStatus.Canceled) {
            status = 4;
        }
        // roomId narrows the list within the community, and on success the list bean is forwarded
        // unmapped.
        mBusiness.getMonthlyCardApplyList(communityId, roomId, status, pageNo, pageSize, new Business.ResultListener<TuyaCommunityMonthlyCardApplyListBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityMonthlyCardApplyListBean data, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityMonthlyCardApplyListBean data, String apiName) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * 获取月卡办理详情
     *
     * @param cardApplyId
     * @param callback
     */
    @Override
    public void getMonthlyCardApplyDetail(String cardApplyId, final ITuyaCommunityResultCallback<TuyaCommunityMonthlyApplyDetailBean> callback) {
        // The detail arrives as the internal MonthlyApplyDetailBean.
        mBusiness.getMonthlyCardApplyDetail(communityId, cardApplyId, new Business.ResultListener<MonthlyApplyDetailBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, MonthlyApplyDetailBean data, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, MonthlyApplyDetailBean data, String apiName) {
                // tramsForApplyDetail converts the detail into TuyaCommunityMonthlyApplyDetailBean
                // for the caller.
                callback.onSuccess(communityCarMapper.tramsForApplyDetail(data));
            }
        });
    }

    /**
     * 取消月卡办理
     *
     * @param houseId
     * @param cardApplyId
     * @param callback
     */
    @Override
    public void cancelMonthlyApply(String houseId, String cardApplyId, final ISuccessFailureCallback callback) {
        // Both the house id and the apply id are sent. The Boolean payload is ignored and success
        // is reported without data.
        mBusiness.cancelMonthlyApply(communityId, houseId, cardApplyId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean data, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean data, String apiName) {
                callback.onSuccess();
            }
        });
    }

    /**
     * Fetches the charge check bean for a monthly card and passes it through unmapped; failures
     * forward the code and message as elsewhere.
     */
    @Override
    public void checkCarMonthlyPayPage(String monthlyCardId, final ITuyaCommunityResultCallback<TuyaCommunityChargeCheckBean> callback) {
        mBusiness.checkCarMonthlyPayPage(communityId, monthlyCardId, new Business.ResultListener<TuyaCommunityChargeCheckBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityChargeCheckBean data, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(),bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityChargeCheckBean data, String apiName) {
                callback.onSuccess(data);
            }
        });
    }


}
