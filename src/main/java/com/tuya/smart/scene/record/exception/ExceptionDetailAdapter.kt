/*
 * Feeds LogDetail items into a RecyclerView through ListAdapter, which diffs each submitted list
 * with ExceptionDetailDiff. Rows are bound by ExceptionDetailViewHolder.
 */
package com.tuya.smart.scene.record.exception

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.log.LogDetail
import com.tuya.smart.scene.record.databinding.SceneExceptionDetailItemBinding

class ExceptionDetailAdapter :
    ListAdapter<LogDetail, RecyclerView.ViewHolder>(ExceptionDetailDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = SceneExceptionDetailItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ExceptionDetailViewHolder(itemView)
    }

    /**
     * The cast cannot fail, because onCreateViewHolder only creates ExceptionDetailViewHolder and
     * ignores viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val logDetail = getItem(position)
        (holder as ExceptionDetailViewHolder).binding(logDetail)
    }
}
