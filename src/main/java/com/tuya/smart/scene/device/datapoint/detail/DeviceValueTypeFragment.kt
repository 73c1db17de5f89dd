/*
 * Lets the user set the value of a numeric device datapoint condition, either on a seek bar or,
 * for time values, on an hour/minute/second picker. Each choice is written back into the
 * activity-scoped ConditionDatapointListViewModel. onViewCreated wires up the seek bar and the
 * operator list, then collects datapointDetail through DeviceValueCollector while the fragment is
 * started. inputSeekData and inputPickerData set up the widgets from a ValueTypeData. A
 * main-thread handler shows and auto-hides the seek bar's floating indicator, and touches passed
 * on from the activity close the soft keyboard when they land outside an EditText.
 */
package com.tuya.smart.scene.device.datapoint.detail

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.PercentUtil
import com.tuya.smart.scene.business.util.TempUtil
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.business.util.keyboard.KeyboardStateObserver
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.DeviceValueTypeFragmentBinding
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel
import com.tuya.smart.scene.model.device.ValueTypeData
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uispecs.component.NumberPicker
import com.tuya.smart.uispecs.component.SeekBar
import com.tuya.smart.uispecs.component.iviewImpl.TimeNumberPicker
import com.tuya.smart.uispecs.component.util.PercentUtils
import com.tuya.smart.uispecs.component.util.TimeTransferUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.pow

@AndroidEntryPoint
class DeviceValueTypeFragment : Hilt_DeviceValueTypeFragment(), DeviceValueTypeFragmentBridge {

    /**
     * Message codes for FloaterHandler. isShowBarFloatView lives in the companion, so every
     * instance of this fragment shares it, and the nested handler can read and write it without a
     * fragment reference.
     */
    companion object {
        private const val WHAT_SHOW_FLOATER = 1
        private const val WHAT_HIDE_FLOATER = 2
        private var isShowBarFloatView: Boolean = false
    }


    /**
     * Scoped to the host activity, so this is the same view model instance that other fragments of
     * that activity see.
     */
    val viewModel by activityViewModels<ConditionDatapointListViewModel>()

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DeviceValueTypeFragmentBinding

    /**
     * Filled by initListener with a DeviceValueTextWatcher built on the binding.
     */
    var mTextWatcher: TextWatcher? = null

    /**
     * Bound to the main looper, so show and hide messages run on the UI thread.
     */
    private val mHandler: Handler = FloaterHandler()

    var isFirstOpen = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before initListener, because the keyboard listener and the text
        // watcher both capture it.
        binding = DeviceValueTypeFragmentBinding.inflate(inflater, container, false)
        initListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every operator the user picks in the list is passed straight to
        // viewModel.changeValueOperator.
        val valueAdapter = DeviceValueAdapter { op ->
            viewModel.changeValueOperator(op)
        }
        binding.rvDeviceOperator.adapter = valueAdapter

        val sbDeviceValue: SeekBar = binding.sbDeviceValue
        sbDeviceValue.setOnProgressChangeListener(object : SeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                // Only changes made by the user are written back. Progress set from code returns
                // here and leaves the stored value untouched.
                if (!fromUser) {
                    return
                }
                // Nothing is stored unless both the detail and its valueTypeData are present. The
                // label below is still refreshed.
                viewModel.datapointDetail.value?.also { deviceConditionData ->
                    deviceConditionData.valueTypeData?.also { valueData ->
                        val schemaMap =
                            DeviceUtil.getSchemaMap(deviceConditionData.deviceId)
                        // The schema is looked up by the datapoint id converted to Int. Percent
                        // types turn the bar position back into the device's min..max range. Any
                        // other type, or a missing schema entry, stores the raw progress as is.
                        schemaMap[deviceConditionData.datapointId.toInt()]?.also {
                            when (it.inputType) {
                                "percent" -> {
                                    /**设置 百分比由 0-100**/
                                    viewModel.datapointDetail.value?.valueTypeData?.value =
                                        PercentUtils.percentToValue(
                                            value,
                                            valueData.min,
                                            valueData.max
                                        )
                                }
                                "percent1" -> {
                                    /**设置 百分比由 1-100**/
                                    viewModel.datapointDetail.value?.valueTypeData?.value =
                                        PercentUtil.percentToValueFromOne(
                                            value,
                                            valueData.min,
                                            valueData.max
                                        )
                                }
                                else -> {
                                    viewModel.datapointDetail.value?.valueTypeData?.value = value
                                }
                            }
                        } ?: run {
                            viewModel.datapointDetail.value?.valueTypeData?.value = value
                        }
                    }
                }
                binding.apply {
                    if (tvDeviceValue.visibility == View.VISIBLE)
                        // Percent progress is shown as is. Other raw progress is formatted with
                        // scale and unit, e.g. 255 with scale 1 shows as 25.5 plus the unit.
                        tvDeviceValue.text = viewModel.datapointDetail.value?.let { detail ->
                            val inputType = DeviceUtil.getSchemaMap(detail.deviceId)[detail.datapointId.toInt()]?.inputType
                            if (inputType == "percent" || inputType == "percent1") value.toString()
                            else detail.valueTypeData?.let { data ->
                                TempUtil.commonDpUnitFormat(
                                    value.toString(),
                                    data.scale,
                                    data.unit
                                )
                            }
                        }
                    // After the first drag the step tip is hidden. INVISIBLE keeps its layout
                    // space, so the views do not shift.
                    tvValueTip.visibility = View.INVISIBLE
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })
        // The thumb is white with the theme's N5 colour as its indicator, and the indicator text
        // uses N5's n1 colour.
        val indicatorColor = TyTheme.B6().getN5()
        val indicatorTextColor = TyTheme.B6().N5().n1
        sbDeviceValue.setThumbColor(
            Color.WHITE,
            indicatorColor
        )
        sbDeviceValue.setIndicatorTextColor(indicatorTextColor)

