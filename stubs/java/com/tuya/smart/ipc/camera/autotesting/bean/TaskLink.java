/*
 * Stand-in for the vendor's task link bean (its IPC auto-testing bundle), written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.bean;

import java.util.ArrayList;
import java.util.List;

/** A chain of tasks run in order, repeated when repeatCount is above 0. */
public class TaskLink {
    private String linkId;
    private String name;
    private int repeatCount;
    private List<Task> tasks = new ArrayList<>();

    public String getLinkId() { return linkId; }
    public void setLinkId(String linkId) { this.linkId = linkId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getRepeatCount() { return repeatCount; }
    public void setRepeatCount(int repeatCount) { this.repeatCount = repeatCount; }
    public List<Task> getTasks() { return tasks; }
    public void setTasks(List<Task> tasks) { this.tasks = tasks; }
}
