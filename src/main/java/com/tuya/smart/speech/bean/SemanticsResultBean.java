/*
 * Holds one recognition turn: the recognised text, the reply text, session and message ids, an
 * optional device target or question-and-answer info, and the user's rating. getNlgResultType
 * works out how the reply should be shown from which optional fields are filled, so the setters
 * decide the display type rather than a stored flag. keepSession and praise are boxed Booleans and
 * can be null as well as true or false.
 */
package com.tuya.smart.speech.bean;

import android.text.TextUtils;

/**
 * 语义识别结果
 * <p>
 * 包含seesionId 用于连续会话
 * 包含messageId 用于评价
 * 包含识别成文字的文字结果
 * 包含AI回复的文字
 */
public class SemanticsResultBean {

    /**
     * nlg 语义解析发送的text字段解析本地智能返的结果
     */
    public static final int TYPE_NLG_RESULT_NONE = 0;

    /**
     * nlg 语义解析发送的text字段解析 Tuya设备返回的数据
     */
    public static final int TYPE_NLG_RESULT_DEVICE = 1;

    /**
     * nlg 语义解析发送的text字段解析  问答内容的URL跳转
     */
    public static final int TYPE_NLG_RESULT_QAINFO_URL = 2;

    /**
     * nlg 语义解析发送的text字段解析  问答内容的内容直接显示
     */
    public static final int TYPE_NLG_RESULT_QAINFO_CONTENT = 3;

    private String seesionId; //本轮会话id
    private String messageId; //消息id，用于评价
    private CharSequence arsText; //语音识别的结果
    private String nlgResultText;//语义识别的回文
    private Boolean keepSession; //是否保持连续会话

    /**
     * Device and question-and-answer fields are set only through setters; neither constructor
     * fills them, so a freshly built bean reports TYPE_NLG_RESULT_NONE.
     */
    private String mDeviceId;
    private String mDeviceName;
    private String mDeviceIcon;
    private String mDeviceHomeName;
    private String mDeviceRoomName;
    private String mQaInfoTitle;
    private String mQaInfoContent;
    private String mQaInfoUrl;
    private Boolean praise; //点赞


    /**
     * Short form for a plain exchange: the ids, keepSession and praise stay null.
     */
    public SemanticsResultBean(CharSequence arsText, String nlgResultText) {
        this.arsText = arsText;
        this.nlgResultText = nlgResultText;
    }

    /**
     * The String arsText is stored in the CharSequence field.
     */
    public SemanticsResultBean(String seesionId, String messageId, String arsText, String nlgResultText, Boolean keepSession) {
        this.seesionId = seesionId;
        this.messageId = messageId;
        this.arsText = arsText;
        this.nlgResultText = nlgResultText;
        this.keepSession = keepSession;
    }

    public String getSeesionId() {
        return seesionId;
    }

    public void setSeesionId(String seesionId) {
        this.seesionId = seesionId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Returns CharSequence, so styled text given to the first constructor is kept; the setter
     * accepts only String.
     */
    public CharSequence getArsText() {
        return arsText;
    }

    public void setArsText(String arsText) {
        this.arsText = arsText;
    }

    public String getNlgResultText() {
        return nlgResultText;
    }

    public void setNlgResultText(String nlgResultText) {
        this.nlgResultText = nlgResultText;
    }

    /**
     * May return null when the short constructor was used or nothing was set, so callers that
     * unbox it need a null check.
     */
    public Boolean getKeepSession() {
        return keepSession;
    }

    public void setKeepSession(Boolean keepSession) {
        this.keepSession = keepSession;
    }


    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public String getDeviceIcon() {
        return mDeviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        mDeviceIcon = deviceIcon;
    }

    public String getDeviceHomeName() {
        return mDeviceHomeName;
    }

    public void setDeviceHomeName(String deviceHomeName) {
        mDeviceHomeName = deviceHomeName;
    }

    public String getDeviceRoomName() {
        return mDeviceRoomName;
    }

    public void setDeviceRoomName(String deviceRoomName) {
        mDeviceRoomName = deviceRoomName;
    }

    public String getQaInfoTitle() {
        return mQaInfoTitle;
    }

    public void setQaInfoTitle(String qaInfoTitle) {
        mQaInfoTitle = qaInfoTitle;
    }

    public String getQaInfoContent() {
        return mQaInfoContent;
    }

    public void setQaInfoContent(String qaInfoContent) {
        mQaInfoContent = qaInfoContent;
    }

    public String getQaInfoUrl() {
        return mQaInfoUrl;
    }

    public void setQaInfoUrl(String qaInfoUrl) {
        mQaInfoUrl = qaInfoUrl;
    }

    /**
     * 结果的类型，用于区分类型显示
     */
    public int getNlgResultType() {
        // Checks run in a fixed priority: a device id wins over a URL, and a URL wins over
        // content. For example, with deviceId empty and both qaInfoUrl and qaInfoContent set, the
        // first test fails and the second returns TYPE_NLG_RESULT_QAINFO_URL (2).
        if (!TextUtils.isEmpty(getDeviceId())) {//设备指令
            return SemanticsResultBean.TYPE_NLG_RESULT_DEVICE;
        }

        if (!TextUtils.isEmpty(getQaInfoUrl())) {//直接有 url
            return SemanticsResultBean.TYPE_NLG_RESULT_QAINFO_URL;
        }

        if (!TextUtils.isEmpty(getQaInfoContent())) {//直接有 Content
            return SemanticsResultBean.TYPE_NLG_RESULT_QAINFO_CONTENT;
        }

        // Reached when all three fields are null or empty; titles, names and icons play no part in
        // the choice.
        return SemanticsResultBean.TYPE_NLG_RESULT_NONE;
    }

    /**
     * Null means no value has been set, as distinct from true or false.
     */
    public Boolean getPraise() {
        return praise;
    }

    public void setPraise(Boolean praise) {
        this.praise = praise;
    }

    @Override
    public String toString() {
        // Prints every field for logging, showing unset ones as null.
        return "SemanticsResultBean{" +
                "seesionId='" + seesionId + '\'' +
                ", messageId='" + messageId + '\'' +
                ", arsText='" + arsText + '\'' +
                ", nlgResultText='" + nlgResultText + '\'' +
                ", mDeviceId='" + mDeviceId + '\'' +
                ", mDeviceName='" + mDeviceName + '\'' +
                ", mDeviceIcon='" + mDeviceIcon + '\'' +
                ", mDeviceHomeName='" + mDeviceHomeName + '\'' +
                ", mDeviceRoomName='" + mDeviceRoomName + '\'' +
                ", mQaInfoTitle='" + mQaInfoTitle + '\'' +
                ", mQaInfoContent='" + mQaInfoContent + '\'' +
                ", mQaInfoUrl='" + mQaInfoUrl + '\'' +
                ", keepSession=" + keepSession +
                "', praise=" + praise +
                '}';
    }
}
