/*
 * Stand-in for the vendor control bundle's multi-control group answer, written from the callers.
 */
package com.tuya.smart.control.bean;

import java.util.List;

/** The multi-control group of one switch (or none) and the automations depending on it. */
public class PanelMutilGroupLinkBean {
    private GroupMutilExprBean multiGroup;
    private List<PanelMutilExprParentRules> parentRules;

    public GroupMutilExprBean getMultiGroup() { return multiGroup; }
    public void setMultiGroup(GroupMutilExprBean multiGroup) { this.multiGroup = multiGroup; }
    public List<PanelMutilExprParentRules> getParentRules() { return parentRules; }
    public void setParentRules(List<PanelMutilExprParentRules> parentRules) { this.parentRules = parentRules; }
}
