/*
 * Wraps a page of TuyaCommunityVisitorReasonBean items with a totalRecord count, which is stored
 * separately and never checked against the size of data.
 */
package com.tuya.community.android.visitor.bean;

import java.util.List;

public class TuyaCommunityVisitorReasonListBean {
    private int totalRecord;
    private List<TuyaCommunityVisitorReasonBean> data;
    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }
    public int getTotalRecord() {
        return totalRecord;
    }

    public void setData(List<TuyaCommunityVisitorReasonBean> data) {
        this.data = data;
    }
    public List<TuyaCommunityVisitorReasonBean> getData() {
        return data;
    }
}
