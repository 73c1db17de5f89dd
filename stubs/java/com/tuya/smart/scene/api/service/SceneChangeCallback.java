/*
 * Stand-in for the vendor's scene SDK (not served): scene changes pushed to the app.
 */
package com.tuya.smart.scene.api.service;

public interface SceneChangeCallback {
    void onEnableScene(String sceneId);

    void onDisableScene(String sceneId);

    void onDeleteScene(String sceneId);

    void onAddScene(String sceneId);

    void onUpdateScene(String sceneId);
}
