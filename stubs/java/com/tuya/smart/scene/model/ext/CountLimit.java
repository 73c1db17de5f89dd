/*
 * Stand-in for the vendor's scene model library (not served): how many scenes a home has and may
 * have.
 */
package com.tuya.smart.scene.model.ext;

import java.io.Serializable;

public class CountLimit implements Serializable {
    private int count;
    private int limit;

    public CountLimit() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

}
