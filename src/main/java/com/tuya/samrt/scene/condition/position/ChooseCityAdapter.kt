/*
 * Lists cities as (id, name) pairs in a RecyclerView. Each row's holder gets the checkCity
 * callback when it is created and the row's pair when it is bound, so tapping a row reports that
 * row's id.
 */
package com.tuya.samrt.scene.condition.position

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.databinding.ChooseCityItemBinding

/**
 * 选择城市
 */
class ChooseCityAdapter(
    private val checkCity: (cityId: String) -> Unit
) :
    ListAdapter<Pair<String, String>, RecyclerView.ViewHolder>(ChooseCityDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChooseCityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChooseCityViewHolder(binding, checkCity)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below always holds because onCreateViewHolder creates only
        // ChooseCityViewHolder.
        val cityData: Pair<String, String> = getItem(position)
        (holder as ChooseCityViewHolder).binding(cityData)
    }
}
