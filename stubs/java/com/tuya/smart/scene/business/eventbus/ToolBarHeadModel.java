/* SHELL */
package com.tuya.smart.scene.business.eventbus;

public class ToolBarHeadModel {
}
