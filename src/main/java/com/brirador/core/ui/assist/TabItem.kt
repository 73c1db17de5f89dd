/*
 * Pairs a tab's title with an integer type; equality compares both.
 */
package com.brirador.core.ui.assist

data class TabItem(val title: String, val type: Int)
