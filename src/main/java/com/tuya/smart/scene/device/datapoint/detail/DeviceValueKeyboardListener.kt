package com.tuya.smart.scene.device.datapoint.detail

import com.tuya.smart.scene.business.util.TempUtil
import com.tuya.smart.scene.business.util.keyboard.KeyboardStateObserver
import com.tuya.smart.scene.device.databinding.DeviceValueTypeFragmentBinding
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Typing a value: the watcher is attached while the keyboard shows; when it hides, the typed
 * number (in display units) becomes the raw value, kept within the range and on the step, and is
 * shown on the seek bar.
 */
class DeviceValueKeyboardListener(
    private val binding: DeviceValueTypeFragmentBinding,
    private val fragment: DeviceValueTypeFragment
) : KeyboardStateObserver.OnKeyboardVisibilityListener {

    override fun onKeyboardShow() {
        // Removing before adding keeps the watcher attached once even if show is reported several
        // times.
        fragment.mTextWatcher?.let {
            binding.tvDeviceValue.removeTextChangedListener(it)
            binding.tvDeviceValue.addTextChangedListener(it)
        }
    }

    override fun onKeyboardHide() {
        // The watcher is detached first so the text rewritten below does not hide the tip.
        fragment.mTextWatcher?.let { binding.tvDeviceValue.removeTextChangedListener(it) }
        val data = fragment.viewModel.datapointDetail.value?.valueTypeData ?: return
        // Empty or non-numeric text keeps the current value.
        val typed = binding.tvDeviceValue.text?.toString()?.trim()?.toDoubleOrNull()
        // Display units to raw: with scale 1, typing 25.55 gives 255.5, rounded to 256.
        var value = if (typed == null) data.value else (typed * 10.0.pow(data.scale)).roundToInt()
        // Requires min <= max; coerceIn throws otherwise.
        value = value.coerceIn(data.min, data.max)
        // The value snaps down to the step grid counted from min: min 10, step 5, value 23 gives
        // 10 + 13 / 5 * 5 = 20. It never drops below min.
        if (data.step > 1) value = data.min + (value - data.min) / data.step * data.step
        fragment.viewModel.updateValueData(value)
        binding.sbDeviceValue.setProgress(value, false)
        binding.tvDeviceValue.setText(TempUtil.commonDpUnitFormat(value.toString(), data.scale, data.unit))
    }
}
