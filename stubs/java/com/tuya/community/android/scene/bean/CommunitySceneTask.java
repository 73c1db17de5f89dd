/* SHELL */
package com.tuya.community.android.scene.bean;

public class CommunitySceneTask {
}
