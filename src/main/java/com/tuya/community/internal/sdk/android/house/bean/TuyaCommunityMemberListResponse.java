/*
 * Wraps the list of community members from a response in its single data field, which is null
 * until setData is called.
 */
package com.tuya.community.internal.sdk.android.house.bean;

import com.tuya.community.android.house.bean.TuyaCommunityMemberBean;

import java.util.ArrayList;

public class TuyaCommunityMemberListResponse {
    private ArrayList<TuyaCommunityMemberBean> data;

    public ArrayList<TuyaCommunityMemberBean> getData() {
        return data;
    }

    public void setData(ArrayList<TuyaCommunityMemberBean> data) {
        this.data = data;
    }
}
