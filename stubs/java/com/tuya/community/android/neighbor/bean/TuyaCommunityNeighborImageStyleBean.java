/*
 * Stand-in for the vendor SDK's TuyaCommunityNeighborImageStyleBean (the vendor's SDK is not served): the size of a post's first image.
 */
package com.tuya.community.android.neighbor.bean;

public class TuyaCommunityNeighborImageStyleBean {

    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

}
