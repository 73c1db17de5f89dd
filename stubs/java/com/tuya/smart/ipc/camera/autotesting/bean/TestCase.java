/*
 * Stand-in for the vendor's test case bean (its IPC auto-testing bundle), written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.bean;

import java.util.ArrayList;
import java.util.List;

/** A named test case made of task links. */
public class TestCase {
    private String caseId;
    private String name;
    private String description;
    private int repeatCount;
    private List<TaskLink> taskLinks = new ArrayList<>();

    public String getCaseId() { return caseId; }
    public void setCaseId(String caseId) { this.caseId = caseId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public int getRepeatCount() { return repeatCount; }
    public void setRepeatCount(int repeatCount) { this.repeatCount = repeatCount; }
    public List<TaskLink> getTaskLinks() { return taskLinks; }
    public void setTaskLinks(List<TaskLink> taskLinks) { this.taskLinks = taskLinks; }
}
