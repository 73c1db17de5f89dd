/*
 * Describes a device shortcut: it derives the shortcut id from the device id and builds a launch
 * intent aimed at a fixed activity class inside the owner context's package. Subclasses fill devId
 * and homeId in parseExtParams, which shortcutId calls lazily when either field is still unset.
 */
package com.tuya.smart.commonbiz.shortcut.device.domain.model;

import android.content.ComponentName;
import android.content.Intent;

import com.tuya.smart.commonbiz.shortcut.api.IShortcutPlugin;

public abstract class DeviceModel implements IShortcutPlugin.Params {
    public static final String EXTRA_KEY_DEV_ID = "shortcut_dev_id";
    public static final String EXTRA_KEY_HOME_ID = "shortcut_home_id";
    private static String DEVICE_SHORTCUT_ID_PREFIX = "device_shortcut_";
    private static final String DEFAULT_COMPONENT_CLZ_NAME = "com.tuya.smart.hometab.activity.shortcut";
    public String devId;
    public String homeId;

    public abstract void parseExtParams();

    @Override
    public String shortcutId() {
        // A missing home id alone also triggers a parse. devId must be non-null after
        // parseExtParams, because concat rejects a null argument.
        if (devId == null || homeId == null) {
            parseExtParams();
        }
        return DEVICE_SHORTCUT_ID_PREFIX.concat(devId);
    }

    @Override
    public Intent launchIntent() {
        return new Intent()
                .setComponent(new ComponentName(
                        this.getOwnerContext(),
                        DEFAULT_COMPONENT_CLZ_NAME
                ));
    }
}
