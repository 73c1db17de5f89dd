/*
 * Stand-in for the vendor's scene model library (not served): one page of scene execution logs.
 */
package com.tuya.smart.scene.model.log;

import java.io.Serializable;
import java.util.List;

public class ExecuteLogList implements Serializable {
    private List<ExecuteLogItem> datas;
    private int totalCount;

    public ExecuteLogList() {
    }

    public List<ExecuteLogItem> getDatas() {
        return datas;
    }

    public void setDatas(List<ExecuteLogItem> datas) {
        this.datas = datas;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ExecuteLogItem> getDataList() {
        return datas;
    }
}
