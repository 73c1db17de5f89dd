/*
 * Stand-in for the vendor's scene model library (not served): the ui of an infrared remote.
 */
package com.tuya.smart.scene.model.device;

import java.io.Serializable;

public class InfraredUiData implements Serializable {
    private String uiid;
    private String category;

    public InfraredUiData() {
    }

    public String getUiid() {
        return uiid;
    }

    public void setUiid(String uiid) {
        this.uiid = uiid;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

}
