/*
 * Gives source-retained member role constants: 0 for member, 1 for admin and 2 for owner. A value
 * of -1 marks a custom role with custom permissions, and -999 marks an invalid role.
 */
package com.tuya.community.android.house.anntation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(value = {ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface TuyaCommunityMemberRole {
    /**
     * -1表示自定义角色自定义权限
     */
    int ROLE_CUSTOM = -1;
    /**
     * 普通成员
     */
    int ROLE_MEMBER = 0;
    /**
     * 管理员
     */
    int ROLE_ADMIN = 1;
    /**
     * 拥有者
     */
    int ROLE_OWNER = 2;
    /**
     * 无效角色
     */
    int INVALID_ROLE = -999;
}
