/*
 * One widget item, serialized with icon under iconUrl and title under name, while the other fields
 * keep their own names.
 */
package com.tuya.smart.scene.widget

import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField

data class WidgetSceneData @JSONCreator constructor(
    @JSONField(name = "iconUrl")
    val icon: String? = "",
    @JSONField(name = "name")
    val title: String = "",
    var executeStatus: String = "",
    val displayColor: String = "",
    val id: String = ""
)
