/*
 * Tells ListAdapter how to compare items. Items are matched by pushType and redrawn only when
 * checked, unableTip or contacts differ. A change in any other field, such as lastTimes, does not
 * by itself rebind the row.
 */
package com.tuya.smart.scene.action.push

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.action.PushItemData

object MessagePushDiff : DiffUtil.ItemCallback<PushItemData>() {

    override fun areItemsTheSame(oldItem: PushItemData, newItem: PushItemData) = oldItem.pushType == newItem.pushType

    override fun areContentsTheSame(oldItem: PushItemData, newItem: PushItemData) =
        oldItem.checked == newItem.checked && oldItem.unableTip == newItem.unableTip && oldItem.contacts == newItem.contacts
}
