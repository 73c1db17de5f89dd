/*
 * Stand-in for the vendor control bundle's device chooser model contract, written from the callers
 * (PanelDevicesChooseModel implements it).
 */
package com.tuya.smart.control.model;

public interface IPanelDevicesChooseModel {
    void getDevList();

    void onDestroy();
}
