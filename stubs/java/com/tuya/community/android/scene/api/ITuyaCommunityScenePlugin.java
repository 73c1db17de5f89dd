/*
 * Stand-in for the vendor SDK's ITuyaCommunityScenePlugin (the vendor's SDK is not served): the community scene plugin.
 */
package com.tuya.community.android.scene.api;

public interface ITuyaCommunityScenePlugin {

    ITuyaCommunityScene newSceneInstance(String id);

    ITuyaCommunitySceneManager getCommunitySceneManager();
}
