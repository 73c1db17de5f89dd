/*
 * Stand-in for the vendor's UI component library (not served): one action of a toolbar, its kind,
 * its text (a string resource), the text weight and what a tap does.
 */
package com.tuya.smart.widget.common.toolbar.bean

/** Kinds of toolbar action. */
sealed class ToolbarActionType {
    object Text : ToolbarActionType()
    object Icon : ToolbarActionType()
}

/** Weight of an action's text. */
sealed class TextType {
    object Normal : TextType()
    object Bold : TextType()
}

class ToolbarBean(
    val actionType: ToolbarActionType,
    val actionName: Int,
    val textType: TextType = TextType.Normal,
    val onClick: () -> Unit = {}
)
