/*
 * Stand-in for the vendor's UI spec library (not served): a dialog page setting a value on a slider
 * (type 0 plain or temperature, 2 percent, 3 percent from one).
 */
package com.tuya.smart.uispecs.component.dialog.bean;

import java.io.Serializable;

public class ContentTypeSeekBarBean implements Serializable {
    private int type;
    private String unit;
    private String targetUnit;
    private int step = 1;
    private int scale;
    private int current;
    private int max;
    private int min;

    public ContentTypeSeekBarBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTargetUnit() {
        return targetUnit;
    }

    public void setTargetUnit(String targetUnit) {
        this.targetUnit = targetUnit;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

}
