/*
 * Connects the network calls in HouseKitBusiness and MemberKitBusiness to the community SDK
 * callbacks, as the model behind IHouseManagerKitModel. Each public method passes its arguments
 * unchanged to one business call and wraps the reply in an anonymous Business.ResultListener. On
 * success the parsed bean goes to the caller's callback, or no value at all for moveOutHome and
 * deleteHome. On failure the BusinessResponse error code and message go instead. A null callback
 * does not stop the request; its outcome is simply discarded. onDestroy hands teardown to both
 * business objects, so it belongs at the end of the model's life.
 */
package com.tuya.community.internal.sdk.android.house.model;

import android.content.Context;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.bean.TuyaCommunityAuditHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseTreeBean;
import com.tuya.community.android.house.bean.TuyaCommunityListBean;
import com.tuya.community.internal.sdk.android.house.business.HouseKitBusiness;
import com.tuya.community.internal.sdk.android.house.business.MemberKitBusiness;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class HomeManagerManagerKitModel extends BaseModel implements IHouseManagerKitModel {

    /**
     * Built together with the model and never reassigned. It serves every house and community
     * request here and is torn down in onDestroy.
     */
    HouseKitBusiness mHomeKitBusiness = new HouseKitBusiness();
    /**
     * Used only by moveOutHome, which recreates it when it is null, and torn down in onDestroy.
     */
    MemberKitBusiness mMemberKitBusiness = new MemberKitBusiness();

    /**
     * Context and handler go to BaseModel. Both business objects already exist through their field
     * initializers.
     */
    public HomeManagerManagerKitModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    /**
     * Fetches the house list. On success the list reaches the callback exactly as the business
     * layer parsed it.
     */
    @Override
    public void getHouseList(final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseBean>> callback) {
        mHomeKitBusiness.getHouseList(new Business.ResultListener<ArrayList<TuyaCommunityHouseBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TuyaCommunityHouseBean> homeBean, String s) {
                // The bean and raw string passed to onFailure are ignored. Only the response's
                // error code and message reach the caller, and every failure branch in this class
                // follows this pattern.
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TuyaCommunityHouseBean> homeBean, String s) {
                if (callback != null) {
                    callback.onSuccess(homeBean);
                }

            }
        });
    }

    /**
     * Searches communities by name and a latitude/longitude pair. All three values are forwarded
     * unchanged to getCommunityList.
     */
    @Override
    public void getCommunityList(String communityName, double lat, double lon, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityListBean>> callback) {
        mHomeKitBusiness.getCommunityList(communityName, lat, lon, new Business.ResultListener<ArrayList<TuyaCommunityListBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TuyaCommunityListBean> arrayList, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TuyaCommunityListBean> communityHomeBean, String s) {
                if (callback != null) {
                    callback.onSuccess(communityHomeBean);
                }
            }
        });
    }

    /**
     * Calls getCommunityChildList with parentIds as a single string and returns the child nodes as
     * tree beans. The method name here differs from the business call it wraps.
     */
    @Override
    public void getCommunityHomeTreeList(String parentIds, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseTreeBean>> callback) {
        mHomeKitBusiness.getCommunityChildList(parentIds, new Business.ResultListener<ArrayList<TuyaCommunityHouseTreeBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TuyaCommunityHouseTreeBean> houseTreeBean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TuyaCommunityHouseTreeBean> communityHomeBean, String s) {
                if (callback != null) {
                    callback.onSuccess(communityHomeBean);
                }
            }
        });
    }

    /**
     * Creates a house through createHome, with name, pid, roomId, childType and parent in that
     * order. On success the caller receives the resulting house bean.
     */
    @Override
    public void addHouse(String name, String pid, String roomId, String childType, String parent, final ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback) {
        mHomeKitBusiness.createHome(name, pid, roomId, childType, parent, new Business.ResultListener<TuyaCommunityHouseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityHouseBean communityHomeBean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityHouseBean communityHomeBean, String s) {
                if (callback != null) {
                    callback.onSuccess(communityHomeBean);
                }
            }
        });
    }

    /**
     * Loads one house by its numeric id and returns its bean.
     */
    @Override
    public void getHouseInfo(long id, final ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback) {
        mHomeKitBusiness.getHouseInfo(id, new Business.ResultListener<TuyaCommunityHouseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityHouseBean communityHomeBean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityHouseBean communityHomeBean, String s) {
                if (callback != null) {
                    callback.onSuccess(communityHomeBean);
                }
            }
        });
    }


    /**
     * Queries the audit result for room roomid under parentId. Unlike the house calls, it returns
     * an audit bean.
     */
    @Override
    public void getHomeAuditResult(String parentId, String roomid, final ITuyaCommunityResultCallback<TuyaCommunityAuditHouseBean> callback) {
        mHomeKitBusiness.getHomeAuditResult(parentId, roomid, new Business.ResultListener<TuyaCommunityAuditHouseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityAuditHouseBean tuyaCommunityAuditHouseBean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityAuditHouseBean tuyaCommunityAuditHouseBean, String s) {
                if (callback != null) {
                    callback.onSuccess(tuyaCommunityAuditHouseBean);
                }
            }
        });
    }

    /**
     * Moves out of a home by calling MemberKitBusiness.removeMember with parentId and roomid. The
     * Boolean in the reply is ignored, so success reaches the caller without a value.
     */
    @Override
    public void moveOutHome(String parentId, String roomid, final ISuccessFailureCallback callback) {
        // Makes sure a member business object exists before the request is sent.
        if (mMemberKitBusiness == null) {
            mMemberKitBusiness = new MemberKitBusiness();
        }
        mMemberKitBusiness.removeMember(parentId, roomid, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Deletes a home by parentId and numeric roomId. The raw ResultListener types the reply as
     * Object, which is discarded, so only success or the error code and message reach the caller.
     */
    @Override
    public void deleteHome(String parentId, long roomId, final ISuccessFailureCallback callback) {
        mHomeKitBusiness.deleteHome(parentId, roomId, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Calls onDestroy on both business objects. The fields keep referring to those same instances
     * afterwards, so the model should not be used for further requests.
     */
    @Override
    public void onDestroy() {
        mHomeKitBusiness.onDestroy();
        mMemberKitBusiness.onDestroy();
    }
}
