/*
 * Member management for community houses is implemented here by handing each request to one shared
 * MemberKitBusiness helper and translating its Business.ResultListener answers into the caller's
 * callbacks. Each request method passes its arguments to a helper call with an anonymous listener.
 * On failure the listener forwards the BusinessResponse error code and message. On success it
 * forwards the result, a copied list, or a bare success signal. Callers reach the single instance
 * through getInstance, and nine of the twelve request methods recreate the helper first if the
 * field is null.
 */
package com.tuya.community.internal.sdk.android.house.presenter;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.api.ITuyaCommunityHouseMember;
import com.tuya.community.android.house.bean.TuyaCommunityAddMemberBean;
import com.tuya.community.android.house.bean.TuyaCommunityMemberBean;
import com.tuya.community.android.house.bean.TuyaCommunityMemberTypeBean;
import com.tuya.community.android.house.bean.TuyaCommunityUserCertificationInfoBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityMemberListResponse;
import com.tuya.community.internal.sdk.android.house.business.MemberKitBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class TuyaCommunityMember implements ITuyaCommunityHouseMember {
    /**
     * Helper that every request is sent through; because the class is a singleton, this one object
     * serves all callers until onDestroy is forwarded to it.
     */
    private MemberKitBusiness mMemberKitBusiness = new MemberKitBusiness();


    /**
     * Private so that instances come only from getInstance.
     */
    private TuyaCommunityMember() {
    }

    /**
     * Holds the lazily created instance; it is public and non-final, so other code can also read
     * or reassign it directly.
     */
    public static TuyaCommunityMember mTuyaHomeMember;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static TuyaCommunityMember getInstance(){
        if(mTuyaHomeMember == null){
            mTuyaHomeMember = new TuyaCommunityMember();
        }
        return mTuyaHomeMember;
    }


    @Override
    public void addMember(String communityId, String houseId, String realName, int sex, String phoneNumber, String userType, int role, String expireTime, final ITuyaCommunityResultCallback<String> callback) {

        // Rebuilds the helper if the field is null; the same guard opens the next eight methods.
        if(mMemberKitBusiness == null){
            mMemberKitBusiness = new MemberKitBusiness();
        }

        // The helper takes these values in a different order than this method receives them
        // (houseId moves after userType), so keep both lists aligned when editing either
        // signature.
        mMemberKitBusiness.addMember(communityId, realName, phoneNumber, userType, houseId, sex, role, expireTime,new Business.ResultListener<TuyaCommunityAddMemberBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityAddMemberBean result, String error) {

                // Every listener in this class checks the callback for null, so a null callback
                // simply drops the outcome.
                if(callback != null){
                    callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityAddMemberBean result, String tip) {
                if(callback != null){
                    // A success response counts only when it carries a roomUserId. Otherwise it is
                    // reported through onFailure with whatever code and message the response
                    // holds, so the caller never receives a null id as a success.
                    if(result != null && result.getRoomUserId() != null){
                        callback.onSuccess(result.getRoomUserId());
                    }else {
                        callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                    }
                }

            }
        });
    }

    @Override
    public void moveOutMember(String communityId, String roomUserId, final ISuccessFailureCallback callback) {

        if(mMemberKitBusiness == null){
            mMemberKitBusiness = new MemberKitBusiness();
        }

        // Delegates to the helper's removeMember. The Boolean result is ignored on success, unlike
        // in auditMember.
        mMemberKitBusiness.removeMember(communityId, roomUserId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String error) {
                if(callback != null){
                    callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String error) {
                if(callback != null){
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void deleteMember(String communityId, long homeId, String roomUserId, final ISuccessFailureCallback callback) {
        if(mMemberKitBusiness == null){
            mMemberKitBusiness = new MemberKitBusiness();
        }

        // Delegates to the helper's deleteMoveOutMember, passing homeId unchanged as a long.
        mMemberKitBusiness.deleteMoveOutMember(communityId,(homeId),roomUserId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String error) {
                if(callback != null){
                    callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String error) {
                if(callback != null){
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void getMemberDetail(String communityId, String roomUserId, final ITuyaCommunityResultCallback<TuyaCommunityMemberBean> callback) {

        if(mMemberKitBusiness == null){
            mMemberKitBusiness = new MemberKitBusiness();
        }
        mMemberKitBusiness.getMemberDetail(communityId, roomUserId,new Business.ResultListener<TuyaCommunityMemberBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityMemberBean result, String error) {

                if(callback != null){
                    callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityMemberBean result, String tip) {
                if(callback != null){
                    // The bean is forwarded exactly as received, with no null check, so callers
                    // must handle a null result themselves.
                    callback.onSuccess(result);
                }
            }
        });

    }

    @Override
    public void getMoveOutMemberDetail(String communityId, String roomUserId, final ITuyaCommunityResultCallback<TuyaCommunityMemberBean> callback) {
        if(mMemberKitBusiness == null){
            mMemberKitBusiness = new MemberKitBusiness();
        }
        mMemberKitBusiness.getMoveOutMemberDetail(communityId, roomUserId,new Business.ResultListener<TuyaCommunityMemberBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityMemberBean result, String error) {

                if(callback != null){
                    callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityMemberBean result, String tip) {
                if(callback != null){
                    callback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getMemberList(String communityId, final long homeId, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityMemberBean>> callback) {

        if(mMemberKitBusiness == null){
            mMemberKitBusiness = new MemberKitBusiness();
        }
        // Passes null as the helper's third argument; getMoveOutMemberList below takes no such
        // argument.
        mMemberKitBusiness.getMemberList(communityId, (homeId), null, new Business.ResultListener<TuyaCommunityMemberListResponse>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityMemberListResponse result, String error) {
                if(callback != null){
                    callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityMemberListResponse result, String tip) {
                if(callback != null){
                    // A fresh list is always built, so the caller receives an empty list rather
                    // than null when result or its data is null. For example, data holding three
                    // beans yields a new list of those same three objects in the same order.
                    ArrayList<TuyaCommunityMemberBean> resultList = new ArrayList<>();

                    if(result != null && result.getData() != null){

                        for(int i = 0; i < result.getData().size(); i++){
                            resultList.add(result.getData().get(i));
                        }

                    }

                    callback.onSuccess(resultList);
                }
            }
        });
    }

    @Override
    public void getMoveOutMemberList(String communityId, final long homeId, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityMemberBean>> callback) {

        if(mMemberKitBusiness == null){
            mMemberKitBusiness = new MemberKitBusiness();
        }
        mMemberKitBusiness.getMoveOutMemberList(communityId,(homeId),new Business.ResultListener<TuyaCommunityMemberListResponse>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityMemberListResponse result, String error) {
                if(callback != null){
                    callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityMemberListResponse result, String tip) {
                if(callback != null){
                    // Same copy as in getMemberList: the result is never null and may be empty.
                    ArrayList<TuyaCommunityMemberBean> resultList = new ArrayList<>();
                    if(result != null && result.getData() != null){

                        for(int i = 0; i < result.getData().size(); i++){
                            resultList.add(result.getData().get(i));

                        }
                    }

                    callback.onSuccess(resultList);
                }
            }
        });
    }

    @Override
    public void getMemberTypeList(String roomId, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityMemberTypeBean>> callback) {

        if(mMemberKitBusiness == null){
            mMemberKitBusiness = new MemberKitBusiness();
        }
        mMemberKitBusiness.getMemberTypeList(roomId,new Business.ResultListener<ArrayList<TuyaCommunityMemberTypeBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TuyaCommunityMemberTypeBean> result, String error) {
                if(callback != null){
                    callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TuyaCommunityMemberTypeBean> result, String tip) {
                if(callback != null){
                    // Unlike the member lists, this list is forwarded as the helper produced it
                    // and is not copied.
                    callback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void auditMember(String communityId, String roomUserId, int audit, int role, final ISuccessFailureCallback callback) {

        if(mMemberKitBusiness == null){
            mMemberKitBusiness = new MemberKitBusiness();
        }

        mMemberKitBusiness.auditMember(communityId, roomUserId, audit, role,new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String error) {
                if(callback != null){
                    callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String tip) {
                if(callback != null){
                    // A false result is turned into onFailure with the response's code and
                    // message, so only a true result reaches onSuccess.
                    if(result){
                        callback.onSuccess();
                    }else {
                        callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getUserCertificationInfo(final ITuyaCommunityResultCallback<TuyaCommunityUserCertificationInfoBean> callback) {
        // This method and the two after it call the field directly, without the null guard used
        // above.
        mMemberKitBusiness.getUserCertificationInfo(new Business.ResultListener<TuyaCommunityUserCertificationInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityUserCertificationInfoBean result, String error) {
                if(null != callback){
                    callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityUserCertificationInfoBean result, String tip) {
                if(null != callback){
                    callback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void verifyUserInfo(String realName, int sex, String idCard, final ISuccessFailureCallback callback) {
        // Raw ResultListener, so the result arrives as Object and only success or failure is
        // passed on.
        mMemberKitBusiness.verifyUserInfo(realName, sex, idCard, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object result, String error) {
                if(null != callback){
                    callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object result, String tip) {
                if(null != callback){
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void updateMemberRole(long memberId, int role, final ISuccessFailureCallback callback) {
        // Sends memberId and role to the helper's updateMember; any result value is ignored on
        // success.
        mMemberKitBusiness.updateMember(memberId, role, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object result, String error) {
                if(callback != null){
                    callback.onFailure(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object result, String tip) {
                if(callback != null){
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Forwards to the helper's onDestroy only when the helper exists; the field itself is left
        // set.
        if(mMemberKitBusiness != null ){
            mMemberKitBusiness.onDestroy();
        }
    }

}
