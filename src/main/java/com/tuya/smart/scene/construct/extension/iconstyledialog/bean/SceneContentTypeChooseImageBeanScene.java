/*
 * Page bean for choosing an image. It holds image URI strings and a color-filter flag that starts
 * true.
 */
package com.tuya.smart.scene.construct.extension.iconstyledialog.bean;

/**
 * 选择图片的实体类
 */
public class SceneContentTypeChooseImageBeanScene extends SceneAbsContentTypeViewBean {

    private String[] imageUris;
    // 是否需要对图片着色
    private boolean needColorFilter = true;

    /**
     * Both accessors work on copies of the array. Calling this before setImageUris, or passing
     * null to the setter, throws NullPointerException.
     */
    public String[] getImageUris() {
        return imageUris.clone();
    }

    public void setImageUris(String[] iconUris) {
        this.imageUris = iconUris.clone();
    }

    public boolean isNeedColorFilter() {
        return needColorFilter;
    }

    public void setNeedColorFilter(boolean needColorFilter) {
        this.needColorFilter = needColorFilter;
    }

}
