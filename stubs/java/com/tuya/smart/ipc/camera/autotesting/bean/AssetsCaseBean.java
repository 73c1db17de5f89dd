/*
 * Stand-in for the vendor's local case file bean (its IPC auto-testing bundle), written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.bean;

import java.util.List;

/** The local case file (assets case_list_*.json): {"caseList": [case detail, ...]}. */
public class AssetsCaseBean {
    private List<ApiCaseDetailBean> caseList;

    public List<ApiCaseDetailBean> getCaseList() { return caseList; }
    public void setCaseList(List<ApiCaseDetailBean> caseList) { this.caseList = caseList; }
}
