/*
 * Holds the fields of one work order record as plain get/set pairs; nothing is checked or
 * computed. It mirrors TuyaCommunityWorkOrderBean field for field, except that category is a long
 * and the list field is spelled attachments.
 */
package com.tuya.community.android.workorder.bean;

import java.util.List;

public class TuyaCommunityWorkOrderRecordBean {
    private String serviceOrderId;
    private long category;
    private String categoryString;
    /**
     * Kept as free-form text, so nothing ties it to the integer status codes in WorkOrderBean.
     */
    private String status;
    private long createTime;
    private String orderContent;
    private int stars;
    private List<String> attachments;
    /**
     * Zero until set. setCreateTime and setLastOperationTime are independent, so no order between
     * the two times is enforced.
     */
    private long lastOperationTime;

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public long getCategory() {
        return category;
    }

    public void setCategoryString(String categoryString) {
        this.categoryString = categoryString;
    }

    public String getCategoryString() {
        return categoryString;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setOrderContent(String orderContent) {
        this.orderContent = orderContent;
    }

    public String getOrderContent() {
        return orderContent;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getStars() {
        return stars;
    }

    /**
     * Stores the given list reference without copying; a null list is kept and returned as null.
     */
    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setLastOperationTime(long lastOperationTime) {
        this.lastOperationTime = lastOperationTime;
    }

    public long getLastOperationTime() {
        return lastOperationTime;
    }
}
