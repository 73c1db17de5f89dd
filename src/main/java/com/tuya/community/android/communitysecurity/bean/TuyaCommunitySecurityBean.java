/*
 * Holds the current user's security state for a house: whether the user is the householder, a
 * defence status code, two time values, an alarm counter, an init flag and two mode ids named in
 * and out. It is a plain mutable record whose paired setters and getters store and return values
 * without checks.
 */
package com.tuya.community.android.communitysecurity.bean;

public class TuyaCommunitySecurityBean {
    private boolean houseHolder;
    //用户布防及离家状态
    private int userDefenceStatus;
    //交互刷新时间
    private long lastRequestTime;
    /**
     * Like lastRequestTime, this is a raw long whose unit this class does not fix; both read 0
     * until they are set.
     */
    private long lastDelayDefenceTime;
    private int alarmAddNum;
    /**
     * Starts as false and changes only through setInitFlag, so callers must set it themselves.
     */
    private boolean initFlag;
    /**
     * Both mode ids are null until they are set.
     */
    private String inDefenceZoneModeId;
    private String outDefenceZoneModeId;

    public void setInitFlag(boolean initFlag) {
        this.initFlag = initFlag;
    }

    public boolean isInitFlag() {
        return initFlag;
    }

    public void setHouseHolder(boolean houseHolder) {
        this.houseHolder = houseHolder;
    }

    public boolean isHouseHolder() {
        return houseHolder;
    }

    public void setUserDefenceStatus(int userDefenceStatus) {
        this.userDefenceStatus = userDefenceStatus;
    }

    public int getUserDefenceStatus() {
        return userDefenceStatus;
    }

    public void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public void setLastDelayDefenceTime(long lastDelayDefenceTime) {
        this.lastDelayDefenceTime = lastDelayDefenceTime;
    }

    public long getLastDelayDefenceTime() {
        return lastDelayDefenceTime;
    }

    public void setAlarmAddNum(int alarmAddNum) {
        this.alarmAddNum = alarmAddNum;
    }

    public int getAlarmAddNum() {
        return alarmAddNum;
    }

    public void setInDefenceZoneModeId(String inDefenceZoneModeId) {
        this.inDefenceZoneModeId = inDefenceZoneModeId;
    }

    public String getInDefenceZoneModeId() {
        return inDefenceZoneModeId;
    }

    public void setOutDefenceZoneModeId(String outDefenceZoneModeId) {
        this.outDefenceZoneModeId = outDefenceZoneModeId;
    }

    public String getOutDefenceZoneModeId() {
        return outDefenceZoneModeId;
    }
}
