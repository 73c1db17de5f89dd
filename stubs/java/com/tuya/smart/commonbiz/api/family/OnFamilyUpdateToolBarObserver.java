/*
 * Stand-in for the vendor's family business API (not served): told whether title bars show the
 * home's name (true) or the user's avatar (false).
 */
package com.tuya.smart.commonbiz.api.family;

public interface OnFamilyUpdateToolBarObserver {
    void onUpdate(boolean showFamilyName);
}