        val trackColor = TyTheme.B6().getN7()
        sbDeviceValue.setTrackColor(trackColor)
        sbDeviceValue.setProgressType(0)
        // launchWhenStarted pauses collection while the fragment is below STARTED and resumes it
        // afterwards.
        lifecycleScope.launchWhenStarted {
            viewModel.datapointDetail.collect(DeviceValueCollector(valueAdapter, this@DeviceValueTypeFragment))
        }
    }


    /**
     * Sets up the seek bar and its labels for one value, using one of three layouts. Percent types
     * get a fixed 0–100 or 1–100 bar. The bright and temp styles use the raw min..max range with
     * icons at the ends. Every other case uses the raw range with formatted text labels and
     * temperature unit handling. Each call ends by flashing the floater.
     */
    fun inputSeekData(
        valueData: ValueTypeData, inputType: String? = null, inputStyle: String? = null,
    ) {
        binding.apply {
            // The bright and temp styles swap the numeric labels for start and end icons.
            val isSPStyle = inputStyle == "bright" || inputStyle == "temp"
            tvDeviceValue.visibility = if (isSPStyle) View.GONE else View.VISIBLE
            tvRangeStart.visibility = if (isSPStyle) View.GONE else View.VISIBLE
            tvRangeEnd.visibility = if (isSPStyle) View.GONE else View.VISIBLE
            tvValueUnit.visibility = if (isSPStyle) View.GONE else View.VISIBLE
            ivDeviceStart.visibility = if (isSPStyle) View.VISIBLE else View.GONE
            ivDeviceEnd.visibility = if (isSPStyle) View.VISIBLE else View.GONE
            // Turns the raw step into display units. For example, step 5 with scale 1 gives 5 ×
            // 0.1 = 0.5, formatted with "%.1f" as "0.5". Step 2 with scale 0 gives "2".
            val spStr =
                String.format("%." + valueData.scale + "f", valueData.step.toFloat() * 0.1.pow(valueData.scale).toFloat())
            // The step text is put into the tip by replacing the literal "%s", not by passing
            // format arguments.
            tvValueTip.text = this@DeviceValueTypeFragment.getString(R.string.ty_scene_value_tip).replace("%s", spStr)

            if (inputType == "percent" || inputType == "percent1") {//百分比
                when (inputStyle) {
                    "bright" -> {
                        ivDeviceStart.setImageResource(R.drawable.scene_ic_bright_start)
                        ivDeviceEnd.setImageResource(R.drawable.scene_ic_bright_end)
                    }
                    "temp" -> {
                        ivDeviceStart.setImageResource(R.drawable.scene_ic_temp_start)
                        ivDeviceEnd.setImageResource(R.drawable.scene_ic_temp_end)
                    }
                }
                // Percent bars use progress type 1 and a fixed top of 100, whatever the device's
                // range is.
                sbDeviceValue.setProgressType(1)
                sbDeviceValue.max = 100
                when (inputType) {
                    "percent" -> {
                        val dpValue = PercentUtil.valueToPercent(
                            valueData.value,
                            valueData.min,
                            valueData.max
                        )
                        tvDeviceValue.text = dpValue.toString()
                        sbDeviceValue.setProgress(dpValue, false)
                        sbDeviceValue.min = 0
                        tvRangeStart.text = "0%"
                        tvRangeEnd.text = "100%"
                        tvValueUnit.text = "%"
                    }
                    "percent1" -> {
                        val dpValue = PercentUtil.valueToPercentFromOne(
                            valueData.value,
                            valueData.min,
                            valueData.max
                        )
                        tvDeviceValue.text = dpValue.toString()
                        sbDeviceValue.setProgress(dpValue, false)
                        // For percent1 the bar floor and the labels start at 1, matching the 1–100
                        // conversion used when dragging.
                        sbDeviceValue.min = 1
                        tvRangeStart.text = "1%"
                        tvRangeEnd.text = "100%"
                        tvValueUnit.text = "%"
                    }
                }
                // A step of 1 makes each bar position one percent.
                sbDeviceValue.step = 1
            } else when (inputStyle) {//其他类型
                "bright", "temp" -> {
                    when (inputStyle) {
                        "bright" -> {
                            ivDeviceStart.setImageResource(R.drawable.scene_ic_bright_start)
                            ivDeviceEnd.setImageResource(R.drawable.scene_ic_bright_end)
                            sbDeviceValue.setProgressType(0)
                        }
                        "temp" -> {
                            ivDeviceStart.setImageResource(R.drawable.scene_ic_temp_start)
                            ivDeviceEnd.setImageResource(R.drawable.scene_ic_temp_end)
                            sbDeviceValue.setProgressType(0)
                        }
                    }
                    // Here the bar works in raw device units. It is given step, scale and unit so
                    // its own indicator can format the value, since the text labels are hidden in
                    // this layout.
                    sbDeviceValue.step = valueData.step
                    sbDeviceValue.setScale(valueData.scale)
                    sbDeviceValue.setUnit(valueData.unit)
                    sbDeviceValue.min = valueData.min
                    sbDeviceValue.max = valueData.max
                    sbDeviceValue.setProgress(valueData.value, false)
                }
                else -> {
                    tvDeviceValue.text = TempUtil.commonDpUnitFormat(
                        valueData.value.toString(),
                        valueData.scale,
                        valueData.unit
                    )
                    // The range labels pass the extra true flag to commonDpUnitFormat, while the
                    // current value label above does not.
                    tvRangeStart.text = TempUtil.commonDpUnitFormat(
                        valueData.min.toString(),
                        valueData.scale,
                        valueData.unit,
                        true
                    )
                    tvRangeEnd.text = TempUtil.commonDpUnitFormat(
                        valueData.max.toString(),
                        valueData.scale,
                        valueData.unit,
                        true
                    )
                    tvValueUnit.text = valueData.unit

                    sbDeviceValue.step = valueData.step
                    sbDeviceValue.setScale(valueData.scale)
                    sbDeviceValue.min = valueData.min
                    sbDeviceValue.max = valueData.max
                    // For temperature units, the bar gets the device's source sign and a target
                    // sign from ConfigUtil.getTempUnitSign(), and the unit label shows the target
                    // sign. A temperature unit that is neither Celsius nor Fahrenheit leaves the
                    // bar's unit unset.
                    if (ConfigUtil.isTempUnit(valueData.unit)) {
                        when {
                            ConfigUtil.isCelsiusTempUnit(valueData.unit) -> sbDeviceValue.setUnit(
                                ConfigUtil.TEMPER_CELSIUS_SIGN
                            )
                            ConfigUtil.isFahrenheitTempUnit(valueData.unit) -> sbDeviceValue.setUnit(
                                ConfigUtil.TEMPER_FAHRENHEIT_SIGN
                            )
                        }

                        sbDeviceValue.setTargetUnit(ConfigUtil.getTempUnitSign())
                        tvValueUnit.text = ConfigUtil.getTempUnitSign()
                        tvDeviceValue.isFocusable = false
                    }

                    // Progress is set last, after min, max, step and scale are in place.
                    sbDeviceValue.setProgress(valueData.value, false)
                }
            }
            showFloater(sbDeviceValue)
        }
    }

    /**
     * Sets up the time picker from min, max and current values, then makes every column change
     * push a fresh total to viewModel.updateTimeValueData.
     */
    fun inputPickerData(valueData: ValueTypeData, showSecond: Boolean) {
        binding.apply {
            // 0 shows hours, minutes and seconds; 1 shows hours and minutes only
            timeNumberPicker.setTimeType(if (showSecond) 0 else 1)
            // Each value is passed to TimeUtil.secondToShowText as a whole number of seconds.
            timeNumberPicker.setFormatter { time -> TimeUtil.secondToShowText(time.toInt()) }
            // Max and min are set before the current value, so the current value is applied
            // against the final bounds.
            timeNumberPicker.setMaxValue(valueData.max)
            timeNumberPicker.setMinValue(valueData.min)
            timeNumberPicker.setCurrentValue(valueData.value)


            // Each column's listener reads all three columns through getCountDownValue rather than
            // using only the changed value. A column missing from the layout gets no listener
            // because of the safe call.
            timeNumberPicker.findViewById<NumberPicker>(R.id.np_hour)?.setOnValueChangedListener { _, _, _ ->
                viewModel.updateTimeValueData(getCountDownValue())
            }

            timeNumberPicker.findViewById<NumberPicker>(R.id.np_minute)?.setOnValueChangedListener { _, _, _ ->
                viewModel.updateTimeValueData(getCountDownValue())
            }

            timeNumberPicker.findViewById<NumberPicker>(R.id.np_second)?.setOnValueChangedListener { _, _, _ ->
                viewModel.updateTimeValueData(getCountDownValue())
            }
        }
    }

    /**
     * Reads the hour, minute and second pickers and passes them to TimeTransferUtils.hmsToS. A
     * null result, a missing picker (its value access throws) or any other exception all give 0.
     */
    private fun getCountDownValue(): Int {
        return try {
            binding.timeNumberPicker?.run {
                val hourNew = this.findViewById<NumberPicker>(R.id.np_hour).value
                val minuteNew = this.findViewById<NumberPicker>(R.id.np_minute).value
                val secondNew = this.findViewById<NumberPicker>(R.id.np_second).value
                TimeTransferUtils.hmsToS(intArrayOf(hourNew, minuteNew, secondNew)) ?: 0
            } ?: 0

        } catch (e: Exception) {
            0
        }

    }

    /**
     * A nested, not inner, class, so it holds no reference to the fragment. msg.obj must be a
     * SeekBar, or the cast throws. Each message also updates the shared visibility flag.
     */
    class FloaterHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                WHAT_SHOW_FLOATER -> {
                    (msg.obj as SeekBar).showFloater()
                    isShowBarFloatView = true
                }
                WHAT_HIDE_FLOATER -> {
                    (msg.obj as SeekBar).hideFloater()
                    isShowBarFloatView = false
                }
            }
            super.handleMessage(msg)
        }
    }


    /**
     * If the floater is already showing, any pending hide is cancelled and a new hide is posted
     * 1000 ms out, which keeps it up for another second. Otherwise it is shown after 100 ms and
     * hidden at 1500 ms, so it is visible for about 1.4 s.
     */
    private fun showFloater(dragSeekBar: SeekBar) {
        if (isShowBarFloatView) {
            mHandler.removeMessages(WHAT_HIDE_FLOATER)
            mHandler.obtainMessage().also {
                it.obj = dragSeekBar
                it.what = WHAT_HIDE_FLOATER
                mHandler.sendMessageDelayed(it, 1000L)
            }
        } else {
            val showMsg = mHandler.obtainMessage().also {
                it.obj = dragSeekBar
                it.what = WHAT_SHOW_FLOATER
            }
            val hideMsg = mHandler.obtainMessage().also {
                it.obj = dragSeekBar
                it.what = WHAT_HIDE_FLOATER
            }
            mHandler.sendMessageDelayed(showMsg, 100L)
            mHandler.sendMessageDelayed(hideMsg, 1500L)
        }
    }

    /**
     * Returns early when the fragment is not attached, because requireActivity would throw. It
     * registers the keyboard visibility listener and stores the text watcher without attaching it
     * to any view.
     */
    private fun initListener() {
        if (!isAdded) return
        KeyboardStateObserver.getKeyboardStateObserver(requireActivity())
            .setKeyboardVisibilityListener(
                DeviceValueKeyboardListener(
                    binding,
                    this@DeviceValueTypeFragment
                )
            )
        mTextWatcher = DeviceValueTextWatcher(binding)

    }


    /**
     * Returns false while the keyboard is hidden (this check applies only when the fragment is
     * added). For an EditText it compares the touch point with the view's window bounds. For
     * example, a 300×80 field at left 100, top 200 returns false for (150, 240) and true for (50,
     * 220). Points on an edge count as outside because the comparisons are strict. Views that are
     * not EditText always give false.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (isAdded && !KeyboardStateObserver.isSoftShowing(requireActivity())) {
            return false
        }
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * A null token does nothing. HIDE_NOT_ALWAYS asks the input method to close unless it was
     * opened explicitly.
     */
    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val act =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            act.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Returns true only when the touch falls outside the focused EditText and the fragment has
     * asked to hide the keyboard. Otherwise it returns false.
     */
    override fun dispatchTouchFromActivity(ev: MotionEvent, v: View?): Boolean {
        if (isShouldHideKeyboard(v, ev)) {
            hideKeyboard(v?.windowToken)
            return true
        }
        return false
    }

}
