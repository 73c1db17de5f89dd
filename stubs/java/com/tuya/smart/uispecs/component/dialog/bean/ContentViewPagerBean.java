/*
 * Stand-in for the vendor's UI spec library (not served): one page (tab) of a bottom tab dialog:
 * its title, what it shows and the values it starts from.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

import java.io.Serializable;
import java.util.List;

public class ContentViewPagerBean implements Serializable {
    private String title;
    private ContentTypeEnum contentType;
    private Object contentTypeViewBean;
    private boolean showFooter;
    private boolean clearVisible;
    private int selectedTab;
    private int commonIndex = -1;
    private int commonIntIndex;
    private int[] iconIdArray = new int[360];
    private int bright;
    private int lightTemp;
    private ContentTypeLightBackBean contentTypeLightBackBean;
    private List<String> entryList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ContentTypeEnum getContentType() {
        return contentType;
    }

    public void setContentType(ContentTypeEnum contentType) {
        this.contentType = contentType;
    }

    public Object getContentTypeViewBean() {
        return contentTypeViewBean;
    }

    public void setContentTypeViewBean(Object contentTypeViewBean) {
        this.contentTypeViewBean = contentTypeViewBean;
    }

    public boolean getShowFooter() {
        return showFooter;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public boolean isClearVisible() {
        return clearVisible;
    }

    public void setClearVisible(boolean clearVisible) {
        this.clearVisible = clearVisible;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public int getCommonIndex() {
        return commonIndex;
    }

    public void setCommonIndex(int commonIndex) {
        this.commonIndex = commonIndex;
    }

    public int getCommonIntIndex() {
        return commonIntIndex;
    }

    public void setCommonIntIndex(int commonIntIndex) {
        this.commonIntIndex = commonIntIndex;
    }

    /** The colour wheel's stops (one per degree of hue). */
    public int[] getIconIdArray() {
        return iconIdArray;
    }

    public void setIconIdArray(int[] iconIdArray) {
        this.iconIdArray = iconIdArray;
    }

    public int getBright() {
        return bright;
    }

    public void setBright(int bright) {
        this.bright = bright;
    }

    public int getLightTemp() {
        return lightTemp;
    }

    public void setLightTemp(int lightTemp) {
        this.lightTemp = lightTemp;
    }

    public ContentTypeLightBackBean getContentTypeLightBackBean() {
        return contentTypeLightBackBean;
    }

    public void setContentTypeLightBackBean(ContentTypeLightBackBean contentTypeLightBackBean) {
        this.contentTypeLightBackBean = contentTypeLightBackBean;
    }

    public List<String> getEntryList() {
        return entryList;
    }

    public void setEntryList(List<String> entryList) {
        this.entryList = entryList;
    }
}
