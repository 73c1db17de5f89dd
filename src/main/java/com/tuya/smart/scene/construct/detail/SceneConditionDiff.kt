/*
 * Item callback that ListAdapter uses to compare old and new SceneCondition lists.
 */
package com.tuya.smart.scene.construct.detail

import androidx.recyclerview.widget.DiffUtil

import com.tuya.smart.scene.model.condition.SceneCondition

object SceneConditionDiff : DiffUtil.ItemCallback<SceneCondition>() {
    override fun areItemsTheSame(
        oldItem: SceneCondition,
        newItem: SceneCondition
    ): Boolean {
        // Because this is false for every pair, DiffUtil finds no matching items and each new list
        // replaces all rows.
        return false
    }

    override fun areContentsTheSame(
        oldItem: SceneCondition,
        newItem: SceneCondition
    ): Boolean {
        // DiffUtil asks this only after areItemsTheSame returns true.
        return false
    }
}
