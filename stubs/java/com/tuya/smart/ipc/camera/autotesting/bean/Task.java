/*
 * Stand-in for the vendor's test task bean (its IPC auto-testing bundle), written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.bean;

import java.util.HashMap;
import java.util.Map;

/** One step of a task link: a camera command (type) with its parameters and timing in seconds. */
public class Task {
    private String taskId;
    private String name;
    private String type;
    private Map<String, String> command = new HashMap<>();
    private int prepare;
    private int await;
    private int retryCount;
    private boolean hideInReport;

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public Map<String, String> getCommand() { return command; }
    public void setCommand(Map<String, String> command) { this.command = command; }
    public int getPrepare() { return prepare; }
    public void setPrepare(int prepare) { this.prepare = prepare; }
    public int getAwait() { return await; }
    public void setAwait(int await) { this.await = await; }
    public int getRetryCount() { return retryCount; }
    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }
    public boolean isHideInReport() { return hideInReport; }
    public void setHideInReport(boolean hideInReport) { this.hideInReport = hideInReport; }

    @Override
    public String toString() {
        return "Task{taskId='" + taskId + "', name='" + name + "', type='" + type + "', command=" + command
                + ", prepare=" + prepare + ", await=" + await + ", retryCount=" + retryCount + '}';
    }
}
