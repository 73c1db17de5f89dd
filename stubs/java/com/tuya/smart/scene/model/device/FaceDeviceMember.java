/*
 * Stand-in for the vendor's scene model library (not served): a member a face recognition device
 * knows.
 */
package com.tuya.smart.scene.model.device;

import java.io.Serializable;

public class FaceDeviceMember implements Serializable {
    private long memberId;
    private String memberName;
    private String memberAvatar;

    public FaceDeviceMember() {
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

}
