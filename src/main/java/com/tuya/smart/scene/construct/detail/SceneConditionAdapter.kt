/*
 * Shows SceneCondition rows through a ListAdapter that diffs submitted lists with
 * SceneConditionDiff. Rows reuse SceneDetailViewHolder and the shared click listener, the same as
 * the action adapter, but are bound through bindingCondition.
 */
package com.tuya.smart.scene.construct.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.construct.databinding.SceneDetailItemBinding
import com.tuya.smart.scene.model.condition.SceneCondition

class SceneConditionAdapter(
    private val onSceneDetailClickListener: OnSceneDetailClickListener
) : ListAdapter<SceneCondition, RecyclerView.ViewHolder>(SceneConditionDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated with attachToRoot false, so it takes the parent's layout params and
        // RecyclerView attaches it itself.
        val inflater = LayoutInflater.from(parent.context)
        return SceneDetailViewHolder(
            SceneDetailItemBinding.inflate(inflater, parent, false),
            onSceneDetailClickListener
        )
    }

    /**
     * Every holder from onCreateViewHolder is a SceneDetailViewHolder, so the cast below holds for
     * any position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as SceneDetailViewHolder).bindingCondition(item)
    }
}
