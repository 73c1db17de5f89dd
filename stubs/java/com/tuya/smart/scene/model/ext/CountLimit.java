/*
 * Stand-in for the vendor's scene model library (not served): how many scenes a home has and may
 * have.
 */
package com.tuya.smart.scene.model.ext;

import java.io.Serializable;

public class CountLimit implements Serializable {
    private int sceneCount;
    private int sceneLimit;
    private int automationCount;
    private int automationLimit;

    public CountLimit() {
    }

    public int getSceneCount() {
        return sceneCount;
    }

    public void setSceneCount(int sceneCount) {
        this.sceneCount = sceneCount;
    }

    public int getSceneLimit() {
        return sceneLimit;
    }

    public void setSceneLimit(int sceneLimit) {
        this.sceneLimit = sceneLimit;
    }

    public int getAutomationCount() {
        return automationCount;
    }

    public void setAutomationCount(int automationCount) {
        this.automationCount = automationCount;
    }

    public int getAutomationLimit() {
        return automationLimit;
    }

    public void setAutomationLimit(int automationLimit) {
        this.automationLimit = automationLimit;
    }

}
