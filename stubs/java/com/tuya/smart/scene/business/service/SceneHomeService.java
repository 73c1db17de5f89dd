/*
 * Stand-in for the vendor's scene business API (not served): what the scene home part offers other parts of the app (its fragments, tab events, the device scene list). The scene bundle's HomeServiceImpl implements it.
 */
package com.tuya.smart.scene.business.service;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.service.MicroService;

public abstract class SceneHomeService extends MicroService {
    public abstract Fragment providerSceneHomeFragment();

    public abstract Fragment providerSceneDashboardFragment();

    public abstract void refreshDashboardRecommend();

    public abstract void onTabEnter();

    public abstract void onTabLeave();

    public abstract void updateFragment(Fragment fragment);

    public abstract void launchDeviceScenesActivity(Context context, String deviceId, String groupId);

    public abstract void clearCurEditScene(Context context);
}
