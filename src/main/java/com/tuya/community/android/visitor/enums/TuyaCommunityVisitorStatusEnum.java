/*
 * Gives each visitor state an int code from 0 to 2 through getValue. Converting an int back
 * requires searching values().
 */
package com.tuya.community.android.visitor.enums;

public enum  TuyaCommunityVisitorStatusEnum {
    //待访问
    TuyaCommunityVisitorStatusWait(0),
    //访问中
    TuyaCommunityVisitorStatusVisit(1),
    //已过期
    TuyaCommunityVisitorStatusOverdue(2);

    private int value;

    TuyaCommunityVisitorStatusEnum(int value){
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
