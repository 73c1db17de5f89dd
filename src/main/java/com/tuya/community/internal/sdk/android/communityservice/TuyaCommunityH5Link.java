/*
 * Builds full H5 page URLs for community services. Each method prefixes a path template with the
 * domain from TuyaCommunityServiceDomain and fills the template's %s slots with String.format. The
 * domain is read on every call, so changing the environment tag affects the next URL built. One
 * lazily created instance is shared through getInstance.
 */
package com.tuya.community.internal.sdk.android.communityservice;

import com.tuya.community.android.communityservice.api.ITuyaCommunityH5Link;

/**
 * 小区H5链接
 */
public class TuyaCommunityH5Link implements ITuyaCommunityH5Link {

    public static TuyaCommunityH5Link getInstance() {
        return SingleInstance.INSTANCE;
    }

    private static class SingleInstance {
        private static final TuyaCommunityH5Link INSTANCE = new TuyaCommunityH5Link();
    }

    /**
     * Each template's %s slots are filled in argument order, so a template and the method that
     * uses it must agree on the number of arguments.
     */
    private static String URL_COMM_ENVIRONMENT_INFO = "/smart/environment?projectId=%s";
    private static String URL_COMM_MORE_ANNOUNCE = "/announcement/new?blockId=%s&roomId=%s";
    private static String URL_COMM_ANNOUNCE_DETAIL = "/announcement/announcementDetail/new?id=%s&blockId=%s&roomId=%s";
    private static String URL_COMM_ELEVATOR_CONTROL = "/smart/elevator/call?projectId=%s&roomId=%s";
    private static String URL_COMM_SURVEY = "/survey?projectId=%s&roomId=%s";
    private static String URL_COMM_PROPERTY_PAYMENT = "/property/service/pay?projectId=%s&roomId=%s";

    @Override
    public String getEnvironmentInfoUrl(String projectId) {
        // With domain D and projectId p1 the result is D followed by
        // /smart/environment?projectId=p1. The domain is joined before formatting, so it becomes
        // part of the format pattern.
        return String.format(TuyaCommunityServiceDomain.getInstance().getH5Domain() + URL_COMM_ENVIRONMENT_INFO, projectId);
    }

    @Override
    public String getAnnounceListWebUrl(String blockId, String roomId) {
        return String.format(TuyaCommunityServiceDomain.getInstance().getH5Domain() + URL_COMM_MORE_ANNOUNCE, blockId, roomId);
    }

    @Override
    public String getAnnounceDetailWebUrl(String noticeId, String blockId, String roomId) {
        return String.format(TuyaCommunityServiceDomain.getInstance().getH5Domain() + URL_COMM_ANNOUNCE_DETAIL, noticeId, blockId, roomId);
    }

    @Override
    public String getSmartCallElevatorUrl(String blockId, String roomId) {
        // Here and in the survey and payment URLs, the blockId argument fills the projectId= slot
        // and roomId fills roomId=.
        return String.format(TuyaCommunityServiceDomain.getInstance().getH5Domain() + URL_COMM_ELEVATOR_CONTROL, blockId, roomId);
    }

    @Override
    public String getCommSurveyUrl(String blockId, String roomId) {
        return String.format(TuyaCommunityServiceDomain.getInstance().getH5Domain() + URL_COMM_SURVEY, blockId, roomId);
    }

    @Override
    public String getCommPropertyPaymentUrl(String blockId, String roomId) {
        return String.format(TuyaCommunityServiceDomain.getInstance().getH5Domain() + URL_COMM_PROPERTY_PAYMENT, blockId, roomId);
    }
}
