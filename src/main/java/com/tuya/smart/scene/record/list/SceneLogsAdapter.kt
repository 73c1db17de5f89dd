/*
 * Shows a flat list of scene execution logs grouped under day header rows. Callers pass raw log
 * entries to submitList. It drops any incoming day rows and builds a new list with a header placed
 * before each run of entries that share a day and month, and ListAdapter then diffs that list with
 * SceneLogsDiff. Each row's type field is also its view type, which picks the day or report view
 * holder. The click listener is handed to every report row when it is bound.
 */
package com.tuya.smart.scene.record.list

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.record.databinding.SceneLogsItemDayBinding
import com.tuya.smart.scene.record.databinding.SceneLogsItemReportBinding

class SceneLogsAdapter(
    private val mOnClickListener: SceneLogItemClickListener
) : ListAdapter<LogStatus, RecyclerView.ViewHolder>(
    SceneLogsDiff
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LogType.TYPE_DAY.value) {
            SceneLogsDayViewHolder(
                SceneLogsItemDayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            SceneLogsReportViewHolder(
                SceneLogsItemReportBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).apply {
            // isShowBottomLine is true for the last row or for a row followed directly by a
            // header. For example, in [H, a, b, H, c] it is true for b and c and false for a.
            if (getItemViewType(position) == LogType.TYPE_DAY.value) {
                (holder as SceneLogsDayViewHolder).binding(this)
            } else if (getItemViewType(position) == LogType.TYPE_MESSAGE.value) {
                //分割线. 除去最后一条item和下面item是 TYPE_DAY
                val isShowBottomLine =
                    itemCount - 1 == position || (position + 1 < itemCount && getItem(position + 1).type == LogType.TYPE_DAY.value)
                (holder as SceneLogsReportViewHolder).binding(
                    this,
                    isShowBottomLine,
                    mOnClickListener
                )
            }
        }

    }

    override fun submitList(list: List<LogStatus>?) {
        // A null list is passed straight through, which clears the adapter without any grouping.
        if (list == null) {
            super.submitList(list)
        } else {
            val newBeans = mutableListOf<LogStatus>()
            // The most recent header; a new one is made only when day or month differs from it, so
            // a day's entries are grouped only when they are adjacent in the input.
            var tmpHeadBean: LogStatus? = null
            list.forEach {
                // Incoming TYPE_DAY rows are skipped because headers are rebuilt here.
                if (it.type != LogType.TYPE_DAY.value) {
                    if (tmpHeadBean == null
                        || !TextUtils.equals(it.day, tmpHeadBean?.day)
                        || !TextUtils.equals(it.month, tmpHeadBean?.month)
                    ) {
                        // Entries dated (3,5), (3,5), (4,5) give [header 3/5, e1, e2, header 4/5,
                        // e3]. A header takes its weekend text from the first entry of its group.
                        tmpHeadBean = LogStatus().apply {
                            type = LogType.TYPE_DAY.value
                            day = it.day
                            month = it.month
                            weekend = it.weekend
                        }
                        newBeans.add(tmpHeadBean!!)
                    }
                    newBeans.add(it)
                }
            }
            // getItem and itemCount see this grouped list afterwards, not the input.
            super.submitList(newBeans)
        }
    }

    /**
     * The stored type decides both which holder is created and how it is bound.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type
}
