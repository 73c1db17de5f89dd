/*
 * Stand-in for the vendor activator's device category (the vendor's SDK is not served), written from
 * the callers.
 */
package com.tuya.smart.activator.extra.bean;

public class CategoryLevelThirdBean {
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
