/*
 * Stand-in for the vendor's scene model library (not served): a message service the user added.
 */
package com.tuya.smart.scene.model.action;

import java.io.Serializable;

public class ServiceInfo implements Serializable {
    private String nameKey;
    private String url;

    public ServiceInfo() {
    }

    public String getNameKey() {
        return nameKey;
    }

    public void setNameKey(String nameKey) {
        this.nameKey = nameKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
