/*
 * Stand-in for the vendor panel's event (the vendor's SDK is not served), written from the callers:
 * a zigbee remote control's devices were set.
 */
package com.tuya.smart.panel.base.event;

public class ZigbeeConfigData {
}
