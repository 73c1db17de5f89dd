/*
 * Stand-in for the vendor SDK's ITuyaCommunityScene (the vendor's SDK is not served): one community scene.
 */
package com.tuya.community.android.scene.api;

import com.tuya.community.android.callback.ITuyaCommunityCallback;

public interface ITuyaCommunityScene {

    void executeScene(ITuyaCommunityCallback callback);

    void enableScene(ITuyaCommunityCallback callback);

    void disableScene(ITuyaCommunityCallback callback);

    void onDestroy();
}
