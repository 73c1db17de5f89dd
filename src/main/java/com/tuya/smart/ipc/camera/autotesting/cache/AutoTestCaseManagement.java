/*
 * Keeps the saved test cases as one JSON array under a single cache key, reloading it before each
 * change and writing the whole list back afterwards; every public method is synchronized on the
 * instance.
 */
package com.tuya.smart.ipc.camera.autotesting.cache;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.ipc.camera.autotesting.bean.TestCase;

import java.util.ArrayList;
import java.util.List;

public class AutoTestCaseManagement {

    private static final String CACHEKEY = "testCases";

    private List<TestCase> mTestCases;

    private ManbaCacheManager mCacheManager;

    public AutoTestCaseManagement(Context context) {
        mTestCases = new ArrayList<>();
        mCacheManager = ManbaCacheManager.getInstance(context, ManbaCacheManager.Strategy.MEMORY_FIRST);
    }

    /**
     * Returns the internal list itself, refreshed from the cache; when parsing gives null, as with
     * nothing cached yet, the list keeps its earlier contents.
     */
    public synchronized List<TestCase> getTestCases() {
        String testCaseStr = mCacheManager.readCache(CACHEKEY);
        List<TestCase> testCases = JSONArray.parseArray(testCaseStr, TestCase.class);
        if (testCases != null && mTestCases != null) {
            mTestCases.clear();
            mTestCases.addAll(testCases);
        }
        return mTestCases;
    }

    public synchronized void addTestCase(TestCase testCase) {
        getTestCases();
        mTestCases.add(testCase);
        writeCache();
    }

    private void writeCache() {
        String taskLinksStr = JSONArray.toJSONString(mTestCases);
        mCacheManager.writeCache(CACHEKEY, taskLinksStr);
    }

    public synchronized void removeTestCase(TestCase testCase) {
        getTestCases();
        // Removal goes by TestCase equality against items just rebuilt from JSON, so the argument
        // must compare equal to a parsed copy to be removed.
        mTestCases.remove(testCase);
        writeCache();
    }
}
