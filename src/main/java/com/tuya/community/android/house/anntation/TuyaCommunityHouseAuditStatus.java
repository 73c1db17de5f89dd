/*
 * Gives source-retained constants for house audit status with the values 0, 10, 20 and 30. The
 * annotation marks int parameters, fields or methods that hold one of these values.
 */
package com.tuya.community.android.house.anntation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(value = {ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface TuyaCommunityHouseAuditStatus {
    /**
     * 待审批
     */
    int Pending = 0;

    /**
     * 审批不通过
     */
    int Failure = 10;

    /**
     * 已加入
     */
    int Pass = 20;

    /**
     * 已迁出
     */
    int MovedOut = 30;
}
