/*
 * Stand-in for the vendor SDK's TuyaCommunityMonthlyCardListBean (the vendor's SDK is not served): one page of a car's monthly cards.
 */
package com.tuya.community.android.car.bean;

import java.util.List;

public class TuyaCommunityMonthlyCardListBean {

    private List<TuyaCommunityMonthlyCardBean> data;
    private boolean hasMore;

    public List<TuyaCommunityMonthlyCardBean> getData() {
        return data;
    }

    public void setData(List<TuyaCommunityMonthlyCardBean> data) {
        this.data = data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

}
