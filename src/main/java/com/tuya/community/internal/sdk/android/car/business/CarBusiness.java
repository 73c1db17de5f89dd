/*
 * Wraps the community vehicle and monthly-parking-card endpoints as asynchronous calls on the
 * inherited Business request machinery. Each public method builds one ApiParams from an API name
 * constant and a version string. It copies its arguments in as post data under fixed keys, always
 * including blockId, and calls setSessionRequire(true). It then passes the request to asyncRequest
 * for a single parsed object, or to asyncArrayList for a list. Results reach the caller through
 * the supplied ResultListener, never as return values. The class keeps no state beyond its
 * constants, so the methods can be called in any order and from one shared instance.
 */
package com.tuya.community.internal.sdk.android.car.business;

import com.tuya.community.android.car.bean.CaeDetailListBean;
import com.tuya.community.android.car.bean.CarPassRecordListBean;
import com.tuya.community.android.car.bean.MonthlyApplyDetailBean;
import com.tuya.community.android.car.bean.MonthlyCardTypeBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarBean;
import com.tuya.community.android.car.bean.TuyaCommunityChargeCheckBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardAmountAndEndTimeBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardApplyListBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardOrderListBean;
import com.tuya.community.android.car.bean.TuyaCommunityParkingLotBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

/**
 * 车辆 business
 *
 */
public class CarBusiness extends Business {
    /**
     * 车辆月卡详情
     */
    public static final String API_GET_CAR_DETAIL = "tuya.industry.community.app.vehicle.car.detail";
    /**
     * 新增车辆接口
     */
    public static final String API_ADD_CAR_CERTIFICATION = "tuya.industry.community.app.vehicle.car.add";
    /**
     * 重新提交车辆认证
     */
    public static final String API_READD_CAR_CERTIFICATION = "tuya.industry.community.app.vehicle.car.recommit";
    /**
     * 查看车辆列表
     */
    public static final String API_GET_CAR_LIST = "tuya.industry.community.app.vehicle.car.list";
    /**
     * 删除车辆
     */
    public static final String API_CAR_DELETE="tuya.industry.community.app.vehicle.car.del";
    /**
     * 车辆通行记录
     */
    public static final String API_GET_PASS_RECORD="tuya.industry.community.app.vehicle.pass.record.list";
    /**
     * 查询车辆是否可以缴费
     */
    public static final String API_MOTH_CARD_CHARGE_CHECK = "tuya.industry.community.app.vehicle.monthly.card.charge.check";
    /**
     * 月卡缴费
     */
    public static final String API_MOTH_CARD_CHARGE = "tuya.industry.community.app.vehicle.monthly.card.charge";
    /**
     * 月卡缴费配置列表
     */
    public static final String API_MOTH_CARD_CONFIG_LIST = "tuya.industry.community.app.vehicle.monthly.card.pay.config.list";
    public static final String API_MOTH_CARD_DETAIL = "tuya.industry.community.app.vehicle.monthly.card.detail";
    /**
     *查询指定小区及停车场下的月卡类型列表
     */
    public static final String API_MOTH_CARD_TYPE_LIST = "tuya.industry.community.app.vehicle.monthly.card.type.list";
    /**
     * 查询月卡金额和到期时间
     */
    public static final String API_MOTH_CARD_CALCULATE = "tuya.industry.community.app.vehicle.monthly.card.calculate";
    /**
     * API name for the paged monthly-card order list. getMonthlyCardOrderList sends it at version
     * 1.0 together with a string pay-status filter and the page arguments.
     */
    public static final String API_MOTH_CAR_ORDER_LIST = "tuya.industry.community.app.vehicle.monthly.card.order.list";
    /**
     * 查询月卡申请和审核列表接口
     */
    public static final String API_MOTH_CARD_APPLY_LIST = "tuya.industry.community.app.vehicle.monthly.card.apply.list";
    /**
     * API name for the detail of a single monthly-card application, sent by
     * getMonthlyCardApplyDetail. The MonthlyApplyDetailBean it is parsed into is the input that
     * CommunityBeanMapper.tramsForApplyDetail converts.
     */
    public static final String API_MOTH_CARD_APPLY_DETAIL = "tuya.industry.community.app.vehicle.monthly.card.apply.detail";
    /**
     * 月卡取消申请
     */
    public static final String API_MOTH_CARD_CANCLE = "tuya.industry.community.app.vehicle.monthly.card.apply.cancel";
    /**
     * 获取停车场列表
     */
    public static final String API_CAR_PARKING_LIST = "tuya.industry.community.app.vehicle.parking.lot.list";

