/*
 * Shows SceneAction rows through a ListAdapter that diffs submitted lists with SceneActionDiff.
 * Each row is a SceneDetailViewHolder built from SceneDetailItemBinding and handed the shared
 * click listener.
 */
package com.tuya.smart.scene.construct.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.construct.databinding.SceneDetailItemBinding
import com.tuya.smart.scene.model.action.SceneAction

class SceneActionAdapter(
    private val onSceneDetailClickListener: OnSceneDetailClickListener
) : ListAdapter<SceneAction, RecyclerView.ViewHolder>(SceneActionDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false for attachToRoot uses the parent's layout params and leaves attaching the
        // view to RecyclerView.
        val inflater = LayoutInflater.from(parent.context)
        return SceneDetailViewHolder(
            SceneDetailItemBinding.inflate(inflater, parent, false),
            onSceneDetailClickListener
        )
    }

    /**
     * The cast holds because onCreateViewHolder creates only SceneDetailViewHolder, whatever the
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as SceneDetailViewHolder).bindingAction(item)
    }
}
