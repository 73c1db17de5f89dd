/*
 * Records the outcome of running one task: whether it passed, an error code, start and end
 * timestamps, the task itself, and where it sat in the run (program id, case, task link, their
 * indexes, repeat and success counts), plus a free-form map of extra data. Elapsed time is derived
 * from the two timestamps, so a caller sets the end time when the run finishes.
 */
package com.tuya.smart.ipc.camera.autotesting.bean;

import android.text.TextUtils;

import java.util.Map;

public class TaskResult {

    private boolean isSuccess;
    private long spendTime;

    // task
    private Task task;

    // task execute state
    private String programId;
    private String taskLinkName;
    private String caseName;
    private int caseIndex;
    private int repeatCount;
    private int taskLinkIndex;
    private int sucCount;

    // error
    private String errorCode = "";

    // execute time
    private long startTime;
    private long endTime;

    // other info
    private Map<String, Object> exts;

    public String getTaskLinkName() {
        return taskLinkName;
    }

    public void setTaskLinkName(String taskLinkName) {
        this.taskLinkName = taskLinkName;
    }

    public String getCaseName() {
        return caseName;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setSpendTime(long spendTime) {
        this.spendTime = spendTime;
    }

    public int getCaseIndex() {
        return caseIndex;
    }

    public void setCaseIndex(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    public int getTaskLinkIndex() {
        return taskLinkIndex;
    }

    public void setTaskLinkIndex(int taskLinkIndex) {
        this.taskLinkIndex = taskLinkIndex;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getSucCount() {
        return sucCount;
    }

    public void setSucCount(int sucCount) {
        this.sucCount = sucCount;
    }

    /**
     * Both timestamps start at the same instant, so getSpendTime returns 0 until setStartTime or
     * setEndTime moves one of them apart.
     */
    public TaskResult() {
        startTime = endTime = System.currentTimeMillis();
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    /**
     * Computed on each call as endTime minus startTime; a start of 1000 and an end of 3500 give
     * 2500.
     */
    public long getSpendTime() {
        return endTime - startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Null or empty codes are ignored, so an earlier non-empty code is kept and a result that
     * never gets one keeps its initial empty value rather than null.
     */
    public void setErrorCode(String errorCode) {
        if (!TextUtils.isEmpty(errorCode)) {
            this.errorCode = errorCode;
        }
    }

    public Map<String, Object> getExts() {
        return exts;
    }

    public void setExts(Map<String, Object> exts) {
        this.exts = exts;
    }


    @Override
    public String toString() {
        // The error code is appended only for a failed result; a success prints just isSuccess on
        // the first line, followed by timing and task details on the next lines.
        return "isSuccess=" + isSuccess +
                (isSuccess ? "" : ", errorCode='" + errorCode + '\'') +
                '\n' +
                "spendTime=" + spendTime +
                ", startTime=" + startTime +
                ", endTime=" + endTime + '\n' +
                "task=" + task +
                ", exts=" + exts;
    }
}
