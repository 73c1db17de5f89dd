/*
 * Stand-in for the vendor activator's pairing modes (the vendor's SDK is not served), written from
 * the callers: the EZ (SmartConfig) and AP (hotspot) modes the activator names, each with its
 * number for the "linkmode" statistics.
 */
package com.tuya.smart.activator.guide.api.constant;

public enum ConfigModeEnum {
    EZ(1),
    AP(2);

    private final int type;

    ConfigModeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
