/*
 * Stand-in for the vendor SDK's CommunitySceneAppearance (the vendor's SDK is not served): the covers and colours a scene can take.
 */
package com.tuya.community.android.scene.bean;

import java.util.List;

public class CommunitySceneAppearance {

    private List<String> coverIconList;
    private List<String> colorList;

    public List<String> getCoverIconList() {
        return coverIconList;
    }

    public void setCoverIconList(List<String> coverIconList) {
        this.coverIconList = coverIconList;
    }

    public List<String> getColorList() {
        return colorList;
    }

    public void setColorList(List<String> colorList) {
        this.colorList = colorList;
    }

}
