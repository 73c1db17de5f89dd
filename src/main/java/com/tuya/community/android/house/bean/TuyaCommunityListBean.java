/*
 * Wraps a list of TuyaCommunityBean entries together with a city and a hasLocation flag.
 */
package com.tuya.community.android.house.bean;

import java.util.List;

public class TuyaCommunityListBean {

    private String city;
    private boolean hasLocation;
    /**
     * Stays null until set, and getList hands back the stored reference, so callers should handle
     * null as well as an empty list.
     */
    private List<TuyaCommunityBean> list;

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setHasLocation(boolean hasLocation) {
        this.hasLocation = hasLocation;
    }

    public boolean isHasLocation() {
        return hasLocation;
    }

    public void setList(List<TuyaCommunityBean> list) {
        this.list = list;
    }

    public List<TuyaCommunityBean> getList() {
        return list;
    }

}
