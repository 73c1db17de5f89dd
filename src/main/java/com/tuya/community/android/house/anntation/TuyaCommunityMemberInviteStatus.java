/*
 * Gives invite status constants numbered 1 to 3 for pending, accepted and rejected, so 0 is not a
 * valid status. They are kept in source only.
 */
package com.tuya.community.android.house.anntation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(value = {ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface TuyaCommunityMemberInviteStatus {

    int Pending = 1;

    int Accept = 2;

    int Reject = 3;

}
