/*
 * Entries of the drop-down menu, shown in declaration order.
 */
package com.tuya.smart.scene.home.widget

internal enum class DropdownMenuType {
    SCENE_MANAGER,
    SCENE_LOG
}
