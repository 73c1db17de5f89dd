/*
 * Looks up the base user service through the plugin manager's service registry on each call,
 * keeping no reference.
 */
package com.tuya.smart.commonbiz.shortcut.utils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.user.api.IBaseUser;

public class DeviceCoreProxy {

    public static IBaseUser getBaseUser() {
        return PluginManager.service(IBaseUser.class);
    }

}
