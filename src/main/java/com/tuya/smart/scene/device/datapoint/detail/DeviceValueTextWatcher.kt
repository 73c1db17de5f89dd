package com.tuya.smart.scene.device.datapoint.detail

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.tuya.smart.scene.device.databinding.DeviceValueTypeFragmentBinding

/**
 * While the value is typed, the hint under the seek bar gives way to the number.
 */
class DeviceValueTextWatcher(private val binding: DeviceValueTypeFragmentBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Any edit, even clearing the field, hides the tip; INVISIBLE keeps its space so the layout
     * does not shift.
     */
    override fun afterTextChanged(s: Editable?) {
        binding.tvValueTip.visibility = View.INVISIBLE
    }
}
