/*
 * Carries one security mode in the form the rest of the code consumes, with the mode kind held as
 * an enum instead of a raw integer. DataParse.parseModeBean builds these by copying each field
 * from the raw mode bean and mapping its integer zone type to In, Out or Default. The accessors do
 * no checks or conversions.
 */
package com.tuya.community.android.communitysecurity.bean;

import com.tuya.community.android.communitysecurity.enums.TuyaCommunitySecurityModeType;

import java.util.List;

public class TuyaCommunityHouseSecurityModeBean {
    private String defenceModeId;
    /**
     * When DataParse builds the bean this is never null, because its else branch always picks a
     * constant; a bean created directly holds null until setDefenceZoneType is called.
     */
    private TuyaCommunitySecurityModeType defenceZoneType;
    private int defenceConfigNum;
    private int notifyProperty;
    private long delaySetTime;
    private long delayAlarmTime;
    private List<TuyaCommunitySecurityModeUserItemBean> userIdNameDtos;

    public void setDefenceModeId(String defenceModeId) {
        this.defenceModeId = defenceModeId;
    }

    public String getDefenceModeId() {
        return defenceModeId;
    }

    public void setDefenceZoneType(TuyaCommunitySecurityModeType defenceZoneType) {
        this.defenceZoneType = defenceZoneType;
    }

    public TuyaCommunitySecurityModeType getDefenceZoneType() {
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

    /**
     * DataParse passes the raw bean's list here, so both beans share one list instance.
     */
    public void setUserIdNameDtos(List<TuyaCommunitySecurityModeUserItemBean> userIdNameDtos) {
        this.userIdNameDtos = userIdNameDtos;
    }

    public List<TuyaCommunitySecurityModeUserItemBean> getUserIdNameDtos() {
        return userIdNameDtos;
    }
}
