/*
 * Puts one title string into the item's root view and, when titleSize is not null, sets that
 * view's text size to it.
 */
package com.tuya.smart.scene.recommend.list

import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.recommend.databinding.RecommendListTitleItemBinding

class TitleViewHolder(private val binding: RecommendListTitleItemBinding) : RecyclerView.ViewHolder(binding.root){

    fun binding(content: String, titleSize: Int?){
        binding.root.text = content
        titleSize?.let { binding.root.textSize = it.toFloat() }
    }
}
