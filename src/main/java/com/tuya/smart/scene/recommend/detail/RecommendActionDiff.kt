/*
 * Diffs the actions of a recommendation. Rows are the same item when both entityId and
 * actionExecutor match, and a row is redrawn only when entityName, executorProperty or
 * actionDisplayNew changes.
 */
package com.tuya.smart.scene.recommend.detail

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.action.SceneAction

internal object RecommendActionDiff : DiffUtil.ItemCallback<SceneAction>() {
    override fun areItemsTheSame(oldItem: SceneAction, newItem: SceneAction): Boolean =
        oldItem.entityId == newItem.entityId && oldItem.actionExecutor == newItem.actionExecutor

    override fun areContentsTheSame(oldItem: SceneAction, newItem: SceneAction): Boolean =
        oldItem.entityName == newItem.entityName && oldItem.executorProperty == newItem.executorProperty && oldItem.actionDisplayNew == newItem.actionDisplayNew
}
