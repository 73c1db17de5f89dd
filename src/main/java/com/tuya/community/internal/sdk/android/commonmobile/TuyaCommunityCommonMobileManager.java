/*
 * Provides one process-wide entry point for fetching a home's contact list. The request goes to a
 * single CommonMobileBusiness, and its network result is relayed to the caller's callback. The
 * project and home ids are passed on each call rather than stored, so one instance serves every
 * project.
 */
package com.tuya.community.internal.sdk.android.commonmobile;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobile;
import com.tuya.community.android.commonmobile.bean.CommMobileData;
import com.tuya.community.internal.sdk.android.commonmobile.business.CommonMobileBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class TuyaCommunityCommonMobileManager implements ITuyaCommunityCommonMobile {

    private CommonMobileBusiness mobileBusiness;

    /**
     * Holder idiom: INSTANCE is built when SingleInstance is first loaded, on the first
     * getInstance call, and the JVM runs that initialisation once.
     */
    public static TuyaCommunityCommonMobileManager getInstance() {
        return SingleInstance.INSTANCE;
    }

    /**
     * Private, so getInstance is the only way in; the one business object created here serves
     * every later request.
     */
    private TuyaCommunityCommonMobileManager() {
        mobileBusiness = new CommonMobileBusiness();
    }

    @Override
    public void getCommunityCommonMobile(String projectId, String homeId, final ITuyaCommunityResultCallback<CommMobileData> callback) {
        mobileBusiness.getCommunityMobileList(projectId, homeId, new Business.ResultListener<CommMobileData>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CommMobileData commMobileData, String s) {
                // Failure forwards the response's error code and message, not the data argument; a
                // null callback is skipped in both branches.
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommMobileData commMobileData, String s) {
                if (callback != null) {
                    callback.onSuccess(commMobileData);
                }
            }
        });
    }

    @Override
    public void onDestory() {
        if (mobileBusiness != null) {
            mobileBusiness.onDestroy();
        }
    }

    private static class SingleInstance {
        private static final TuyaCommunityCommonMobileManager INSTANCE = new TuyaCommunityCommonMobileManager();
    }

}
