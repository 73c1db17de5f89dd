/*
 * Shows a list of selectable weather values for one weather type, read from the fragment
 * arguments, and keeps it in sync with an activity-scoped view model. The list is refreshed with
 * the enumData of every non-null weatherData emission. A tap on a sun or sun-timer type opens a
 * SunTimerDialogFragment; any other type writes the choice back to the view model. Create it
 * through newInstance so the type argument is present.
 */
package com.tuya.samrt.scene.condition.weather.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.condition.databinding.WeatherEnumFragmentBinding
import com.tuya.smart.scene.model.constant.WeatherType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class WeatherEnumFragment : Hilt_WeatherEnumFragment(){
    /**
     * Scoped to the host activity, so other fragments of that activity share this model and its
     * weatherData.
     */
    private val viewModel: WeatherDetailViewModel by activityViewModels()
    private lateinit var binding: WeatherEnumFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WeatherEnumFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument, or a null from getByType, falls back to humidity.
        val weatherType = WeatherType.getByType(arguments?.getString(EXTRA_WEATHER_TYPE)) ?:
                    WeatherType.WEATHER_TYPE_HUMIDITY


        // The callback gets the tapped item's subtype string. The type chosen here, not the
        // subtype, decides between the dialog and the direct update.
        val weatherEnumAdapter = WeatherEnumAdapter { checkWeatherType ->
            if(weatherType == WeatherType.WEATHER_TYPE_SUN || weatherType == WeatherType.WEATHER_TYPE_SUN_TIMER) {
                SunTimerDialogFragment.newInstance(checkWeatherType).show(childFragmentManager, SunTimerDialogFragment::class.java.name)
            } else {
                viewModel.updateEnumWeatherData(checkWeatherType)
            }
        }
        binding.tvHumidityTip.visibility = if(weatherType == WeatherType.WEATHER_TYPE_HUMIDITY) View.VISIBLE else View.GONE
        binding.rvWeatherEnum.adapter = weatherEnumAdapter
        // With no item animator, submitList updates redraw changed rows without change animations.
        binding.rvWeatherEnum.itemAnimator = null
        // Collection is suspended while the fragment is below STARTED. Null emissions are ignored,
        // so the list keeps its last content.
        lifecycleScope.launchWhenStarted {
            viewModel.weatherData
                .collect { weatherInfo ->
                    weatherInfo?.let { weatherEnumAdapter.submitList(it.enumData) }
                }
        }
    }

    companion object {
        private const val EXTRA_WEATHER_TYPE = "extra_weather_type"

        @JvmStatic
        fun newInstance(weatherType: WeatherType) : WeatherEnumFragment {
            val fragment = WeatherEnumFragment()
            fragment.arguments = Bundle().apply {
                // The type is stored as its type string and turned back into an enum in
                // onViewCreated.
                putString(EXTRA_WEATHER_TYPE, weatherType.type)
            }
            return fragment
        }
    }

}
