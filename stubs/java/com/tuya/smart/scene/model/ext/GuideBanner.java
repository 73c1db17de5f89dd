/*
 * Stand-in for the vendor's scene model library (not served): one banner of the scene guide.
 */
package com.tuya.smart.scene.model.ext;

import java.io.Serializable;

public class GuideBanner implements Serializable {
    private String iconUrl;
    private String context;

    public GuideBanner() {
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

}
