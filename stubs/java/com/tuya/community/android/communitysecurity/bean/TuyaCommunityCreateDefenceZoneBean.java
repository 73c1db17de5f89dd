/*
 * Stand-in for the vendor SDK's TuyaCommunityCreateDefenceZoneBean (the vendor's SDK is not served): the answer to creating a defence zone.
 */
package com.tuya.community.android.communitysecurity.bean;

public class TuyaCommunityCreateDefenceZoneBean {

    private boolean success;
    private String defenceZoneConfigId;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getDefenceZoneConfigId() {
        return defenceZoneConfigId;
    }

    public void setDefenceZoneConfigId(String defenceZoneConfigId) {
        this.defenceZoneConfigId = defenceZoneConfigId;
    }

}
