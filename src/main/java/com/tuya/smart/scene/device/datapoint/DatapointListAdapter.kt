/*
 * Lists a device's action datapoints as DeviceActionDetailBean items, diffed by DatapointListDiff.
 * Each row is a DatapointListViewHolder that passes the tapped bean itself to showDpList, rather
 * than a position, so the caller needs no lookup.
 */
package com.tuya.smart.scene.device.datapoint

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.device.databinding.ActionDatapointListItemBinding
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean

class DatapointListAdapter(
    private val showDpList: (bean: DeviceActionDetailBean) -> Unit
) :
    androidx.recyclerview.widget.ListAdapter<DeviceActionDetailBean, RecyclerView.ViewHolder>(
        DatapointListDiff
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ActionDatapointListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DatapointListViewHolder(binding, showDpList)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder makes no other kind of holder, which the cast below relies on.
        val datapoint = getItem(position)
        (holder as DatapointListViewHolder).binding(datapoint)
    }
}
