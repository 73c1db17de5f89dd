/*
 * Implements the community face service by turning each public call into one FaceServiceBusiness
 * request and adapting that request's listener to the caller's result callback. One instance,
 * created lazily through a holder class, owns the FaceServiceBusiness used for every call. On
 * failure the callback gets the response's error code and message; on success it gets one string
 * field from the parsed bean. Every method returns at once and reports only through the callback.
 */
package com.tuya.community.internal.sdk.android.faceservice;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceService;
import com.tuya.community.internal.sdk.android.faceservice.bean.AuthenticatePhontBean;
import com.tuya.community.internal.sdk.android.faceservice.bean.FaceAuthResponseBean;
import com.tuya.community.internal.sdk.android.faceservice.bean.FaceStopResponseBean;
import com.tuya.community.internal.sdk.android.faceservice.business.FaceServiceBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

/**
 * 人脸服务接口实现类
 */
public class TuyaCommunityFaceServiceManager implements ITuyaCommunityFaceService {
    /**
     * Created once in the constructor and shared by all requests this instance issues.
     */
    private FaceServiceBusiness mBusiness;

    /**
     * Returns the holder's field; the JVM initialises SingleInstance on first access, so the
     * constructor runs once without explicit locking.
     */
    public static TuyaCommunityFaceServiceManager getInstance(){
        return SingleInstance.INSTANCE;
    }

    private TuyaCommunityFaceServiceManager(){
        mBusiness = new FaceServiceBusiness();
    }

    /**
     * The houseId is sent as the request's roomId. On success only the face image string is passed
     * on, and the bean's upload value is dropped.
     */
    @Override
    public void getUserFaceDetail(String houseId, final ITuyaCommunityResultCallback<String> callback) {
        mBusiness.photoDetail(houseId, new Business.ResultListener<AuthenticatePhontBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, AuthenticatePhontBean authenticatePhontBean, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, AuthenticatePhontBean authenticatePhontBean, String s) {
                callback.onSuccess(authenticatePhontBean.getFaceImg());
            }
        });
    }

    /**
     * The success value is the bean's failReason string, not its pass value; pass is never
     * forwarded, so the callback alone cannot tell whether the face was accepted.
     */
    @Override
    public void addUserFace(String faceImageId, String houseId, final ITuyaCommunityResultCallback<String> callback) {
        mBusiness.addAuthFace(faceImageId, houseId, new Business.ResultListener<FaceAuthResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, FaceAuthResponseBean faceAuthResponseBean, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, FaceAuthResponseBean faceAuthResponseBean, String s) {
                callback.onSuccess(faceAuthResponseBean.getFailReason());
            }
        });
    }

    @Override
    public void addFamilyMemberFace(String faceImageId, String communityId, String roomUserId, final ITuyaCommunityResultCallback<String> callback) {
        // Argument order differs from this method's signature: the business call takes communityId
        // first, then the face image id, then the room user id.
        mBusiness.addMemberFacePic(communityId, faceImageId, roomUserId, new Business.ResultListener<FaceAuthResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, FaceAuthResponseBean faceAuthResponseBean, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, FaceAuthResponseBean faceAuthResponseBean, String s) {
                callback.onSuccess(faceAuthResponseBean.getFailReason());
            }
        });
    }

    /**
     * communityId is sent as blockId and houseId as roomId; on success the callback gets the
     * server's msg text.
     */
    @Override
    public void disableUserFace(String communityId, String houseId, final ITuyaCommunityResultCallback<String> callback) {
        mBusiness.stopUseFace(communityId, houseId, new Business.ResultListener<FaceStopResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, FaceStopResponseBean faceStopResponseBean, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, FaceStopResponseBean faceStopResponseBean, String s) {
                callback.onSuccess(faceStopResponseBean.getMsg());
            }
        });
    }

    @Override
    public void disableFamilyMemberFace(String communityId, String roomUserId, final ITuyaCommunityResultCallback<String> callback) {
        // Uses the member stop endpoint, keyed by blockId and roomUserId instead of roomId.
        mBusiness.stopMemberFace(communityId, roomUserId, new Business.ResultListener<FaceStopResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, FaceStopResponseBean faceStopResponseBean, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, FaceStopResponseBean faceStopResponseBean, String s) {
                callback.onSuccess(faceStopResponseBean.getMsg());
            }
        });
    }

    /**
     * Holder class for lazy initialisation: INSTANCE is built when getInstance first touches this
     * class.
     */
    private static class SingleInstance {
        private static final TuyaCommunityFaceServiceManager INSTANCE = new TuyaCommunityFaceServiceManager();
    }
}
