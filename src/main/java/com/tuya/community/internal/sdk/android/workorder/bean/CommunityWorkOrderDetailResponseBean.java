/*
 * Carries the detail of one service order, and WorkOrderBusiness.getWorkOrderDetail names it as
 * the type the network layer parses the reply into. It is a plain mutable holder of getter and
 * setter pairs with no checks, so numeric fields hold 0 and object fields hold null until set. The
 * list setters store the reference they are given, so later changes to that list show through the
 * getters.
 */
package com.tuya.community.internal.sdk.android.workorder.bean;

import java.util.List;

public class CommunityWorkOrderDetailResponseBean {
    private String serviceOrderId;
    /**
     * Numeric category id. categoryString carries a text form next to it, but the two are set
     * separately and nothing here keeps them in step.
     */
    private long category;
    private String categoryString;
    private String status;
    private long createTime;

    /**
     * Region is an int here, matching the int region that addWorkOrder and getCategory send.
     */
    private int region;
    private int stars;
    private String orderContent;
    private String roomAddress;
    private List<String> attachments;
    private String creator;
    /**
     * Expiry bounds are held as long values. addWorkOrder sends them only when they are above 0,
     * and 0 is also what an unset field holds.
     */
    private long expireStartDate;
    private long expireEndDate;

    /**
     * Operation log entries for the order, held as the same list reference that was passed to the
     * setter.
     */
    private List<CommunityWorOrderOperationLogResponseBean> operationLogList;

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


    public int getRegion() {
        return region;
    }

    public void setRegion(int region) {
        this.region = region;
    }


    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getStars() {
        return stars;
    }


    public void setOrderContent(String orderContent) {
        this.orderContent = orderContent;
    }

    public String getOrderContent() {
        return orderContent;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    public String getRoomAddress() {
        return roomAddress;
    }


    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public List<String> getAttachments() {
        return attachments;
    }


    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreator() {
        return creator;
    }


    public void setExpireStartDate(long expireStartDate) {
        this.expireStartDate = expireStartDate;
    }

    public long getExpireStartDate() {
        return expireStartDate;
    }


    public void setExpireEndDate(long expireEndDate) {
        this.expireEndDate = expireEndDate;
    }

    public long getExpireEndDate() {
        return expireEndDate;
    }

    public void setOperationLogList(List<CommunityWorOrderOperationLogResponseBean> operationLogList) {
        this.operationLogList = operationLogList;
    }

    public List<CommunityWorOrderOperationLogResponseBean> getOperationLogList() {
        return operationLogList;
    }
}
