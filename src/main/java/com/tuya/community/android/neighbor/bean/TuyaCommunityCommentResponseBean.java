/*
 * Wraps one page of comments from requestCommentList: the comment list, a totalRecord count and a
 * hasMore flag, each set independently.
 */
package com.tuya.community.android.neighbor.bean;

import java.util.List;

public class TuyaCommunityCommentResponseBean {
    private int totalRecord;
    private boolean hasMore;
    /**
     * Kept by reference with no copy, so getData returns the same list that was set, or null if
     * never set.
     */
    private List<TuyaCommunityCommentBean> data;

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setData(List<TuyaCommunityCommentBean> data) {
        this.data = data;
    }

    public List<TuyaCommunityCommentBean> getData() {
        return data;
    }
}
