/*
 * Gives source-retained int constants that name where a member application came from. They are
 * numbered 1 to 5, so 0 matches none of them. The annotation can mark parameters, fields or
 * methods.
 */
package com.tuya.community.android.house.anntation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(value = {ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface TuyaCommunityMemberApplySourceType {
    /**
     * 用户录入
     */
    int WebInput = 1;
    /**
     * App申请
     */
    int AppApply = 2;
    /**
     * 钉钉
     */
    int DingTalk = 3;
    /**
     * 微信公众号
     */
    int WeChatOfficialAccount = 4;
    /**
     * App邀请
     */
    int AppInvitation = 5;


}
