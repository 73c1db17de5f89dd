/*
 * Entry point for property services, shared as one lazily created instance. Announcement data is
 * fetched through the instance's single ServiceBusiness, and the network ResultListener answer is
 * adapted to the caller's ITuyaCommunityResultCallback. The announcement page URLs are delegated
 * to whichever ITuyaCommunityServicePlugin CommunityPluginManger returns at call time. onDestory
 * forwards to the shared business object.
 */
package com.tuya.community.internal.sdk.android.communityservice;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communityservice.api.ITuyaCommunityProperty;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServicePlugin;
import com.tuya.community.android.property.bean.CommAnnounceResponseBean;
import com.tuya.community.internal.sdk.android.communityservice.business.ServiceBusiness;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

/**
 * 物业服务实现类
 */
public class TuyaCommunityProperty implements ITuyaCommunityProperty {
    /**
     * Private, so instances come only from getInstance.
     */
    private TuyaCommunityProperty() {
    }

    /**
     * One business object for the singleton's whole life; every announcement request goes through
     * it.
     */
    private final ServiceBusiness business = new ServiceBusiness();

    public static TuyaCommunityProperty getInstance() {
        return SingleInstance.INSTANCE;
    }

    private static class SingleInstance {
        private static final TuyaCommunityProperty INSTANCE = new TuyaCommunityProperty();
    }


    @Override
    public void getRecentAnnounceList(String blockId,
                                                String roomId,
                                                ITuyaCommunityResultCallback<ArrayList<CommAnnounceResponseBean>> resultCallback) {
        // On failure only the error code and message from BusinessResponse reach the callback. The
        // list and string arguments of both listener methods beyond what is forwarded are dropped,
        // and a null callback makes both outcomes silent.
        business.getAnnounceList(blockId, roomId,
                new Business.ResultListener<ArrayList<CommAnnounceResponseBean>>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, ArrayList<CommAnnounceResponseBean> commAnnounceResponseBeans, String s) {
                        if (resultCallback != null) {
                            resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, ArrayList<CommAnnounceResponseBean> commAnnounceResponseBeans, String s) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(commAnnounceResponseBeans);
                        }
                    }

                });

    }

    @Override
    public String getAnnounceListWebUrl(String blockId, String roomId) {
        // The plugin is looked up on every call rather than cached, so one registered later is
        // picked up. When none is registered, the method returns null instead of a URL.
        ITuyaCommunityServicePlugin plugin = CommunityPluginManger.service(ITuyaCommunityServicePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getCommunityH5LinkInstance().getAnnounceListWebUrl(blockId, roomId);
    }

    @Override
    public String getAnnounceDetailWebUrl(String noticeId, String blockId, String roomId) {
        ITuyaCommunityServicePlugin plugin = CommunityPluginManger.service(ITuyaCommunityServicePlugin.class);
        if (plugin == null) {
            return null;
        }

        return plugin.getCommunityH5LinkInstance().getAnnounceDetailWebUrl(noticeId, blockId, roomId);
    }

    @Override
    public void onDestory() {
        // Calls onDestroy on the business object that every getInstance() caller shares, so it
        // affects all users of this singleton.
        if (business != null) {
            business.onDestroy();
        }
    }
}
