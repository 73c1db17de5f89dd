/*
 * Stand-in for the vendor's scene model library (not served): the steps (in percent) a "turn up"
 * or "turn down" action of a data point can take.
 */
package com.tuya.smart.scene.model.device;

import java.io.Serializable;
import java.util.List;

public class StepDpProperty implements Serializable {
    private List<Integer> value;

    public StepDpProperty() {
    }

    public List<Integer> getValue() {
        return value;
    }

    public void setValue(List<Integer> value) {
        this.value = value;
    }

}
