/*
 * Stand-in for the vendor's scene model library (not served): the answer handed back to a caller
 * of the device recommendation.
 */
package com.tuya.smart.scene.model.rn;

import java.io.Serializable;
import java.util.List;

public class RecommendCallbackBean implements Serializable {
    private boolean status;
    private int type;
    private List<Object> data;
    private int total;

    public RecommendCallbackBean() {
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
