/*
 * Shows a duration picker capped at a maximum number of seconds and returns the chosen total in
 * seconds, along with the data point key it was given. The companion launcher puts the maximum,
 * the current window and the key into the intent. onCreate reads them and builds either a
 * minute/second layout or an hour/minute/second layout. In both layouts, value-change listeners
 * lower the cap on the smaller units whenever the larger units reach the maximum's parts. The Next
 * action turns the pickers back into seconds through saveTime and finishes with RESULT_OK; Back
 * finishes with RESULT_CANCELED.
 */
package com.tuya.smart.scene.device.datapoint.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.DeviceConditionDurationTimeBinding
import com.tuya.smart.uispecs.component.NumberPicker
import com.tuya.smart.uispecs.component.util.TimeTransferUtils
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import java.util.Arrays
import java.util.Locale

@AndroidEntryPoint
class DeviceCalTypeActivity : Hilt_DeviceCalTypeActivity() {
    private lateinit var binding: DeviceConditionDurationTimeBinding
    /**
     * The row and picker fields are filled by initView through non-null casts, so they are
     * non-null once onCreate has called it.
     */
    private var rlHour: RelativeLayout? = null
    private var npHour: NumberPicker? = null
    private var npMinute: NumberPicker? = null
    private var rlSecond: RelativeLayout? = null
    private var npSecond: NumberPicker? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceConditionDurationTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Both extras default to 0 when absent, and a maximum of 0 takes the minute/second branch
        // below.
        val maxTime = intent.getLongExtra(EXTRA_MAX_SECOND, 0)
        val calTime = intent.getLongExtra(EXTRA_TIME_WINDOW, 0)
        // For example, a maximum of 1800 (30 minutes) hides the hour row, while 5400 (1h30m) shows
        // all three pickers.
        if (maxTime < 3600) {
            showMSNumberPicker(maxTime, calTime)
        } else {
            showHMSNumberPicker(maxTime, calTime)
        }
    }

    private fun initView() {
        rlHour = binding.root.findViewById<View>(R.id.rl_hour) as RelativeLayout
        npHour = binding.root.findViewById<View>(R.id.np_hour) as NumberPicker
        npMinute = binding.root.findViewById<View>(R.id.np_minute) as NumberPicker
        rlSecond = binding.root.findViewById<View>(R.id.rl_second) as RelativeLayout
        npSecond = binding.root.findViewById<View>(R.id.np_second) as NumberPicker
        // The minute and second pickers start capped at 59; the show methods narrow these caps to
        // fit the maximum.
        npMinute?.maxValue = 59
        npSecond?.maxValue = 59
        binding.toolbar.run {
            title = resources.getString(R.string.ty_scene_dp_duration)
            addBackAction {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            addRightAction(
                ToolbarBean(
                    actionType = ToolbarActionType.Text,
                    actionName = R.string.next,
                    textType = TextType.Bold
                ) {
                    val resultIntent = Intent().apply {
                        // saveTime also reads the hour picker when its row is hidden, so the
                        // result always combines all three pickers.
                        putExtra(RESULT_TIME_WINDOW, saveTime())
                        putExtra(RESULT_DATA_POINT_KEY, intent.getStringExtra(EXTRA_DATA_POINT_KEY) ?: "")
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            )
        }
    }

    private fun showHMSNumberPicker(maxTime: Long, calTime: Long) {
        val maxHMS = TimeTransferUtils.sToHms(maxTime.toInt())
        val calHMS = TimeTransferUtils.sToHms(calTime.toInt())
        npHour?.maxValue = maxHMS[0]
        // When the current window equals the maximum, the minute and second caps are set on the
        // first layout change of the minute picker. The listener then removes itself, so it runs
        // only once.
        if (TextUtils.equals(Arrays.toString(maxHMS), Arrays.toString(calHMS))) {
            npMinute?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    npMinute?.maxValue = maxHMS[1]
                    npSecond?.maxValue = maxHMS[2]
                    npMinute?.removeOnLayoutChangeListener(this)
                }
            })
        } else if (calHMS[0] == maxHMS[0]) {
            npMinute?.maxValue = maxHMS[1]
            npSecond?.maxValue = if (calHMS[1] == maxHMS[1]) maxHMS[2] else 59
        } else {
            npMinute?.maxValue = 59
            npSecond?.maxValue = 59
        }

        // The values are assigned after the caps above, so each value falls within its picker's
        // current range.
        npHour?.value = calHMS[0]
        npMinute?.value = calHMS[1]
        npSecond?.value = calHMS[2]

        // Choosing the maximum hour caps the minutes, but seconds are capped only if the minute
        // picker already sits at the maximum minute. Any other hour lifts both caps back to 59.
        npHour?.setOnValueChangedListener { picker, oldVal, newVal ->
            if (newVal == maxHMS[0]) {
                npMinute?.maxValue = maxHMS[1]
                if (npMinute?.value == maxHMS[1]) {
                    npSecond?.maxValue = maxHMS[2]
                }
            } else {
                npMinute?.maxValue = 59
                npSecond?.maxValue = 59
            }
        }
        // Seconds are capped only when both the hour and the minute equal the maximum's parts.
        npMinute?.setOnValueChangedListener { picker, oldVal, newVal ->
            if (npHour?.value == maxHMS[0] && newVal == maxHMS[1]) {
                npSecond?.maxValue = maxHMS[2]
            } else {
                npSecond?.maxValue = 59
            }
        }
    }

    private fun showMSNumberPicker(maxTime: Long, calTime: Long) {
        rlHour?.visibility = View.GONE
        val maxHMS = TimeTransferUtils.sToHms(maxTime.toInt())
        val calHMS = TimeTransferUtils.sToHms(calTime.toInt())

        // With the maximum under 3600, the minutes part is its whole-minute count, so 2700 seconds
        // caps minutes at 45.
        npMinute?.maxValue = maxHMS[1]
        if (TextUtils.equals(Arrays.toString(maxHMS), Arrays.toString(calHMS))) {
            // This mirrors the hour layout: an exact match at the maximum defers the second cap to
            // the picker's first layout and then unregisters itself.
            npSecond?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    npSecond?.maxValue = maxHMS[2]
                    npSecond?.removeOnLayoutChangeListener(this)
                }
            })
        } else if (calHMS[1] == maxHMS[1]) {
            npSecond?.maxValue = maxHMS[2]
        } else {
            npSecond?.maxValue = 59
        }

        // Two-digit zero padding is set only in this layout, so 5 shows as "05"; Locale.US keeps
        // the digits Western.
        npMinute?.setFormatter { value ->
            String.format(Locale.US, "%02d", value)
        }
        npSecond?.setFormatter { value ->
            String.format(Locale.US, "%02d", value)
        }

        npMinute?.value = calHMS[1]
        npSecond?.value = calHMS[2]
        npMinute?.setOnValueChangedListener { picker, oldVal, newVal ->
            if (newVal == maxHMS[1]) {
                npSecond?.maxValue = maxHMS[2]
            } else {
                npSecond?.maxValue = 59
            }
        }
    }

    /**
     * Reads the three picker values as hours, minutes and seconds and folds them into a total
     * second count with hmsToS. It throws if initView has not run yet.
     */
    fun saveTime(): Long {
        val timeHMS = intArrayOf(
            npHour!!.value, npMinute!!.value, npSecond!!.value
        )
        return TimeTransferUtils.hmsToS(timeHMS).toLong()
    }

    companion object {
        /**
         * The input keys are private, so callers build the intent only through the launcher. The
         * result keys are public so the caller can read the returned extras.
         */
        private const val EXTRA_MAX_SECOND = "extra_max_second"
        private const val EXTRA_TIME_WINDOW = "extra_time_window"
        private const val EXTRA_DATA_POINT_KEY = "extra_datapoint_key"
        const val RESULT_TIME_WINDOW = "result_time_window"
        const val RESULT_DATA_POINT_KEY = "result_data_point_key"

        /**
         * The launcher uses resultLauncher when one is given, and the caller then receives the
         * result extras. Without one, it calls startActivity, and the result set on finish does
         * not reach the caller.
         */
        fun launchDeviceCalTypeActivity(
            context: Context, datapointKey: String, maxSecond: Long, timeWindow: Long, resultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, DeviceCalTypeActivity::class.java)
            intent.putExtra(EXTRA_MAX_SECOND, maxSecond)
            intent.putExtra(EXTRA_TIME_WINDOW, timeWindow)
            intent.putExtra(EXTRA_DATA_POINT_KEY, datapointKey)
            if (resultLauncher != null) {
                resultLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
