package com.brirador.common.bean.common

import com.brirador.common.bean.common.type.ActionType
import java.io.Serializable

/**
 * What a menu entry does when clicked: its action type and the value that goes with it (a URL,
 * or "native" for a screen of the app).
 */
data class ActionBean(
    val type: ActionType,
    val value: String
) : Serializable
