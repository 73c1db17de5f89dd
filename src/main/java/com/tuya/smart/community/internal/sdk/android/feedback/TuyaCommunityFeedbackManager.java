/*
 * Feedback service that turns caller arguments into the integer type and comma-joined image string
 * that FeedbackBusiness sends, then adapts the network listener to the caller's callbacks.
 * Submitting goes straight through to commitFeedbackInfo. Fetching goes through getFeedbackList,
 * and on success the raw FeedbackRecordListBean passes through FeedbackEntityDataMapper before it
 * reaches the caller. Both request helpers are created once per manager and reused for every call.
 */
package com.tuya.smart.community.internal.sdk.android.feedback;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.feedback.api.ITuyaCommunityFeedback;
import com.tuya.community.android.feedback.bean.TuyaCommunityFeedbackRecordListBean;
import com.tuya.community.android.feedback.enums.TuyaCommunityFeedbackType;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.internal.sdk.android.feedback.bean.FeedbackRecordListBean;
import com.tuya.smart.community.internal.sdk.android.feedback.business.FeedbackBusiness;
import com.tuya.smart.community.internal.sdk.android.feedback.mapper.FeedbackEntityDataMapper;

import java.util.List;

public class TuyaCommunityFeedbackManager implements ITuyaCommunityFeedback {
    private FeedbackBusiness feedbackBusiness = new FeedbackBusiness();
    private FeedbackEntityDataMapper feedbackEntityDataMapper = new FeedbackEntityDataMapper();

    @Override
    public void postFeedbackInfo(String projectId, String houseId, TuyaCommunityFeedbackType type, String feedback, List<String> feedbackImg, final ISuccessFailureCallback callback) {
        // Type code sent to the server: null or any other type stays 0, COMPLAINT becomes 1 and
        // PRAISE becomes 2. The mapper reads the same "1" and "2" back when it converts records.
        int feedbackType = 0;
        if (type != null) {
            if (type == TuyaCommunityFeedbackType.PRAISE) {
                feedbackType = 2;
            } else {
                if (type == TuyaCommunityFeedbackType.COMPLAINT) {
                    feedbackType = 1;
                }
            }
        }

        // A null or empty list sends null. Otherwise each entry is followed by a comma, trailing
        // one included, so ["a.png","b.png"] becomes "a.png,b.png,".
        String feedbackImgStr = null;
        if (feedbackImg != null && feedbackImg.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String img : feedbackImg) {
                builder.append(img).append(",");
            }
            feedbackImgStr = builder.toString();
        }
        // A null callback is allowed, and then both outcomes are silently dropped. Failures pass
        // on the response's error code and message.
        feedbackBusiness.commitFeedbackInfo(projectId, houseId, feedbackType, feedback, feedbackImgStr, new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void getFeedbackRecords(String projectId, String houseId, int pageNo, int pageSize, final ITuyaCommunityResultCallback<TuyaCommunityFeedbackRecordListBean> callback) {
        // pageNo and pageSize go to the server unchanged; no range check happens here.
        feedbackBusiness.getFeedbackList(projectId, houseId, pageNo, pageSize, new Business.ResultListener<FeedbackRecordListBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, FeedbackRecordListBean tuyaCommunityFeedbackRecordListBean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, FeedbackRecordListBean tuyaCommunityFeedbackRecordListBean, String s) {
                if (callback != null) {
                    // The mapper throws IllegalArgumentException if the parsed bean is null, and
                    // that exception is raised inside this listener.
                    callback.onSuccess(feedbackEntityDataMapper.transform(tuyaCommunityFeedbackRecordListBean));
                }
            }
        });
    }

    /**
     * The holder class is loaded on the first call, which creates the single instance once under
     * the JVM's class initialization rules.
     */
    public static TuyaCommunityFeedbackManager getInstance(){
        return SingleInstance.INSTANCE;
    }

    private static class SingleInstance{
        private final static TuyaCommunityFeedbackManager INSTANCE = new TuyaCommunityFeedbackManager();
    }

}
