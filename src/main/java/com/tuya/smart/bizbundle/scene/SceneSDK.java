/*
 * Registers this component with the service framework under IScene through the annotation, and
 * returns a fixed identifier and version string; init does nothing.
 */
package com.tuya.smart.bizbundle.scene;

import android.content.Context;

import com.tuya.smart.optimus.annotation.TuyaOptimusService;
import com.tuya.smart.optimus.sdk.AbstractOptimusManager;

@TuyaOptimusService(IScene.class)
public class SceneSDK extends AbstractOptimusManager implements IScene {
    @Override
    public void init(Context context) {
    }

    @Override
    public Object identifier() {
        return "39";
    }

    @Override
    public String version() {
        return "3.34.5-9";
    }
}
