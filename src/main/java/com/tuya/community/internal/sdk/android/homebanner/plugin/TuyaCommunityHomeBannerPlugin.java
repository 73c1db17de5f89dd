/*
 * This is the service object registered by CommunityHomeBannerPlugin. Each call for the banner API
 * returns the single TuyaCommunityHomeBannerManager rather than a new one.
 */
package com.tuya.community.internal.sdk.android.homebanner.plugin;

import com.tuya.community.android.homebanner.api.ITuyaCommunityHomeBanner;
import com.tuya.community.android.homebanner.api.ITuyaCommunityHomeBannerPlugin;
import com.tuya.community.internal.sdk.android.homebanner.TuyaCommunityHomeBannerManager;

public class TuyaCommunityHomeBannerPlugin implements ITuyaCommunityHomeBannerPlugin{
    @Override
    public ITuyaCommunityHomeBanner getTuyaCommunityHomeBannerInstance() {
        return TuyaCommunityHomeBannerManager.getInstance();
    }
}
