/*
 * Models one work order for display, with integer status codes, helpers that derive evaluation and
 * a grouped package status from them, and UI flags for selection and editing. The requester's head
 * picture, phone and name getters look up the logged-in user through the user plugin on every
 * call. getPackageStatus folds the seven status codes into four package states.
 */
package com.tuya.community.android.workorder.bean;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.interior.api.ITuyaUserPlugin;

import java.util.List;

public class WorkOrderBean {
    /**
     * Raw order status codes stored in status. hasEvaluation and getPackageStatus match them case
     * by case, so a new code needs a case in both.
     */
    public static final int STATUS_PENDING = 0;  // 待处理
    public static final int STATUS_DEALING = 1;  // 处理中
    public static final int STATUS_DONE_DEAL = 5;// 已处理
    public static final int STATUS_NONE_DEAL = 7;// 无法维修


    public static final int STATUS_DONE_CANCEL = 52;// 已取消
    public static final int STATUS_DONE_COMMIT = 56;// 已完成待评论
    public static final int STATUS_DONE_COMMIT_REPLY = 57;//已完成已评论


    /**
     * Grouped states returned by getPackageStatus. STATUS_PACKAGE_UNKOWN equals STATUS_PENDING
     * numerically, so the two sets must not be mixed when comparing.
     */
    public static final int STATUS_PACKAGE_UNKOWN = 0;
    public static final int STATUS_PACKAGE_NONE_DEAL = 1; //待处理
    public static final int STATUS_PACKAGE_DEALING = 2; //处理中
    public static final int STATUS_PACKAGE_DONE_DEAL = 3;//已处理


    private String serviceOrderId;
    private int category; // 0-公共事务 1-个人事务
    /**
     * Starts at -1, which matches no constant, so an unset bean reports STATUS_PACKAGE_UNKOWN and
     * hasEvaluation returns false.
     */
    private int status = -1;   // 0-待处理1-处理中
    private long createTime;
    private String orderContent;// 报修标题
    /**
     * Integer flag read by isHasEvaluate, where only the value 1 counts as true.
     */
    private int hasEvaluate;
    private long expireStartDate;
    private long expireEndDate;
    private String serviceOrderNo;
    private List<WorkOrderOperationNode> operationLogList;
    private List<String> attachments;
    private String roomAddress;  // 报修地址
    private boolean isDate;


    public boolean isDate() {
        return isDate;
    }

    public void setDate(boolean date) {
        isDate = date;
    }

    /**
     * Derives the answer from status, not from hasEvaluate: it returns true only for 56 and 57.
     * For example, status 5 gives false even when hasEvaluate is 1.
     */
    public boolean hasEvaluation() {
        switch (status) {
            case STATUS_DONE_COMMIT:
            case STATUS_DONE_COMMIT_REPLY:
                return true;
        }
        return false;
    }

    public boolean isHasEvaluate() {
        return hasEvaluate == 1;
    }


    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    private boolean isChecked; // 是否被选择
    private boolean isEdit;// 是否处于被编辑状态



    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Static check on a raw category value: only 1 returns true, so 0, -1 or any other value
     * counts as not private.
     */
    public static boolean isPrivateCategory(int category) {
        return category == 1;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public long getExpireEndDate() {
        return expireEndDate;
    }

    public void setExpireEndDate(long expireEndDate) {
        this.expireEndDate = expireEndDate;
    }

    public int getHasEvaluate() {
        return hasEvaluate;
    }

    public void setHasEvaluate(int hasEvaluate) {
        this.hasEvaluate = hasEvaluate;
    }

    public List<WorkOrderOperationNode> getOperationLogList() {
        return operationLogList;
    }

    public void setOperationLogList(List<WorkOrderOperationNode> operationLogList) {
        this.operationLogList = operationLogList;
    }

    public String getOrderContent() {
        return orderContent;
    }

    public void setOrderContent(String orderContent) {
        this.orderContent = orderContent;
    }

    public long getExpireStartDate() {
        return expireStartDate;
    }

    public void setExpireStartDate(long expireStartDate) {
        this.expireStartDate = expireStartDate;
    }
    /**
     * Returns null either when getUser yields null or when any exception is thrown during the
     * lookup; the exception is printed first.
     */
    private User getLocalUser(){
        try {
            ITuyaUserPlugin tuyaUserPlugin =  PluginManager.service(ITuyaUserPlugin.class);
            return tuyaUserPlugin.getUserInstance().getUser();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private String orderUserHead;

    public String getOrderUserHead() {
        // Calls getLocalUser twice, once to test and once to read, so the lookup runs twice per
        // call. The result comes from the user rather than the orderUserHead field, and an empty
        // string is returned when no user is found.
        if (getLocalUser() != null) {
            return getLocalUser().getHeadPic();
        }
        return "";
    }

    public void setOrderUserHead(String orderUserHead) {
        this.orderUserHead = orderUserHead;
    }


    private String orderUserPhone;
    public String getOrderUserPhone() {
        if (getLocalUser() != null) {
            return getLocalUser().getMobile();
        }
        return "";
    }

    public void setOrderUserPhone(String orderUserPhone) {
        this.orderUserPhone = orderUserPhone;
    }

    private String orderUserName;

    public String getOrderUserName() {
        // Same pattern: returns the user's nick name, or an empty string when getLocalUser yields
        // null.
        if (getLocalUser() != null) {
            return getLocalUser().getNickName();
        }
        return "";
    }

    public void setOrderUserName(String orderUserName) {
        this.orderUserName = orderUserName;
    }


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getServiceOrderNo() {
        return serviceOrderNo;
    }

    public void setServiceOrderNo(String serviceOrderNo) {
        this.serviceOrderNo = serviceOrderNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Traced: status 0 or 1 gives STATUS_PACKAGE_DEALING (2); 5, 56 or 57 give
     * STATUS_PACKAGE_DONE_DEAL (3); 7 gives STATUS_PACKAGE_NONE_DEAL (1). 52, the initial -1 and
     * any unlisted code give STATUS_PACKAGE_UNKOWN (0).
     */
    public int getPackageStatus() {

            switch (status) {
                case STATUS_PENDING:
                case STATUS_DEALING:
                    return STATUS_PACKAGE_DEALING;
                case STATUS_DONE_DEAL:
                case STATUS_DONE_COMMIT_REPLY:
                case STATUS_DONE_COMMIT:
                    return STATUS_PACKAGE_DONE_DEAL;
                case STATUS_NONE_DEAL:
                    return STATUS_PACKAGE_NONE_DEAL;
                case STATUS_DONE_CANCEL:
                default:
                    return STATUS_PACKAGE_UNKOWN;

            }
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
