/*
 * Stand-in for the vendor's test program bean (its IPC auto-testing bundle), written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.bean;

import java.util.ArrayList;
import java.util.List;

/** A test program: the cases run one after another on one camera. */
public class TestProgram {
    private String programId;
    private String name;
    private int repeatCount;
    private int caseCount;
    private int repeatLinkCount;
    private List<TestCase> testCases = new ArrayList<>();

    public String getProgramId() { return programId; }
    public void setProgramId(String programId) { this.programId = programId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getRepeatCount() { return repeatCount; }
    public void setRepeatCount(int repeatCount) { this.repeatCount = repeatCount; }
    public int getCaseCount() { return caseCount; }
    public void setCaseCount(int caseCount) { this.caseCount = caseCount; }
    public int getRepeatLinkCount() { return repeatLinkCount; }
    public void setRepeatLinkCount(int repeatLinkCount) { this.repeatLinkCount = repeatLinkCount; }
    public List<TestCase> getTestCases() { return testCases; }
    public void setTestCases(List<TestCase> testCases) { this.testCases = testCases; }
}
