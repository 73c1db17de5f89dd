/*
 * Rows of (SceneType, Int, Boolean) triples count as the same row when their SceneType matches,
 * and are redrawn when any of the three parts differs, for example when only the Boolean changes.
 */
package com.tuya.smart.scene.action.linkage

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.constant.SceneType

internal object LinkageTypeDiff : DiffUtil.ItemCallback<Triple<SceneType, Int, Boolean>>() {
    override fun areItemsTheSame(oldItem: Triple<SceneType, Int, Boolean>, newItem: Triple<SceneType, Int, Boolean>): Boolean =
        oldItem.first == newItem.first

    override fun areContentsTheSame(oldItem: Triple<SceneType, Int, Boolean>, newItem: Triple<SceneType, Int, Boolean>): Boolean =
        oldItem == newItem
}
