/*
 * Stand-in for the vendor control bundle's automation rule bean, written from the callers.
 */
package com.tuya.smart.control.bean;

/** An automation that depends on a multi-control group. */
public class PanelMutilExprParentRules {
    private String id;
    private String name;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
