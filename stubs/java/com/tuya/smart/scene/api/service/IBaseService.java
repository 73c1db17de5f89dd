/*
 * Stand-in for the vendor's scene SDK (not served): scene list, detail, save, delete, sort and
 * automation switch, as the scene bundle's repositories call them.
 */
package com.tuya.smart.scene.api.service;

import com.tuya.smart.scene.api.IResultCallback;
import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.scene.model.ext.CountLimit;

import java.util.List;

public interface IBaseService {
    void getSimpleSceneAll(long relationId, IResultCallback<List<NormalScene>> callback);

    void getSceneALlMemberCache(long relationId, IResultCallback<List<NormalScene>> callback);

    void getSceneDetail(long relationId, String sceneId, IResultCallback<NormalScene> callback);

    void saveScene(long relationId, NormalScene scene, IResultCallback<NormalScene> callback);

    void modifyScene(String sceneId, NormalScene scene, IResultCallback<NormalScene> callback);

    void deleteScene(String sceneId, IResultCallback<Boolean> callback);

    void deleteBatchSceneData(long relationId, List<String> sceneIds, IResultCallback<Boolean> callback);

    void sortSceneList(long relationId, List<String> sceneIds, IResultCallback<Boolean> callback);

    void enableAutomation(String sceneId, IResultCallback<Boolean> callback);

    void disableAutomation(String sceneId, IResultCallback<Boolean> callback);

    void enableAutomationWithTime(String sceneId, int time, IResultCallback<Boolean> callback);

    void getCountLimit(long relationId, IResultCallback<CountLimit> callback);
}
