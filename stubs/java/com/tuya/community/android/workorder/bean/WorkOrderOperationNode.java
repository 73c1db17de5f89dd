/*
 * Stand-in for the vendor SDK's WorkOrderOperationNode (the vendor's SDK is not served): one step in a work order's history.
 */
package com.tuya.community.android.workorder.bean;

public class WorkOrderOperationNode {

    private String operationType;
    private String content;
    private long operationTime;
    private String operatorName;

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

}
