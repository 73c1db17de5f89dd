/*
 * Stand-in for the vendor's UI component library (not served): the look of a toast.
 */
package com.tuya.smart.widget.common.toast.api;

public enum TYCommonToastStyleEnum {
    SUCCESS,
    ALARM,
    ERROR
}
