/*
 * Shows the settings of one device datapoint that is being set up as a scene condition. The device
 * id and index from the intent go to the view model, which loads the datapoint detail. Two
 * coroutines then collect view-model flows. Detail emissions set the toolbar, may add a "next"
 * action that builds a summary and saves, and host either a value-type or an other-type fragment.
 * Cal-type navigation events open DeviceCalTypeActivity, whose OK result also saves and finishes.
 * Touch-down events go first to the value fragment through its bridge.
 */
package com.tuya.smart.scene.device.datapoint.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.extensions.valueStatusMap
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.PercentUtil
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.DeviceConditionDetailActivityBinding
import com.tuya.smart.scene.device.datapoint.CalTypeNav
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel
import com.tuya.smart.scene.model.constant.DatapointType
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlin.math.pow
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class DeviceConditionDetailActivity : Hilt_DeviceConditionDetailActivity() {

    companion object {
        /**
         * These keys are shared by the launcher below and onCreate, so both must change together.
         */
        private const val EXTRA_DEVICE_ID = "extra_device_id"
        private const val EXTRA_DEVICE_INDEX = "extra_device_index"

        /**
         * With a resultLauncher the caller gets this activity's result, and without one it is
         * started with no result. A null index is stored as null and read back in onCreate as -1.
         */
        fun launchDeviceConditionDetail(
            context: Context,
            deviceId: String? = null,
            index: Int? = null,
            resultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, DeviceConditionDetailActivity::class.java).apply {
                putExtra(EXTRA_DEVICE_ID, deviceId)
                putExtra(EXTRA_DEVICE_INDEX, index as Serializable?)
            }
            // launch returns Unit, so startActivity runs only when resultLauncher is null.
            resultLauncher?.launch(intent) ?: context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<ConditionDatapointListViewModel>()

    lateinit var binding: DeviceConditionDetailActivityBinding

    /**
     * This caches the hosted fragment so later detail emissions do not add another one.
     */
    private var detailFragment: Fragment? = null
    /**
     * This is non-null only when the hosted fragment implements the bridge, and it is what
     * dispatchTouchEvent consults.
     */
    private var valueFragmentBridge: DeviceValueTypeFragmentBridge? = null

    /**
     * This must be registered in onCreate, because result launchers cannot be registered once the
     * activity is started.
     */
    lateinit var calTypeForResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceConditionDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        calTypeForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            result?.let {
                // Cancelled results, or results without data, do nothing and leave this screen
                // open.
                if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                    // A missing key becomes an empty string and a missing time window becomes 0,
                    // before the condition is saved and RESULT_OK is passed back.
                    viewModel.updateCalTypeDatapoint(
                        it.data!!.getStringExtra("result_data_point_key")
                            .orEmpty(),
                        it.data!!.getLongExtra("result_time_window", 0)
                    )
                    viewModel.saveDeviceCondition()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
        val devId = intent.getStringExtra(EXTRA_DEVICE_ID)
        // A missing or null index becomes -1.
        val index = intent.getIntExtra(EXTRA_DEVICE_INDEX, -1)
        binding.toolbar.addBackAction {
            onBackPressed()
        }
        // This asks the view model to load the detail that the collectors below receive.
        viewModel.getDatapointDetail(devId, index)

        // launchWhenStarted pauses collection while the activity is stopped, so navigation happens
        // only when it is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.navigationCal.collect { navCal ->
                when (navCal) {
                    is CalTypeNav.CalTypePir -> {
                        viewModel.datapointDetail.value?.let { item ->
                            val datapointNavCal = item.otherTypeData?.firstOrNull {
                                // This finds the first other-type entry whose key matches the
                                // navigation event and that is flagged virtualItem.
                                navCal.datapointKey?.equals(it.datapointKey)!! && it.virtualItem == true
                            }
                            // The time window is passed only when the matching entry is checked.
                            // Otherwise it is 0, as is a missing maxSeconds.
                            DeviceCalTypeActivity.launchDeviceCalTypeActivity(
                                this@DeviceConditionDetailActivity,
                                navCal.datapointKey,
                                item.extraInfo?.maxSeconds ?: 0,
                                if (datapointNavCal?.checked == true) item.extraInfo?.timeWindow
                                    ?: 0 else 0,
                                calTypeForResult
                            )
                        }
                    }

                    else -> {

                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            // Every emission reruns this block, so each step below must tolerate repeats.
            viewModel.datapointDetail.collect { item ->
                item?.let { its ->
                    binding.toolbar.apply {
                        setTitle(its.datapointName)
                        // Only value-type datapoints get a toolbar "next" action. Other types are
                        // saved when an option is chosen, or from the cal-type result.
                        if (its.datapointType == DatapointType.DATAPOINT_TYPE_VALUE) {
                            // Clearing first keeps repeated emissions from stacking several "next"
                            // buttons.
                            removeAllRightActions()
                            addRightAction(
                                ToolbarBean(
                                    actionType = ToolbarActionType.Text,
                                    actionName = R.string.next,
                                    textType = TextType.Bold,
                                    onClick = {
                                        val getValue: String? = its.valueTypeData?.let { valueData ->
                                            val getLn: Pair<String, Boolean>? =
                                                valueData.operators.firstOrNull { it.second }
                                            // The schema is looked up by the datapoint id as an
                                            // Int. Its inputType picks the formatting below, and a
                                            // missing schema falls to the else branch.
                                            val schema =
                                                DeviceUtil.getSchemaMap(its.deviceId)[its.datapointId.toInt()]
                                            val value: Int = valueData.value
                                            val valueArea = when (schema?.inputType) {
                                                "percent" -> PercentUtil.getPercent(
                                                    valueData.value,
                                                    valueData.min,
                                                    valueData.max,
                                                )

                                                "percent1" -> PercentUtil.getPercentFromOne(
                                                    valueData.value,
                                                    valueData.min,
                                                    valueData.max
                                                )

                                                "countdown1", "countdown" -> "${
                                                    TimeUtil.secondToShowText(
                                                        value
                                                    )
                                                }"

                                                else -> {
                                                    // The scale sets both the divisor and the decimal
                                                    // places. For example, value 235 with scale 1 gives
                                                    // pow 10.0, and "%.1f" of 23.5 gives "23.5" followed
                                                    // by the unit. Scale 0 gives pow 1.0, so the raw
                                                    // value is printed.
                                                    val pow = 10.0.pow(valueData.scale)
                                                    if (pow != 1.0) {
                                                        "${
                                                            String.format(
                                                                "%.${valueData.scale}f",
                                                                valueData.value / pow
                                                            )
                                                        }${valueData.unit}"
                                                    } else {
                                                        "${valueData.value}${valueData.unit}"
                                                    }
                                                }
                                            }
                                            // The operator is the first pair whose flag is true,
                                            // and its key is turned into a localized label through
                                            // valueStatusMap.
                                            val getLocalName =
                                                valueStatusMap[getLn?.first]?.let {
                                                    getString(it)
                                                }
                                            "${its.datapointName} : ${getLocalName}${valueArea}"
                                        }
                                        viewModel.saveDeviceCondition(getValue ?: "")
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    }
                                )
                            )
                        }
                        // This looks for a fragment already in the container, such as one restored
                        // after recreation, before creating one.
                        if (detailFragment == null) {
                            detailFragment = supportFragmentManager.findFragmentById(R.id.fcv_datapoint_detail)
                            valueFragmentBridge = detailFragment as? DeviceValueTypeFragmentBridge
                        }
                        // Only the first emission with no fragment decides its type. Later
                        // emissions with another datapoint type do not swap it.
                        if (detailFragment == null) {
                            detailFragment = if (its.datapointType != DatapointType.DATAPOINT_TYPE_VALUE) {
                                // Other-type fragments get no bridge, so touch events skip
                                // straight to normal dispatch.
                                valueFragmentBridge = null
                                DeviceOtherTypeFragment()
                            } else {
                                DeviceValueTypeFragment().also {
                                    valueFragmentBridge = it
                                }
                            }
                            // setReorderingAllowed lets the fragment manager optimize this add.
                            detailFragment?.let { f ->
                                supportFragmentManager.beginTransaction()
                                    .setReorderingAllowed(true)
                                    .add(
                                        R.id.fcv_datapoint_detail,
                                        f
                                    ).commit()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 按下事件先交给数值类型页面处理，已处理则不再分发
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is offered to the bridge, together with the focused view. Move and up
        // events always take the normal path.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            valueFragmentBridge?.let {
                if (it.dispatchTouchFromActivity(ev, currentFocus)) {
                    return false
                }
            }
        }
        // This is reached when there is no bridge or the bridge did not consume the event.
        return super.dispatchTouchEvent(ev)
    }
}
