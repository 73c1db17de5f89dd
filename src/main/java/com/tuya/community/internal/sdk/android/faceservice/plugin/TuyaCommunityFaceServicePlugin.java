/*
 * Plugin entry point for the face service: each call to its getter returns the single
 * TuyaCommunityFaceServiceManager instance, so all callers share one manager and its one request
 * business object.
 */
package com.tuya.community.internal.sdk.android.faceservice.plugin;

import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceService;
import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceServicePlugin;
import com.tuya.community.internal.sdk.android.faceservice.TuyaCommunityFaceServiceManager;

/**
 * 头像接口
 */

public class TuyaCommunityFaceServicePlugin implements ITuyaCommunityFaceServicePlugin {
    @Override
    public ITuyaCommunityFaceService getTuyaCommunityFaceServiceInstance() {
        return TuyaCommunityFaceServiceManager.getInstance();
    }


}
