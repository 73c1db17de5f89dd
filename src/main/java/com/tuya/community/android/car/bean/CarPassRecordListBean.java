/*
 * Holds one page of CarPassRecordBean entries plus a hasMore flag; the list stays null and the
 * flag false until set.
 */
package com.tuya.community.android.car.bean;

import java.util.List;

public class CarPassRecordListBean {
    private List<CarPassRecordBean> data;
    private boolean hasMore;

    public List<CarPassRecordBean> getData() {
        return data;
    }

    public void setData(List<CarPassRecordBean> data) {
        this.data = data;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
