/* SHELL */
package com.tuya.smart.scene.ext.api;

public class SceneExtProviderManager {
}
