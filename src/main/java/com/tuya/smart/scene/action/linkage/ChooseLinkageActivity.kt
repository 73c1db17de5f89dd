/*
 * Shows a list of scenes the user can pick as linkage actions and lets them confirm the choice.
 * The launch helper puts the scene type and a previously checked string into the Intent. onCreate
 * reads them back and has the view model load the list. Item taps go through the adapter callback
 * into the view model, and a collector on the view model's list redraws the screen. The Next
 * action saves through the view model and finishes with RESULT_OK, while leaving through back
 * reports failure to the RN router service.
 */
package com.tuya.smart.scene.action.linkage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.action.databinding.ChooseLinkageActivityBinding
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.widget.common.action_sheet.TYCommonActionSheet
import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class ChooseLinkageActivity : Hilt_ChooseLinkageActivity() {

    companion object {

        private const val EXTRA_NORMAL_TYPE = "extra_normal_type"

        private const val EXTRA_CHECKED_LIST = "extra_checked_String"

        /**
         * With a resultLauncher, the caller receives this activity's result; without one, the
         * activity is started plainly and its result is not delivered. checkedString is put into
         * the Intent even when it is null.
         */
        fun launchChooseLinkage(
            context: Context, sceneType: SceneType,
            resultLauncher: ActivityResultLauncher<Intent>? = null,
            checkedString: String? = null
        ) {
            val intent = Intent(context, ChooseLinkageActivity::class.java)
            intent.putExtra(EXTRA_NORMAL_TYPE, sceneType.type)
            intent.putExtra(EXTRA_CHECKED_LIST, checkedString)
            if (resultLauncher != null) {
                resultLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    private val viewModel: ChooseLinkageViewModel by viewModels()

    lateinit var binding: ChooseLinkageActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChooseLinkageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the stored int maps to no SceneType, the screen falls back to automation. That
        // fallback decides the empty text, the title, the toast and the tap handling below.
        val sceneType =
            SceneType.getByValue(
                intent.getIntExtra(
                    EXTRA_NORMAL_TYPE,
                    2
                )
            ) ?: SceneType.SCENE_TYPE_AUTOMATION

        val checkedString = intent.getStringExtra(EXTRA_CHECKED_LIST)
        // Loading starts before the collector below is registered, so the list may already hold
        // data when collection begins.
        viewModel.loadNormalList(sceneType, checkedString)

        binding.tvEmpty.text = resources.getString(
            if (sceneType == SceneType.SCENE_TYPE_AUTOMATION) {
                R.string.ty_no_smart
            }
            else {
                R.string.ty_no_manual
            }
        )

        binding.toolbar.setTitle(if (sceneType == SceneType.SCENE_TYPE_AUTOMATION) R.string.ty_choose_touch_smart else R.string.ty_choose_exe_secene)
            .addBackAction { onBackPressed() }
            .addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.next, TextType.Bold) {
                // An empty list also satisfies all{}, but the button is hidden in that case by the
                // collector. With at least one checked item, the selection is saved, RESULT_OK is
                // set and the screen closes.
                if (viewModel.linkageList.value.all {
                        !it.checked
                    }) {
                    UIUtil.showToast(
                        this,
                        getString(if (sceneType == SceneType.SCENE_TYPE_AUTOMATION) R.string.ty_scene_please_select_touch_smart else R.string.ty_scene_please_select_scene_smart)
                    )
                } else {
                    viewModel.saveLinkageAction()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
        // The callback receives the tapped item's id, its checked state and whether it contains a
        // geo condition.
        val adapter = ChooseLinkageAdapter { linkageId, checked, containGeo ->
            var type = ""
            when (sceneType){
                SceneType.SCENE_TYPE_AUTOMATION -> {
                    type = "automation"
                    if (containGeo) {
                        UIUtil.showTintDialog(
                            this,
                            getString(R.string.scene_can_not_add_location_auto)
                        )
                        // Returning here skips both the list update and the analytics event, so an
                        // automation with a geo condition can never be toggled.
                        return@ChooseLinkageAdapter
                    }else{
                        // For an unchecked automation, the boolean comes from the action sheet:
                        // the second option (position 1) passes true and the first passes false.
                        // The update runs only after the user picks, while the analytics event
                        // below fires at once.
                        if (!checked) {
                            // Let the user pick whether the automation gets disabled or enabled
                            TYCommonActionSheet.Builder(this)
                                .setOptions(
                                    listOf(
                                        getString(R.string.ty_disable),
                                        getString(R.string.ty_touch)
                                    )
                                ) { actionSheet: ITYCommonActionSheet?, position: Int, option: CharSequence? ->
                                    viewModel.updateLinkageList(
                                        linkageId,
                                        position == 1
                                    )
                                }
                                .show()
                        }else{
                            viewModel.updateLinkageList(
                                linkageId
                            )
                        }
                    }
                }
                else ->{
                    type = "yijianRun"
                    viewModel.updateLinkageList(
                        linkageId
                    )
                }
            }
            // The event records the tapped id together with the type label chosen in the branch
            // above.
            AnalysisUtil.eventMap("ty_bj5f6hffl3v51dbe9dl56fm6onkkvyof", mapOf("sceneId" to linkageId, "sceneType" to type))
        }
        binding.rvChooseLinkage.adapter = adapter

        // Collection runs only while the activity is at least started. An empty list hides the
        // RecyclerView and the Next action and is not submitted to the adapter.
        lifecycleScope.launchWhenStarted {
            viewModel.linkageList.collect {
                val empty = it.isEmpty()
                if (empty) {
                    binding.rlEmpty.visibility = View.VISIBLE
                    binding.rvChooseLinkage.visibility = View.GONE
                    binding.toolbar.getRightAction(0)?.visibility = View.GONE
                } else {
                    binding.rlEmpty.visibility = View.GONE
                    binding.rvChooseLinkage.visibility = View.VISIBLE
                    binding.toolbar.getRightAction(0)?.visibility = View.VISIBLE
                    adapter.submitList(it)
                }
            }
        }
    }

    /**
     * The toolbar back action also routes here, so both ways of leaving report failure for the
     * create and the edit router keys.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        MicroServiceUtil.getRnRouterService()?.callbackFailure("key_create_action_router")
        MicroServiceUtil.getRnRouterService()?.callbackFailure("key_edit_action_router")
    }

}
