/*
 * Holds one selectable row of the choose-linkage list: its colour, id, name, checked and switch
 * state, scene type and geofence flag.
 */
package com.tuya.smart.scene.action.linkage

import com.tuya.smart.scene.model.constant.SceneType

data class ChooseLinkageData(
    //弹窗样式的颜色
    val linkageColor: String,
    //联动标识
    val linkageId: String,
    //联动名称
    val linkageName: String,
    //选中状态
    val checked: Boolean = false,
    //联动开关
    val switch: Boolean = false,
    //联动场景或自动化
    val sceneType: SceneType,
    //是否包含地理围栏联动 true:包含
    val containGeo: Boolean = false
)
