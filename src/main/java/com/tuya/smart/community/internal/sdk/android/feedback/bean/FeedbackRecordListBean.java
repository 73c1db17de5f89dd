/*
 * One page of feedback records from the list response: the total count, whether more pages follow
 * and the page's records.
 */
package com.tuya.smart.community.internal.sdk.android.feedback.bean;

import java.util.List;

public class FeedbackRecordListBean {

    private int totalRecord;
    private boolean hasMore;
    /**
     * May be null or empty; the mapper turns either into an empty list.
     */
    private List<FeedbackRecordBean> data;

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

    public List<FeedbackRecordBean> getData() {
        return data;
    }

    public void setData(List<FeedbackRecordBean> data) {
        this.data = data;
    }
}
