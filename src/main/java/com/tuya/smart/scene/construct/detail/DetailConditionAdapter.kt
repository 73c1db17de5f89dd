/*
 * Shows ConditionItem rows in a ListAdapter, using ConditionItemDiff to compute changes. Every
 * DetailConditionViewHolder shares one click callback, such as the dialog's handler that chooses
 * between editing and creating.
 */
package com.tuya.smart.scene.construct.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.ConditionItemDiff
import com.tuya.smart.scene.construct.databinding.DetailConditionItemBinding
import com.tuya.smart.scene.model.condition.ConditionItem

class DetailConditionAdapter(
    private val onConditionClickListener: (ConditionItem) -> Unit
) : ListAdapter<ConditionItem, RecyclerView.ViewHolder>(ConditionItemDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DetailConditionItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return DetailConditionViewHolder(binding, onConditionClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as DetailConditionViewHolder).binding(item)
    }
}
