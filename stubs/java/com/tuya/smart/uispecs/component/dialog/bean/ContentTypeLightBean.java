/*
 * Stand-in for the vendor's UI spec library (not served): a dialog page setting a light's colour.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

import java.io.Serializable;

public class ContentTypeLightBean implements Serializable {
    private float[] colorCurrent;
    private int[] colorMax;
    private int[] colorMin;

    public ContentTypeLightBean() {
    }

    public float[] getColorCurrent() {
        return colorCurrent;
    }

    public void setColorCurrent(float[] colorCurrent) {
        this.colorCurrent = colorCurrent;
    }

    public int[] getColorMax() {
        return colorMax;
    }

    public void setColorMax(int[] colorMax) {
        this.colorMax = colorMax;
    }

    public int[] getColorMin() {
        return colorMin;
    }

    public void setColorMin(int[] colorMin) {
        this.colorMin = colorMin;
    }

}
