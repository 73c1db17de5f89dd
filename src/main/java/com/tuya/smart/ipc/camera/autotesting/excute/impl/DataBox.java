/*
 * Holds shared test state in one process-wide instance: test programs looked up by their id, the
 * most recently saved list of task results, and a loop counter.
 */
package com.tuya.smart.ipc.camera.autotesting.excute.impl;

import com.tuya.smart.ipc.camera.autotesting.bean.TaskResult;
import com.tuya.smart.ipc.camera.autotesting.bean.TestProgram;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBox {

    /**
     * Keyed by getProgramId(); putting a second program with the same id replaces the first one.
     */
    private Map<String, TestProgram> caseMap = new HashMap<>();

    List<TaskResult> logs;

    int loopNum;

    private DataBox() {
    }

    public void put(TestProgram testProgram) {
        caseMap.put(testProgram.getProgramId(), testProgram);
    }

    public TestProgram getProgram(String id) {
        return caseMap.get(id);
    }

    /**
     * The JVM builds INSTANCE once, when getInstance first loads this holder class.
     */
    private static class DataBoxHolder {
        private static final DataBox INSTANCE = new DataBox();
    }

    public static DataBox getInstance() {
        return DataBoxHolder.INSTANCE;
    }

    public void saveLog(List<TaskResult> log) {
        this.logs = log;
    }

    public List<TaskResult> getLogs() {
        return logs;
    }

    public void clearLoopNum() {
        // -1 marks a cleared counter; before any save or clear the field is 0.
        loopNum = -1;
    }

    public void saveLoopNum(int num) {
        loopNum = num;
    }

    public int getLoopNum() {
        return loopNum;
    }


}
