/*
 * Builds and sends the visitor-pass API requests. Every method creates ApiParams with one endpoint
 * name at version 1.0 and marks it as needing a logged-in session. It then adds its arguments as
 * post fields under the same names and starts an asynchronous request whose reply is parsed into
 * the listener's type. The methods are independent and keep no state between calls, so they can be
 * called in any order.
 */
package com.tuya.community.internal.sdk.android.visitor.business;

import com.tuya.community.android.visitor.bean.CarQueryBean;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorInfoBean;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorReasonBean;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorRecordListBean;
import com.tuya.community.android.visitor.enums.TuyaCommunityVisitorFromEnum;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class VisitorBusiness extends Business {

    /**
     * Endpoint names handed to ApiParams; the add and delete names are private, the rest are
     * public constants.
     */
    private static final String API_GENERATE_VISITOR_ID = "tuya.industry.community.app.visitor.add";
    private static final String API_DELETE_VISITOR_ID = "tuya.industry.community.app.visitor.delete";
    public static final String API_VISITOR_HAS_CAR_QUERY = "tuya.industry.community.app.visitor.config.query";
    public static final String API_VISITOR_INFO = "tuya.industry.community.app.visitor.detail";
    public static final String API_VISITOR_RECORD_LIST = "tuya.industry.community.app.visitor.log.list";
    public static final String API_GET_OWNER_INFO = "tuya.industry.estate.owner.info";
    public static final String API_VISITOR_REASON_LIST = "tuya.industry.community.app.visitor.reason.list";
    public static final String API_VISITOR_INFO_NO_SESSION = "tuya.industry.estate.visitor.info.no.session";

    /**
     * 获取常用来访事由
     */
    public void getVisitorReasonList(String blockId, ResultListener<ArrayList<TuyaCommunityVisitorReasonBean>> listener) {
        ApiParams apiParams = new ApiParams(API_VISITOR_REASON_LIST, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        // Uses the array variant so the reply is parsed as a list of reason beans rather than one
        // object.
        asyncArrayList(apiParams, TuyaCommunityVisitorReasonBean.class, listener);
    }

    /**
     * 获取访客记录
     */
    public void getVisitorRecordList(String blockId, String roomId, int pageNo, int pageSize,
                                     ResultListener<TuyaCommunityVisitorRecordListBean> listener) {
        ApiParams apiParams = new ApiParams(API_VISITOR_RECORD_LIST, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("roomId", roomId);
        // Paging values are put in as ints exactly as the caller gave them.
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", pageSize);
        asyncRequest(apiParams, TuyaCommunityVisitorRecordListBean.class, listener);
    }

    /**
     * 在线生成访客通行证
     */
    public void generateVisitorId(String blockId, String visitorName, String visitorPhone, int sex,
                                  String visitorReason, long startTime, long endTime, String visitorAddressId,
                                  int driveCar, String carNum, TuyaCommunityVisitorFromEnum visitorFrom, ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams(API_GENERATE_VISITOR_ID, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("visitorName", visitorName);
        apiParams.putPostData("visitorPhone", visitorPhone);
        apiParams.putPostData("sex", sex);
        apiParams.putPostData("visitorReason", visitorReason);
        // Start and end times are sent as raw longs; their order and unit are not checked here.
        apiParams.putPostData("startTime", startTime);
        apiParams.putPostData("endTime", endTime);
        apiParams.putPostData("visitorAddressId", visitorAddressId);
        apiParams.putPostData("driveCar", driveCar);
        apiParams.putPostData("carNum", carNum);
        // Sends the enum's value rather than its name; a null visitorFrom throws
        // NullPointerException here, before any request is made.
        apiParams.putPostData("visitorFrom", visitorFrom.getValue());
        // The reply is read as a plain string, which the manager passes on as the created pass
        // result.
        asyncRequest(apiParams, String.class, listener);
    }

    /**
     * 删除访客通行证
     */
    public void deletePass(String blockId, String visitorId, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(API_DELETE_VISITOR_ID, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("visitorId", visitorId);
        // The reply is parsed as a single Boolean, which the manager forwards unchanged for both
        // delete and cancel.
        asyncRequest(apiParams, Boolean.class, listener);
    }


    /**
     * 获取当前用户在线生成的访客通行证
     */
    public void getVisitorInfo(String blockId, String visitorId, ResultListener<TuyaCommunityVisitorInfoBean> listener) {
        ApiParams apiParams = new ApiParams(API_VISITOR_INFO, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("visitorId", visitorId);
        // Uses the same blockId and visitorId pair as deletePass but a different endpoint,
        // returning the pass details as one bean.
        asyncRequest(apiParams, TuyaCommunityVisitorInfoBean.class, listener);
    }

    /**
     * 预先返回判断是否需要车牌号
     */
    public void getVisitorHasCar(String blockId, ResultListener<CarQueryBean> listener) {
        ApiParams apiParams = new ApiParams(API_VISITOR_HAS_CAR_QUERY, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        // The parsed bean carries the hasCar flag that the manager converts to a boolean.
        asyncRequest(apiParams, CarQueryBean.class, listener);
    }

}
