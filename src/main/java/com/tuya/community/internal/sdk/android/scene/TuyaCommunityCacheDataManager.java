/*
 * Holds in-memory scene caches that the scene code shares through one lazily created instance. Two
 * lists keep the latest scene list, and each update replaces a list's contents. Three maps keyed
 * by scene id keep single scenes: a general cache, fetched details, and the scene data that
 * execution reads. The scene manager fills them from network or disk results. The collections are
 * a plain ArrayList and HashMap with no locking, and the getters hand out the live collections.
 */
package com.tuya.community.internal.sdk.android.scene;

import com.tuya.community.android.scene.bean.CommunitySceneBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuyaCommunityCacheDataManager {

    /**
     * The JVM creates INSTANCE the first time getInstance touches this holder, which gives
     * one-time lazy initialization without explicit locks.
     */
    private static class SingleInstance {
        private static final TuyaCommunityCacheDataManager INSTANCE = new TuyaCommunityCacheDataManager();
    }

    public static TuyaCommunityCacheDataManager getInstance() {
        return SingleInstance.INSTANCE;
    }

    private List<CommunitySceneBean> sceneCaches = new ArrayList<>();
    private List<CommunitySceneBean> simpleCaches = new ArrayList<>();
    //key : sceneId
    private Map<String, CommunitySceneBean> CommunitySceneBeanCacheMap = new HashMap<>();
    private Map<String, CommunitySceneBean> sceneDetailCacheMap = new HashMap<>();
    private Map<String, CommunitySceneBean> CommunitySceneBeanMap = new HashMap<>();

    /**
     * Clears and then refills the same list, so references already taken from getSimpleCaches see
     * the new contents; a null argument throws on addAll after the list has been cleared.
     */
    public void putSimpleCaches(List<CommunitySceneBean> sceneCaches) {
        simpleCaches.clear();
        simpleCaches.addAll(sceneCaches);
    }

    public List<CommunitySceneBean> getSimpleCaches() {
        return simpleCaches;
    }

    /**
     * Keys by sceneBean.getId(), so a later bean with the same id replaces the earlier one, and a
     * null bean throws.
     */
    public void putCommunitySceneBeanCache(CommunitySceneBean sceneBean) {
        CommunitySceneBeanCacheMap.put(sceneBean.getId(), sceneBean);
    }

    public void rmCommunitySceneBeanCache(String sceneId) {
        CommunitySceneBeanCacheMap.remove(sceneId);
    }

    public Map<String, CommunitySceneBean> getCommunitySceneBeanCacheMap() {
        return CommunitySceneBeanCacheMap;
    }

    public CommunitySceneBean getSceneCache(String sceneId) {
        return CommunitySceneBeanCacheMap.get(sceneId);
    }


    public Map<String, CommunitySceneBean> getSceneDetailCacheMap() {
        return sceneDetailCacheMap;
    }

    public void putSceneDetailCacheMap(CommunitySceneBean sceneBean) {
        sceneDetailCacheMap.put(sceneBean.getId(), sceneBean);
    }

    public CommunitySceneBean getSceneDetailCache(String sceneId) {
        return sceneDetailCacheMap.get(sceneId);
    }

    public void rmSceneDetailCache(String sceneId) {
        sceneDetailCacheMap.remove(sceneId);
    }

    public void putSceneData(CommunitySceneBean sceneBean) {
        CommunitySceneBeanMap.put(sceneBean.getId(), sceneBean);
    }

    public CommunitySceneBean getSceneData(String sceneId) {
        return CommunitySceneBeanMap.get(sceneId);
    }

    public void rmSceneData(String sceneId) {
        if (CommunitySceneBeanMap.containsKey(sceneId)) {
            CommunitySceneBeanMap.remove(sceneId);
        }
    }

    public void putSceneCaches(List<CommunitySceneBean> sceneCaches) {
        this.sceneCaches.clear();
        this.sceneCaches.addAll(sceneCaches);
    }

    public List<CommunitySceneBean> getSceneCaches() {
        return sceneCaches;
    }

    /**
     * Clears both lists, the general map and the scene-data map; sceneDetailCacheMap keeps its
     * entries.
     */
    public void onDestroy() {
        sceneCaches.clear();
        CommunitySceneBeanMap.clear();
        simpleCaches.clear();
        CommunitySceneBeanCacheMap.clear();
    }
}
