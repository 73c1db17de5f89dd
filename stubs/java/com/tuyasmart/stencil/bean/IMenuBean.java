/*
 * Stand-in for the vendor stencil's menu item (the vendor's SDK is not served), written from the
 * callers: a title and its value.
 */
package com.tuyasmart.stencil.bean;

public class IMenuBean {
    private final String title;
    private final String value;

    public IMenuBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
