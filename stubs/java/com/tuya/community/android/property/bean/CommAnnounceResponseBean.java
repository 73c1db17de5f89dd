/*
 * Stand-in for the vendor SDK's CommAnnounceResponseBean (the vendor's SDK is not served): one property announcement.
 */
package com.tuya.community.android.property.bean;

public class CommAnnounceResponseBean {

    private String announcementId;
    private String title;
    private String content;
    private String url;
    private long publishTime;

    public String getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

}
