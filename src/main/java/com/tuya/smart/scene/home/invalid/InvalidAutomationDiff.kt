/*
 * Tells DiffUtil how to diff NormalScene lists: items match by id, and unchanged content means
 * sameRowAs holds.
 */
package com.tuya.smart.scene.home.invalid

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.home.sameRowAs
import com.tuya.smart.scene.model.NormalScene

internal object InvalidAutomationDiff : DiffUtil.ItemCallback<NormalScene>() {
    override fun areItemsTheSame(oldItem: NormalScene, newItem: NormalScene): Boolean =
        oldItem.id == newItem.id

    /**
     * When the ids match but this returns false, DiffUtil rebinds the row instead of moving it.
     */
    override fun areContentsTheSame(oldItem: NormalScene, newItem: NormalScene): Boolean =
        oldItem.sameRowAs(newItem)
}

