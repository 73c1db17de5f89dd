/* SHELL */
package com.tuya.smart.scene.base.bean;

public class SmartSceneBean {
}
