/*
 * Stand-in for the vendor's home page bundle (not served): which guide mask goes first.
 */
package com.tuya.smart.homepage.mask;

public enum Priority {
    ADD_DEVICE_OR_SCENE
}
