/*
 * Stand-in for the vendor's scene business library (not served): one kind of action offered when
 * a scene is built (its executor, whether the scene is a one-click scene, name and icon resources).
 */
package com.tuya.smart.scene.business.extensions;

public class ActionItem {
    private final String actionType;
    private final boolean manual;
    private final int actionName;
    private final int actionIcon;

    public ActionItem(String actionType, boolean manual, int actionName, int actionIcon) {
        this.actionType = actionType;
        this.manual = manual;
        this.actionName = actionName;
        this.actionIcon = actionIcon;
    }

    public String getActionType() {
        return actionType;
    }

    public boolean isManual() {
        return manual;
    }

    public int getActionName() {
        return actionName;
    }

    public int getActionIcon() {
        return actionIcon;
    }
}
