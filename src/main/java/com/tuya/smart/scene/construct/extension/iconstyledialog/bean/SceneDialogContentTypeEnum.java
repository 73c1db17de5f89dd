package com.tuya.smart.scene.construct.extension.iconstyledialog.bean;

/**
 * The kinds of page of the scene style dialog: choosing an icon or a colour.
 */
public enum SceneDialogContentTypeEnum {
    /**
     * Reordering these entries changes their ordinal values.
     */
    TYPE_CHOOSE_ICON,
    TYPE_PALETTE
}
