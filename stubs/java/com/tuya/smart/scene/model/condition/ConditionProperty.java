/*
 * Stand-in for the vendor's scene model library (not served): the data point a condition choice
 * reads, its id and value description.
 */
package com.tuya.smart.scene.model.condition;

import java.io.Serializable;

public class ConditionProperty implements Serializable {
    private String id;
    private DpProperty property;

    public ConditionProperty() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DpProperty getProperty() {
        return property;
    }

    public void setProperty(DpProperty property) {
        this.property = property;
    }

}
