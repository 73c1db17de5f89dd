/*
 * Stand-in for the vendor's scene model library (not served): the icons and colours a scene can
 * take.
 */
package com.tuya.smart.scene.model.edit;

import java.io.Serializable;
import java.util.List;

public class SceneStyle implements Serializable {
    private List<String> coverIconList;
    private List<String> coverColors;

    public SceneStyle() {
    }

    public List<String> getCoverIconList() {
        return coverIconList;
    }

    public void setCoverIconList(List<String> coverIconList) {
        this.coverIconList = coverIconList;
    }

    public List<String> getCoverColors() {
        return coverColors;
    }

    public void setCoverColors(List<String> coverColors) {
        this.coverColors = coverColors;
    }

}
