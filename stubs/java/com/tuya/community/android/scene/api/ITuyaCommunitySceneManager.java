/* SHELL */
package com.tuya.community.android.scene.api;

public class ITuyaCommunitySceneManager {
}
