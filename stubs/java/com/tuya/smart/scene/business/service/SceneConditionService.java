/*
 * Stand-in for the vendor's scene business API (not served): the condition screens (timer, weather, geofence, lock member, city). The scene bundle's SceneConditionServiceImpl implements it.
 */
package com.tuya.smart.scene.business.service;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.tuya.smart.api.service.MicroService;

public abstract class SceneConditionService extends MicroService {
    public abstract void launchWeatherListActivity(Context context);

    public abstract void launchGeofencingModeActivity(Context context, Integer index);

    public abstract void launchLockMemberActivity(Context context, String deviceId, Integer index,
            ActivityResultLauncher<Intent> resultLauncher);

    public abstract void launchTimerActivity(Context context, Integer index);

    public abstract void launchWeatherDetailActivity(Context context, String weatherType, Integer index);

    public abstract void launchTimerOptionActivity(Context context, String loops, int type,
            ActivityResultLauncher<Intent> resultLauncher);

    public abstract void launchChooseCity(Context context, ActivityResultLauncher<Intent> resultLauncher);
}
