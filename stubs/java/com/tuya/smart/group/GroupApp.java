/*
 * Stand-in for the vendor group bundle's module (the route table its build generated), written from
 * the callers: every group route name opens the group list screen, which picks its presenter from
 * the name (PresenterFactory).
 */
package com.tuya.smart.group;

import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.api.module.ModuleApp;
import com.tuya.smart.group.activity.GroupListActivity;

public class GroupApp extends ModuleApp {

    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        GroupListActivity.launcher(context, target, bundle == null ? new Bundle() : bundle, requestCode);
    }
}
