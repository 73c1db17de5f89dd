/*
 * Item callback that ListAdapter uses to compare old and new SceneAction lists.
 */
package com.tuya.smart.scene.construct.detail

import androidx.recyclerview.widget.DiffUtil

import com.tuya.smart.scene.model.action.SceneAction

internal object SceneActionDiff : DiffUtil.ItemCallback<SceneAction>() {
    /**
     * Returning false makes DiffUtil treat every new action as a new item, so each submitted list
     * removes and re-inserts all rows.
     */
    override fun areItemsTheSame(oldItem: SceneAction, newItem: SceneAction): Boolean {
        return false
    }

    /**
     * DiffUtil calls this only for pairs reported as the same item.
     */
    override fun areContentsTheSame(oldItem: SceneAction, newItem: SceneAction): Boolean {
        return false
    }
}
