/*
 * Feedback kinds, unknown, complaint and praise, each bound to the integer 0, 1 or 2 that getValue
 * returns.
 */
package com.tuya.community.android.feedback.enums;

public enum TuyaCommunityFeedbackType {
    /**
     * 未知
     */
    UNKNOWN(0),

    /**
     * 投诉
     */
    COMPLAINT(1),

    /**
     * 表扬
     */
    PRAISE(2);

    private int value;

    private TuyaCommunityFeedbackType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
