/*
 * Compares title strings by value. Equal text is one unchanged item, and different text is a new
 * one.
 */
package com.tuya.smart.scene.recommend.list

import androidx.recyclerview.widget.DiffUtil

internal object TitleDiff : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
        oldItem == newItem
}
