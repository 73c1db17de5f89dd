/*
 * Stand-in for the vendor's micro-service registry (not served): finds the service implementing an
 * interface (an abstract service class), by the interface's class name. A service is either
 * registered at run time or declared in the table of implementations the bundles ship (as the
 * vendor's module configuration does), and is created once, on first use.
 */
package com.tuya.smart.api.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MicroServiceManager {

    private static final MicroServiceManager INSTANCE = new MicroServiceManager();

    /** Interface name -> implementation class name, per bundle. */
    private static final Map<String, String> DECLARED = new ConcurrentHashMap<>();

    static {
        // scene bundle
        DECLARED.put("com.tuya.smart.scene.business.service.SceneHomeService",
                "com.tuya.smart.scene.home.service.HomeServiceImpl");
        DECLARED.put("com.tuya.smart.scene.business.service.SceneConstructService",
                "com.tuya.smart.scene.construct.service.SceneConstructServiceImpl");
        DECLARED.put("com.tuya.smart.scene.business.service.SceneDeviceService",
                "com.tuya.smart.scene.device.service.SceneDeviceServiceImpl");
        DECLARED.put("com.tuya.smart.scene.business.service.SceneRecommendService",
                "com.tuya.smart.scene.recommend.service.SceneRecommendServiceImpl");
        DECLARED.put("com.tuya.smart.scene.business.service.SceneLogService",
                "com.tuya.smart.scene.record.service.SceneLogServiceImpl");
        DECLARED.put("com.tuya.smart.scene.business.service.SceneConditionService",
                "com.tuya.samrt.scene.condition.service.SceneConditionServiceImpl");
        DECLARED.put("com.tuya.smart.scene.business.service.SceneWidgetService",
                "com.tuya.smart.scene.widget.SceneWidgetServiceImpl");
        DECLARED.put("com.tuya.smart.scene.business.api.ITuyaSceneBusinessService",
                "com.tuya.smart.scene.business.SceneBusinessService");
    }

    private final Map<String, Object> services = new ConcurrentHashMap<>();

    public static MicroServiceManager getInstance() {
        return INSTANCE;
    }

    /** Registers (or replaces) the service for an interface name. */
    public void registerService(String interfaceName, Object service) {
        services.put(interfaceName, service);
    }

    /** The service for the interface name, or null when nothing implements it. */
    @SuppressWarnings("unchecked")
    public <T> T findServiceByInterface(String interfaceName) {
        Object service = services.get(interfaceName);
        if (service == null) {
            String impl = DECLARED.get(interfaceName);
            if (impl == null) {
                return null;
            }
            synchronized (this) {
                service = services.get(interfaceName);
                if (service == null) {
                    try {
                        service = Class.forName(impl).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot create " + impl, e);
                    }
                    if (service instanceof MicroService) {
                        ((MicroService) service).onCreate();
                    }
                    services.put(interfaceName, service);
                }
            }
        }
        return (T) service;
    }
}
