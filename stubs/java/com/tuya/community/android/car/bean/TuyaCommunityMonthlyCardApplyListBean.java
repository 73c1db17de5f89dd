/*
 * Stand-in for the vendor SDK's TuyaCommunityMonthlyCardApplyListBean (the vendor's SDK is not served): one page of monthly card applications.
 */
package com.tuya.community.android.car.bean;

import java.util.List;

public class TuyaCommunityMonthlyCardApplyListBean {

    private List<TuyaCommunityMonthlyCardApplyRecordBean> data;
    private boolean hasMore;
    private int totalRecord;

    public List<TuyaCommunityMonthlyCardApplyRecordBean> getData() {
        return data;
    }

    public void setData(List<TuyaCommunityMonthlyCardApplyRecordBean> data) {
        this.data = data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

}
