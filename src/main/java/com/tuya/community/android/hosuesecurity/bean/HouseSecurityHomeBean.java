/*
 * Holds the security home state as public fields, including two mode ids, an init flag, and
 * request and delayed-defence times stored as longs.
 */
package com.tuya.community.android.hosuesecurity.bean;

public class HouseSecurityHomeBean {

    public int alarmAddNum;
    public int userDefenceStatus;
    public boolean houseHolder ;
    public long lastRequestTime;
    public String inDefenceZoneModeId;
    public String outDefenceZoneModeId;
    public boolean initFlag;
    public long lastDelayDefenceTime;
}
