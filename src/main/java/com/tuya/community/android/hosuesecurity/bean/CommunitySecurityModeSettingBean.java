/*
 * Holds one security mode's settings as plain public fields, plus a nested holder that pairs a
 * user id with a user name.
 */
package com.tuya.community.android.hosuesecurity.bean;

import java.util.ArrayList;
import java.util.List;

public class CommunitySecurityModeSettingBean {
    public static class MemberBean {
        public String userId;
        public String userName;

        public MemberBean() {
        }

        public MemberBean(String userId, String userName) {
            this.userId = userId;
            this.userName = userName;
        }
    }
    public int defenceConfigNum;
    public String defenceZoneModeId;
    public int delayAlarmTime;
    public int notifyProperty;
    public int delaySetTime;
    public int defenceZoneType;
    /**
     * Starts as an empty ArrayList, so code that never assigns the member list can still iterate
     * it.
     */
    public List<MemberBean> userIdNameDtos = new ArrayList<>();

}
