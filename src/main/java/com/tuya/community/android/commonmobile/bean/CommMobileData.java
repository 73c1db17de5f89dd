/*
 * Wrapper around a list of CommMobileBean items, the result type of getCommunityCommonMobile. The
 * getter and setter pass the list reference through unchanged.
 */
package com.tuya.community.android.commonmobile.bean;

import java.util.List;

public class CommMobileData {

    private List<CommMobileBean> data;

    /**
     * The no-argument constructor leaves data null until setData runs.
     */
    public CommMobileData() {

    }

    public CommMobileData(List<CommMobileBean> data) {
        this.data = data;
    }


    public List<CommMobileBean> getData() {
        return data;
    }

    public void setData(List<CommMobileBean> data) {
        this.data = data;
    }
}
