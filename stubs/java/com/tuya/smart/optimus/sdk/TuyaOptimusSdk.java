/*
 * Stand-in for the vendor's optimus SDK (the vendor's SDK is not served), written from the callers:
 * init creates the managers of the bundles the app ships, sets each up and registers it under the
 * service type its @TuyaOptimusService names, where getManager finds it. The vendor's build
 * generated the list of managers; here it is written out.
 */
package com.tuya.smart.optimus.sdk;

import android.content.Context;
import android.util.Log;

import com.tuya.smart.optimus.annotation.TuyaOptimusService;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TuyaOptimusSdk {

    private static final String TAG = "TuyaOptimusSdk";

    /** The managers of the shipped bundles. */
    private static final String[] MANAGERS = {
            "com.tuya.smart.bizbundle.control.ControlSDK",
            "com.tuya.smart.bizbundle.groupmanager.GroupmanagerSDK",
            "com.tuya.smart.bizbundle.scene.SceneSDK",
            "com.tuya.smart.bizbundle.speech.SpeechSDK",
            "com.tuya.smart.ipc.camera.autotesting.TuyaAutoTestCount",
            "com.tuya.smart.ipc.camera.cloudtool.optimus.IPCCloudTool",
    };

    private static final Map<Class<?>, AbstractOptimusManager> REGISTRY = new ConcurrentHashMap<>();

    private TuyaOptimusSdk() {
    }

    public static synchronized void init(Context context) {
        for (String name : MANAGERS) {
            try {
                Class<?> clazz = Class.forName(name);
                TuyaOptimusService service = clazz.getAnnotation(TuyaOptimusService.class);
                if (service == null || REGISTRY.containsKey(service.value())) {
                    continue;
                }
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                AbstractOptimusManager manager = (AbstractOptimusManager) constructor.newInstance();
                manager.init(context);
                REGISTRY.put(service.value(), manager);
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.e(TAG, "cannot set up " + name, e);
            }
        }
    }

    /** The manager registered under the service type, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T getManager(Class<T> type) {
        return (T) REGISTRY.get(type);
    }
}
