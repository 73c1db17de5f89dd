/*
 * Holds the full record of one work order, the type that getOrderDetail in the work order service
 * delivers. Beyond the summary fields it adds the region enum, room address, creator, the expected
 * start and end dates, and a list of operation log entries. Every member is a plain get/set pair:
 * nothing is validated, copied or computed, and unset fields stay null or 0.
 */
package com.tuya.community.android.workorder.bean;

import com.tuya.community.android.workorder.enums.TuyaCommunityWorkOrderRegion;

import java.util.List;

public class TuyaCommunityWorkOrderDetailBean {
    private String serviceOrderId;
    /**
     * A long, matching the long category parameter of addWorkOrder, whereas
     * TuyaCommunityWorkOrderBean keeps an int.
     */
    private long category;
    private String categoryString;
    private String status;
    private long createTime;
    private String orderContent;
    private int stars;
    private List<String> attachments;
    /**
     * Typed as the region enum that getWorkOrderCategory and addWorkOrder also take, so only its
     * declared constants or null can be stored.
     */
    private TuyaCommunityWorkOrderRegion region;
    private String roomAddress;
    private String creator;
    /**
     * Start and end are set separately and never compared, so an end earlier than the start is
     * stored unchanged.
     */
    private long expireStartDate;
    private long expireEndDate;
    /**
     * Each element is one operation log entry. The list is kept by reference, and its order is
     * whatever order the setter receives.
     */
    private List<TuyaCommunityWorkOrderOperationLogBean> operationLogList;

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

    public void setRegion(TuyaCommunityWorkOrderRegion region) {
        this.region = region;
    }

    public TuyaCommunityWorkOrderRegion getRegion() {
        return region;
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

    public void setOperationLogList(List<TuyaCommunityWorkOrderOperationLogBean> operationLogList) {
        this.operationLogList = operationLogList;
    }

    public List<TuyaCommunityWorkOrderOperationLogBean> getOperationLogList() {
        return operationLogList;
    }
}
