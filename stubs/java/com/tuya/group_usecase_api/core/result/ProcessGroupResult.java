/*
 * Stand-in for the vendor group bundle's progress of a group operation (the vendor's SDK is not
 * served), written from the callers: how many of the devices (size) are done.
 */
package com.tuya.group_usecase_api.core.result;

public class ProcessGroupResult implements IGroupResult {
    private final int size;
    private int process;

    public ProcessGroupResult(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }
}
