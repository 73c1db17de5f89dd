/*
 * Stand-in for the vendor's scene SDK plugin (not served): hands out the scene service that the
 * scene bundle's repositories call. Registered in PluginManager.
 */
package com.tuya.smart.scene.api;

public interface ITuyaNewScenePlugin {
    ISceneService sceneServiceInstance();
}
