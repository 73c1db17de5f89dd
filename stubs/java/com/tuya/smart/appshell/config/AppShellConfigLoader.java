/*
 * Stand-in for the vendor app shell's tab file loader (the vendor's SDK is not served), written from
 * the callers: reads the tab module from a JSON file of the app's assets; null when it is missing
 * or unreadable.
 */
package com.tuya.smart.appshell.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.appshell.model.TabModule;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class AppShellConfigLoader {
    private AppShellConfigLoader() {
    }

    public static TabModule getTabModuleInfo(Context context, String jsonFileName) {
        try (InputStream in = context.getAssets().open(jsonFileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8), TabModule.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
