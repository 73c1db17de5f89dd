/*
 * Stand-in for the vendor's scene business API (not served): choosing devices and data points for conditions and actions. The scene bundle's SceneDeviceServiceImpl implements it.
 */
package com.tuya.smart.scene.business.service;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.scene.model.action.SceneAction;

public abstract class SceneDeviceService extends MicroService {
    public abstract void launchDeviceChooseActivity(Context context, int conditionType, String gwId,
            ActivityResultLauncher<Intent> resultLauncher);

    public abstract void launchDeviceConditionDetailActivity(Context context, Integer index);

    public abstract void launchDeviceActionDetailActivity(Context context, Integer index, SceneAction sceneAction);

    public abstract void finishDeviceChoose();
}
