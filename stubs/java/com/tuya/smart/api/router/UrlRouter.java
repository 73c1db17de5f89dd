/*
 * Stand-in for the vendor SDK's router (the vendor's SDK is not served): a route passes the RedirectService interceptors, then reaches the ModuleApp that serves its target (the route table MODULES: target -> ModuleApp class, the app's own, created once); a target nobody serves is reported to TuyaWrapper's route listener.
 */
package com.tuya.smart.api.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.tuya.smart.api.module.ModuleApp;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.wrapper.api.TuyaWrapper;

import java.util.HashMap;
import java.util.Map;

public final class UrlRouter {

    private static final String SCHEME = "tuyasmart";

    /** The route table: target -> ModuleApp class. */
    private static final Map<String, String> MODULES = new HashMap<>();
    private static final Map<String, ModuleApp> APPS = new HashMap<>();

    static {
        MODULES.put("auto_test_program_camera_panel", "com.tuya.smart.ipc.camera.autotesting.AutoTestingApp");
        for (String target : new String[]{"devLink", "devMultiLink", "devSyncControl"}) {
            MODULES.put(target, "com.tuya.smart.control.ControlApp");
        }
        for (String target : new String[]{"group", "zigbee_pair", "add_general_group", "edit_general_group", "meshLocalGroup",
                "meshGroupAdd", "meshGroupEdit", "add_wifi_standard_group", "edit_wifi_standard_group",
                "add_sigmesh_standard", "edit_sigmesh_standard"}) {
            MODULES.put(target, "com.tuya.smart.group.GroupApp");
        }
        MODULES.put("speech", "com.tuya.smart.speech.SpeechApp");
        MODULES.put("family_manage", "com.brirador.stubcloud.sdk.FamilyMessageActivity$App");
        MODULES.put("messageCenter", "com.brirador.stubcloud.sdk.FamilyMessageActivity$App");
    }

    private UrlRouter() {
    }

    /** Adds a target to the route table (a bundle that ships its ModuleApp). */
    public static synchronized void registerModule(String target, String moduleAppClass) {
        MODULES.put(target, moduleAppClass);
    }

    public static String getScheme() {
        return SCHEME;
    }

    public static UrlBuilder makeBuilder(Context context, String target) {
        return new UrlBuilder(context, target);
    }

    public static UrlBuilder makeBuilder(Context context, String target, Bundle params) {
        return new UrlBuilder(context, target).putExtras(params);
    }

    /** A URL "scheme://target?key=value": its host is the target, its query the parameters. */
    public static void execute(Context context, String url) {
        Uri uri = Uri.parse(url);
        UrlBuilder builder = new UrlBuilder(context, uri.getHost() != null ? uri.getHost() : url);
        for (String key : uri.getQueryParameterNames()) builder.putString(key, uri.getQueryParameter(key));
        execute(builder);
    }

    public static void execute(UrlBuilder urlBuilder) {
        RedirectService redirect = MicroServiceManager.getInstance().findServiceByInterface(RedirectService.class.getName());
        if (redirect == null) {
            open(urlBuilder);
            return;
        }
        redirect.intercept(urlBuilder, new RedirectService.InterceptorCallback() {
            @Override
            public void onContinue(UrlBuilder builder) {
                open(builder);
            }

            @Override
            public void onInterrupt() {
            }
        });
    }

    private static void open(UrlBuilder urlBuilder) {
        ModuleApp app = moduleFor(urlBuilder.target);
        if (app == null) {
            TuyaWrapper.routeNotFound(404, urlBuilder);
            return;
        }
        app.route(urlBuilder.context, urlBuilder.target, urlBuilder.params, urlBuilder.requestCode);
    }

    private static synchronized ModuleApp moduleFor(String target) {
        ModuleApp app = APPS.get(target);
        if (app != null) return app;
        String cls = MODULES.get(target);
        if (cls == null) return null;
        try {
            app = (ModuleApp) Class.forName(cls).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
        APPS.put(target, app);
        return app;
    }
}
