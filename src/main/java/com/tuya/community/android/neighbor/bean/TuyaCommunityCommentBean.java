/*
 * Holds one comment as a mutable bean with no logic beyond storing fields; requestCommentList
 * delivers lists of these inside TuyaCommunityCommentResponseBean, and deleteComment takes the
 * clientEntryId and commentBizId kept here.
 */
package com.tuya.community.android.neighbor.bean;

/**
 * Each setter only assigns its field, so no value is checked; an unset String stays null, an unset
 * long stays 0 and an unset flag stays false.
 */
public class TuyaCommunityCommentBean {
    private String commentBizId;
    private String roomUserId;
    private String faceImgUrl;
    private String publishPeopleName;
    /**
     * gmtCreate and gmtCreateStr are stored separately; setting one never updates the other, so a
     * caller that changes one must set both to keep them matching.
     */
    private long gmtCreate;
    private String gmtCreateStr;
    private String comment;
    private String neighbourPostId;
    private String projectId;
    /**
     * clientEntryId and commentBizId are the two arguments deleteComment needs to remove this
     * comment.
     */
    private String clientEntryId;
    /**
     * showDelete and cancellation are plain flags read through isShowDelete and isCancellation;
     * nothing in this class sets them from other fields.
     */
    private boolean showDelete;
    private boolean cancellation;

    public void setCommentBizId(String commentBizId) {
        this.commentBizId = commentBizId;
    }

    public String getCommentBizId() {
        return commentBizId;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }

    public String getRoomUserId() {
        return roomUserId;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public void setPublishPeopleName(String publishPeopleName) {
        this.publishPeopleName = publishPeopleName;
    }

    public String getPublishPeopleName() {
        return publishPeopleName;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreateStr(String gmtCreateStr) {
        this.gmtCreateStr = gmtCreateStr;
    }

    public String getGmtCreateStr() {
        return gmtCreateStr;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setNeighbourPostId(String neighbourPostId) {
        this.neighbourPostId = neighbourPostId;
    }

    public String getNeighbourPostId() {
        return neighbourPostId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setClientEntryId(String clientEntryId) {
        this.clientEntryId = clientEntryId;
    }

    public String getClientEntryId() {
        return clientEntryId;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setCancellation(boolean cancellation) {
        this.cancellation = cancellation;
    }

    public boolean isCancellation() {
        return cancellation;
    }
}
