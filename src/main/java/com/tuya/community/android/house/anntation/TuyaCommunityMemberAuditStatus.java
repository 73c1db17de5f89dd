/*
 * Gives member audit status constants with the same values as the house audit status (0, 10 and
 * 20) but no moved-out state. They are kept in source only.
 */
package com.tuya.community.android.house.anntation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(value = {ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface TuyaCommunityMemberAuditStatus {
    /**
     * 待审批
     */
    int Pending = 0;

    /**
     * 审批不通过
     */
    int Failure = 10;

    /**
     * 审批通过
     */
    int Pass = 20;

}
