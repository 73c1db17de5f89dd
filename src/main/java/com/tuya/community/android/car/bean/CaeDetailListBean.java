/*
 * Holds one page of CarDetailBean entries together with a hasMore flag; the list stays null and
 * the flag false until their setters are called.
 */
package com.tuya.community.android.car.bean;

import java.util.List;

public class CaeDetailListBean {
    private List<CarDetailBean> data;
    private boolean hasMore;

    public List<CarDetailBean> getData() {
        return data;
    }

    public void setData(List<CarDetailBean> data) {
        this.data = data;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
