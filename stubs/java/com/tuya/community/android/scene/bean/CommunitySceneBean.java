/*
 * Stand-in for the vendor SDK's CommunitySceneBean (the vendor's SDK is not served): a scene of a community house.
 */
package com.tuya.community.android.scene.bean;

import java.util.List;

public class CommunitySceneBean {

    private String id;
    private String name;
    private String coverIcon;
    private String displayColor;
    private boolean enabled;
    private boolean newLocalScene;
    private boolean cached;
    private boolean internal;
    private List<CommunitySceneTask> actions;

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

    public String getCoverIcon() {
        return coverIcon;
    }

    public void setCoverIcon(String coverIcon) {
        this.coverIcon = coverIcon;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isNewLocalScene() {
        return newLocalScene;
    }

    public void setNewLocalScene(boolean newLocalScene) {
        this.newLocalScene = newLocalScene;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public boolean isInternal() {
        return internal;
    }

    public void setInternal(boolean internal) {
        this.internal = internal;
    }

    public List<CommunitySceneTask> getActions() {
        return actions;
    }

    public void setActions(List<CommunitySceneTask> actions) {
        this.actions = actions;
    }

}
