/*
 * Fetches the community service list for a community and adapts the network ResultListener answer
 * to the caller's callback. A single lazily created instance owns one ServiceBusiness, and
 * onDestory forwards onDestroy to it for every user of getInstance.
 */
package com.tuya.community.internal.sdk.android.communityservice;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceConfigurationList;
import com.tuya.community.android.communityservice.bean.CommunityServiceTypeBean;
import com.tuya.community.internal.sdk.android.communityservice.business.ServiceBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

/**
 * 小区社群服务实现类
 */
public class TuyaCommunityServiceConfigurationList implements ITuyaCommunityServiceConfigurationList {

    private final ServiceBusiness business = new ServiceBusiness();

    private TuyaCommunityServiceConfigurationList() {
    }

    public static TuyaCommunityServiceConfigurationList getInstance() {
        return SingleInstance.INSTANCE;
    }

    @Override
    public void getTuyaCommunityServicList(String communityId,
                                                     String servicePageShow,
                                                     String homeShow,
                                                     ITuyaCommunityResultCallback<ArrayList<CommunityServiceTypeBean>> resultCallback) {
        // servicePageShow and homeShow are passed through unchanged to
        // ServiceBusiness.getCommunityServiceList.
        business.getCommunityServiceList(communityId, servicePageShow, homeShow,
                new Business.ResultListener<ArrayList<CommunityServiceTypeBean>>() {

                    @Override
                    public void onFailure(BusinessResponse businessResponse, ArrayList<CommunityServiceTypeBean> communityServiceTypeBeans, String s) {
                        if (resultCallback != null) {
                            resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, ArrayList<CommunityServiceTypeBean> communityServiceTypeBeans, String s) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(communityServiceTypeBeans);
                        }
                    }

                });
    }

    @Override
    public void onDestory() {
        // Because the instance is shared, this forwards onDestroy on behalf of every holder of
        // getInstance().
        if (business != null) {
            business.onDestroy();
        }
    }

    /**
     * Holder class: INSTANCE is built when this nested class is first initialised, on the first
     * getInstance() call, and class initialisation runs only once.
     */
    private static class SingleInstance {
        private static final TuyaCommunityServiceConfigurationList INSTANCE = new TuyaCommunityServiceConfigurationList();
    }
}
