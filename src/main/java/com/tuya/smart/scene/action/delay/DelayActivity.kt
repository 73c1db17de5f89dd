/*
 * Lets the user pick a delay of up to five hours on hour, minute and second wheels and saves it as
 * a scene action. launchDelay packs an optional index and an existing action into the intent.
 * onCreate reads them, passes them to DelayViewModel, and keeps the wheels in step with the view
 * model's delayData flow. Tapping next checks the time, builds a SceneAction, logs it, saves it
 * through the view model under the same index, and finishes with RESULT_OK. resetPicker has to run
 * after every hour change to keep the five-hour cap.
 */
package com.tuya.smart.scene.action.delay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.action.databinding.DelayActivityBinding
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.core.getDelayTime
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import java.util.Locale

@AndroidEntryPoint
class DelayActivity : Hilt_DelayActivity() {
    companion object {
        private const val EXTRA_DELAY_DATA = "extra_delay_data"
        private const val EXTRA_DELAY_INDEX = "extra_delay_index"

        fun launchDelay(
            context: Context, index: Int? = null,
            resultLauncher: ActivityResultLauncher<Intent>? = null, delayAction: SceneAction? = null
        ) {
            val intent = Intent(context, DelayActivity::class.java)
            // A null index arrives as a null extra, which getIntExtra in onCreate turns into its
            // default of -1.
            intent.putExtra(EXTRA_DELAY_INDEX, index)
            intent.putExtra(EXTRA_DELAY_DATA, delayAction)
            // Only a caller using a result launcher sees the RESULT_OK set on save; plain
            // startActivity returns no result.
            if (resultLauncher != null) {
                resultLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    private val viewModel by viewModels<DelayViewModel>()
 
    private lateinit var binding: DelayActivityBinding
 
    /**
     * Holds -1 when no index was passed, and is handed back unchanged to saveDelayAction.
     */
    private var index = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DelayActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
 
        index = intent.getIntExtra(EXTRA_DELAY_INDEX, -1)
 
        viewModel.loadDelayData(index)
 
        // updateDelayData runs after loadDelayData, so a passed-in action is applied last.
        val delayData = intent.getSerializableExtra(EXTRA_DELAY_DATA) as SceneAction?
        if (delayData != null) viewModel.updateDelayData(delayData)

        binding.toolbar.setTitle(R.string.scene_delay).addBackAction {
            onBackPressed()
        }.addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.next, TextType.Bold, next@{
            // A delay of zero is not allowed
            if (binding.pickerHour.value == 0 && binding.pickerMinute.value == 0 && binding.pickerSecond.value == 0) {
                UIUtil.showToast(this, getString(R.string.scene_delay_not_zero))
                return@next
            }

            // Hours are folded into minutes; for example, 2 h 5 min 30 s gives minutes "125" and
            // seconds "30", and the 5-hour maximum gives "300" and "0".
            val action = SceneAction().apply {
                entityId = "delay"
                actionExecutor = "delay"
                entityName = getString(R.string.scene_delay)
                executorProperty = mapOf(
                    "minutes" to (binding.pickerHour.value * 60 + binding.pickerMinute.value).toString(),
                    "seconds" to (binding.pickerSecond.value).toString()
                )
            }

            // The value getDelayTime derives from the new action is sent as the delayTime field of
            // the analytics event.
            action.getDelayTime().let {
                AnalysisUtil.eventMap(
                    "ty_gl6cx9z5hmdnlbukecu7vbx4shvwlo3w", "delayTime", it
                )
            }

            viewModel.saveDelayAction(action, index)

            setResult(RESULT_OK)
            finish()
        }))

        binding.pickerHour.apply {
            // Only scrolling the wheel to 5 fires the listener, and resetPicker then locks the
            // other two wheels.
            maxValue = 5
            minValue = 0
            wrapSelectorWheel = true
            setOnValueChangedListener { _, _, newVal -> resetPicker(newVal) }
        }
        binding.pickerMinute.apply {
            minValue = 0
            maxValue = 59
            wrapSelectorWheel = true
            // Pads to two digits, so 7 shows as "07".
            setFormatter { value -> String.format(Locale.getDefault(), "%02d", value) }
        }
        binding.pickerSecond.apply {
            minValue = 0
            maxValue = 59
            wrapSelectorWheel = true
            setFormatter { value -> String.format(Locale.getDefault(), "%02d", value) }
        }

        // launchWhenStarted pauses collection while the screen is below STARTED, so the wheels
        // update only while it is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.delayData.collect { (hour, minute, seconds) ->
                binding.pickerHour.value = hour
                binding.pickerMinute.value = minute
                binding.pickerSecond.value = seconds
                // Setting a NumberPicker value in code does not fire its change listener, so
                // resetPicker is called here directly; with hour 5, the minute and second just set
                // are forced back to 0.
                resetPicker(hour)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back reports failure under both router keys, and sends nothing if getRnRouterService
        // returns null.
        MicroServiceUtil.getRnRouterService()?.callbackFailure("key_create_action_router")
        MicroServiceUtil.getRnRouterService()?.callbackFailure("key_edit_action_router")
    }

    // At the maximum of 5 hours, minutes and seconds are locked to zero
    fun resetPicker(currentHour: Int) = if (currentHour == 5) {
        // The value is zeroed before the range shrinks to the single value 0.
        binding.pickerMinute.value = 0
        binding.pickerMinute.maxValue = 0
        binding.pickerMinute.minValue = 0
        binding.pickerMinute.wrapSelectorWheel = false
        binding.pickerSecond.value = 0
        binding.pickerSecond.maxValue = 0
        binding.pickerSecond.minValue = 0
        binding.pickerSecond.wrapSelectorWheel = false
    } else {
        // Leaving hour 5 restores the 0..59 range, but minute and second stay at 0 and do not go
        // back to their earlier values.
        binding.pickerMinute.maxValue = 59
        binding.pickerMinute.minValue = 0
        binding.pickerMinute.wrapSelectorWheel = true
        binding.pickerSecond.maxValue = 59
        binding.pickerSecond.minValue = 0
        binding.pickerSecond.wrapSelectorWheel = true
    }
}
