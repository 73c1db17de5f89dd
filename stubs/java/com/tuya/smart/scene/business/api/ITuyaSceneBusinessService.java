/*
 * Stand-in for the vendor SDK's scene business service (the vendor's SDK is not served): the app's
 * entry into the scene bundle: add a scene, edit one, give the bundle the phone's location.
 */
package com.tuya.smart.scene.business.api;

import android.app.Activity;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;

public interface ITuyaSceneBusinessService {

    void addScene(Activity activity, long homeId, int requestCode);

    void editScene(Activity activity, long homeId, SceneBean sceneBean, int requestCode);

    void setAppLocation(double longitude, double latitude);
}
