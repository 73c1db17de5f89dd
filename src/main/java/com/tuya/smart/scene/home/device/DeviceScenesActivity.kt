/*
 * Shows the manual and automation scenes linked to one device or group, whose ids arrive as intent
 * extras. The activity asks the view model to load scenes, lays both lists out as grids sized for
 * pad or phone mode, and sends adapter clicks back to the view model. Three coroutines collect the
 * view model's manual list, automation list and navigation actions. The view model emits
 * navigation actions in response to clicks, and the activity performs them.
 */
package com.tuya.smart.scene.home.device

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tuya.smart.TYThemeUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.PadSceneUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.home.automation.NormalAutomationAdapter
import com.tuya.smart.scene.home.automation.OnAutomationClickListener
import com.tuya.smart.scene.home.databinding.DeviceScenesActivityBinding
import com.tuya.smart.scene.home.manual.NormalManualAdapter
import com.tuya.smart.scene.home.manual.OnManualClickListener
import com.tuya.smart.scene.home.widget.padAdapter.SceneGridItemDecoration
import com.tuya.smart.theme.TyTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class DeviceScenesActivity : Hilt_DeviceScenesActivity() {

    private lateinit var binding: DeviceScenesActivityBinding
    
    private val viewModel: DeviceScenesVieModel by viewModels()

    companion object {
        private const val EXTRA_DEVICE_ID = "extra_device_id"
        private const val EXTRA_GROUP_ID = "extra_group_id"

        // Either id may be null. A null extra is stored as null and comes back as null from
        // getStringExtra.
        fun launchDeviceScenes(context: Context, deviceId: String?, groupId: String?) {
            val intent = Intent(context, DeviceScenesActivity::class.java).apply {
                putExtra(EXTRA_DEVICE_ID, deviceId)
                putExtra(EXTRA_GROUP_ID, groupId)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceScenesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // apply themed horizontal margins to the scroll container
        binding.nestedScrollView.resizeContainerMargin()

        // The device id takes priority over the group id. If both are null, nothing is loaded and
        // both lists stay empty.
        val deviceId = intent.getStringExtra(EXTRA_DEVICE_ID)
        val groupId = intent.getStringExtra(EXTRA_GROUP_ID)

        (deviceId ?: groupId)?.let {
            viewModel.loadDeviceSceneList(it)
        }
        // The device's name is used first, and the group's name is used if the device lookup gives
        // null. For example, with deviceId null and groupId "12", getDevice("") is tried and then
        // getGroupDevice(12L). A group id that is not numeric makes toLong throw.
        val title = DeviceUtil.getDevice(deviceId ?: "")?.name ?: DeviceUtil.getGroupDevice(groupId?.toLong() ?: 0L)?.name

        // If no name was found, the toolbar title is the empty string.
        binding.toolbar.setTitle(title ?: "").addBackAction {
            finish()
        }

        val manualAdapter = NormalManualAdapter(object : OnManualClickListener {
            override fun executeManual(sceneId: String) {
                viewModel.validateExecuteData(sceneId, "sceneDetail")
            }

            override fun launchManualDetail(sceneId: String) {
                viewModel.launchSceneDetail(sceneId)
            }
        })

        val automationAdapter = NormalAutomationAdapter(object : OnAutomationClickListener {
            override fun launchAutomationDetail(sceneId: String) {
                viewModel.launchSceneDetail(sceneId)
            }
            override fun switchEnable(sceneId: String) {
                viewModel.validateSwitchEnable(sceneId)
            }
        })

        binding.rvDeviceManual.run {
            adapter = manualAdapter
            // With no item animator, submitList updates apply without change animations.
            itemAnimator = null
            // The column count comes from PadSceneUtil using a separate key for each grid, so
            // manual and automation grids can differ.
            layoutManager = GridLayoutManager(
                this@DeviceScenesActivity,
                PadSceneUtil.getSpanCount(PadWrapperUtil.isPadMode(), this@DeviceScenesActivity, "homepage_scene_one_click_span_count")
            )

            // Item spacing is 20dp in pad mode and 10dp otherwise, converted to pixels. The
            // automation grid below uses the same rule.
            addItemDecoration(
                SceneGridItemDecoration(
                    this@DeviceScenesActivity, UIUtil.dp2px(
                        this@DeviceScenesActivity, if (PadWrapperUtil.isPadMode()) {
                            20f
                        } else {
                            10f
                        }
                    )
                )
            )
        }
        binding.rvDeviceAutomation.run {
            adapter = automationAdapter
            itemAnimator = null
            layoutManager = GridLayoutManager(
                this@DeviceScenesActivity,
                PadSceneUtil.getSpanCount(PadWrapperUtil.isPadMode(), this@DeviceScenesActivity, "homepage_scene_auto_card_span_count")
            )
            addItemDecoration(
                SceneGridItemDecoration(
                    this@DeviceScenesActivity, UIUtil.dp2px(
                        this@DeviceScenesActivity, if (PadWrapperUtil.isPadMode()) {
                            20f
                        } else {
                            10f
                        }
                    )
                )
            )
        }

        // launchWhenStarted pauses collection while the activity is below STARTED and cancels it
        // when the lifecycle is destroyed.
        lifecycleScope.launchWhenStarted {
            viewModel.manualList.collect {
                // This collector only hides the empty label, and so does the automation one. The
                // label is hidden as soon as either list has items.
                binding.tvManual.isVisible = it.isNotEmpty()
                if (it.isNotEmpty()) {
                    binding.tvSceneEmpty.isVisible = false
                }
                manualAdapter.submitList(it)
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.automationList.collect {
                binding.tvAutomation.isVisible = it.isNotEmpty()
                if (it.isNotEmpty()) {
                    binding.tvSceneEmpty.isVisible = false
                }
                automationAdapter.submitList(it)
            }
        }

        lifecycleScope.launchWhenStarted {
            // Each action receives the activity and fragment manager and performs its own
            // navigation.
            viewModel.navigationActions.collect {
                it.navigation(this@DeviceScenesActivity, supportFragmentManager)
            }
        }
    }
    /**
     * The null receiver is ignored. Both margins are set from the theme dimension "P4" converted
     * by dp2px, but only when the parent is a ConstraintLayout. Assigning layoutParams back makes
     * the view pick up the new margins.
     */
    private fun View?.resizeContainerMargin() {
        if (this == null) return
        val layoutParams = this.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.marginStart =
                TYThemeUtil.dp2px(this.context, TyTheme.getDimen("P4"))
            layoutParams.marginEnd =
                TYThemeUtil.dp2px(this.context, TyTheme.getDimen("P4"))
        }
        this.layoutParams = layoutParams
    }

}
