package com.tuya.community.android.faceservice.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;

/**
 * 人脸管理接口，主要是用于 App 的业主人脸录入
 */
public interface ITuyaCommunityFaceService {

    /**
     * 人脸图像入库
     *
     * @param appUserId : user id
     * @param filename : faceImgUrl
     */
    void addUserFace(String appUserId, String filename, ITuyaCommunityResultCallback<String> callback);

    /**
     * 根据人脸图像ID获取人脸图像的相关信息
     *
     * @param faceId 人脸ID
     */
    void getUserFaceDetail(String faceId, ITuyaCommunityResultCallback<String> callback);

    /**
     * 删除人脸图像
     *
     * @param appUserId User ID
     * @param faceId 人脸ID
     */
    void disableUserFace(String appUserId, String faceId, ITuyaCommunityResultCallback<String> callback);

    /**
     * 家庭人脸图像入库
     *
     * @param familyId
     * @param memberId
     * @param filename : faceImgUrl
     */
    void addFamilyMemberFace(String familyId, String memberId, String filename, ITuyaCommunityResultCallback<String> callback);

    /**
     * 删除家庭人脸图像
     *
     * @param familyId
     * @param faceId
     */
    void disableFamilyMemberFace(String familyId, String faceId, ITuyaCommunityResultCallback<String> callback);

}
