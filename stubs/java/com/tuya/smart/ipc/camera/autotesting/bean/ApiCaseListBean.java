/*
 * Stand-in for the vendor's platform case page bean (its IPC auto-testing bundle), written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.bean;

import java.util.List;

/** One page of the platform's case list. */
public class ApiCaseListBean {
    private List<CaseBean> datas;

    public List<CaseBean> getDatas() { return datas; }
    public void setDatas(List<CaseBean> datas) { this.datas = datas; }

    public static class CaseBean {
        private long identifier;
        private String name;
        private String description;

        public long getIdentifier() { return identifier; }
        public void setIdentifier(long identifier) { this.identifier = identifier; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
    }
}
