/*
 * Stand-in for the vendor's scene business API (not served): opening the scene editor and changing the scene being edited. The scene bundle's SceneConstructServiceImpl implements it.
 */
package com.tuya.smart.scene.business.service;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.scene.model.action.SceneAction;
import com.tuya.smart.scene.model.condition.SceneCondition;

public abstract class SceneConstructService extends MicroService {
    public abstract void launchConstructGuideActivity(Context context);

    public abstract void launchSceneDetailActivity(Context context, String sceneId, String deviceId,
            String source, Integer requestCode);

    public abstract void launchEffectivePeriodActivity(Context context, String preConditionString,
            boolean isFromRn, ActivityResultLauncher<Intent> resultLauncher);

    public abstract void launchIconStyleActivity(Context context, String color, String icon);

    public abstract NormalScene getEditScene(Context context);

    public abstract void updateEditSceneAction(Context context, SceneAction action, Integer index);

    public abstract void updateEditSceneCondition(Context context, SceneCondition condition, Integer index);

    public abstract String getInfraredExt(Context context, String deviceId);
}
