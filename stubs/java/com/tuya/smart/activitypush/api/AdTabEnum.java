/*
 * Stand-in for the vendor's activity push bundle (not served): the app tabs campaigns belong to.
 */
package com.tuya.smart.activitypush.api;

public enum AdTabEnum {
    SMART_SCENE
}
