/*
 * Stand-in for the vendor's business UI components (not served): the configurable look of a one-click scene card.
 */
package com.tuya.smart.uibizcomponents.oneClickGo.bean;


public class OneClickGoItemViewFeatureBean {
    private String iconfontStyle;
    private int iconColorStyle;

    public String getIconfontStyle() {
        return iconfontStyle;
    }

    public void setIconfontStyle(String iconfontStyle) {
        this.iconfontStyle = iconfontStyle;
    }

    public int getIconColorStyle() {
        return iconColorStyle;
    }

    public void setIconColorStyle(int iconColorStyle) {
        this.iconColorStyle = iconColorStyle;
    }
}
