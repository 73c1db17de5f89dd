/*
 * Stand-in for the vendor SDK's ITuyaCommunityCarService (the vendor's SDK is not served): a resident's cars, parking lots and monthly cards.
 */
package com.tuya.community.android.car.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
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
import com.tuya.community.android.car.enums.TuyaCommunityMonthCardApplyStatus;
import com.tuya.community.android.car.enums.TuyaCommunityMonthCardOrderFetchType;
import java.util.ArrayList;

public interface ITuyaCommunityCarService {

    void getCarList(ITuyaCommunityResultCallback<ArrayList<TuyaCommunityCarBean>> callback);

    void getCarMonthlyCardList(String residentCarId, int pageNo, int pageSize, ITuyaCommunityResultCallback<TuyaCommunityMonthlyCardListBean> callback);

    void getCarPassRecord(String carId, int pageSize, int pageNo, ITuyaCommunityResultCallback<TuyaCommunityCarPassRecordListBean> callback);

    void deleteCar(String residentCarId, ISuccessFailureCallback callback);

    void addCar(String carNum, String material, ISuccessFailureCallback callback);

    void recommitCar(String carNum, String material, String residentCarId, ISuccessFailureCallback callback);

    void getParkingLotList(ITuyaCommunityResultCallback<ArrayList<TuyaCommunityParkingLotBean>> callback);

    void getMonthlyCardTypeList(String parkingLotId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityMonthlyCardTypeBean>> callback);

    void getMonthlyCardAmountAndEndTime(String cardTypeId, int unitTypeNum, long startTime, ITuyaCommunityResultCallback<TuyaCommunityMonthlyCardAmountAndEndTimeBean> callback);

    void getMonthlyCardOrderList(TuyaCommunityMonthCardOrderFetchType fetchType, int pageNo, int pageSize, ITuyaCommunityResultCallback<TuyaCommunityMonthlyCardOrderListBean> callback);

    void getMonthlyCardApplyList(String roomId, TuyaCommunityMonthCardApplyStatus auditStatus, int pageNo, int pageSize, ITuyaCommunityResultCallback<TuyaCommunityMonthlyCardApplyListBean> callback);

    void getMonthlyCardApplyDetail(String cardApplyId, ITuyaCommunityResultCallback<TuyaCommunityMonthlyApplyDetailBean> callback);

    void cancelMonthlyApply(String houseId, String cardApplyId, ISuccessFailureCallback callback);

    void checkCarMonthlyPayPage(String monthlyCardId, ITuyaCommunityResultCallback<TuyaCommunityChargeCheckBean> callback);
}
