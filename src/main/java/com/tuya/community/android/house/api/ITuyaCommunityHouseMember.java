package com.tuya.community.android.house.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.bean.TuyaCommunityMemberBean;
import com.tuya.community.android.house.bean.TuyaCommunityMemberTypeBean;
import com.tuya.community.android.house.bean.TuyaCommunityUserCertificationInfoBean;

import java.util.ArrayList;

/**
 * 房间成员管理
 */
public interface ITuyaCommunityHouseMember {


    /**
     * 房间成员类型列表
     *
     * @param spaceId  房间id
     * @param callback
     */
    void getMemberTypeList(String spaceId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityMemberTypeBean>> callback);

    /**
     * 获取用户实名认证信息
     *
     * @param callback
     */
    void getUserCertificationInfo(ITuyaCommunityResultCallback<TuyaCommunityUserCertificationInfoBean> callback);

    /**
     * 验证用户信息
     *
     * @param name           姓名
     * @param credType       证件类型，1身份证
     * @param credentialCode 证件号码
     * @param callback
     */
    void verifyUserInfo(String name, int credType, String credentialCode, ISuccessFailureCallback callback);

    /**
     * 添加房成员
     *
     * @param account     账号
     * @param countryCode 国家code
     * @param mobile      手机号
     * @param role        角色（1户主，2成员，3住户，4租客）
     * @param name
     * @param inviteDes   邀请语
     * @param sex
     * @param spaceId     房间id
     * @param callback
     */
    void addMember(String account, String countryCode, String mobile, int role, String name, String inviteDes, int sex, String spaceId, ITuyaCommunityResultCallback<String> callback);

    /**
     * 变更成员角色
     *
     * @param userId   用户id
     * @param role     角色
     * @param callback
     */
    void updateMemberRole(long userId, int role, ISuccessFailureCallback callback);

    /**
     * 移出房成员
     *
     * @param houseId
     * @param roomId     房间id
     * @param roomUserId 房间成员id
     * @param callback
     */
    void deleteMember(String houseId, long roomId, String roomUserId, ISuccessFailureCallback callback);

    /**
     * 获取房间成员列表
     *
     * @param houseId  houseId
     * @param roomId   房间id
     * @param callback
     */
    void getMemberList(String houseId, long roomId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityMemberBean>> callback);

    /**
     * 获取已移出成员列表
     *
     * @param houseId  houseId
     * @param roomId   房间id
     * @param callback
     */
    void getMoveOutMemberList(String houseId, long roomId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityMemberBean>> callback);

    /**
     * 获取成员信息
     *
     * @param houseId    houseId
     * @param roomUserId roomUserId
     * @param callback
     */
    void getMemberDetail(String houseId, String roomUserId, ITuyaCommunityResultCallback<TuyaCommunityMemberBean> callback);

    /**
     * 获取已经移出的成员信息
     *
     * @param houseId
     * @param roomUserId roomUserId
     * @param callback
     */
    void getMoveOutMemberDetail(String houseId, String roomUserId, ITuyaCommunityResultCallback<TuyaCommunityMemberBean> callback);


    /**
     * 移除人员
     *
     * @param houseId    houseId
     * @param roomUserId roomUserId
     * @param callback
     */
    void moveOutMember(String houseId, String roomUserId, ISuccessFailureCallback callback);

    /**
     * 审核人员接口
     *
     * @param houseId     houseId
     * @param roomUserId  roomUserId
     * @param audit       0: 代表未审核，1： 审核
     * @param dealStatus  处理状态，0表示未处理，1表示拒绝，2:表示同意
     * @param callback
     */
    void auditMember(String houseId, String roomUserId, int audit, int dealStatus,ISuccessFailureCallback callback);


    /**
     * 释放资源
     */
    void onDestroy();
}
