/*
 * Stand-in for the vendor stencil's menu row (the vendor's SDK is not served), written from the
 * callers: a titled value of a device or group information page.
 */
package com.tuyasmart.stencil.bean;

public class MenuBean {
    private String title;
    private String subTitle;

    public MenuBean() {
    }

    public MenuBean(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
