/*
 * Binds a list of WeatherEnumData rows to WeatherEnumViewHolder views and diffs list updates with
 * WeatherEnumDataDiff. Every holder is given the same checkType callback taken in the constructor.
 */
package com.tuya.samrt.scene.condition.weather.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.databinding.WeatherEnumItemBinding
import com.tuya.smart.scene.model.condition.WeatherEnumData

class WeatherEnumAdapter(
    private val checkType: (String) -> Unit,
) : ListAdapter<WeatherEnumData, RecyclerView.ViewHolder>(WeatherEnumDataDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WeatherEnumViewHolder(
            WeatherEnumItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), checkType
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates WeatherEnumViewHolder.
        val weatherData = getItem(position)
        (holder as WeatherEnumViewHolder).binding(weatherData)
    }

}
