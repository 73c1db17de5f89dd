/*
 * Stand-in for the vendor's scene model library (not served): a home member a door lock can
 * recognise.
 */
package com.tuya.smart.scene.model.condition;

import java.io.Serializable;

public class LockDeviceMember implements Serializable {
    private String memberAvatar;
    private String memberName;
    private long memberId;
    private boolean checked;

    public LockDeviceMember() {
    }

    public LockDeviceMember(String memberAvatar, String memberName, long memberId, boolean checked) {
        this.memberAvatar = memberAvatar;
        this.memberName = memberName;
        this.memberId = memberId;
        this.checked = checked;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getChecked() {
        return checked;
    }
}
