/*
 * Holds one page of alarm records, a flag for more pages, and a total count.
 */
package com.tuya.community.android.hosuesecurity.bean;

import java.util.ArrayList;

public class HouseSecurityAlarmRecordResponseBean {
    public ArrayList<HouseSecurityAlarmRecordBean> data;
    public boolean hasMore;
    public long totalRecord;
}
