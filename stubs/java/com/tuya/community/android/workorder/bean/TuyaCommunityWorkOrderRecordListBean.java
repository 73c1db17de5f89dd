/*
 * Stand-in for the vendor SDK's TuyaCommunityWorkOrderRecordListBean (the vendor's SDK is not served): one page of work orders.
 */
package com.tuya.community.android.workorder.bean;

import java.util.List;

public class TuyaCommunityWorkOrderRecordListBean {

    private List<TuyaCommunityWorkOrderRecordBean> data;
    private boolean hasMore;
    private int totalRecord;

    public List<TuyaCommunityWorkOrderRecordBean> getData() {
        return data;
    }

    public void setData(List<TuyaCommunityWorkOrderRecordBean> data) {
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
