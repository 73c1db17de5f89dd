/*
 * Builds and sends the member requests of a house: listing, detail, adding, auditing, role
 * updating and removing members, the same for moved-out members, plus the current user's identity
 * check. Each method fills a fresh ApiParams with an endpoint constant, a version and post fields.
 * It then passes the params and the caller's listener to the inherited asyncRequest, or to
 * asyncArrayList for the member type list. The class has only constant fields, so calls share no
 * state and need no set order. House ids arrive as long or Long, and most are turned into decimal
 * strings before posting.
 */
package com.tuya.community.internal.sdk.android.house.business;

import android.text.TextUtils;

import com.tuya.community.android.house.bean.TuyaCommunityAddMemberBean;
import com.tuya.community.android.house.bean.TuyaCommunityMemberBean;
import com.tuya.community.android.house.bean.TuyaCommunityMemberTypeBean;
import com.tuya.community.android.house.bean.TuyaCommunityUserCertificationInfoBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityMemberListResponse;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class MemberKitBusiness extends Business {
    private static final String API_GET_MEMBER_LIST = "tuya.industry.community.app.location.member.list";
    private static final String API_GET_MEMBER_DETAIL = "tuya.industry.community.app.location.member.detail";
    private static final String API_GET_MEMBER_TYPE_LIST = "tuya.industry.community.app.data.dictionary.list";
    private static final String API_ADD_MEMBER = "tuya.industry.community.app.location.member.add";
    private static final String API_AUDIT_MEMBER = "tuya.industry.community.app.location.member.audit";
    private static final String API_MOVE_OUT_MEMBER_LIST = "tuya.industry.community.app.move.out.member.list";
    private static final String API_GET_MOVE_OUT_MEMBER_DETAIL = "tuya.industry.community.app.move.out.member.detail";
    private static final String TUYA_DELETE_MOVE_OUT_MEMBER = "tuya.industry.community.app.move.out.member.del";
    private static final String TUYA_DELETE_MEMBER = "tuya.industry.community.app.location.member.remove";
    public static final String API_ADD_USER = "tuya.industry.community.app.user.identify";
    public static final String API_UPDATE_USER = "tuya.m.group.member.update";
    public static final String API_USER_INFO = "tuya.industry.community.app.user.identify.info";

    /**
     * Removes a member identified by blockId and roomUserId, with a Boolean result type for the
     * listener.
     */
    public void removeMember(String blockId, String roomUserId, final  ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(TUYA_DELETE_MEMBER, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("roomUserId", roomUserId);
        asyncRequest(apiParams, Boolean.class,listener);
    }

    public void deleteMoveOutMember(String blockId, long gId, String roomUserId, final ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(TUYA_DELETE_MOVE_OUT_MEMBER, "1.0");
        apiParams.putPostData("blockId", blockId);
        // gId is posted as a decimal string under the key homeId, so 1024 goes as "1024".
        apiParams.putPostData("homeId", String.valueOf(gId));
        apiParams.putPostData("roomUserId", roomUserId);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void getMoveOutMemberList(String blockId, Long homeId, final ResultListener<TuyaCommunityMemberListResponse> listener) {
        ApiParams apiParams = new ApiParams(API_MOVE_OUT_MEMBER_LIST, "1.0");
        apiParams.putPostData("blockId", blockId);
        // String.valueOf on a null Long gives the text "null", which is what would then be posted.
        apiParams.putPostData("homeId", String.valueOf(homeId));
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityMemberListResponse.class, listener);
    }

    /**
     * Version 2.0 of the member list call. queryFlag is posted only when it is neither null nor
     * empty.
     */
    public void getMemberList(String blockId, Long houseId, String queryFlag, final ResultListener<TuyaCommunityMemberListResponse> listener) {
        ApiParams apiParams = new ApiParams(API_GET_MEMBER_LIST, "2.0");
        apiParams.putPostData("blockId", blockId);
        // houseId becomes a decimal string here, while the house endpoints send their ids as
        // numbers.
        apiParams.putPostData("houseId", String.valueOf(houseId));
        if (!TextUtils.isEmpty(queryFlag))
            apiParams.putPostData("queryFlag", queryFlag);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityMemberListResponse.class, listener);
    }

    /**
     * Takes the same fields as getMoveOutMemberDetail but is sent to the current-member detail
     * endpoint.
     */
    public void getMemberDetail(String blockId, String roomUserId, final ResultListener<TuyaCommunityMemberBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_GET_MEMBER_DETAIL, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("roomUserId", roomUserId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityMemberBean.class, resultListener);
    }

    public void getMoveOutMemberDetail(String blockId, String roomUserId, final ResultListener<TuyaCommunityMemberBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_GET_MOVE_OUT_MEMBER_DETAIL, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("roomUserId", roomUserId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityMemberBean.class, resultListener);
    }

    /**
     * sex and role are posted as ints and the remaining fields as strings. As in createHome, a
     * null or empty roomUserExpireTime is not sent.
     */
    public void addMember(String blockId, String userDisplay, String userName, String userType, String roomId, int sex, int role, String roomUserExpireTime, final ResultListener<TuyaCommunityAddMemberBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_ADD_MEMBER, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("userDisplay", userDisplay);
        apiParams.putPostData("userName", userName);
        apiParams.putPostData("userType", userType);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("sex", sex);
        apiParams.putPostData("role", role);
        if (roomUserExpireTime != null && !TextUtils.isEmpty(roomUserExpireTime))
            apiParams.putPostData("roomUserExpireTime", roomUserExpireTime);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityAddMemberBean.class, resultListener);
    }

    /**
     * The only list-returning call in this class, so it uses asyncArrayList with
     * TuyaCommunityMemberTypeBean elements.
     */
    public void getMemberTypeList(String roomId, final ResultListener<ArrayList<TuyaCommunityMemberTypeBean>> resultListener) {
        ApiParams apiParams = new ApiParams(API_GET_MEMBER_TYPE_LIST, "1.0");
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, TuyaCommunityMemberTypeBean.class, resultListener);
    }

    /**
     * audit and role are posted as given, with no range check made here.
     */
    public void auditMember(String blockId, String roomUserId, int audit, int role, final ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams(API_AUDIT_MEMBER, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("roomUserId", roomUserId);
        apiParams.putPostData("audit", audit);
        apiParams.putPostData("role", role);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }


    /**
     * Targets a member by its Long id rather than by blockId and roomUserId, on version 3.2 of the
     * endpoint. The id keeps its numeric type instead of being turned into a string.
     */
    public void updateMember(Long id, int role, final ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams(API_UPDATE_USER, "3.2");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("id", id);
        apiParams.putPostData("role", role);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /**
     * Sends no post data and is not marked session-required; the reply is read as one
     * TuyaCommunityUserCertificationInfoBean.
     */
    public void getUserCertificationInfo(final ResultListener<TuyaCommunityUserCertificationInfoBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_USER_INFO, "1.0");
        asyncRequest(apiParams, TuyaCommunityUserCertificationInfoBean.class, resultListener);
    }


    /**
     * Arguments are renamed in the request: userName is posted as realName, gender as sex and
     * identityCard as idCard.
     */
    public void verifyUserInfo(String userName, int gender, String identityCard, final ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams(API_ADD_USER, "1.0");
        apiParams.putPostData("realName", userName);
        apiParams.putPostData("sex", gender);
        apiParams.putPostData("idCard", identityCard);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }
}
