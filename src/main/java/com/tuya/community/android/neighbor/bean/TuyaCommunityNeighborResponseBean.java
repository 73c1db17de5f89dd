/*
 * Wraps one page of posts from requestPostList: the post list, a totalRecord count and a hasMore
 * flag, each set independently.
 */
package com.tuya.community.android.neighbor.bean;

import java.util.List;

public class TuyaCommunityNeighborResponseBean {
    private int totalRecord;
    private boolean hasMore;
    /**
     * Kept by reference and null until setData runs, so callers must check it before iterating.
     */
    private List<TuyaCommunityNeighborPostBean> data;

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

    public void setData(List<TuyaCommunityNeighborPostBean> data) {
        this.data = data;
    }

    public List<TuyaCommunityNeighborPostBean> getData() {
        return data;
    }
}
