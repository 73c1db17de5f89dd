package com.tuya.smart.ipc.camera.autotesting.cache;

import android.content.Context;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static helpers for log files in the app's "logs" cache directory.
 */
public final class FileManager {

    private FileManager() {
    }

    /**
     * Writes only when no file of that name exists; an existing file is left untouched. The text
     * is written as UTF-8.
     */
    public static void writeToFile(Context context, String fileName, String result) throws IOException {
        File cacheDir = StorageUtils.getIndividualCacheLogDirectory(context, "logs");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        File file = new File(cacheDir, fileName);
        if (!file.isFile()) {
            file.createNewFile();
            DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
            try {
                out.write(result.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        }
    }

    /**
     * Returns null if the path is not a directory or cannot be read.
     */
    public static String[] getFiles(File cacheDir) {
        return cacheDir.list();
    }
}
