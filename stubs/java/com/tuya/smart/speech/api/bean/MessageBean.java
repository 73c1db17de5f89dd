/*
 * Stand-in for the vendor speech bundle's chat message bean, written from the callers: one line of
 * the assistant conversation (mode 1: the user's words, 2: the assistant's reply).
 */
package com.tuya.smart.speech.api.bean;

public class MessageBean {
    private String text;
    private long timeStamp;
    private int mode;
    private String code;
    private String messageId;
    private String seesionId;
    private String nlgResultText;
    private Boolean keepSession;
    private Boolean isPraise;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
    public String getSeesionId() { return seesionId; }
    public void setSeesionId(String seesionId) { this.seesionId = seesionId; }
    public String getNlgResultText() { return nlgResultText; }
    public void setNlgResultText(String nlgResultText) { this.nlgResultText = nlgResultText; }
    public Boolean getKeepSession() { return keepSession; }
    public void setKeepSession(Boolean keepSession) { this.keepSession = keepSession; }
    public Boolean getIsPraise() { return isPraise; }
    public void setIsPraise(Boolean isPraise) { this.isPraise = isPraise; }
}
