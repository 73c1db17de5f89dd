/*
 * Stand-in for the vendor SDK's bundle wrapper (the vendor's SDK is not served): sets up the router and service registry with the app's listeners for unknown routes and services, registers the app's service implementations, and tells the created services and the login pipeline of a login.
 */
package com.tuya.smart.wrapper.api;

import android.app.Application;

import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.pipelinemanager.PipelineManager;
import com.tuya.smart.sdk.TuyaSdk;

public final class TuyaWrapper {

    /** Told of a route that no module serves. */
    public interface RouteEventListener {
        void onFaild(int errorCode, UrlBuilder urlBuilder);
    }

    /** Told of a service that nobody implements. */
    public interface ServiceEventListener {
        void onFaild(String serviceName);
    }

    private static volatile RouteEventListener routeListener;
    private static volatile ServiceEventListener serviceListener;

    private TuyaWrapper() {
    }

    public static void init(Application application, RouteEventListener routeEventListener, ServiceEventListener serviceEventListener) {
        if (TuyaSdk.getApplication() == null) TuyaSdk.init(application);
        routeListener = routeEventListener;
        serviceListener = serviceEventListener;
    }

    public static <T> void registerService(Class<T> serviceClass, T implementation) {
        MicroServiceManager.getInstance().registerService(serviceClass.getName(), implementation);
    }

    public static void onLogin() {
        for (Object service : MicroServiceManager.getInstance().getServices()) {
            if (service instanceof MicroService) ((MicroService) service).onLogin();
        }
        PipelineManager.onLogin();
    }

    public static void routeNotFound(int errorCode, UrlBuilder urlBuilder) {
        RouteEventListener l = routeListener;
        if (l != null) l.onFaild(errorCode, urlBuilder);
    }

    public static void serviceNotFound(String serviceName) {
        ServiceEventListener l = serviceListener;
        if (l != null) l.onFaild(serviceName);
    }
}
