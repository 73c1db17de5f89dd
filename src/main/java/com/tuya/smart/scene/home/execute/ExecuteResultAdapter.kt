/*
 * Shows one row per scene action result in a RecyclerView, inflating an item binding for each row
 * and handing each result to its view holder; ExecuteResultDiff handles list diffing.
 */
package com.tuya.smart.scene.home.execute

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.execute.model.ActionExecuteResult
import com.tuya.smart.scene.home.databinding.ExecuteResultItemBinding

class ExecuteResultAdapter :
    ListAdapter<ActionExecuteResult, RecyclerView.ViewHolder>(ExecuteResultDiff) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ExecuteResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExecuteResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val executeResult = getItem(position)
        (holder as ExecuteResultViewHolder).binding(executeResult)
    }
}
