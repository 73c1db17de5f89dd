/*
 * Carries one community's name, id and city as plain strings with getters and setters.
 */
package com.tuya.community.android.house.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TuyaCommunityBean {

    private String communityName;
    /**
     * fastjson reads and writes this field under the JSON key blockId, so a payload must use that
     * name; renaming the annotation would leave communityId null.
     */
    @JSONField(name = "blockId")
    private String communityId;
    private String city;

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

}
