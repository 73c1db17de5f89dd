/*
 * Builds and sends the service-order requests for the community backend. Each method creates
 * ApiParams with one of the API names below and version "1.0", and marks the request as needing a
 * session. It then puts the caller's values in as post fields and hands the request to the
 * inherited asyncRequest or asyncArrayList. It also passes the class to parse the reply into, and
 * the result reaches the caller through the ResultListener. The class keeps no state between
 * calls, so the methods can be called in any order.
 */
package com.tuya.community.internal.sdk.android.workorder.business;

import android.text.TextUtils;

import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderCategoryBean;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderRecordListBean;
import com.tuya.community.internal.sdk.android.workorder.bean.CommunityWorkOrderDetailResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class WorkOrderBusiness extends Business {

    /**
     * Server API names. Each request built below pairs one of these with version "1.0".
     */
    public static final String API_GET_WORK_ORDER_LIST = "tuya.industry.community.app.service.order.page";
    public static final String API_GET_WORK_ORDER_DETAIL = "tuya.industry.community.app.service.order.detail";
    public static final String API_WORK_ORDER_INVALID = "tuya.industry.community.app.service.order.invalid";
    public static final String API_WORK_ORDER_ADD = "tuya.industry.community.app.service.order.add";
    public static final String API_WORK_ORDER_EVALUATE = "tuya.industry.community.app.service.order.evaluate";
    public static final String API_WORK_ORDER_GET_CATEGORY = "tuya.industry.community.app.service.order.category.get";

    // attachments, expireStart and expireEnd are only sent when set
    public void addWorkOrder(String blockId, String roomId, int region, long category, String orderContent, long expireStart, long expireEnd, int source, String attachments, ResultListener<String> resultListener) {
        ApiParams apiParams = new ApiParams(API_WORK_ORDER_ADD, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("orderContent", orderContent);
        // TextUtils.isEmpty is true for both null and an empty string, so either one leaves the
        // attachments key out.
        if (!TextUtils.isEmpty(attachments)) {
            apiParams.putPostData("attachments", attachments);
        }
        // Zero or negative bounds are left out. For example, expireStart 0 with expireEnd 500
        // sends only expireEndDate.
        if (expireStart > 0) {
            apiParams.putPostData("expireStartDate", expireStart);
        }
        if (expireEnd > 0) {
            apiParams.putPostData("expireEndDate", expireEnd);
        }
        // The category argument goes out under the key categoryId. Region and source are always
        // sent, even when they are 0.
        apiParams.putPostData("categoryId", category);
        apiParams.putPostData("region", region);
        apiParams.putPostData("source", source);
        asyncRequest(apiParams, String.class, resultListener);
    }


    /**
     * Paging values and status go out as given, with no range checks here. The reply is parsed
     * into TuyaCommunityWorkOrderRecordListBean.
     */
    public void getWorkOrderList(String blockId, String roomId, String status, int pageNo, int pageSize, ResultListener<TuyaCommunityWorkOrderRecordListBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_GET_WORK_ORDER_LIST, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("status", status);
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", pageSize);
        asyncRequest(apiParams, TuyaCommunityWorkOrderRecordListBean.class, resultListener);
    }

    public void getWorkOrderDetail(String blockId, String roomId, String orderId, ResultListener<CommunityWorkOrderDetailResponseBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_GET_WORK_ORDER_DETAIL, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        // The orderId argument is sent as serviceOrderId, the same key that the invalidate and
        // evaluate requests use.
        apiParams.putPostData("serviceOrderId", orderId);
        apiParams.putPostData("roomId", roomId);
        asyncRequest(apiParams, CommunityWorkOrderDetailResponseBean.class, resultListener);
    }

    public void invalidWorkOrder(String blockId, String roomId, String orderId, String status, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams(API_WORK_ORDER_INVALID, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("serviceOrderId", orderId);
        // The caller's status travels with the request, and the reply is read as a single Boolean.
        apiParams.putPostData("status", status);
        apiParams.putPostData("roomId", roomId);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }


    public void evaluateWorkOrder(String blockId, String orderId, String content, String attachments, int serviceEvaluate, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams(API_WORK_ORDER_EVALUATE, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("serviceOrderId", orderId);
        apiParams.putPostData("content", content);
        // Unlike in addWorkOrder, attachments is sent without an emptiness check, and this request
        // includes no roomId.
        apiParams.putPostData("attachments", attachments);
        apiParams.putPostData("serviceEvaluate", serviceEvaluate);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }


    public void getCategory(String blockId, int region, ResultListener<ArrayList<TuyaCommunityWorkOrderCategoryBean>> resultListener) {

        ApiParams apiParams = new ApiParams(API_WORK_ORDER_GET_CATEGORY, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("region", region);
        // Uses asyncArrayList rather than asyncRequest, so the reply is parsed as a list of
        // category beans and delivered as an ArrayList.
        asyncArrayList(apiParams, TuyaCommunityWorkOrderCategoryBean.class, resultListener);
    }

}
