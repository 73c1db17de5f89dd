/*
 * Kinds of scene change: enable, disable, add, delete or update.
 */
package com.tuya.smart.scene.home.tab

enum class SceneChangeType {
    SCENE_DISABLE,
    SCENE_ENABLE,
    SCENE_ADD,
    SCENE_DELETE,
    SCENE_UPDATE
}
