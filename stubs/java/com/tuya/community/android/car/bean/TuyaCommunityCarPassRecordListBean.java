/*
 * Stand-in for the vendor SDK's TuyaCommunityCarPassRecordListBean (the vendor's SDK is not served): one page of a car's pass records.
 */
package com.tuya.community.android.car.bean;

import java.util.List;

public class TuyaCommunityCarPassRecordListBean {

    private List<TuyaCommunityCarPassRecordBean> data;
    private boolean hasMore;

    public List<TuyaCommunityCarPassRecordBean> getData() {
        return data;
    }

    public void setData(List<TuyaCommunityCarPassRecordBean> data) {
        this.data = data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

}
