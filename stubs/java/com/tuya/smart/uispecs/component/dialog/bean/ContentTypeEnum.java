/*
 * Stand-in for the vendor's UI spec library (not served): what a dialog page shows.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

public enum ContentTypeEnum {
    TYPE_SINGLECHOOSE,
    TYPE_SEEKBAR,
    TYPE_COUNT_DOWN,
    TYPE_COUNT_DOWN_HM,
    TYPE_LIGHT_WHITE_B,
    TYPE_LIGHT_WHITE_BAT,
    TYPE_LIGHT_COLOR_NEW,
    TYPE_LIGHT_COLOR_OLD
}
