/*
 * Stand-in for the vendor panel's event (the vendor's SDK is not served), written from the callers:
 * a group's members changed.
 */
package com.tuya.smart.panel.base.event;

public class GroupDataChangeEventModel {
}
