/*
 * Keeps saved test programs as one JSON array under the "programs" cache key, with program names
 * kept unique on add by replacing any earlier program of the same name. Add and remove rewrite the
 * full array; destroy drops both the memory copy and the cache manager, after which the instance
 * is unusable.
 */
package com.tuya.smart.ipc.camera.autotesting.cache;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.ipc.camera.autotesting.bean.TestProgram;

import java.util.ArrayList;
import java.util.List;

public class AutoTestcaseProgramsManagement {
    private static final String CacheKey = "programs";

    private List<TestProgram> testPrograms;

    private ManbaCacheManager mCacheManager;

    /**
     * Returns the internal list; a null parse keeps its old contents, and after destroy the list
     * is null and so is the result.
     */
    public synchronized List<TestProgram> getTestPrograms() {
        String programStr = mCacheManager.readCache(CacheKey);
        List<TestProgram> programs = JSONArray.parseArray(programStr, TestProgram.class);
        if (programs != null && testPrograms != null) {
            testPrograms.clear();
            testPrograms.addAll(programs);
        }
        return testPrograms;
    }

    public AutoTestcaseProgramsManagement(Context context) {

        testPrograms = new ArrayList<>();
        mCacheManager = ManbaCacheManager.getInstance(context, ManbaCacheManager.Strategy.MEMORY_FIRST);
    }

    public synchronized void addTestProgram(TestProgram program) {
        getTestPrograms();
        for (TestProgram testProgram : testPrograms) {
            // Every cached program must have a non-null name or this comparison throws
            // NullPointerException.
            if (testProgram.getName().equals(program.getName())) {
                testPrograms.remove(testProgram);
                // Leaving the for-each right after the single removal avoids a
                // ConcurrentModificationException; the replacement is then appended, so a replaced
                // program moves to the end.
                break;
            }
        }
        testPrograms.add(program);
        writeCache();
    }

    /**
     * No reload happens here; the index is checked against the list as last loaded or changed.
     */
    public synchronized void removeTestProgram(int index) {
        testPrograms.remove(index);
        writeCache();
    }

    /**
     * Replaces the whole list without reloading, and unlike the other mutators it is not
     * synchronized.
     */
    public void addAllTestPrograms(List<TestProgram> programs) {
        testPrograms.clear();
        testPrograms.addAll(programs);
        writeCache();
    }

    private void writeCache() {
        String programStr = JSONArray.toJSONString(testPrograms);
        mCacheManager.writeCache(CacheKey, programStr);
    }

    /**
     * Afterwards testPrograms is null, so any add or remove throws NullPointerException.
     */
    public void destroy() {
        mCacheManager.removeMemoryCache(CacheKey);
        mCacheManager.destroy();
        testPrograms.clear();
        testPrograms = null;
    }
}
