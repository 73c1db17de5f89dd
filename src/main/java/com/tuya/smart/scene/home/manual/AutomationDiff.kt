/*
 * Tells DiffUtil how to diff NormalScene lists: items match by id, and sameRowAs decides whether
 * their contents are equal.
 */
package com.tuya.smart.scene.home.manual

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.home.sameRowAs
import com.tuya.smart.scene.model.NormalScene

internal object AutomationDiff : DiffUtil.ItemCallback<NormalScene>() {
    override fun areItemsTheSame(oldItem: NormalScene, newItem: NormalScene): Boolean =
        oldItem.id == newItem.id

    /**
     * Same id but false here means the row is rebound in place, not removed and inserted.
     */
    override fun areContentsTheSame(oldItem: NormalScene, newItem: NormalScene): Boolean =
        oldItem.sameRowAs(newItem)
}

