/*
 * Factory behind ITuyaCommunityCommonMobilePlugin that takes no project id and always returns the
 * shared TuyaCommunityCommonMobileManager singleton, so project and home ids are supplied per
 * request.
 */
package com.tuya.community.internal.sdk.android.commonmobile.plugin;

import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobile;
import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobilePlugin;
import com.tuya.community.internal.sdk.android.commonmobile.TuyaCommunityCommonMobileManager;

public class TuyaCommunityCommonMobilePlugin implements ITuyaCommunityCommonMobilePlugin {

    @Override
    public ITuyaCommunityCommonMobile getTuyaCommunityCommonMobileInstance() {
        return TuyaCommunityCommonMobileManager.getInstance();
    }
}
