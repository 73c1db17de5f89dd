/*
 * Describes one ViewPager page: its title, an optional icon given either as styled text or as a
 * URI, whether a footer shows, the content type, and the page-specific content bean. Every field
 * starts null except showFooter, which starts false. The setters store the given references
 * directly without copying them, so later changes to a passed object are visible through the
 * getters.
 */
package com.tuya.smart.scene.construct.extension.iconstyledialog.bean;

import android.net.Uri;
import android.text.Spanned;

/**
 * ViewPager的bean
 */
public class SceneContentViewPagerBean {

    private String title;
    private boolean showFooter = false;
    private Spanned iconFont;
    /**
     * Typed as the abstract base, so either a palette or an image-choice bean can sit here.
     * Nothing in this class checks that the bean agrees with contentType.
     */
    private SceneAbsContentTypeViewBean contentTypeViewBean;
    private Uri iconUri;
    private SceneDialogContentTypeEnum contentType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public Spanned getIconFont() {
        return iconFont;
    }

    public void setIconFont(Spanned iconFont) {
        this.iconFont = iconFont;
    }

    public SceneAbsContentTypeViewBean getContentTypeViewBean() {
        return contentTypeViewBean;
    }

    public void setContentTypeViewBean(SceneAbsContentTypeViewBean contentTypeViewBean) {
        this.contentTypeViewBean = contentTypeViewBean;
    }

    public Uri getIconUri() {
        return iconUri;
    }

    public void setIconUri(Uri iconUri) {
        this.iconUri = iconUri;
    }

    public SceneDialogContentTypeEnum getContentType() {
        return contentType;
    }

    public void setContentType(SceneDialogContentTypeEnum contentType) {
        this.contentType = contentType;
    }

}
