/*
 * Plugin contract that supplies the home banner service instance.
 */
package com.tuya.community.android.homebanner.api;

public interface ITuyaCommunityHomeBannerPlugin {

    ITuyaCommunityHomeBanner getTuyaCommunityHomeBannerInstance();
}
