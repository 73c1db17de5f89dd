/*
 * Holds one feedback record: its type, text, reply flag, reply text and time, creation time, a
 * separate creation time string, and a list of image strings. Every field is set and read only
 * through plain setters and getters, with no checks or conversions between fields.
 */
package com.tuya.community.android.feedback.bean;

import com.tuya.community.android.feedback.enums.TuyaCommunityFeedbackType;

import java.util.List;

public class TuyaCommunityFeedbackRecordBean {
    /**
     * type : 1
     * content :
     * isReplied : false
     * replyContent :
     * replyTime : 0
     * createTime : 1506692224988
     * feedbackImg : ["string"]
     */

    /**
     * {@link TuyaCommunityFeedbackType}
     */
    private TuyaCommunityFeedbackType type;

    private String content;

    private boolean isReplied;

    private String replyContent;

    private long replyTime;

    private long createTime;

    /**
     * Absent from the sample payload; nothing here derives it from createTime, so each must be set
     * on its own.
     */
    private String createTimeStr;

    /**
     * Null until setFeedbackImg is called; the getter returns the stored list itself, so changes
     * made through it show up in this record.
     */
    private List<String> feedbackImg;

    public void setType(TuyaCommunityFeedbackType type) {
        this.type = type;
    }

    public TuyaCommunityFeedbackType getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setIsReplied(boolean isReplied) {
        this.isReplied = isReplied;
    }

    /**
     * Returns false until set, the default for a boolean field.
     */
    public boolean isReplied() {
        return isReplied;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setFeedbackImg(List<String> feedbackImg) {
        this.feedbackImg = feedbackImg;
    }

    public List<String> getFeedbackImg() {
        return feedbackImg;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
