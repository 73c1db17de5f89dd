/*
 * Stand-in for the vendor SDK's micro-service registry (the vendor's SDK is not served): hands out the implementation of a service by the name of the type it serves: one registered with TuyaWrapper.registerService / registerService, or else one of the app's own implementations listed in IMPLEMENTATIONS (the registry's service table), created once. An unknown service is reported to TuyaWrapper's service listener.
 */
package com.tuya.smart.api.service;

import com.tuya.smart.wrapper.api.TuyaWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MicroServiceManager {

    /** The service table: served type -> implementation class (the app's own). */
    private static final Map<String, String> IMPLEMENTATIONS = new HashMap<>();

    static {
        IMPLEMENTATIONS.put("com.tuya.smart.api.service.RedirectService", "com.brirador.stubcloud.sdk.Redirects");
        IMPLEMENTATIONS.put("com.tuya.smart.panelcaller.api.AbsPanelCallerService", "com.brirador.stubcloud.sdk.PanelCaller");
        IMPLEMENTATIONS.put("com.tuya.smart.tts.api.AbsTuyaTtsService", "com.tuya.smart.tts.TuyaTtsService");
        IMPLEMENTATIONS.put("com.tuya.smart.speech.api.AbsTuyaSpeechService", "com.tuya.smart.tuyaspeech.TuyaSpeechService");
        IMPLEMENTATIONS.put("com.tuya.smart.speech.api.AbsTuyaAssisantGuideService", "com.tuya.smart.tuyaassisant.TuyaAssisantGuideService");
        IMPLEMENTATIONS.put("com.tuya.smart.scene.business.service.SceneHomeService", "com.tuya.smart.scene.home.service.HomeServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.scene.business.service.SceneConstructService", "com.tuya.smart.scene.construct.service.SceneConstructServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.scene.business.service.SceneConditionService", "com.tuya.samrt.scene.condition.service.SceneConditionServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.scene.business.service.SceneDeviceService", "com.tuya.smart.scene.device.service.SceneDeviceServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.scene.business.service.SceneLogService", "com.tuya.smart.scene.record.service.SceneLogServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.scene.business.service.SceneRecommendService", "com.tuya.smart.scene.recommend.service.SceneRecommendServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.scene.business.service.SceneWidgetService", "com.tuya.smart.scene.widget.SceneWidgetServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.scene.business.api.ITuyaSceneBusinessService", "com.tuya.smart.scene.business.SceneBusinessService");
        IMPLEMENTATIONS.put("com.tuya.smart.timer.sdk.AbsTimerService", "com.tuya.smart.timer.TimerService");
        IMPLEMENTATIONS.put("com.tuya.smart.ipc.debugtool.api.IPCP2PDebugToolService", "com.tuya.smart.ipc.camera.autotesting.excute.impl.IPCP2PDebugToolServiceImpl");
        IMPLEMENTATIONS.put("com.tuya.smart.commonbiz.relation.api.AbsRelationService", "com.tuya.smart.commonbiz.relation.RelationService");
        IMPLEMENTATIONS.put("com.tuya.smart.commonbiz.api.family.AbsFamilyService", "com.tuya.smart.commonbiz.family.FamilyService");
    }

    private static final MicroServiceManager INSTANCE = new MicroServiceManager();

    private final Map<String, Object> services = new ConcurrentHashMap<>();

    private MicroServiceManager() {
    }

    public static MicroServiceManager getInstance() {
        return INSTANCE;
    }

    public void registerService(String serviceName, Object implementation) {
        services.put(serviceName, implementation);
    }

    @SuppressWarnings("unchecked")
    public <T> T findServiceByInterface(String serviceName) {
        Object service = services.get(serviceName);
        if (service == null) {
            service = create(serviceName);
        }
        if (service == null) {
            TuyaWrapper.serviceNotFound(serviceName);
        }
        return (T) service;
    }

    private synchronized Object create(String serviceName) {
        Object service = services.get(serviceName);
        if (service != null) return service;
        String impl;
        synchronized (MicroServiceManager.class) {
            impl = IMPLEMENTATIONS.get(serviceName);
        }
        if (impl == null) return null;
        try {
            service = Class.forName(impl).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
        if (service instanceof MicroService) ((MicroService) service).onCreate();
        services.put(serviceName, service);
        return service;
    }

    /** The services created so far. */
    public List<Object> getServices() {
        return new ArrayList<>(services.values());
    }
}
