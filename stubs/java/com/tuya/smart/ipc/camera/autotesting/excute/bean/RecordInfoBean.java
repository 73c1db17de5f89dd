/*
 * Stand-in for the vendor's recordings-of-a-day bean of its IPC auto-testing bundle, written from
 * the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.excute.bean;

import java.util.List;

public class RecordInfoBean {
    private int count;
    private List<TimePieceBean> items;

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public List<TimePieceBean> getItems() { return items; }
    public void setItems(List<TimePieceBean> items) { this.items = items; }
}
