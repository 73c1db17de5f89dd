/*
 * Stand-in for the vendor's scene model library (not served): the range of a value data point and
 * the chosen value (0 until one is set: the action screens read it as an Int for every data point).
 */
package com.tuya.smart.scene.model.device;

import java.io.Serializable;

public class DpValueTypeData implements Serializable {
    private int min;
    private int max;
    private int step;
    private int scale;
    private String unit;
    private Object currentValueKey = 0;

    public DpValueTypeData() {
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Object getCurrentValueKey() {
        return currentValueKey;
    }

    public void setCurrentValueKey(Object currentValueKey) {
        this.currentValueKey = currentValueKey;
    }

}
