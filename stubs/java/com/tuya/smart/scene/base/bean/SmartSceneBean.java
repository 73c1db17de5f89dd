/*
 * Stand-in for the vendor's scene base library (not served): a scene handed back to the app by the
 * scene editor (wrapping the SDK's scene bean).
 */
package com.tuya.smart.scene.base.bean;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.io.Serializable;
import java.util.List;

public class SmartSceneBean implements Serializable {
    private String id;
    private String name;
    private boolean enabled;
    private List<com.tuya.smart.home.sdk.bean.scene.SceneCondition> conditions;
    private List<com.tuya.smart.home.sdk.bean.scene.SceneTask> actions;

    public SmartSceneBean() {
    }

    public SmartSceneBean(SceneBean sceneBean) {
        if (sceneBean != null) {
            id = sceneBean.getId();
            name = sceneBean.getName();
            enabled = sceneBean.isEnabled();
            conditions = sceneBean.getConditions();
            actions = sceneBean.getActions();
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<com.tuya.smart.home.sdk.bean.scene.SceneCondition> getConditions() {
        return conditions;
    }

    public void setConditions(List<com.tuya.smart.home.sdk.bean.scene.SceneCondition> conditions) {
        this.conditions = conditions;
    }

    public List<com.tuya.smart.home.sdk.bean.scene.SceneTask> getActions() {
        return actions;
    }

    public void setActions(List<com.tuya.smart.home.sdk.bean.scene.SceneTask> actions) {
        this.actions = actions;
    }
}
