package com.brirador.common.config;

import android.app.Application;
import android.util.Log;

import androidx.annotation.Nullable;

import com.brirador.common.IModuleInit;

/**
 * Starts the modules' initialisers (IModuleInit) in two stages: the "ahead" stage first, then the
 * "low" stage. The modules are named here, so this module needs no compile-time dependency on
 * them; a module that is not in the build is skipped.
 */
public class ModuleLifecycleConfig {

    private static final String TAG = "ModuleLifecycleConfig";

    /** Initialisers of the modules, in the order they are started. */
    private static final String[] INIT_MODULE_NAMES = {
            "com.brirador.main.application.MainModuleInit",
            "com.brirador.tuya.TuYaModuleInit",
            "com.brirador.tuyacommunity.TuYaModuleInit",
    };

    private ModuleLifecycleConfig() {
    }

    /**
     * Holder class: the instance is made on the first getInstance call, and class initialisation
     * makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final ModuleLifecycleConfig INSTANCE = new ModuleLifecycleConfig();
    }

    public static ModuleLifecycleConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /** Stage run first: what other modules rely on. */
    public void initModuleAhead(@Nullable Application application) {
        // create builds a new instance on every call, so the instance running onInitLow is not the
        // one that ran onInitAhead; keep no state in fields between stages.
        for (String moduleName : INIT_MODULE_NAMES) {
            IModuleInit init = create(moduleName);
            if (init != null) {
                init.onInitAhead(application);
            }
        }
    }

    /** Stage run after every module's ahead stage. */
    public void initModuleLow(@Nullable Application application) {
        for (String moduleName : INIT_MODULE_NAMES) {
            IModuleInit init = create(moduleName);
            if (init != null) {
                init.onInitLow(application);
            }
        }
    }

    @Nullable
    private static IModuleInit create(String moduleName) {
        try {
            // Class.forName also runs the class's static initialiser on its first lookup.
            Class<?> clazz = Class.forName(moduleName);
            return (IModuleInit) clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.w(TAG, "module not started: " + moduleName, e);
            return null;
        }
    }
}
