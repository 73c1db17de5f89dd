/*
 * Shows one Zigbee scene validation result per row in a RecyclerView list, with row diffing done
 * by SceneZigbeeValidateDialogDiff. Each row inflates its own item binding and hands the bean at
 * its position to SceneZigbeeValidateDialogViewHolder.binding.
 */
package com.tuya.smart.scene.construct.zigbee

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.databinding.SceneDialogZigbeeValidateResultItemBinding
import com.tuya.smart.scene.model.device.SceneZigbeeValidateDialogBean

internal class SceneZigbeeValidateDialogAdapter : ListAdapter<SceneZigbeeValidateDialogBean, RecyclerView.ViewHolder>(SceneZigbeeValidateDialogDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SceneDialogZigbeeValidateResultItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SceneZigbeeValidateDialogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast works because onCreateViewHolder only ever creates this holder type, whatever
        // the viewType.
        val sceneZigbeeValidateDialogViewHolder = holder as SceneZigbeeValidateDialogViewHolder
        sceneZigbeeValidateDialogViewHolder.binding(getItem(position))
    }
}
