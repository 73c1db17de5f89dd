/*
 * Turns WeatherListData items into weather rows, using WeatherListDiff to compare submitted lists.
 * There is one view type. Every holder gets the same click callback, which receives the row's
 * entitySubId.
 */
package com.tuya.samrt.scene.condition.weather

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.databinding.WeatherListItemBinding

class WeatherListAdapter(
    private val onWeatherListener: (String) -> Unit
) : ListAdapter<WeatherListData, RecyclerView.ViewHolder>(WeatherListDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            WeatherListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        return WeatherListViewHolder(inflate, onWeatherListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder creates nothing but
        // WeatherListViewHolder. A new view type would need its own branch here.
        holder as WeatherListViewHolder
        holder.binding(getItem(position))
    }
}
