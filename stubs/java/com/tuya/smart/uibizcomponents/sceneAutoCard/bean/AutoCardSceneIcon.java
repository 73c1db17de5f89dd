/*
 * Stand-in for the vendor's business UI components (not served): one icon in an automation card's
 * row of condition and action icons.
 */
package com.tuya.smart.uibizcomponents.sceneAutoCard.bean;

public class AutoCardSceneIcon {
    private final String cloudIcon;
    private final Integer localIcon;
    private final String deleteIconUrl;
    private final int deleteIcon;
    private final boolean deleted;
    private final boolean divider;

    /** A condition or action icon: its image URL or resource, and the sign shown when the device is gone. */
    public AutoCardSceneIcon(String cloudIcon, Integer localIcon, String deleteIconUrl, int deleteIcon, boolean deleted) {
        this.cloudIcon = cloudIcon;
        this.localIcon = localIcon;
        this.deleteIconUrl = deleteIconUrl;
        this.deleteIcon = deleteIcon;
        this.deleted = deleted;
        this.divider = false;
    }

    /** The mark between the conditions and the actions. */
    public AutoCardSceneIcon(boolean divider) {
        this.cloudIcon = null;
        this.localIcon = null;
        this.deleteIconUrl = null;
        this.deleteIcon = 0;
        this.deleted = false;
        this.divider = divider;
    }

    public String getCloudIcon() {
        return cloudIcon;
    }

    public Integer getLocalIcon() {
        return localIcon;
    }

    public String getDeleteIconUrl() {
        return deleteIconUrl;
    }

    public int getDeleteIcon() {
        return deleteIcon;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isDivider() {
        return divider;
    }
}
