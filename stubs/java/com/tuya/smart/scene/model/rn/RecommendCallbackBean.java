/*
 * Stand-in for the vendor's scene model library (not served): the answer handed back to a caller
 * of the device recommendation.
 */
package com.tuya.smart.scene.model.rn;

import java.io.Serializable;
import java.util.List;

public class RecommendCallbackBean implements Serializable {
    private List<Object> data;
    private int total;

    public RecommendCallbackBean() {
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
