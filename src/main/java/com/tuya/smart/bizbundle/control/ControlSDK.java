/*
 * Registers this component with the service framework under IControl through the annotation, and
 * reports a fixed identifier and version string; init does nothing.
 */
package com.tuya.smart.bizbundle.control;

import android.content.Context;

import com.tuya.smart.optimus.annotation.TuyaOptimusService;
import com.tuya.smart.optimus.sdk.AbstractOptimusManager;

@TuyaOptimusService(IControl.class)
public class ControlSDK extends AbstractOptimusManager implements IControl {
    @Override
    public void init(Context context) {
    }

    @Override
    public Object identifier() {
        return "32";
    }

    @Override
    public String version() {
        return "3.34.5-9";
    }
}
