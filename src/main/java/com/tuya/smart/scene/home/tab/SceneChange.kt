/*
 * Pairs a scene id with the kind of change applied.
 */
package com.tuya.smart.scene.home.tab

data class SceneChange(val sceneId:String,val sceneChangeType: SceneChangeType)
