/*
 * Adapts a list of (SceneType, Int, Boolean) triples to tab rows. It creates one
 * LinkageTypeViewHolder per row and hands each the click callback given to the adapter.
 */
package com.tuya.smart.scene.action.linkage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.action.databinding.LinkageTypeItemBinding
import com.tuya.smart.scene.model.constant.SceneType
import kotlin.Triple

//联动Tab页
internal class LinkageTypeAdapter(
    private val onTypeClickListener: (Triple<SceneType, Int, Boolean>) -> Unit
) : ListAdapter<Triple<SceneType, Int, Boolean>, RecyclerView.ViewHolder>(LinkageTypeDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflateView = LinkageTypeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Every holder gets the same callback, passed in when the holder is built.
        return LinkageTypeViewHolder(inflateView, onTypeClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below relies on onCreateViewHolder creating nothing but LinkageTypeViewHolder.
        val itemData = getItem(position)
        (holder as LinkageTypeViewHolder).binding(itemData)
    }
}
