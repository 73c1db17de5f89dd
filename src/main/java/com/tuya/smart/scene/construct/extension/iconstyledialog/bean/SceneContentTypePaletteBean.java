/*
 * Palette page bean holding color strings. Both accessors copy the array, so reading before
 * setting, or setting null, throws NullPointerException.
 */
package com.tuya.smart.scene.construct.extension.iconstyledialog.bean;

/**
 * 调色板的类型实体类
 */
public class SceneContentTypePaletteBean extends SceneAbsContentTypeViewBean {

    private String[] colors;

    public String[] getColors() {
        return colors.clone();
    }

    public void setColors(String[] colors) {
        this.colors = colors.clone();
    }

}
