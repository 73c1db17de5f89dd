/*
 * Plugin entry point whose one method returns an ITuyaCommunityCommonMobile instance for lookups
 * of common mobile data.
 */
package com.tuya.community.android.commonmobile.api;

public interface ITuyaCommunityCommonMobilePlugin {
    ITuyaCommunityCommonMobile getTuyaCommunityCommonMobileInstance();
}
