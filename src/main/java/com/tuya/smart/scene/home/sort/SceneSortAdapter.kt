/*
 * Shows a list of scenes in a RecyclerView, using SortSceneDiff to work out what changed when a
 * new list is submitted. Each row gets a SceneSortViewHolder, which reports delete taps through
 * the callback passed in.
 */
package com.tuya.smart.scene.home.sort

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.home.databinding.SceneSortItemBinding
import com.tuya.smart.scene.model.NormalScene

class SceneSortAdapter(
    private val onSceneDelete: (NormalScene) -> Unit
) : ListAdapter<NormalScene, RecyclerView.ViewHolder>(SortSceneDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SceneSortViewHolder(
            SceneSortItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onSceneDelete
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem reads the list submitted most recently. The cast below holds because
        // onCreateViewHolder only creates SceneSortViewHolder instances, whatever the view type.
        val scene = getItem(position)
        (holder as SceneSortViewHolder).binding(scene)
    }
}
