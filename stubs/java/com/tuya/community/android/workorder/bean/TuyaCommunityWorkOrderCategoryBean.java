/*
 * Stand-in for the vendor SDK's TuyaCommunityWorkOrderCategoryBean (the vendor's SDK is not served): a category of work orders.
 */
package com.tuya.community.android.workorder.bean;

public class TuyaCommunityWorkOrderCategoryBean {

    private String categoryId;
    private String categoryName;
    private int serviceType;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

}
