/*
 * Lists the post categories that publishPost and requestPostList accept, each with a fixed int
 * from getValue.
 */
package com.tuya.community.android.neighbor.enums;

public enum TuyaCommunityNeighborPostType {
    All(0),
    ShareLife(1),
    SecondHand(2),
    Help(3);

    private int value;

    private TuyaCommunityNeighborPostType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
