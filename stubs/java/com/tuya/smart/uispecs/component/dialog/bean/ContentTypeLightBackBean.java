/*
 * Stand-in for the vendor's UI spec library (not served): what a light dialog page answers: the
 * colour (hue/saturation/value of the point and of the light), brightness and colour temperature.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

import java.io.Serializable;

public class ContentTypeLightBackBean implements Serializable {
    private float[] valueHSV;
    private float[] pointHSV;
    private Integer brightness;
    private Integer temp;

    public ContentTypeLightBackBean() {
    }

    public float[] getValueHSV() {
        return valueHSV;
    }

    public void setValueHSV(float[] valueHSV) {
        this.valueHSV = valueHSV;
    }

    public float[] getPointHSV() {
        return pointHSV;
    }

    public void setPointHSV(float[] pointHSV) {
        this.pointHSV = pointHSV;
    }

    public Integer getBrightness() {
        return brightness;
    }

    public void setBrightness(Integer brightness) {
        this.brightness = brightness;
    }

    public Integer getTemp() {
        return temp;
    }

    public void setTemp(Integer temp) {
        this.temp = temp;
    }

}
