/*
 * Stores task results as one JSON array under a single cache key, reloading before each change and
 * writing the full list back after it, with every public method synchronized on the instance.
 */
package com.tuya.smart.ipc.camera.autotesting.cache;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.ipc.camera.autotesting.bean.TaskResult;

import java.util.ArrayList;
import java.util.List;

public class AutoTestLogManagement {

    private static final String CACHEKEY = "testResults";

    private List<TaskResult> mTaskResults;

    private ManbaCacheManager mCacheManager;

    public AutoTestLogManagement(Context context) {
        mTaskResults = new ArrayList<>();
        mCacheManager = ManbaCacheManager.getInstance(context, ManbaCacheManager.Strategy.MEMORY_FIRST);
    }

    /**
     * Returns the internal list, refreshed from the cache; a null parse leaves the earlier
     * contents unchanged.
     */
    public synchronized List<TaskResult> getTaskResults() {
        String taskResultStr = mCacheManager.readCache(CACHEKEY);
        List<TaskResult> taskResults = JSONArray.parseArray(taskResultStr, TaskResult.class);
        if (taskResults != null && mTaskResults != null) {
            mTaskResults.clear();
            mTaskResults.addAll(taskResults);
        }
        return mTaskResults;
    }

    /**
     * Reloading first makes the appended result join what the cache currently holds before the
     * whole list is rewritten.
     */
    public synchronized void addTaskResult(TaskResult taskResult) {
        getTaskResults();
        mTaskResults.add(taskResult);
        writeCache();
    }

    private void writeCache() {
        String taskLinksStr = JSONArray.toJSONString(mTaskResults);
        mCacheManager.writeCache(CACHEKEY, taskLinksStr);
    }

    /**
     * Matching uses TaskResult equality against freshly parsed copies.
     */
    public synchronized void removeTaskResult(TaskResult taskResult) {
        getTaskResults();
        mTaskResults.remove(taskResult);
        writeCache();
    }

}
