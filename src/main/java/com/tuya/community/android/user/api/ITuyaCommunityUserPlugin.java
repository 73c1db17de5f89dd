/*
 * Plugin entry point with a single accessor that returns the ITuyaCommunityUser implementation.
 */
package com.tuya.community.android.user.api;

public interface ITuyaCommunityUserPlugin {

    ITuyaCommunityUser getTuyaCommunityUserInstance();

}
