/*
 * Stand-in for the vendor SDK's component base (the vendor's SDK is not served): a plugin names the plugins it depends on.
 */
package com.tuya.sdk.core;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractComponentService {

    private final List<Class<?>> dependencies = new ArrayList<>();

    public abstract void init(Application application);

    public abstract void dependencies();

    /** Records a plugin this one needs; it must be registered in PluginManager. */
    protected void dependsOn(Class<?> plugin) {
        if (PluginManager.service(plugin) == null) {
            throw new IllegalStateException("missing plugin " + plugin.getName());
        }
        dependencies.add(plugin);
    }

    public List<Class<?>> getDependencies() {
        return dependencies;
    }
}
