package com.tuya.community.android.feedback.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.feedback.bean.TuyaCommunityFeedbackRecordListBean;
import com.tuya.community.android.feedback.enums.TuyaCommunityFeedbackType;

import java.util.List;

/**
 * Submits feedback and pages through a user's past feedback records.
 */
public interface ITuyaCommunityFeedback {

    /**
     * 提交用户反馈
     * @param communityId
     * @param type 反馈类型
     * @param content 反馈描述内容
     * @param imagesUrl 图片地址列表
     * @param iSuccessFailureCallback
     */
    public void postFeedbackInfo(String communityId, String familyId, TuyaCommunityFeedbackType type, String content, List<String> imagesUrl, ISuccessFailureCallback iSuccessFailureCallback);

    /**
     * 获取历史投诉和建议
     * @param communityId
     * @param familyId
     * @param currentPage 当前页数
     * @param pageSize 每页数据量
     * @param callback
     */
    public void getFeedbackRecords(String communityId, String familyId, int currentPage, int pageSize, ITuyaCommunityResultCallback<TuyaCommunityFeedbackRecordListBean> callback);

}
