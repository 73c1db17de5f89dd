/*
 * Stand-in for the vendor's platform program page bean (its IPC auto-testing bundle), written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.bean;

import java.util.List;

/** One page of the platform's program list. */
public class ApiProgramListBean {
    private List<ProgramBean> datas;

    public List<ProgramBean> getDatas() { return datas; }
    public void setDatas(List<ProgramBean> datas) { this.datas = datas; }

    public static class ProgramBean {
        private long identifier;
        private String name;
        private int repeatCount;
        private int caseCount;
        private int repeatLinkCount;

        public long getIdentifier() { return identifier; }
        public void setIdentifier(long identifier) { this.identifier = identifier; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getRepeatCount() { return repeatCount; }
        public void setRepeatCount(int repeatCount) { this.repeatCount = repeatCount; }
        public int getCaseCount() { return caseCount; }
        public void setCaseCount(int caseCount) { this.caseCount = caseCount; }
        public int getRepeatLinkCount() { return repeatLinkCount; }
        public void setRepeatLinkCount(int repeatLinkCount) { this.repeatLinkCount = repeatLinkCount; }
    }
}
