/*
 * Diffs SceneCondition lists for ListAdapter. Conditions count as the same item when their
 * entityType matches. Their contents count as unchanged only when the type, displayed expression,
 * name, local icon and cloud icon all match.
 */
package com.tuya.smart.scene.recommend.detail

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.business.extensions.getCloudIcon
import com.tuya.smart.scene.business.extensions.getLocalIcon
import com.tuya.smart.scene.model.condition.SceneCondition

internal object RecommendConditionDiff : DiffUtil.ItemCallback<SceneCondition>() {
    override fun areItemsTheSame(oldItem: SceneCondition, newItem: SceneCondition): Boolean {
        // Two conditions with equal entityType count as one item, so swapping them shows as a
        // content update.
        return oldItem.entityType == newItem.entityType
    }

    override fun areContentsTheSame(oldItem: SceneCondition, newItem: SceneCondition): Boolean {
        return  oldItem.entityType == newItem.entityType
                && oldItem.exprDisplay == newItem.exprDisplay
                && oldItem.entityName == newItem.entityName
                && ((oldItem.getLocalIcon()) == (newItem.getLocalIcon()))
                && ((oldItem.getCloudIcon()) == (newItem.getCloudIcon()))
    }
}
