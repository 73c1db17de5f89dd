package com.tuya.samrt.scene.condition.position

import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.databinding.ChooseCityItemBinding

/**
 * Shows one city row and reports the city id when the row is clicked.
 */
class ChooseCityViewHolder(
    private val binding: ChooseCityItemBinding,
    private val checkCity: (cityId: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun binding(cityData: Pair<String, String>) {
        val (cityId, cityName) = cityData
        binding.cellChooseCity.setTitle(cityName)
        // The listener is replaced on each bind, so a recycled row reports the id of the city it
        // now shows, not an earlier one.
        binding.root.setOnClickListener {
            checkCity.invoke(cityId)
        }
    }
}
