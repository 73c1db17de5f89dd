/*
 * Plugin contract that supplies the face service instance.
 */
package com.tuya.community.android.faceservice.api;

public interface ITuyaCommunityFaceServicePlugin {

    ITuyaCommunityFaceService getTuyaCommunityFaceServiceInstance();
}
