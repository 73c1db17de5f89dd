/*
 * Builds the two feedback API requests, each at version 1.0, puts the arguments into the POST body
 * and sends them asynchronously through the inherited Business.asyncRequest. Results come back
 * through the given ResultListener, parsed as Object for submissions and as FeedbackRecordListBean
 * for the list.
 */
package com.tuya.smart.community.internal.sdk.android.feedback.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.internal.sdk.android.feedback.bean.FeedbackRecordListBean;

public class FeedbackBusiness extends Business {
    /**
     * API names the server routes on; changing either string sends requests to a different
     * endpoint.
     */
    public static final String API_FEEDBACK_ADD = "tuya.industry.community.app.property.feedback.add";
    public static final String API_FEEDBACK_LIST = "tuya.industry.community.app.property.feedback.list";

    /**
     * 提交用户反馈
     */
    public void commitFeedbackInfo(String blockId, String roomId, int type, String feedback, String feedbackImg, ResultListener<Object> resultListener) {
        ApiParams apiParams = new ApiParams(API_FEEDBACK_ADD, "1.0");
        // The caller's projectId and houseId arrive here as blockId and roomId and are sent under
        // those keys.
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("roomId", roomId);
        // 0 for no type, 1 for complaint, 2 for praise, as chosen by the manager.
        apiParams.putPostData("type", type);
        apiParams.putPostData("feedback", feedback);
        apiParams.putPostData("feedbackImg", feedbackImg);
        // Marks the request as needing a logged-in session; the list request below does the same.
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Object.class, resultListener);
    }

    /**
     * 获取用户意见反馈列表
     */
    public void getFeedbackList(String blockId, String roomId, int pageNo, int pageSize, ResultListener<FeedbackRecordListBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_FEEDBACK_LIST, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", pageSize);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, FeedbackRecordListBean.class, resultListener);
    }
}
