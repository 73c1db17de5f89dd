/*
 * Edits a timer scene condition through TimerViewModel. Its timerExpression flow drives the
 * repeat-mode cell text and the time picker. Picker changes and the result from the repeat-option
 * screen are pushed back into the view model. The same timer index read from the intent is passed
 * both to loading and to saving, and tapping Next saves and closes.
 */
package com.tuya.samrt.scene.condition.timer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.extensions.getCustomTimerSubtitle
import com.tuya.smart.scene.business.extensions.timerTypeMap
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.TimerActivityBinding
import com.tuya.smart.scene.model.constant.TimerType
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class TimerActivity : Hilt_TimerActivity() {

    companion object {
        private const val EXTRA_TIMER_INDEX = "extra_timer_index"
        /**
         * onCreate reads the index back, with -1 as the default.
         */
        fun launchTimer(context: Context, index: Int? = null) {
            val intent = Intent(context, TimerActivity::class.java)
            intent.putExtra(EXTRA_TIMER_INDEX, index)
            context.startActivity(intent)
        }
    }

    private val viewModel: TimerViewModel by viewModels()
    lateinit var binding: TimerActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TimerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // timerIndex is null only when the intent carries no extras at all; a missing or non-int
        // extra gives -1 through the getInt default.
        val timerIndex = if (intent.extras != null) {
            intent.extras!!.getInt(EXTRA_TIMER_INDEX, -1)
        } else {
            null
        }
        viewModel.loadTimerCondition(timerIndex)

        // Registration happens in onCreate because the Activity Result API needs launchers
        // registered before the activity is started.
        val optionForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK return updates the loops, so cancelling the option screen keeps
                // the current repeat mode.
                val expressionLoops = result.data?.getStringExtra("extra_loops_result")
                viewModel.updateTime(loops = expressionLoops)
            }
        }
        binding.toolbar.setTitle(R.string.timer).addBackAction {
            finish()
        }.addRightAction(ToolbarBean(ToolbarActionType.Text, actionName = R.string.next, textType = TextType.Bold) {
            // Saving runs before finish, passing the localized title and the same index that was
            // used for loading.
            viewModel.saveTimerCondition(getString(R.string.timer), timerIndex)
            finish()
        })
        binding.cellLoop.setOnClickListener {
            // When no loops are set yet, the option screen opens with the repeat-once type
            // preselected.
            TimerOptionActivity.launchTimerOption(
                this, viewModel.getLoops() ?: TimerType.MODE_REPEAT_ONCE.type, resultLauncher = optionForResult
            )
        }
        binding.pickerTime.apply {
            setIs24HourView(ConfigUtil.isTime24Mode(this@TimerActivity))
            setOnTimeChangedListener { _, hourOfDay, minute ->
                val hour = String.format(Locale.getDefault(), "%02d", hourOfDay)
                val min = String.format(Locale.getDefault(), "%02d", minute)
                viewModel.updateTime("$hour:$min")
            }
        }

        // Collection runs only while the activity is at least started.
        lifecycleScope.launchWhenStarted {
            viewModel.timerExpression.collect { expression ->
                binding.cellLoop.setInfoText(
                    expression.loops?.let {
                        // Known types show their fixed label, a known type missing from
                        // timerTypeMap clears the text, and any other string gets a custom
                        // subtitle.
                        if (TimerType.types.contains(it)) {
                            getString(timerTypeMap[expression.loops] ?: return@let null)
                        } else {
                            getCustomTimerSubtitle(this@TimerActivity, it)
                        }
                    }
                )
                binding.pickerTime.apply {
                    val cal = Calendar.getInstance()
                    // For example, "07:30" gives hour 7 and minute 30, and a null time falls back
                    // to the current clock.
                    val hour = expression.time?.split(":")?.get(0)?.toInt() ?: cal.get(Calendar.HOUR_OF_DAY)
                    val minute = expression.time?.split(":")?.get(1)?.toInt() ?: cal.get(Calendar.MINUTE)
                    // The hour and minute setters exist from API 23; older versions use
                    // currentHour and currentMinute.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        this.hour = hour
                        this.minute = minute
                    } else {
                        this.currentHour = hour
                        this.currentMinute = minute
                    }
                }
            }
        }
    }
}
