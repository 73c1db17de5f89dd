/*
 * Loads scene lists, scene details and scene appearances for a house through one shared
 * SceneBusiness, and keeps the results both in TuyaCommunityCacheDataManager and in preferences.
 * The list is stored as a JSON array under one key, and fetched details are stored as a JSON map
 * from scene id to scene under another. When the list request fails and a stored list exists, that
 * list is rebuilt into the memory caches and reported as a success, so callers may get stale data
 * with no error. List results are merged with the stored details, so the cached copy of a scene
 * prefers its stored detail over its list entry.
 */
package com.tuya.community.internal.sdk.android.scene;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.scene.api.ITuyaCommunitySceneManager;
import com.tuya.community.android.scene.bean.CommunitySceneAppearance;
import com.tuya.community.android.scene.bean.CommunitySceneBean;
import com.tuya.community.internal.sdk.android.scene.business.SceneBusiness;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TuyaCommunitySceneManager implements ITuyaCommunitySceneManager {
    /**
     * Preference key for the scene list JSON array.
     */
    private static final String SCENE_SIMPLE_DATA = "TuyaCommunitySceneManager";

    /**
     * Preference key for the JSON map of scene id to detail; getSceneDetail writes it and
     * getDiskDetailCache reads it.
     */
    private static final String SCENE_DICTIONARY_DATA = "TuyaCommunityDictionaryData";

    private SceneBusiness mBusiness;

    /**
     * Private, so the holder instance below is the only one; it owns the single SceneBusiness that
     * every request uses.
     */
    private TuyaCommunitySceneManager(){
        mBusiness = new SceneBusiness();
    }


    private static class SingleInstance {
        private static final TuyaCommunitySceneManager INSTANCE = new TuyaCommunitySceneManager();
    }

    public static TuyaCommunitySceneManager getInstance() {
        return SingleInstance.INSTANCE;
    }


    @Override
    public void getSceneList(long houseId, final ITuyaCommunityResultCallback<List<CommunitySceneBean>> callback) {
       mBusiness.getSimpleSceneList(houseId, new Business.ResultListener<ArrayList<CommunitySceneBean>>() {
           @Override
           public void onFailure(BusinessResponse businessResponse, ArrayList<CommunitySceneBean> sceneBeans, String s) {
               // All of this, including the cache fallback, runs only when a callback is given.
               if (callback != null) {
                   String cache = PreferencesUtil.getString(SCENE_SIMPLE_DATA);
                   // An empty or missing stored list reports the server's error instead of cached
                   // data.
                   if (!TextUtils.isEmpty(cache)) {
                       try {
                           List<CommunitySceneBean> data = JSONArray.parseArray(cache, CommunitySceneBean.class);
                           if (data != null) {
                               for (CommunitySceneBean tempSceneBean : data) {
                                   //写入缓存
                                   TuyaCommunityCacheDataManager.getInstance().putCommunitySceneBeanCache(tempSceneBean);
                                   TuyaCommunityCacheDataManager.getInstance().putSceneData(tempSceneBean);
                               }
                           }
                           // Stored details are merged into the detail map here as well, so the
                           // next getSceneDetail write persists them again along with the new one.
                           Map<String, CommunitySceneBean> diskCache = getDiskDetailCache();
                           if (diskCache != null) {
                               TuyaCommunityCacheDataManager.getInstance().getSceneDetailCacheMap().putAll(diskCache);
                           }

                           // Both list caches are replaced with the stored list; a parse failure
                           // or any exception in these steps reports the server's error instead.
                           TuyaCommunityCacheDataManager.getInstance().putSimpleCaches(data);
                           TuyaCommunityCacheDataManager.getInstance().putSceneCaches(data);
                           callback.onSuccess(data);

                       } catch (Exception exception) {
                           exception.printStackTrace();
                           callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                       }
                   } else {
                       callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                   }

               }
           }

           @Override
           public void onSuccess(BusinessResponse businessResponse, ArrayList<CommunitySceneBean> sceneBeans, String s) {
               if (callback != null) {
                   // The caller gets the fresh list before caching starts; errors in the caching
                   // below are only printed and never reach the callback.
                   callback.onSuccess(sceneBeans);

                   if(sceneBeans != null) {
                        try {
                            Map<String,CommunitySceneBean> diskCache = getDiskDetailCache();
                            for (CommunitySceneBean tempSceneBean : sceneBeans) {
                                // A stored detail wins over the list entry with the same id, so
                                // getSceneData, which executeScene reads, returns the stored
                                // detail for that id.
                                if(diskCache != null && diskCache.get(tempSceneBean.getId()) != null) {
                                    //写入缓存
                                    TuyaCommunityCacheDataManager.getInstance().putCommunitySceneBeanCache(diskCache.get(tempSceneBean.getId()));
                                    TuyaCommunityCacheDataManager.getInstance().putSceneData(diskCache.get(tempSceneBean.getId()));
                                } else {
                                    TuyaCommunityCacheDataManager.getInstance().putCommunitySceneBeanCache(tempSceneBean);
                                    TuyaCommunityCacheDataManager.getInstance().putSceneData(tempSceneBean);
                                }
                            }

                            if(diskCache != null) {
                                TuyaCommunityCacheDataManager.getInstance().getSceneDetailCacheMap().putAll(diskCache);
                            }

                            TuyaCommunityCacheDataManager.getInstance().putSimpleCaches(sceneBeans);
                            TuyaCommunityCacheDataManager.getInstance().putSceneCaches(sceneBeans);

                            // The fresh list, not the per-id mix of stored details, is what gets
                            // persisted for the offline fallback.
                            String jsonString = com.alibaba.fastjson.JSONArray.toJSONString(sceneBeans);
                            PreferencesUtil.set(SCENE_SIMPLE_DATA, jsonString);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }


                   }

               }
           }
       });
    }

    @Override
    public void getSceneDetail(long houseId, String sceneId, final ITuyaCommunityResultCallback<CommunitySceneBean> callback) {
        mBusiness.getSceneDetail(houseId, sceneId, new Business.ResultListener<CommunitySceneBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CommunitySceneBean communitySceneBean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommunitySceneBean communitySceneBean, String s) {
                // A null detail skips caching but is still passed to the callback as a success.
                if (communitySceneBean != null) {
                    // The bean is marked cached before it is stored, so the memory copies and the
                    // persisted copy all carry the flag.
                    communitySceneBean.setCached(true);
                    //写入缓存
                    TuyaCommunityCacheDataManager.getInstance().putCommunitySceneBeanCache(communitySceneBean);
                    TuyaCommunityCacheDataManager.getInstance().putSceneDetailCacheMap(communitySceneBean);
                    TuyaCommunityCacheDataManager.getInstance().putSceneData(communitySceneBean);
                    // The whole detail map is serialized on each call, so the stored JSON holds
                    // every scene fetched and still in memory.
                    Map<String,CommunitySceneBean> data = TuyaCommunityCacheDataManager.getInstance().getSceneDetailCacheMap();
                    //转成json数据
                    String jsonString = JSON.toJSONString(data);
                    PreferencesUtil.set(SCENE_DICTIONARY_DATA, jsonString);
                }
                if (callback != null) {
                    callback.onSuccess(communitySceneBean);
                }
            }
        });
    }

    /**
     * Returns null when nothing is stored or when the JSON cannot be parsed into a map from scene
     * id to scene; each caller checks for null.
     */
    private Map<String,CommunitySceneBean> getDiskDetailCache() {
        String cache = PreferencesUtil.getString(SCENE_DICTIONARY_DATA);
        try {
            if(!TextUtils.isEmpty(cache)) {
                return JSON.parseObject(cache, new TypeReference<Map<String,CommunitySceneBean>>(){}.getType());
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void getSceneAppearance(final ITuyaCommunityResultCallback<CommunitySceneAppearance> callback) {
        // Results pass straight through with no caching.
        mBusiness.getSceneAppearances(new Business.ResultListener<CommunitySceneAppearance>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CommunitySceneAppearance communitySceneAppearance, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommunitySceneAppearance communitySceneAppearance, String s) {
                if (callback != null) {
                    callback.onSuccess(communitySceneAppearance);
                }
            }
        });
    }

    /**
     * Destroys the SceneBusiness shared by every request of this singleton.
     */
    @Override
    public void onDestroy() {
        if (mBusiness != null) {
            mBusiness.onDestroy();
        }
    }
}
