/*
 * Stand-in for the vendor SDK's scene bean (not served): one condition of an SDK scene.
 */
package com.tuya.smart.home.sdk.bean.scene;

import java.io.Serializable;

public class SceneCondition implements Serializable {
    private String entityId;
    private String entityName;
    private int entityType;
    private String iconUrl;

    public SceneCondition() {
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

}
