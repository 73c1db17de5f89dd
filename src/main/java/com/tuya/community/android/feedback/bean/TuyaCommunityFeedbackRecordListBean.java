/*
 * One page of feedback history: the total record count, a flag for whether more records follow,
 * and the records of this page.
 */
package com.tuya.community.android.feedback.bean;

import java.util.List;

public class TuyaCommunityFeedbackRecordListBean {
    /**
     * totalRecord : 111
     * hasMore : true
     * data : [{"type":1,"content":"","isReplied":false,"replyContent":"","replyTime":0,"createTime":1506692224988,"feedbackImg":["string"]}]
     */

    private int totalRecord;
    private boolean hasMore;
    /**
     * Holds only the current page, so its size can be below totalRecord, as in the sample with 111
     * total and one record listed.
     */
    private List<TuyaCommunityFeedbackRecordBean> data;

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setData(List<TuyaCommunityFeedbackRecordBean> data) {
        this.data = data;
    }

    public List<TuyaCommunityFeedbackRecordBean> getData() {
        return data;
    }
}
