/*
 * Lets the user switch each weekday on or off for a repeat schedule and returns the choice as a
 * string. The caller passes a string of '0'/'1' flags and an effective-period type. onCreate pairs
 * seven weekday string ids, Sunday first, with those flags and hands a copy to TimerOptionAdapter.
 * A row click comes back to updateOptions, which flips one pair and submits a fresh copy. Toolbar
 * or system back runs feedBackTimeLoop, which sets the joined flags as the RESULT_OK data.
 */
package com.tuya.samrt.scene.condition.timer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.TimerOptionActivityBinding
import com.tuya.smart.scene.model.constant.EffectiveType
import com.tuya.smart.scene.model.constant.TimerType
import com.tuya.smart.widget.common.toast.TYCommonToastManager
import com.tuya.smart.widget.common.toast.api.TYCommonToastStyleEnum
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TimerOptionActivity : Hilt_TimerOptionActivity() {

    companion object {
        private const val EXTRA_LOOPS_TYPE = "extra_loops_type"
        private const val EXTRA_TYPE_EFFECTIVE_PERIOD = "extra_type_effective_period"

        /**
         * With a launcher the caller receives the result set on back; without one the activity is
         * started plainly.
         */
        fun launchTimerOption(
            context: Context,
            loops: String,
            type: Int = 0,
            resultLauncher: ActivityResultLauncher<Intent>? = null,
        ) {
            val intent = Intent(context, TimerOptionActivity::class.java)
            intent.putExtra(EXTRA_LOOPS_TYPE, loops)
            intent.putExtra(EXTRA_TYPE_EFFECTIVE_PERIOD, type)
            if (resultLauncher != null) {
                resultLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    private lateinit var binding: TimerOptionActivityBinding

    private lateinit var timerOptionAdapter: TimerOptionAdapter
    private lateinit var optionList: MutableList<Pair<Int, Char>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TimerOptionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // need tip
        val needTip =
            intent.extras != null && intent.extras!!.getInt(EXTRA_TYPE_EFFECTIVE_PERIOD) == EffectiveType.NeedTip.ordinal
        // The tip is shown only when the type extra equals the NeedTip ordinal; with no extras it
        // stays hidden.
        binding.tvTimerOptionTip.visibility = if (needTip) View.VISIBLE else View.GONE

        // get loops type
        val loops: String =
            intent.extras?.getString(EXTRA_LOOPS_TYPE)
                ?: TimerType.MODE_REPEAT_ONCE.type
        // weekday / option
        val weekDay: List<Int> = listOf(
            R.string.sunday,
            R.string.monday,
            R.string.tuesday,
            R.string.wednesday,
            R.string.thursday,
            R.string.friday,
            R.string.saturday,
        )

        // The result is set before finish so it is in place when the activity closes.
        binding.toolbar.setTitle(R.string.repeat)
            .addBackAction { feedBackTimeLoop(); finish() }
            .setToolbarBackgroundColor(Color.TRANSPARENT)
            .hideTitleBarLine()
        // zip stops at the shorter list. For example, "1000001" checks Sunday and Saturday. A
        // shorter string gives fewer rows, and extra characters are dropped.
        optionList = weekDay.zip(loops.toList()).toMutableList()
        timerOptionAdapter = TimerOptionAdapter(::updateOptions)
        binding.rvTimerOption.adapter = timerOptionAdapter
        // A copy is submitted so that a later submission is a different list instance; ListAdapter
        // ignores a resubmission of the same list.
        timerOptionAdapter.submitList(optionList.toList())
    }

    /**
     * weekday is the string resource id, which serves as the row key; an unknown id does nothing.
     */
    private fun updateOptions(weekday: Int) {
        val optionData: Pair<Int, Char> = optionList.firstOrNull { it.first == weekday } ?: return
        val noTip = intent.extras != null && intent.extras!!.getInt(
            EXTRA_TYPE_EFFECTIVE_PERIOD
        ) == EffectiveType.NoTip.ordinal
        // In NoTip mode, unchecking the only remaining checked day is refused with a toast.
        if (noTip && optionData.second == '1') {
            // The list prints as "[1, 0, 0, 0, 0, 0, 0]", which holds one "1", so sum is 1 and the
            // toggle stops.
            val sum = getKeyTime(optionList.map { it.second }.toString(), "1")
            if (sum == 1) {
                TYCommonToastManager.newBuilder(this).style(TYCommonToastStyleEnum.ALARM)
                    .content(getString(R.string.scene_no_repeat_selected)).show()
                return
            }
        }
        val index = optionList.indexOf(optionData)
        optionData.let {
            // Pair is immutable, so it is replaced by a copy. '1' becomes '0', and any other
            // character becomes '1'.
            optionList[index] = it.copy(second = if (it.second == '1') '0' else '1')
        }
        timerOptionAdapter.submitList(optionList.toList())
    }

    /**
     * Counts non-overlapping occurrences of key by resuming each search just past the previous
     * match; "1, 0, 1" with "1" gives 2.
     */
    private fun getKeyTime(str: String, key: String): Int {
        var index = 0
        var sum = 0
        while (true) {
            index = str.indexOf(key, index)
            if (index == -1) {
                break
            }
            index += key.length
            sum++
        }
        return sum
    }

    override fun onBackPressed() {
        // The result is set before super finishes the activity.
        feedBackTimeLoop()
        super.onBackPressed()
    }

    private fun feedBackTimeLoop() {
        // For example, flags 0,1,1,0,0,0,0 join to "0110000" under "extra_loops_result".
        val loops = optionList.map { it.second }.joinToString("")

        val intent = Intent()
        intent.putExtra("extra_loops_result", loops)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun initSystemBarColor() {
        UIUtil.initSystemBarColor(
            this,
            ContextCompat.getColor(this, R.color.ty_theme_color_b1)
        )
    }
}
