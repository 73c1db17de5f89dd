/*
 * Static entry point for multi-control features. Both methods pass straight through to
 * ControlUtils with the device id.
 */
package com.tuya.smart.control;

import android.app.Activity;

import com.tuya.smart.control.utils.ControlState;
import com.tuya.smart.control.utils.ControlUtils;

public class ControlManager {

    /**
     * Private, so the class is used only through its static methods.
     */
    private ControlManager() {
    }

    /**
     * 多控
     */
    public static ControlState gotoMultiControl(Activity activity, String devId) {
        return ControlUtils.gotoMultiControl(activity, devId);
    }

    public static Boolean isSupportMultiControl(String devId) {
        return ControlUtils.isSupportMultiControl(devId);
    }

}
