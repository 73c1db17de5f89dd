/*
 * Stand-in for the vendor's storage helper of its IPC auto-testing bundle, written from the
 * callers.
 */
package com.tuya.smart.ipc.camera.autotesting.cache;

import android.content.Context;

import java.io.File;

public final class StorageUtils {
    private StorageUtils() {
    }

    /** The named directory under the app's cache directory (created when missing). */
    public static File getIndividualCacheLogDirectory(Context context, String dirName) {
        File dir = new File(context.getCacheDir(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
