/*
 * Stand-in for the vendor's home-screen shortcut plugin (the vendor's SDK is not served), written
 * from the callers: what a shortcut is (its id, the intent it opens, the app that owns it).
 */
package com.tuya.smart.commonbiz.shortcut.api;

import android.content.Context;
import android.content.Intent;

public interface IShortcutPlugin {

    interface Params {
        String shortcutId();

        Intent launchIntent();

        Context getOwnerContext();
    }
}
