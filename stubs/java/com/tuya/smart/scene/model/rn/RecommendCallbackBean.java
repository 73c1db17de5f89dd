/*
 * Stand-in for the vendor's scene model library (not served): the answer a recommendation screen
 * hands back to the page that opened it: whether it went through, what kind of answer it is and
 * the scene it concerns.
 */
package com.tuya.smart.scene.model.rn;

import java.io.Serializable;

public class RecommendCallbackBean implements Serializable {
    private boolean status;
    private int type;
    private Object data;

    public RecommendCallbackBean() {
    }

    public boolean getStatus() {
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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
