/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): one scene of the home
 * SDK (TuyaHomeSdk.newSceneInstance): runs, turns on or off and deletes it through the cloud's scene
 * API (the scene area's "tuya.m.linkage.rule.*").
 */
package com.brirador.stubcloud.sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.sdk.api.IResultCallback;

public final class SceneImpl {

    private final String sceneId;

    public SceneImpl(String sceneId) {
        this.sceneId = sceneId;
    }

    private ApiParams rule(String api) {
        ApiParams params = new ApiParams(api, "1.0");
        params.putPostData("ruleId", sceneId);
        return params;
    }

    public void executeScene(IResultCallback callback) {
        SceneManager.send(rule("tuya.m.linkage.rule.trigger"), callback);
    }

    public void enableScene(String sceneId, IResultCallback callback) {
        SceneManager.send(rule("tuya.m.linkage.rule.enable"), callback);
    }

    public void disableScene(String sceneId, IResultCallback callback) {
        SceneManager.send(rule("tuya.m.linkage.rule.disable"), callback);
    }

    public void deleteSceneWithHomeId(long homeId, IResultCallback callback) {
        ApiParams params = rule("tuya.m.linkage.rule.remove");
        params.setGid(homeId);
        SceneManager.send(params, callback);
    }
}
