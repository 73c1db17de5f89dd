/*
 * Shows a full-screen dialog listing the condition types a scene can add, using the
 * SceneDetailViewModel shared with the host activity. onViewCreated asks the view model to load
 * the list, then collects conditionItemList and submits each emission to a DetailConditionAdapter.
 * A tapped item of type 99 updates the view model's edited condition, and any other type opens a
 * creation screen. A disabled item only shows a toast and leaves the dialog open; every other tap
 * dismisses it. On a tablet in landscape, the dialog window is resized to a width that
 * PadWrapperUtil supplies.
 */
package com.tuya.smart.scene.construct.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.ConditionDialogFragmentBinding
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.uispecs.component.util.DisplayUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

/**
 * Hilt generates the Hilt_ConditionDialogFragment base class, which lets activityViewModels
 * resolve the same SceneDetailViewModel instance the activity uses.
 */
@AndroidEntryPoint
class ConditionDialogFragment : Hilt_ConditionDialogFragment() {
    /**
     * Shared with the host activity.
     */
    private val viewModel: SceneDetailViewModel by activityViewModels()

    /**
     * Set in onCreateView, so fitPad and the listeners can only use it once the view exists.
     */
    private lateinit var binding: ConditionDialogFragmentBinding

    override fun getTheme(): Int {
        return R.style.FullDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ConditionDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fitPad()
        // A tap on the root view itself closes the dialog without choosing anything.
        binding.root.setOnClickListener {
            dismiss()
        }

        // The result comes back through conditionItemList, which is collected below. The flag
        // tells the loader whether geofence conditions are supported.
        viewModel.loadConditionItemList(MapUtil.isSupportGeofence(requireContext()))

        val adapter = DetailConditionAdapter(
            onConditionClickListener = { conditionItem ->
                if (conditionItem.type == 99) {
                    // The toast text depends on the scene. For example, an automation scene that
                    // already has two conditions gets the "not with other conditions" message. An
                    // empty or non-automation scene gets the generic unsupported message.
                    if (conditionItem.disable) {
                        val sceneBean: NormalScene? = viewModel.sceneDetail.value
                        val conditions = sceneBean?.getConditions()
                        UIUtil.showToast(
                            requireContext(), getString(
                                if (conditions != null && !conditions.isEmpty()
                                    && sceneBean?.sceneType() == SceneType.SCENE_TYPE_AUTOMATION
                                ) R.string.scene_maunal_execute_not_exsit_with_other else R.string.scene_action_not_support_this_condition
                            )
                        )
                        // Returning from the lambda skips dismiss(), so the dialog stays open
                        // after the toast.
                        return@DetailConditionAdapter
                    }
                    // Type 99 edits the scene held in the view model rather than opening a
                    // creation screen.
                    viewModel.updateEditCondition(conditionItem.type)
                } else {
                    if (conditionItem.disable) {
                        UIUtil.showToast(requireContext(), getString(R.string.ty_scene_not_support_add_the_condition))
                        return@DetailConditionAdapter
                    }
                    // Every other enabled type opens its own creation flow, chosen by the item's
                    // type.
                    SceneUtil.launchCreateCondition(conditionItem.type, requireContext())
                }
                dismiss()
            }
        )
        binding.rvDetailCondition.adapter = adapter

        // Collection pauses while the fragment is below STARTED, so submitList only runs when the
        // list can be seen.
        lifecycleScope.launchWhenStarted {
            viewModel.conditionItemList.collectLatest {
                adapter.submitList(it)
            }
        }
    }

    private fun fitPad() {
        // This guard prevents a crash in requireActivity() when the fragment is detached.
        if (!this.isAdded) {
            return
        }

        if ( PadWrapperUtil.isPadMode() && DisplayUtil.isLandscape(this.getContext()) ) {
            val layoutParams = binding.root.getLayoutParams()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val padPopupSizeSpec: IntArray = PadWrapperUtil.getPadPopupSizeSpec(requireActivity())
            // The width comes from the first entry of the pad size spec, and the height wraps the
            // content. The dialog and its window must exist at this point.
            dialog!!.window!!.setLayout(padPopupSizeSpec[0], ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.root.setLayoutParams(layoutParams)
        }
    }

}
