/*
 * Stand-in for the vendor's scene model library (not served): a recommended scene in short form.
 */
package com.tuya.smart.scene.model.recommend;

import java.io.Serializable;

public class RecommendPlainScene implements Serializable {
    private String id;
    private String name;
    private String icon;

    public RecommendPlainScene() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

}
