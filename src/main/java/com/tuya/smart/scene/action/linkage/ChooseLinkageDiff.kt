/*
 * Tells a RecyclerView's DiffUtil when two ChooseLinkageData rows are the same item and when that
 * row has to be redrawn.
 */
package com.tuya.smart.scene.action.linkage

import androidx.recyclerview.widget.DiffUtil

internal object ChooseLinkageDiff :
    DiffUtil.ItemCallback<ChooseLinkageData>() {
    override fun areItemsTheSame(
        oldItem: ChooseLinkageData,
        newItem: ChooseLinkageData
    ): Boolean {
        // Identity is the scene type plus the name, not linkageId.
        return oldItem.sceneType == newItem.sceneType &&
                oldItem.linkageName == newItem.linkageName
    }

    override fun areContentsTheSame(
        oldItem: ChooseLinkageData,
        newItem: ChooseLinkageData
    ): Boolean {
        // Only these three fields trigger a rebind.
        return oldItem.checked == newItem.checked &&
                oldItem.switch == newItem.switch &&
                oldItem.linkageColor == newItem.linkageColor
    }
}
