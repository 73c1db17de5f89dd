/*
 * One page of SOS help records from getUrgentHelpRecord, with a flag for further pages and record
 * counts.
 */
package com.tuya.community.android.urgenthelp.bean;

import java.util.List;

public class TuyaCommunityUrgentHelpRecordBean {
    private int newRecord;

    /**
     * Records on this page, null until set.
     */
    private List<TuyaCommunityUrgentHelpDetailBean> data;

    /**
     * True when more records remain beyond this page.
     */
    private boolean hasMore;

    private int totalRecord;

    public void setNewRecord(int newRecord) {
        this.newRecord = newRecord;
    }

    public int getNewRecord() {
        return newRecord;
    }

    public void setData(List<TuyaCommunityUrgentHelpDetailBean> data) {
        this.data = data;
    }

    public List<TuyaCommunityUrgentHelpDetailBean> getData() {
        return data;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Bean-style accessor name for the boolean hasMore property.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public int getTotalRecord() {
        return totalRecord;
    }
}
