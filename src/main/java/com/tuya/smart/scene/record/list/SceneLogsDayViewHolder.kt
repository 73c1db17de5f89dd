/*
 * Binds a day header row, showing the day, a formatted month and the weekend text for the log
 * entries grouped under it.
 */
package com.tuya.smart.scene.record.list

import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.record.databinding.SceneLogsItemDayBinding

class SceneLogsDayViewHolder(binding: SceneLogsItemDayBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val mBinding = binding

    fun binding(executeLogItem: LogStatus) {
        executeLogItem.apply {
            // All texts are cleared when data is missing, so a recycled holder never keeps an
            // earlier header's date. This check also keeps month non-null for the !! below.
            if (day.isNullOrEmpty() || month.isNullOrEmpty()) {
                mBinding.tvDay.text = ""
                mBinding.tvMonth.text = ""
                mBinding.tvWeekend.text = ""
            } else {
                mBinding.tvDay.text = this.day
                mBinding.tvMonth.text = TimeUtil.formatMonthString(this.month!!)
                mBinding.tvWeekend.text = this.weekend
            }
        }
    }
}
