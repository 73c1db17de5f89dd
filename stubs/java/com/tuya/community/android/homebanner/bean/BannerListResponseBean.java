/*
 * Stand-in for the vendor SDK's BannerListResponseBean (the vendor's SDK is not served): one banner of the home page.
 */
package com.tuya.community.android.homebanner.bean;

public class BannerListResponseBean {

    private String id;
    private String title;
    private String imageUrl;
    private String linkUrl;
    private int sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

}
