/*
 * Holds one feedback record as parsed from the list response, kept in server form until
 * FeedbackEntityDataMapper converts it. Only plain getters and setters exist, with no checks.
 */
package com.tuya.smart.community.internal.sdk.android.feedback.bean;

import java.util.List;

public class FeedbackRecordBean {

    /**
     * String code read by the mapper: "1" becomes COMPLAINT, "2" becomes PRAISE, any other
     * non-empty value becomes UNKNOWN.
     */
    private String type;
    private String feedback;
    /**
     * Only "1" counts as replied in the mapper; null or anything else means not replied.
     */
    private String replyFlag;
    private String reply;
    /**
     * Both timestamps default to 0 when absent and are copied to the public bean unchanged.
     */
    private long gmtReply;
    private long gmtCreate;
    private List<String> feedbackImg;
    private String gmtCreateStr;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getReplyFlag() {
        return replyFlag;
    }

    public void setReplyFlag(String replyFlag) {
        this.replyFlag = replyFlag;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public long getGmtReply() {
        return gmtReply;
    }

    public void setGmtReply(long gmtReply) {
        this.gmtReply = gmtReply;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public List<String> getFeedbackImg() {
        return feedbackImg;
    }

    public void setFeedbackImg(List<String> feedbackImg) {
        this.feedbackImg = feedbackImg;
    }

    public String getGmtCreateStr() {
        return gmtCreateStr;
    }

    public void setGmtCreateStr(String gmtCreateStr) {
        this.gmtCreateStr = gmtCreateStr;
    }
}
