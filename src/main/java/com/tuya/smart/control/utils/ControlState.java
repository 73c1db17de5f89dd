package com.tuya.smart.control.utils;

/**
 * 跳转状态
 *
 * SUPPORT 支持
 * NOT_SUPPORT 不支持
 * NONE 当前设备未找到
 *
 */
public enum ControlState {
    /**
     * Returned when the device supports the feature and the page has been opened.
     */
    SUPPORT,
    NOT_SUPPORT,
    NONE
}
