/*
 * Holds one security mode in raw form, with its zone type as a plain integer code.
 * DataParse.parseModeBean reads every field and turns each instance into the enum-typed house mode
 * bean, so a field added here must also be copied there.
 */
package com.tuya.community.android.communitysecurity.bean;

import java.util.List;

public class TuyaCommunitySecurityModeBean {
    /**
     * Copied into the house bean's defenceModeId, so in conversion the id changes name but keeps
     * its value.
     */
    private String defenceZoneModeId;
    /**
     * A code of 1 maps to In and 2 maps to Out; any other value, including 0 or a negative code,
     * becomes Default.
     */
    private int defenceZoneType;
    private int defenceConfigNum;
    private int notifyProperty;
    /**
     * DataParse copies both delay values unchanged as longs.
     */
    private long delaySetTime;
    private long delayAlarmTime;

    private List<TuyaCommunitySecurityModeUserItemBean> userIdNameDtos;

    public void setDefenceZoneModeId(String defenceZoneModeId) {
        this.defenceZoneModeId = defenceZoneModeId;
    }

    public String getDefenceZoneModeId() {
        return defenceZoneModeId;
    }

    public void setDefenceZoneType(int defenceZoneType) {
        this.defenceZoneType = defenceZoneType;
    }

    public int getDefenceZoneType() {
        return defenceZoneType;
    }

    public void setDefenceConfigNum(int defenceConfigNum) {
        this.defenceConfigNum = defenceConfigNum;
    }

    public int getDefenceConfigNum() {
        return defenceConfigNum;
    }

    public void setNotifyProperty(int notifyProperty) {
        this.notifyProperty = notifyProperty;
    }

    public int getNotifyProperty() {
        return notifyProperty;
    }

    public void setDelaySetTime(long delaySetTime) {
        this.delaySetTime = delaySetTime;
    }

    public long getDelaySetTime() {
        return delaySetTime;
    }

    public void setDelayAlarmTime(long delayAlarmTime) {
        this.delayAlarmTime = delayAlarmTime;
    }

    public long getDelayAlarmTime() {
        return delayAlarmTime;
    }

    public void setUserIdNameDtos(List<TuyaCommunitySecurityModeUserItemBean> userIdNameDtos) {
        this.userIdNameDtos = userIdNameDtos;
    }

    public List<TuyaCommunitySecurityModeUserItemBean> getUserIdNameDtos() {
        return userIdNameDtos;
    }
}
