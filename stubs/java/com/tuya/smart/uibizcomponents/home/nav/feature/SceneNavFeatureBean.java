/*
 * Stand-in for the vendor's business UI components (not served): the configurable look of the scene tab's title bar.
 */
package com.tuya.smart.uibizcomponents.home.nav.feature;


public class SceneNavFeatureBean {
    private int backgroundColor;

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
