/*
 * Stand-in for the vendor's scene model library (not served): the choices of an enum data point
 * and the chosen one.
 */
package com.tuya.smart.scene.model.device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DpEnumTypeData implements Serializable {
    private List<String> value = new ArrayList<>();
    private List<Object> valueKey = new ArrayList<>();
    private int currentIndex = -1;

    public DpEnumTypeData() {
    }

    public List<String> getValue() {
        return value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }

    public List<Object> getValueKey() {
        return valueKey;
    }

    public void setValueKey(List<Object> valueKey) {
        this.valueKey = valueKey;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

}
