/*
 * Maps the current environment tag to the H5 base domain used to build page URLs. The tag lives in
 * a static field, so setting it through any instance changes what every later getH5Domain() call
 * returns.
 */
package com.tuya.community.internal.sdk.android.communityservice;

import android.text.TextUtils;

import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceDomainInternal;

/**
 * Common H5 域名配置.
 */
public class TuyaCommunityServiceDomain implements ITuyaCommunityServiceDomainInternal {


    private static final String COMMON_H5_DAILY = "";
    private static final String COMMON_H5_PREVIEW = "";
    private static final String COMMON_H5_ONLINE = "";

    /**
     * Starts as null, so until setEnvironmentTag is called getH5Domain takes the empty-tag branch.
     */
    private static String mEnvironmentTag;

    @Override
    public void setEnvironmentTag(String environmentTag) {
        mEnvironmentTag = environmentTag;
    }

    public static TuyaCommunityServiceDomain getInstance() {
        return SingleInstance.INSTANCE;
    }

    private static class SingleInstance {
        private static final TuyaCommunityServiceDomain INSTANCE = new TuyaCommunityServiceDomain();
    }

    @Override
    public String getH5Domain() {
        return getH5Domain(mEnvironmentTag);
    }

    private String getH5Domain(String environmentTag) {
        if (TextUtils.isEmpty(environmentTag)) {
            return "";
        }

        // Matching is exact and case-sensitive: only DAIL, PREVIEW and ONLINE select a constant,
        // so for example online or DAILY falls to the default branch.
        switch (environmentTag) {
            case "DAIL":
                return COMMON_H5_DAILY;
            case "PREVIEW":
                return COMMON_H5_PREVIEW;
            case "ONLINE":
                return COMMON_H5_ONLINE;
            default:
                return "";

        }
    }

}
