/*
 * Stand-in for the vendor's scene model library (not served): infrared panel information of a
 * device.
 */
package com.tuya.smart.scene.model.device;

import java.io.Serializable;

public class IrPanelExtBean implements Serializable {
    private String devId;
    private InfraredUiData uiid;

    public IrPanelExtBean() {
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public InfraredUiData getUiid() {
        return uiid;
    }

    public void setUiid(InfraredUiData uiid) {
        this.uiid = uiid;
    }

}
