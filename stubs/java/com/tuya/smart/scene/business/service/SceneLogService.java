/*
 * Stand-in for the vendor's scene business API (not served): the scene execution logs. The scene bundle's SceneLogServiceImpl implements it.
 */
package com.tuya.smart.scene.business.service;

import android.content.Context;

import com.tuya.smart.api.service.MicroService;

public abstract class SceneLogService extends MicroService {
    public abstract void goSceneLogActivity(Context context);

    public abstract void launchLogDetail(Context context, String eventId);
}
