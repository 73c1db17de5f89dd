/*
 * Draws one WeatherEnumData row into a cell view: its name as the title, a checkbox icon and a
 * message in a custom info view. A tap passes the row's weatherSubType to the checkType callback.
 */
package com.tuya.samrt.scene.condition.weather.detail

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.WeatherCustomViewLayoutBinding
import com.tuya.smart.scene.condition.databinding.WeatherEnumItemBinding
import com.tuya.smart.scene.model.condition.WeatherEnumData

class WeatherEnumViewHolder(
    private val binding: WeatherEnumItemBinding,
    private val checkType: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(weatherData: WeatherEnumData) {
        binding.cellWeatherEnum.apply {
            setTitle(weatherData.weatherName)
            // The value 4 is passed as the cell's info type as it stands.
            setInfoType(4)
            // A new custom view is inflated with no parent on every bind and handed to the cell.
            // Recycled rows therefore never reuse the previous icon or text views.
            val cellViewBinding =
                WeatherCustomViewLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false
                )
            setInfoCustomView(cellViewBinding.root)
            cellViewBinding.ivCheckStatus.setImageResource(
                if (weatherData.checked) R.drawable.scene_ic_checkbox_checked
                else R.drawable.scene_ic_checkbox_uncheck
            )
            // Only checked rows show the formatted sunTimer text; unchecked rows get an empty
            // string, clearing text left from a recycled row.
            cellViewBinding.tvMessage.text =
                if (weatherData.checked)
                    timerFormat(context, weatherData.sunTimer, weatherData.weatherSubType) else ""
            // The listener is set again on every bind, so it always reports this row's subtype.
            setOnClickListener {
                checkType(weatherData.weatherSubType)
            }
        }
    }

}
