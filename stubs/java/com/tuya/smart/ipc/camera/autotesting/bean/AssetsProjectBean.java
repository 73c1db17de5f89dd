/*
 * Stand-in for the vendor's local program file bean (its IPC auto-testing bundle), written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.bean;

import java.util.List;

/** The local program file (assets project_list_*.json): {"projList": [program detail, ...]}. */
public class AssetsProjectBean {
    private List<ApiProgramDetailBean> projList;

    public List<ApiProgramDetailBean> getProjList() { return projList; }
    public void setProjList(List<ApiProgramDetailBean> projList) { this.projList = projList; }
}
