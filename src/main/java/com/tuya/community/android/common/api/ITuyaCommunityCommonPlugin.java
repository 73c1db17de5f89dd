/*
 * Plugin entry point whose one method returns the picture manager that requests file upload
 * tokens.
 */
package com.tuya.community.android.common.api;

public interface ITuyaCommunityCommonPlugin {
    ITuyaCommunityPictureManager getCommunityCommonInstance();
}
