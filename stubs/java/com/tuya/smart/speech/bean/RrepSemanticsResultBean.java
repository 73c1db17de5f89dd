/*
 * Stand-in for the vendor speech bundle's command reply bean, written from the callers: what the
 * assistant cloud understood (type "smartHome" with the devices it acted on, "qa" with an answer,
 * or another type) and its spoken reply (nlg).
 */
package com.tuya.smart.speech.bean;

import java.util.List;

public class RrepSemanticsResultBean {
    private String type;
    private String sessionId;
    private String messageId;
    private String nlg;
    private Boolean keepSession;
    private List<DeviceInfo> devInfos;
    private QAInfo qaInfo;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
    public String getNlg() { return nlg; }
    public void setNlg(String nlg) { this.nlg = nlg; }
    public Boolean getKeepSession() { return keepSession; }
    public void setKeepSession(Boolean keepSession) { this.keepSession = keepSession; }
    public List<DeviceInfo> getDevInfos() { return devInfos; }
    public void setDevInfos(List<DeviceInfo> devInfos) { this.devInfos = devInfos; }
    public QAInfo getQaInfo() { return qaInfo; }
    public void setQaInfo(QAInfo qaInfo) { this.qaInfo = qaInfo; }

    @Override
    public String toString() {
        return "RrepSemanticsResultBean{type='" + type + "', sessionId='" + sessionId + "', messageId='" + messageId
                + "', nlg='" + nlg + "', keepSession=" + keepSession + ", devInfos=" + devInfos + '}';
    }

    public static class DeviceInfo {
        private String id;
        private String name;
        private String location;
        private String homeName;
        private String icon;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getLocation() { return location; }
        public void setLocation(String location) { this.location = location; }
        public String getHomeName() { return homeName; }
        public void setHomeName(String homeName) { this.homeName = homeName; }
        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }

        @Override
        public String toString() {
            return "DeviceInfo{id='" + id + "', name='" + name + "'}";
        }
    }

    public static class QAInfo {
        private String title;
        private String content;
        private String url;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }
}
