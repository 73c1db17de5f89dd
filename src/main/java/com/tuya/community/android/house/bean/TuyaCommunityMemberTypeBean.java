/*
 * Describes one selectable member type. Its dictionary id, name and code arrive under
 * dict-prefixed JSON keys, while select and ifHasOwner map by their own names as plain flags.
 */
package com.tuya.community.android.house.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TuyaCommunityMemberTypeBean {
    /**
     * These three dict keys are the only link to the server data; changing an annotation name
     * leaves the matching field null.
     */
    @JSONField(name = "dictId")
    private String memberTypeId;
    @JSONField(name = "dictName")
    private String memberTypeName;
    @JSONField(name = "dictTypeCode")
    private String memberTypeCode;
    /**
     * This field has no JSON alias and defaults to false; nothing here ties it to ifHasOwner.
     */
    private boolean select;
    private boolean ifHasOwner;


    public boolean isIfHasOwner() {
        return ifHasOwner;
    }

    public void setIfHasOwner(boolean ifHasOwner) {
        this.ifHasOwner = ifHasOwner;
    }

    public void setMemberTypeCode(String memberTypeCode) {
        this.memberTypeCode = memberTypeCode;
    }

    public String getMemberTypeCode() {
        return memberTypeCode;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setMemberTypeId(String memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    public String getMemberTypeId() {
        return memberTypeId;
    }

}
