/*
 * Shows a full-screen picker for an offset from sunrise or sunset and saves the choice into the
 * activity-scoped WeatherDetailViewModel. newInstance stores the sun type in the arguments, and
 * onViewCreated reads it back. The picker starts at viewModel.sunTimer, and every position is
 * labelled through timerFormat. Cancel and a tap on the root only dismiss, so the view model
 * changes only through the save button.
 */
package com.tuya.samrt.scene.condition.weather.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.SunTimerDialogFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic
import kotlin.math.abs

@AndroidEntryPoint
class SunTimerDialogFragment : Hilt_SunTimerDialogFragment() {

    companion object {
        private const val EXTRA_SUN_TIMER_TYPE = "extra_sun_timer_type"

        @JvmStatic
        fun newInstance(sunType: String): SunTimerDialogFragment {
            return SunTimerDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_SUN_TIMER_TYPE, sunType)
                }
            }
        }
    }

    private lateinit var binding: SunTimerDialogFragmentBinding
    /**
     * Scoped to the host activity, so the stored sunTimer is shared with other screens of that
     * activity and outlives this dialog.
     */
    private val viewModel: WeatherDetailViewModel by activityViewModels()

    override fun getTheme(): Int {
        return R.style.FullDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SunTimerDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to sunrise, and any type other than exactly "sunrise" gets
        // the sunset strings.
        val sunType = arguments?.getString(EXTRA_SUN_TIMER_TYPE) ?: "sunrise"
        // The member timerFormat below handles this lambda, because a member function takes
        // precedence over the top-level function of the same name.
        binding.pickerSunTimer.setFormatter { value ->
            timerFormat(requireContext(), value, sunType)
        }
        // Positions 0 to 32 centre on 16, which timerFormat shows as the sun event itself.
        binding.pickerSunTimer.maxValue = 32
        binding.pickerSunTimer.value = viewModel.sunTimer
        binding.pickerSunTimer.minValue = 0
        binding.pickerSunTimer.setShowItemCount(5)
        binding.pickerSunTimer.wrapSelectorWheel = false
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.root.setOnClickListener { dismiss() }
        // Save records the picked index in the view model and also passes it, with the sun type,
        // to updateEnumWeatherData.
        binding.tvSave.setOnClickListener {
            viewModel.sunTimer = binding.pickerSunTimer.value
            viewModel.updateEnumWeatherData(sunType, binding.pickerSunTimer.value)
            dismiss()
        }
    }

    private fun timerFormat(context: Context, value: Int, type: String): String {
        // Shifts the 0..32 index to -16..16. Steps 1 to 11 count five minutes each, and steps past
        // 11 count whole hours. So value 30 gives time 14, shown as 3 hours after, and value 10
        // gives -6, shown as 30 minutes before.
        val time = value - 16
        return when {
            time == 0 -> {
                context.getString(if (type == "sunrise") R.string.scene_sunrise_time else R.string.scene_sunset_time)
            }

            time in 1..11 -> {
                String.format(
                    context.getString(if (type == "sunrise") R.string.scene_sunrise_after_minutes else R.string.scene_sunset_after_minutes),
                    time * 5
                )
            }

            time > 11 -> {
                String.format(
                    context.getString(if (type == "sunrise") R.string.scene_sunrise_after_hours else R.string.scene_sunset_after_hours),
                    time - 11
                )
            }

            time >= -11 -> {
                String.format(
                    context.getString(if (type == "sunrise") R.string.scene_sunrise_before_minutes else R.string.scene_sunset_before_minutes),
                    abs(time) * 5
                )
            }

            else -> {
                String.format(
                    context.getString(if (type == "sunrise") R.string.scene_sunrise_before_hours else R.string.scene_sunset_before_hours),
                    abs(time) - 11
                )
            }
        }
    }


}
