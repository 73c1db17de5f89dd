/*
 * Lists execution log details with ListAdapter, letting SceneLogDetailDiff decide which rows
 * changed. Each row is bound through SceneLogDetailViewHolder, and every holder gets the same
 * callback that receives an action id.
 */
package com.tuya.smart.scene.record.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.record.databinding.SceneLogDetailDialogItemBinding

class SceneLogDetailAdapter(
    private val logDetailClickListener: (String) -> Unit
) : ListAdapter<ExecuteLogDetail, RecyclerView.ViewHolder>(SceneLogDetailDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SceneLogDetailViewHolder(SceneLogDetailDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), logDetailClickListener)
    }

    /**
     * The cast holds because onCreateViewHolder only creates this holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SceneLogDetailViewHolder).binding(
            getItem(position)
        )
    }
}
