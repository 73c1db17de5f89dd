/*
 * Service object whose only method hands back whatever TuyaCommunityPictureManager.getInstance()
 * returns, so callers of the registered service all reach the picture manager through that one
 * accessor.
 */
package com.tuya.smart.community.internal.sdk.android.common.plugin;

import com.tuya.community.android.common.api.ITuyaCommunityCommonPlugin;
import com.tuya.community.android.common.api.ITuyaCommunityPictureManager;
import com.tuya.smart.community.internal.sdk.android.common.TuyaCommunityPictureManager;

public class TuyaCommunityCommonPlugin implements ITuyaCommunityCommonPlugin {
    @Override
    public ITuyaCommunityPictureManager getCommunityCommonInstance() {
        return TuyaCommunityPictureManager.getInstance();
    }
}
