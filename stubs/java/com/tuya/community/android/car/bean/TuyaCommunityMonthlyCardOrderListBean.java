/*
 * Stand-in for the vendor SDK's TuyaCommunityMonthlyCardOrderListBean (the vendor's SDK is not served): one page of monthly card orders.
 */
package com.tuya.community.android.car.bean;

import java.util.List;

public class TuyaCommunityMonthlyCardOrderListBean {

    private List<TuyaCommunityMonthlyCardOrderBean> data;
    private boolean hasMore;
    private int totalRecord;

    public List<TuyaCommunityMonthlyCardOrderBean> getData() {
        return data;
    }

    public void setData(List<TuyaCommunityMonthlyCardOrderBean> data) {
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
