/*
 * Builds and sends the face-service API requests. Each method creates ApiParams with a fixed API
 * name and version "1.0", adds its arguments as post data, and calls asyncRequest with the bean
 * class that the response is parsed into. Results reach the given listener asynchronously. The
 * class keeps no state of its own, so its methods can be called in any order.
 */
package com.tuya.community.internal.sdk.android.faceservice.business;

import com.tuya.community.internal.sdk.android.faceservice.bean.AuthenticatePhontBean;
import com.tuya.community.internal.sdk.android.faceservice.bean.FaceAuthResponseBean;
import com.tuya.community.internal.sdk.android.faceservice.bean.FaceStopResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/**
 * 人脸服务business
 */
public class FaceServiceBusiness extends Business {
    /**
     * 获取用户的人脸信息
     */
    public static final String API_AUTHENTICATION_PHOTOI_DETAIL ="tuya.industry.community.app.user.photo.detail";
    /**
     * 用户人脸增加接口
     */
    public static final String API_AUTHENTICATION_ADD_AUTH_FACE ="tuya.industry.community.app.user.photo.add";

    /**
     * 家庭人员人脸增加接口
     */
    private static final String API_ADD_MEMBER_FACE ="tuya.industry.community.app.member.user.photo.add";
    /**
     * 用户人脸停用接口
     */
    private static final String API_USER_FACE_STOP ="tuya.industry.community.app.user.photo.stop";

    /**
     * 家庭人员人脸停用接口
     */
    private static final String API_MEMBER_FACE_STOP ="tuya.industry.community.app.member.photo.stop";


    /**
     * 用户人脸增加接口
     */
    public void addAuthFace(String face,String roomId, Business.ResultListener<FaceAuthResponseBean> listener){
        // The face id is sent under the key face and the room id under roomId; the service manager
        // passes its houseId as roomId.
        ApiParams apiParams = new ApiParams(API_AUTHENTICATION_ADD_AUTH_FACE, "1.0");
        apiParams.putPostData("face", face);
        apiParams.putPostData("roomId", roomId);
        this.asyncRequest(apiParams, FaceAuthResponseBean.class,listener);
    }

    /**
     *  获取用户的人脸信息
     */
    public void photoDetail(String roomID, Business.ResultListener<AuthenticatePhontBean> listener){
        ApiParams params = new ApiParams(API_AUTHENTICATION_PHOTOI_DETAIL, "1.0");
        params.putPostData("roomId",roomID);
        this.asyncRequest(params, AuthenticatePhontBean.class,listener);
    }

    /**
     * 家庭人员人脸增加接口
     */
    public void addMemberFacePic(String communityId, String facePic, String houseUserId, Business.ResultListener<FaceAuthResponseBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_ADD_MEMBER_FACE, "1.0");
        // Only this request sets session required explicitly; the other four methods leave the
        // flag as ApiParams sets it.
        apiParams.setSessionRequire(true);
        // The caller's communityId is sent under the key blockId, the same key that stopUseFace
        // and stopMemberFace use.
        apiParams.putPostData("blockId", communityId);
        apiParams.putPostData("face", facePic);
        // houseUserId goes out as roomUserId, the same key that stopMemberFace uses to identify a
        // family member.
        apiParams.putPostData("roomUserId", houseUserId);
        asyncRequest(apiParams, FaceAuthResponseBean.class, resultListener);
    }

    /**
     * 用户人脸停用接口
     */
    public void stopUseFace(String blockId, String roomId, Business.ResultListener<FaceStopResponseBean> listener) {
        ApiParams apiParams = new ApiParams(API_USER_FACE_STOP, "1.0");
        // The keys are blockId and roomId, so a user's face is stopped per room, while
        // stopMemberFace keys on roomUserId.
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("roomId", roomId);
        asyncRequest(apiParams, FaceStopResponseBean.class, listener);
    }

    /**
     * 家庭人员人脸停用接口
     */
    public void stopMemberFace(String communityId, String roomUserID, Business.ResultListener<FaceStopResponseBean> listener) {
        ApiParams apiParams = new ApiParams(API_MEMBER_FACE_STOP, "1.0");
        apiParams.putPostData("blockId", communityId);
        apiParams.putPostData("roomUserId", roomUserID);
        asyncRequest(apiParams, FaceStopResponseBean.class, listener);
    }
}
