/*
 * Stand-in for the vendor SDK's optimus entry (the vendor's SDK is not served): creates and initialises the bundles' optimus managers (the table MANAGERS lists the app's own, each marked with @TuyaOptimusService) and hands them out by the type they serve.
 */
package com.tuya.smart.optimus.sdk;

import android.content.Context;

import com.tuya.smart.optimus.annotation.TuyaOptimusService;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TuyaOptimusSdk {

    private static final String[] MANAGERS = {
            "com.tuya.smart.bizbundle.scene.SceneSDK",
            "com.tuya.smart.bizbundle.groupmanager.GroupmanagerSDK",
            "com.tuya.smart.bizbundle.speech.SpeechSDK",
            "com.tuya.smart.bizbundle.control.ControlSDK",
            "com.tuya.smart.ipc.camera.autotesting.TuyaAutoTestCount",
            "com.tuya.smart.ipc.camera.cloudtool.optimus.IPCCloudTool",
    };

    private static final Map<Class<?>, AbstractOptimusManager> SERVICES = new ConcurrentHashMap<>();

    private TuyaOptimusSdk() {
    }

    public static synchronized void init(Context context) {
        for (String name : MANAGERS) {
            try {
                Class<?> cls = Class.forName(name);
                TuyaOptimusService mark = cls.getAnnotation(TuyaOptimusService.class);
                if (mark == null || SERVICES.containsKey(mark.value())) continue;
                Constructor<?> c = cls.getDeclaredConstructor();
                c.setAccessible(true);
                AbstractOptimusManager manager = (AbstractOptimusManager) c.newInstance();
                manager.init(context);
                SERVICES.put(mark.value(), manager);
            } catch (ReflectiveOperationException | LinkageError e) {
                // a bundle that is not part of this build has no manager
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getManager(Class<T> service) {
        return (T) SERVICES.get(service);
    }
}
