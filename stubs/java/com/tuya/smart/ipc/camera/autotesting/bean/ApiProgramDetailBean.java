/*
 * Stand-in for the vendor's platform program detail bean (its IPC auto-testing bundle), written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.bean;

import java.util.List;

/** A test program as the test platform answers it, with its cases. */
public class ApiProgramDetailBean {
    private long id;
    private String name;
    private int repeatCount;
    private int caseCount;
    private int repeatLinkCount;
    private List<ApiCaseDetailBean> caseList;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getRepeatCount() { return repeatCount; }
    public void setRepeatCount(int repeatCount) { this.repeatCount = repeatCount; }
    public int getCaseCount() { return caseCount; }
    public void setCaseCount(int caseCount) { this.caseCount = caseCount; }
    public int getRepeatLinkCount() { return repeatLinkCount; }
    public void setRepeatLinkCount(int repeatLinkCount) { this.repeatLinkCount = repeatLinkCount; }
    public List<ApiCaseDetailBean> getCaseList() { return caseList; }
    public void setCaseList(List<ApiCaseDetailBean> caseList) { this.caseList = caseList; }
}
