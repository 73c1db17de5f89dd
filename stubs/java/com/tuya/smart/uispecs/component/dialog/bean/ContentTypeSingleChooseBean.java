/*
 * Stand-in for the vendor's UI spec library (not served): a dialog page choosing one of a list.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

import java.io.Serializable;

public class ContentTypeSingleChooseBean implements Serializable {
    private String[] items;
    private int chooseItem = -1;

    public ContentTypeSingleChooseBean() {
    }

    public String[] getItems() {
        return items;
    }

    public void setItems(String[] items) {
        this.items = items;
    }

    public int getChooseItem() {
        return chooseItem;
    }

    public void setChooseItem(int chooseItem) {
        this.chooseItem = chooseItem;
    }

}
