/*
 * Implements the scene plugin interface as a factory: newSceneInstance builds a fresh
 * TuyaCommunityScene bound to the given scene id, while getCommunitySceneManager returns the
 * manager's shared instance.
 */
package com.tuya.community.internal.sdk.android.scene.plugin;

import com.tuya.community.android.scene.api.ITuyaCommunityScene;
import com.tuya.community.android.scene.api.ITuyaCommunitySceneManager;
import com.tuya.community.android.scene.api.ITuyaCommunityScenePlugin;
import com.tuya.community.internal.sdk.android.scene.TuyaCommunityScene;
import com.tuya.community.internal.sdk.android.scene.TuyaCommunitySceneManager;

public class TuyaCommunityScenePlugin implements ITuyaCommunityScenePlugin {
    @Override
    public ITuyaCommunityScene newSceneInstance(String id) {
        // No caching, so two calls with the same id yield two distinct objects.
        return new TuyaCommunityScene(id);
    }

    @Override
    public ITuyaCommunitySceneManager getCommunitySceneManager() {
        return TuyaCommunitySceneManager.getInstance();
    }
}
