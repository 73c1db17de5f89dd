/*
 * Wraps a list of TuyaCommunityVisitorBean records with totalRecord. The count is set
 * independently, so it need not equal data.size(), and data defaults to null.
 */
package com.tuya.community.android.visitor.bean;

import java.util.List;

public class TuyaCommunityVisitorRecordListBean {
    private int totalRecord;
    private List<TuyaCommunityVisitorBean> data;

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setData(List<TuyaCommunityVisitorBean> data) {
        this.data = data;
    }

    public List<TuyaCommunityVisitorBean> getData() {
        return data;
    }
}
