/*
 * Stand-in for the vendor SDK's UniversalBean (the vendor's SDK is not served): the new display order of one device or group.
 */
package com.tuya.community.android.house.bean;

public class UniversalBean {

    private String id;
    private int type;
    private int displayOrder;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

}
