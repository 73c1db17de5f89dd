/*
 * Keeps saved task links as one JSON array under a single cache key, rewriting the whole array
 * after each add or remove; every public method is synchronized on the instance.
 */
package com.tuya.smart.ipc.camera.autotesting.cache;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.ipc.camera.autotesting.bean.TaskLink;

import java.util.ArrayList;
import java.util.List;

public class AutoTestCaseTaskLinksManagement {

    private static final String CACHEKEY = "taskLinks";

    private List<TaskLink> mTaskLinks;

    private ManbaCacheManager mCacheManager;

    public AutoTestCaseTaskLinksManagement(Context context) {
        mTaskLinks = new ArrayList<>();
        mCacheManager = ManbaCacheManager.getInstance(context, ManbaCacheManager.Strategy.MEMORY_FIRST);
    }

    /**
     * Returns the internal list itself; a null parse, such as an empty cache, leaves its previous
     * contents in place.
     */
    public synchronized List<TaskLink> getTaskLinks() {
        String taskLinkStr = mCacheManager.readCache(CACHEKEY);
        List<TaskLink> taskLinks = JSONArray.parseArray(taskLinkStr, TaskLink.class);
        if (taskLinks != null && mTaskLinks != null) {
            mTaskLinks.clear();
            mTaskLinks.addAll(taskLinks);
        }
        return mTaskLinks;
    }

    /**
     * Reloads first so the new link is appended to what the cache currently holds.
     */
    public synchronized void addTaskLink(TaskLink taskLink) {
        getTaskLinks();
        mTaskLinks.add(taskLink);
        writeCache();
    }

    private void writeCache() {
        String taskLinksStr = JSONArray.toJSONString(mTaskLinks);
        mCacheManager.writeCache(CACHEKEY, taskLinksStr);
    }

    /**
     * Unlike add, this does not reload: the index refers to the list as last loaded or changed,
     * and must be within its bounds or get throws IndexOutOfBoundsException.
     */
    public synchronized void removeTaskLink(int index) {
        TaskLink taskLink = mTaskLinks.get(index);
        mTaskLinks.remove(taskLink);
        writeCache();
    }
}
