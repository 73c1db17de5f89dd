/*
 * Base holder for the palette and image-choice beans. It carries an int position, which is 0 until
 * set, and an untyped current object, which is null until set.
 */
package com.tuya.smart.scene.construct.extension.iconstyledialog.bean;

/**
 * 各类型ViewPager内容项的抽象类
 */
public abstract class SceneAbsContentTypeViewBean {

    private int position;
    private Object currentObject = null;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Object getCurrentObject() {
        return currentObject;
    }

    public void setCurrentObject(Object currentObject) {
        this.currentObject = currentObject;
    }
}
