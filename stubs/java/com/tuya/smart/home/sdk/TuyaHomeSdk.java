/*
 * Stand-in for the vendor SDK's home SDK entry (the vendor's SDK is not served): hands out the user, homes, devices and the home data cache from the plugins registered in com.tuya.sdk.core.PluginManager (the stand-in SDK's own, or the community SDK's home plugin once that is configured).
 */
package com.tuya.smart.home.sdk;

import android.app.Application;

import com.brirador.stubcloud.group.MeshClient;
import com.brirador.stubcloud.sdk.HomeDataManager;
import com.brirador.stubcloud.sdk.MeshCache;
import com.brirador.stubcloud.sdk.SceneImpl;
import com.brirador.stubcloud.sdk.SceneManager;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshClient;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.user.api.ITuyaUser;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

public final class TuyaHomeSdk {

    private TuyaHomeSdk() {
    }

    public static void init(Application application) {
        TuyaSdk.init(application);
    }

    public static void init(Application application, String appKey, String appSecret) {
        TuyaSdk.init(application, appKey, appSecret);
    }

    public static void setDebugMode(boolean debug) {
        TuyaSdk.setDebugMode(debug);
    }

    private static ITuyaHomePlugin home() {
        return PluginManager.service(ITuyaHomePlugin.class);
    }

    public static ITuyaUser getUserInstance() {
        return PluginManager.service(ITuyaUserPlugin.class).getUserInstance();
    }

    public static ITuyaHomeManager getHomeManagerInstance() {
        return home().getHomeManagerInstance();
    }

    public static ITuyaHome newHomeInstance(long homeId) {
        return home().newHomeInstance(homeId);
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return home().newDeviceInstance(devId);
    }

    public static SceneManager getSceneManagerInstance() {
        return SceneManager.INSTANCE;
    }

    public static SceneImpl newSceneInstance(String sceneId) {
        return new SceneImpl(sceneId);
    }

    public static HomeDataManager getDataInstance() {
        return home().getDataInstance();
    }

    /** The phone's client of a home's SIG mesh. */
    public static ITuyaBlueMeshClient getTuyaSigMeshClient() {
        return MeshClient.INSTANCE;
    }

    /** The home's SIG meshes. */
    public static MeshCache.Sig getSigMeshInstance() {
        return PluginManager.service(ITuyaBlueMeshPlugin.class).getSigMeshInstance();
    }

    public static ITuyaBlueMeshDevice newSigMeshDeviceInstance(String meshId) {
        return PluginManager.service(ITuyaBlueMeshPlugin.class).newSigMeshDeviceInstance(meshId);
    }
}
