/*
 * Exposes the home banner queries as a single shared manager that hands each call to one
 * HomeBannerBusiness and turns its network listener into the caller's result callback. Both
 * queries return at once, and the result arrives later through onSuccess or onFailure of the given
 * callback. A null callback is allowed: the request is still sent and its result is dropped.
 * onDestory passes teardown on to the shared business object.
 */
package com.tuya.community.internal.sdk.android.homebanner;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.homebanner.api.ITuyaCommunityHomeBanner;
import com.tuya.community.android.homebanner.bean.BannerListResponseBean;
import com.tuya.community.android.homebanner.bean.BannerTypeResponseBean;
import com.tuya.community.internal.sdk.android.homebanner.business.HomeBannerBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class TuyaCommunityHomeBannerManager implements ITuyaCommunityHomeBanner {

    /**
     * Both queries and onDestory share this one business object, and the manager itself is created
     * only once.
     */
    private HomeBannerBusiness homeBannerBusiness = new HomeBannerBusiness();

    public static TuyaCommunityHomeBannerManager getInstance() {
        return SingleInstance.INSTANCE;
    }

    /**
     * The JVM initializes this holder class, and so creates INSTANCE, only on the first
     * getInstance call. Class initialization makes that creation happen once, even with concurrent
     * callers.
     */
    private static class SingleInstance {
        private static final TuyaCommunityHomeBannerManager INSTANCE = new TuyaCommunityHomeBannerManager();
    }

    /**
     * Private, so getInstance is the only way to get the manager.
     */
    private TuyaCommunityHomeBannerManager() {
    }

    @Override
    public void getCommunityHomeBannerType(String projectId, final ITuyaCommunityResultCallback<BannerTypeResponseBean> callback) {
        homeBannerBusiness.getBannerType(projectId, new Business.ResultListener<BannerTypeResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, BannerTypeResponseBean bannerTypeResponseBean, String apiName) {
                if (null != callback) {
                    // On failure only the error code and message from the response are passed on,
                    // and the bean argument is dropped.
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, BannerTypeResponseBean bannerTypeResponseBean, String apiName) {
                if (null != callback) {
                    callback.onSuccess(bannerTypeResponseBean);
                }
            }

        });
    }

    @Override
    public void getBannerList(String project, final ITuyaCommunityResultCallback<ArrayList<BannerListResponseBean>> callback) {
        homeBannerBusiness.getBannerList(project, new Business.ResultListener<ArrayList<BannerListResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<BannerListResponseBean> bannerListResponseBeans, String apiName) {
                if (null != callback) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<BannerListResponseBean> bannerListResponseBeans, String apiName) {
                if (null != callback) {
                    // The parsed list is passed straight through, with no copy or filtering.
                    callback.onSuccess(bannerListResponseBeans);
                }
            }
        });
    }

    @Override
    public void onDestory() {
        if (null != homeBannerBusiness) {
            homeBannerBusiness.onDestroy();
        }
    }
}