    /**
     * 新增车辆认证
     *
     * @param blockId    小区 ID
     * @param carNum     车牌号
     * @param material   车辆照片
     * @param callback   callback
     */
    public void addCar(String blockId, String carNum, String material,
                       ResultListener<String> callback) {
        // Version 1.0 is used here. The version is chosen per request rather than shared, since
        // recommitVehicle sends its endpoint at 2.0.
        final ApiParams apiParams = new ApiParams(API_ADD_CAR_CERTIFICATION, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("carNum", carNum);
        apiParams.putPostData("material", material);
        apiParams.setSessionRequire(true);
        // The result is parsed as a plain String rather than a bean, so the listener type must
        // stay ResultListener<String> to match.
        asyncRequest(apiParams, String.class, callback);
    }

    /**
     * 车辆月租卡详情
     *
     * @param blockId    小区 ID
     * @param residentCarId 住户与车的关系 ID
     */

    public void getCardDetailList(String blockId, String residentCarId,int pageNo ,int pageSize, ResultListener<CaeDetailListBean> listener) {
        // Despite the method name, this sends API_GET_CAR_DETAIL. The CaeDetailListBean result
        // carries hasMore and data, which CommunityBeanMapper.tramsFormDetail turns into a
        // TuyaCommunityMonthlyCardListBean.
        ApiParams apiParams = new ApiParams(API_GET_CAR_DETAIL, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("residentCarId", residentCarId);
        // pageNo and pageSize are posted as ints with no range check, so zero or negative values
        // reach the server unchanged.
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", pageSize);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, CaeDetailListBean.class, listener);
    }

    /**
     * 重新认证车辆
     *
     * @param blockId           小区 ID
     * @param residentCarId     住户与车的关系 ID
     * @param carNum            车牌号
     * @param material          车辆照片
     * @param callback          callback
     */
    public void recommitVehicle(String blockId, String residentCarId, String carNum, String material,
                                ResultListener<String> callback) {
        // This is the only request in the class sent at version 2.0. Changing it to 1.0 to match
        // the others would address a different server-side version of the recommit API.
        final ApiParams apiParams = new ApiParams(API_READD_CAR_CERTIFICATION, "2.0");
        apiParams.putPostData("blockId", blockId);
        // Unlike addCar, a recommit names the existing resident-car link through residentCarId,
        // while carNum and material carry the corrected data.
        apiParams.putPostData("residentCarId", residentCarId);
        apiParams.putPostData("carNum", carNum);
        apiParams.putPostData("material", material);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, String.class, callback);
    }

    /**
     * 查看车辆接口
     *
     * @param blockId      小区 ID
     * @param callback     callback
     */
    public void getVehicleList(String blockId, ResultListener<ArrayList<TuyaCommunityCarBean>> callback) {
        final ApiParams apiParams = new ApiParams(API_GET_CAR_LIST, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.setSessionRequire(true);
        // asyncArrayList is used instead of asyncRequest because the listener expects an ArrayList
        // of TuyaCommunityCarBean. The element class passed here must match the listener's type
        // argument.
        asyncArrayList(apiParams, TuyaCommunityCarBean.class, callback);
    }

    /**
     * 删除车辆
     *
     * @param blockId           小区 ID
     * @param residentCarId     住户与车的关系 ID
     * @param callback          callback
     */
    public void deleteCar(String blockId, String residentCarId,  ResultListener<Boolean> callback) {
        // A car is identified for deletion by the blockId and residentCarId pair, not by carId.
        final ApiParams apiParams = new ApiParams(API_CAR_DELETE, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("residentCarId", residentCarId);

        apiParams.setSessionRequire(true);
        // The outcome is parsed as a Boolean, so the listener gets a flag rather than a bean.
        asyncRequest(apiParams, Boolean.class, callback);
    }

    /**
     * 查询车辆的通行记录
     *
     * @param blockId           小区 ID
     * @param carId     车辆 ID
     * @param callback          callback
     */

    public void getCarPassRecord(String blockId, String carId,int pageNo,int pageSize,ResultListener<CarPassRecordListBean> callback){
        // Pass records are keyed by carId, not residentCarId, and are paged. The
        // CarPassRecordListBean result is what CommunityBeanMapper.tramFormCarPassRecordListBean
        // converts.
        final ApiParams apiParams = new ApiParams(API_GET_PASS_RECORD, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("carId", carId);
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", pageSize);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, CarPassRecordListBean.class, callback);
    }


    /**
     * 缴费前，检查月卡是否能缴费
     *
     * @param blockId        小区id
     * @param monthlyCardId  月卡id
     * @param callback       callback
     */
    public void checkCarMonthlyPayPage(String blockId, String monthlyCardId, ResultListener<TuyaCommunityChargeCheckBean> callback) {
        // Only the monthlyCardId and blockId are sent; the check result comes back as a
        // TuyaCommunityChargeCheckBean.
        ApiParams apiParams = new ApiParams(API_MOTH_CARD_CHARGE_CHECK, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("monthlyCardId", monthlyCardId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityChargeCheckBean.class, callback);
    }

    /**
     * 查询指定小区及停车场下的月卡类型列表
     *
     * @param blockId        小区id
     * @param parkingLotId   停车场 id
     * @param callback       callback
     */
    public void getMonthlyCardTypeList(String blockId, String parkingLotId, ResultListener<ArrayList<MonthlyCardTypeBean>> callback) {
        ApiParams apiParams = new ApiParams(API_MOTH_CARD_TYPE_LIST, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("parkingLotId", parkingLotId);
        apiParams.setSessionRequire(true);
        // The list of MonthlyCardTypeBean parsed here is the input to
        // CommunityBeanMapper.tramsFormBean, which decodes its integer type codes into enums.
        asyncArrayList(apiParams, MonthlyCardTypeBean.class, callback);
    }

    /**
     * 查询月卡金额和到期时间
     *
     * @param blockId        小区id
     * @param cardTypeId     卡类型 id
     * @param unitTypeNum
     * @param startTime      开始时间
     * @param callback       callback
     */
    public void getMonthlyCardAmountAndEndTime(String blockId, String cardTypeId, int unitTypeNum, long startTime,
                                               ResultListener<TuyaCommunityMonthlyCardAmountAndEndTimeBean> callback) {
        // unitTypeNum and startTime are posted exactly as given, with startTime as a long. No unit
        // conversion or validation happens in this class.
        ApiParams apiParams = new ApiParams(API_MOTH_CARD_CALCULATE, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("cardTypeId", cardTypeId);
        apiParams.putPostData("unitTypeNum", unitTypeNum);
        apiParams.putPostData("startTime", startTime);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityMonthlyCardAmountAndEndTimeBean.class, callback);
    }

    /**
     * 查询月卡记录
     *
     * @param blockId        小区id
     * @param payStatus      付款状态
     * @param pageNo
     * @param pageSize
     * @param callback       callback
     */
    public void getMonthlyCardOrderList(String blockId, String payStatus, int pageNo, int pageSize,
                                        ResultListener<TuyaCommunityMonthlyCardOrderListBean> callback) {
        ApiParams apiParams = new ApiParams(API_MOTH_CAR_ORDER_LIST, "1.0");
        apiParams.putPostData("blockId", blockId);
        // payStatus goes out as a String, whereas the application list below filters with an int
        // auditStatus. Callers must pass the form each endpoint expects.
        apiParams.putPostData("payStatus", payStatus);
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", pageSize);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityMonthlyCardOrderListBean.class, callback);
    }

    /**
     * 月卡申请列表
     *
     * @param blockId        小区id
     * @param houseId        房间id
     * @param auditStatus    审核状态
     * @param pageNo
     * @param pageSize
     * @param callback       callback
     */
    public void getMonthlyCardApplyList(String blockId, String houseId, int auditStatus, int pageNo, int pageSize,
                                        ResultListener<TuyaCommunityMonthlyCardApplyListBean> callback) {
        ApiParams apiParams = new ApiParams(API_MOTH_CARD_APPLY_LIST, "1.0");
        apiParams.putPostData("blockId", blockId);
        // The houseId argument is sent under the key "roomId", as it is in cancelMonthlyApply.
        // Renaming the key to match the parameter would change what the server receives.
        apiParams.putPostData("roomId", houseId);
        apiParams.putPostData("auditStatus", auditStatus);
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", pageSize);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityMonthlyCardApplyListBean.class, callback);
    }


    /**
     * 月卡申请详情
     *
     * @param blockId        小区id
     * @param cardApplyId    月卡申请id
     * @param callback       callback
     */
    public void getMonthlyCardApplyDetail(String blockId, String cardApplyId, ResultListener<MonthlyApplyDetailBean> callback) {
        // An application is fetched by cardApplyId within the given blockId.
        ApiParams apiParams = new ApiParams(API_MOTH_CARD_APPLY_DETAIL, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("cardApplyId", cardApplyId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, MonthlyApplyDetailBean.class, callback);
    }


    /**
     * 取消申请
     *
     * @param blockId        小区id
     * @param houseId        房间id
     * @param cardApplyId    月卡申请id
     * @param callback       callback
     */
    public void cancelMonthlyApply(String blockId, String houseId, String cardApplyId, ResultListener<Boolean> callback) {
        // A cancel needs blockId, the room under the "roomId" key, and cardApplyId. The Boolean
        // result is passed straight to the listener.
        ApiParams apiParams = new ApiParams(API_MOTH_CARD_CANCLE, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("roomId", houseId);
        apiParams.putPostData("cardApplyId", cardApplyId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, callback);
    }

    /**
     * 获取停车场列表
     *
     * @param blockId
     *            小区ID
     * @param callback
     *            callback
     */
    public void getParkingLotList(String blockId, ResultListener<ArrayList<TuyaCommunityParkingLotBean>> callback) {
        // Like getVehicleList and getMonthlyCardTypeList, this returns a list through
        // asyncArrayList, here of TuyaCommunityParkingLotBean, filtered only by blockId.
        final ApiParams apiParams = new ApiParams(API_CAR_PARKING_LIST, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, TuyaCommunityParkingLotBean.class, callback);
    }

}
