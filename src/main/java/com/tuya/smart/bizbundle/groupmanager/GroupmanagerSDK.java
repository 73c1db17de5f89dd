/*
 * Registers this component with the service framework under IGroupmanager through the annotation,
 * and reports a fixed identifier and version string; init does nothing.
 */
package com.tuya.smart.bizbundle.groupmanager;

import android.content.Context;

import com.tuya.smart.optimus.annotation.TuyaOptimusService;
import com.tuya.smart.optimus.sdk.AbstractOptimusManager;

@TuyaOptimusService(IGroupmanager.class)
public class GroupmanagerSDK extends AbstractOptimusManager implements IGroupmanager {
    @Override
    public void init(Context context) {
    }

    @Override
    public Object identifier() {
        return "48";
    }

    @Override
    public String version() {
        return "3.34.5-9";
    }
}
