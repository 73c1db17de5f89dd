/*
 * Stand-in for the vendor SDK's TuyaCommunitySecurityAlarmResponseBean (the vendor's SDK is not served): one page of community security alarms.
 */
package com.tuya.community.android.communitysecurity.bean;

import java.util.List;

public class TuyaCommunitySecurityAlarmResponseBean {

    private List<TuyaCommunitySecurityAlarmBean> data;
    private boolean hasMore;
    private int totalRecord;

    public List<TuyaCommunitySecurityAlarmBean> getData() {
        return data;
    }

    public void setData(List<TuyaCommunitySecurityAlarmBean> data) {
        this.data = data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

}
