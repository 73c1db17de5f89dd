/*
 * Holds one house member as used by the member list and detail callbacks: identity and contact
 * fields, role and type labels, and audit, deal and binding flags. Three fields bind to
 * differently named JSON keys through fastjson annotations, so their Java names differ from the
 * wire names; every other field maps by its own name. Numeric and boolean fields read 0 or false
 * whenever a payload omits them.
 */
package com.tuya.community.android.house.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TuyaCommunityMemberBean {

    /**
     * Serialized under the key id; this long is a separate identifier from the String roomUserId
     * and the String uid below, so pick the right one when passing it on.
     */
    @JSONField(name = "id")
    private long memberId;
    private String headPic;
    private int sex;
    /**
     * Read from the userDisplay key, so the name shown to users lands in nickName.
     */
    @JSONField(name = "userDisplay")
    private String nickName;
    private String mobile;
    private String account;
    /**
     * The member methods take roomUserId as a String, which is what the detail, move-out and audit
     * calls expect.
     */
    private String roomUserId;
    /**
     * Bound to homeId on the wire and kept as a long, while the member methods take houseId as a
     * String, so callers convert it.
     */
    @JSONField(name = "homeId")
    private long houseId;
    private String userTypeName;
    /**
     * Type name and code arrive as strings, separate from the int role below; nothing in this
     * class keeps the two in step.
     */
    private String userTypeCode;
    //成员类型 1:户主，2:成员 3:住户 4:租客 5:成员共享 6:租客共享
    private int role;

    /**
     * 	审核状态 0 无需审核 1. 待审核 2.
     */
    private int audit;

    /**
     * 	处理状态: 0无需处理 1. 待处理 2.同意 3。 拒绝
     */
    private int dealStatus;

    /**
     * 用户uid
     */
    private String uid;

    private String countryCode;
    /**
     * A primitive, so false also covers a payload that leaves it out.
     */
    private boolean activeStatus;

    /**
     * 是否已绑定
     */
    private boolean uploaded;

    /**
     * 申请来源 1管理端，2app端
     */
    private int applySource;


    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }

    public String getRoomUserId() {
        return roomUserId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeCode(String userTypeCode) {
        this.userTypeCode = userTypeCode;
    }

    public String getUserTypeCode() {
        return userTypeCode;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public int getAudit() {
        return audit;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setActiveStatus(boolean activeStatus) {
        this.activeStatus = activeStatus;
    }

    public boolean isActiveStatus() {
        return activeStatus;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setApplySource(int applySource) {
        this.applySource = applySource;
    }

    public int getApplySource() {
        return applySource;
    }
}
