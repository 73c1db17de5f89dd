/*
 * Converts server-side feedback beans into the public SDK beans. The list-page transform copies
 * the paging fields and then calls the list transform, which calls the single-record transform for
 * each entry. Type codes become TuyaCommunityFeedbackType values, the reply flag becomes a
 * boolean, and the other fields are copied unchanged. A null record or null page raises
 * IllegalArgumentException, while a null or empty record list yields an empty list.
 */
package com.tuya.smart.community.internal.sdk.android.feedback.mapper;

import android.text.TextUtils;

import com.tuya.community.android.feedback.bean.TuyaCommunityFeedbackRecordBean;
import com.tuya.community.android.feedback.bean.TuyaCommunityFeedbackRecordListBean;
import com.tuya.community.android.feedback.enums.TuyaCommunityFeedbackType;
import com.tuya.smart.community.internal.sdk.android.feedback.bean.FeedbackRecordBean;
import com.tuya.smart.community.internal.sdk.android.feedback.bean.FeedbackRecordListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedbackEntityDataMapper {

    public FeedbackEntityDataMapper() {
    }

    public TuyaCommunityFeedbackRecordBean transform(FeedbackRecordBean feedbackRecordBean) {
        if (feedbackRecordBean == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        TuyaCommunityFeedbackRecordBean mResBean = new TuyaCommunityFeedbackRecordBean();
        // An empty or null type leaves the result's type unset instead of UNKNOWN.
        if (!TextUtils.isEmpty(feedbackRecordBean.getType())) {
            TuyaCommunityFeedbackType type;
            if (feedbackRecordBean.getType().equals("1")) {
                type = TuyaCommunityFeedbackType.COMPLAINT;
            } else if (feedbackRecordBean.getType().equals("2")) {
                type = TuyaCommunityFeedbackType.PRAISE;
            } else {
                type = TuyaCommunityFeedbackType.UNKNOWN;
            }
            mResBean.setType(type);
        }

        mResBean.setContent(feedbackRecordBean.getFeedback());
        mResBean.setCreateTime(feedbackRecordBean.getGmtCreate());
        mResBean.setReplyTime(feedbackRecordBean.getGmtReply());
        mResBean.setReplyContent(feedbackRecordBean.getReply());
        // For example, "1" gives true, while "0", "true" or null give false.
        mResBean.setIsReplied(feedbackRecordBean.getReplyFlag() != null && feedbackRecordBean.getReplyFlag().equals("1"));
        // The image list is passed by reference, so both beans point at the same list object.
        mResBean.setFeedbackImg(feedbackRecordBean.getFeedbackImg());
        mResBean.setCreateTimeStr(feedbackRecordBean.getGmtCreateStr());
        return mResBean;
    }

    public List<TuyaCommunityFeedbackRecordBean> transform(List<FeedbackRecordBean> mFeedbacks) {
        List<TuyaCommunityFeedbackRecordBean> feedbackBeans;
        if (mFeedbacks != null && !mFeedbacks.isEmpty()) {
            feedbackBeans = new ArrayList<>();
            for (FeedbackRecordBean feedbackRecordBean : mFeedbacks) {
                // A null element in the list reaches the null check above and throws, stopping the
                // whole conversion.
                feedbackBeans.add(transform(feedbackRecordBean));
            }
        } else {
            // Collections.emptyList() cannot be modified, so callers adding to the data of an
            // empty page get UnsupportedOperationException.
            feedbackBeans = Collections.emptyList();
        }
        return feedbackBeans;
    }

    public TuyaCommunityFeedbackRecordListBean transform(FeedbackRecordListBean recordListBean) {
        if (recordListBean == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        TuyaCommunityFeedbackRecordListBean mResRecordBean = new TuyaCommunityFeedbackRecordListBean();
        mResRecordBean.setHasMore(recordListBean.isHasMore());
        mResRecordBean.setTotalRecord(recordListBean.getTotalRecord());
        // A missing data list becomes an empty list, so the result's data is never null.
        mResRecordBean.setData(transform(recordListBean.getData()));
        return mResRecordBean;
    }
}
