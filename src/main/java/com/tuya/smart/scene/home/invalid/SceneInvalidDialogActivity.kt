/*
 * Shows a grid of the view model's invalid manual scenes or invalid automations, chosen by a
 * boolean intent extra, and lets a user with admin permission open a scene's detail page or delete
 * all listed scenes in one batch. The companion launcher puts the extra, and onCreate then
 * inflates the binding, sets list margins, wires the two buttons and calls initFlowScope.
 * initFlowScope builds the matching adapter and grid and collects the matching view-model flow.
 * The activity finishes itself once that flow emits an empty list, so a successful batch delete
 * closes the screen.
 */
package com.tuya.smart.scene.home.invalid

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tuya.smart.TYThemeUtil
import com.tuya.smart.scene.business.extensions.validateGeoFencing
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.PadSceneUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.SceneActivityUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.SceneFragmentInvalidListBinding
import com.tuya.smart.scene.home.widget.padAdapter.SceneGridItemDecoration
import com.tuya.smart.theme.TyTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class SceneInvalidDialogActivity : Hilt_SceneInvalidDialogActivity() {

    /**
     * The launcher is the only code here that sets EXTRA_IS_MANUAL; when the extra is absent,
     * every read defaults to false, which selects automation mode.
     */
    companion object {
        private const val EXTRA_IS_MANUAL = "extra_is_manual"
        fun launchSceneInvalidDialogActivity(activity: Activity, isManual: Boolean) {
            val intent = Intent(activity, SceneInvalidDialogActivity::class.java)
            intent.putExtra(EXTRA_IS_MANUAL, isManual)
            SceneActivityUtil.startActivity(activity, intent, 3, false)
        }
    }

    private val viewModel: InvalidSceneViewModel by viewModels()

    /**
     * Assigned first in onCreate, so it must not be read before onCreate runs.
     */
    private lateinit var binding: SceneFragmentInvalidListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SceneFragmentInvalidListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        resizeContainerMargin(binding.rvSceneInvalid)

        binding.tvDeleteAll.setOnClickListener {
            // Without admin permission the tap is ignored, with no dialog or message.
            if (!RelationUtil.hasAdminPermission(this)) {
                return@setOnClickListener
            }
            // If any automation fails validateGeoFencing, the whole delete stops before the
            // confirm dialog opens; a null list skips this check, and manual scenes are never
            // checked.
            viewModel.invalidAutomationList.value?.apply {
                this.forEach {
                    if (!it.conditions.validateGeoFencing(this@SceneInvalidDialogActivity)) {
                        return@setOnClickListener
                    }
                }
            }
            UIUtil.showConfirmDialog(
                this@SceneInvalidDialogActivity,
                getString(R.string.ty_scene_delete_tip),
                getString(R.string.ty_scene_delete_title),
                0, 0,
                {
                    // The mode flag is read from the intent again here; the removed items reach
                    // the screen through the flow collector in initFlowScope, not through this
                    // callback.
                    viewModel.deleteBatchScene(
                        intent.getBooleanExtra(EXTRA_IS_MANUAL, false)
                    )
                }
            )
        }
        binding.tvDone.setOnClickListener {
            SceneActivityUtil.back(this@SceneInvalidDialogActivity, 4)
        }
        initFlowScope()
    }

    private fun initFlowScope() {
        // The mode is fixed for the activity's lifetime; only one adapter and one flow are ever
        // set up.
        val isManual = intent.getBooleanExtra(EXTRA_IS_MANUAL, false)
        if (isManual) {
            val adapter = InvalidManualAdapter(object : OnInvalidManualClickListener {
                override fun launchManualDetail(sceneId: String) {
                    // Manual scenes need only admin permission to open, with no geofence check.
                    if (!RelationUtil.hasAdminPermission(this@SceneInvalidDialogActivity)) {
                        return
                    }
                    MicroServiceUtil.getConstructService()?.launchSceneDetailActivity(
                        this@SceneInvalidDialogActivity, sceneId
                    )
                }
            })
            binding.rvSceneInvalid.apply {
                // Item animations are turned off for this list.
                this.itemAnimator = null
                this.adapter = adapter
                // The column count comes from PadSceneUtil, keyed by a span-count name that
                // differs between manual and automation mode.
                this.layoutManager = GridLayoutManager(
                    this@SceneInvalidDialogActivity,
                    PadSceneUtil.getSpanCount(
                        PadWrapperUtil.isPadMode(),
                        this@SceneInvalidDialogActivity,
                        "homepage_scene_one_click_span_count"
                    )
                )
                // Item spacing is 10dp on phones and 20dp in pad mode, converted to pixels before
                // it is passed to the decoration.
                val dividerPx =
                    if (!PadWrapperUtil.isPadMode()) UIUtil.dp2px(
                        this@SceneInvalidDialogActivity,
                        10f
                    )
                    else UIUtil.dp2px(this@SceneInvalidDialogActivity, 20f)
                this.addItemDecoration(
                    SceneGridItemDecoration(this@SceneInvalidDialogActivity, dividerPx)
                )
            }
            // launchWhenStarted suspends collection while the activity is stopped and resumes it
            // when the activity starts again.
            lifecycleScope.launchWhenStarted {
                viewModel.invalidManualList.collect {
                    // A null value is ignored; an empty list finishes the activity. For example,
                    // emissions of null, then [a, b], then [] leave the screen untouched, then
                    // show two items, then close it.
                    if (it != null) {
                        if (it.isNullOrEmpty()) {
                            finish()
                        } else {
                            adapter.submitList(it)
                        }
                    }
                }
            }
        } else {
            val adapter =
                InvalidAutomationAdapter(object : OnInvalidAutomationClickListener {
                    override fun launchAutomationDetail(sceneId: String) {
                        // The tapped id is looked up in the flow's current value; if it is not
                        // found, the tap does nothing.
                        viewModel.invalidAutomationList.value?.find {
                            it.id == sceneId
                        }?.let {
                            // Automations need both admin permission and a passing geofence check
                            // before the detail page opens.
                            if (RelationUtil.hasAdminPermission(this@SceneInvalidDialogActivity) &&
                                it.conditions.validateGeoFencing(this@SceneInvalidDialogActivity)
                            ) {
                                MicroServiceUtil.getConstructService()?.launchSceneDetailActivity(
                                    this@SceneInvalidDialogActivity,
                                    sceneId
                                )
                            }
                        }
                    }
                })
            binding.rvSceneInvalid.apply {
                this.itemAnimator = null
                this.adapter = adapter
                this.layoutManager = GridLayoutManager(
                    this@SceneInvalidDialogActivity,
                    PadSceneUtil.getSpanCount(
                        PadWrapperUtil.isPadMode(),
                        this@SceneInvalidDialogActivity,
                        "homepage_scene_auto_card_span_count"
                    )
                )
                val dividerPx =
                    if (!PadWrapperUtil.isPadMode()) UIUtil.dp2px(
                        this@SceneInvalidDialogActivity,
                        10f
                    )
                    else UIUtil.dp2px(this@SceneInvalidDialogActivity, 20f)
                this.addItemDecoration(
                    SceneGridItemDecoration(this@SceneInvalidDialogActivity, dividerPx)
                )
            }
            lifecycleScope.launchWhenStarted {
                // Same handling as the manual branch: null is skipped, empty finishes, otherwise
                // the list is submitted to the adapter.
                viewModel.invalidAutomationList.collect {
                    if (it != null) {
                        if (it.isNullOrEmpty()) {
                            finish()
                        } else {
                            adapter.submitList(it)
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after the default back handling in super, so the SceneActivityUtil back step
        // follows the framework's own finish.
        SceneActivityUtil.back(this@SceneInvalidDialogActivity, 4)
    }

    override fun isDefaultScreenOrientation(): Boolean {
        // Only on API level 26 exactly is the orientation cleared to unspecified and false
        // returned; every other level returns true.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            return false
        }
        return true
    }

    override fun initSystemBarColor() {
        UIUtil.initSystemBarColorForDialogActivity(this, 0)
    }

    // Applies the theme's horizontal padding as start/end margins of the list.
    private fun resizeContainerMargin(view: View?) {
        view?.apply {
            val param = view.layoutParams
            // Margins are changed only for RelativeLayout params; any other params type is
            // reassigned unchanged.
            if (param is RelativeLayout.LayoutParams) {
                param.marginStart = TYThemeUtil.dp2px(view.context, TyTheme.getDimen("P4"))
                param.marginEnd = TYThemeUtil.dp2px(view.context, TyTheme.getDimen("P4"))
            }
            // Reassigning layoutParams requests a new layout, which makes the changed margins take
            // effect.
            this.layoutParams = param
        }
    }
}
