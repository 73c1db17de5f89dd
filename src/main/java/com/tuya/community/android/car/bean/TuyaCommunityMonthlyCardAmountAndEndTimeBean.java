/*
 * Holds a computed amount in two forms, an int calculateAmount and a String calculateAmountStr,
 * plus an endTime. The two amount fields are set independently, and nothing here keeps them in
 * agreement or converts one into the other.
 */
package com.tuya.community.android.car.bean;

public class TuyaCommunityMonthlyCardAmountAndEndTimeBean {
    private int calculateAmount;
    private long endTime;
    private String calculateAmountStr;

    public void setCalculateAmountStr(String calculateAmountStr) {
        this.calculateAmountStr = calculateAmountStr;
    }

    public String getCalculateAmountStr() {
        return calculateAmountStr;
    }

    public void setCalculateAmount(int calculateAmount) {
        this.calculateAmount = calculateAmount;
    }

    public int getCalculateAmount() {
        return calculateAmount;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
