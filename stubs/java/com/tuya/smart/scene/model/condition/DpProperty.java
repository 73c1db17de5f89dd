/*
 * Stand-in for the vendor's scene model library (not served): a data point's value description.
 */
package com.tuya.smart.scene.model.condition;

import java.io.Serializable;

public class DpProperty implements Serializable {
    private String type;
    private int min;
    private int max;
    private int step;
    private int scale;
    private String unit;

    public DpProperty() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

}
