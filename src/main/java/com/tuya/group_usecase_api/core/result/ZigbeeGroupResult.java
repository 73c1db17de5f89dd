/*
 * Carries the outcome of a group change: the device ids whose add or removal failed, error codes
 * keyed by string, and the group's identity. Each constructor sets either a numeric group id or a
 * local id, leaving the other at 0 or null, so readers must know which form produced the result.
 */
package com.tuya.group_usecase_api.core.result;

import java.util.List;
import java.util.Map;

public class ZigbeeGroupResult implements IGroupResult {
    /**
     * Stored as given; the getters return null if null was passed in.
     */
    private List<String> addFailList;

    private List<String> delFailLst;

    private Map<String, Integer> errorCodes;

    private long groupId;

    private String localId;

    /**
     * Used when the group is known by number; getLocalId then returns null until it is set.
     */
    public ZigbeeGroupResult(List<String> addFailList, List<String> delFailLst, Map<String, Integer> errorCodes, long groupId) {
        this.addFailList = addFailList;
        this.delFailLst = delFailLst;
        this.errorCodes = errorCodes;
        this.groupId = groupId;
    }

    /**
     * Used when the group is known by local id; getGroupId then returns 0 until it is set.
     */
    public ZigbeeGroupResult(List<String> addFailList, List<String> delFailLst, Map<String, Integer> errorCodes, String localId) {
        this.addFailList = addFailList;
        this.delFailLst = delFailLst;
        this.errorCodes = errorCodes;
        this.localId = localId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public List<String> getAddFailList() {
        return addFailList;
    }

    public void setAddFailList(List<String> addFailList) {
        this.addFailList = addFailList;
    }

    public List<String> getDelFailLst() {
        return delFailLst;
    }

    public void setDelFailLst(List<String> delFailLst) {
        this.delFailLst = delFailLst;
    }

    public Map<String, Integer> getErrorCodes() {
        return errorCodes;
    }

    public void setErrorCodes(Map<String, Integer> errorCodes) {
        this.errorCodes = errorCodes;
    }
}
