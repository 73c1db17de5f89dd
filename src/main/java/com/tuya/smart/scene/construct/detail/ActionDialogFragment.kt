/*
 * Shows a full-screen dialog listing the actions that can be added to a scene, using the
 * SceneDetailViewModel it shares with the host activity. When the view is created, it asks the
 * view model to load the list. While the fragment is started, it feeds actionItemList into a
 * DetailActionAdapter and copies the scene type from sceneDetail into sceneType. Tapping an item
 * logs an analytics event with the scene type and position. A push action on a manual item is then
 * refused with a toast. Any other item starts the create flow for its action type with the gateway
 * id from the arguments. Both paths close the dialog.
 */
package com.tuya.smart.scene.construct.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.tuya.smart.scene.business.extensions.generatePosition
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.ActionDialogFragmentBinding
import com.tuya.smart.scene.core.getSceneType
import com.tuya.smart.uispecs.component.util.DisplayUtil

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class ActionDialogFragment : Hilt_ActionDialogFragment() {

    companion object {
        private const val EXTRA_GW_ID = "extra_gw_id"
        @JvmStatic
        fun newInstance(gwId: String?): ActionDialogFragment {
            return ActionDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_GW_ID, gwId)
                }
            }
        }
    }

    private lateinit var binding: ActionDialogFragmentBinding
    /**
     * Activity-scoped, so this dialog reads the same scene state as the screen that opened it.
     */
    private val viewModel: SceneDetailViewModel by activityViewModels()

    /**
     * Starts empty, then holds whatever the sceneDetail collector yields, including null. The
     * click handler adds it to the event map only when it is non-null.
     */
    var sceneType: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActionDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fitPad()
        viewModel.loadActionItemList()

        // Tapping the root view closes the dialog.
        binding.root.setOnClickListener { dismiss() }

        val detailActionAdapter = DetailActionAdapter {
            val eventExternalInfo = mutableMapOf<String, String>()
            sceneType?.let { eventExternalInfo["sceneType"] = it }
            eventExternalInfo["position"] = it.generatePosition()
            AnalysisUtil.eventMap(
                "ty_c0opvmcfwz7j6mkaxtymbs8qzibdbor1",
                eventExternalInfo
            )
            // Push actions cannot be added to a manual scene
            if (it.actionType == "appPushTrigger" && it.isManual) {
                UIUtil.showToast(
                    requireContext(),
                    getString(R.string.scene_manual_not_support_message)
                )
                dismiss()
            } else {
                SceneUtil.launchCreateAction(
                    it.actionType,
                    requireContext(),
                    arguments?.getString(EXTRA_GW_ID)
                )
                dismiss()
            }
        }
        binding.rvDetailAction.adapter = detailActionAdapter

        // Collection pauses while the fragment is below STARTED, so submitList runs only while the
        // dialog is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.actionItemList.collect {
                detailActionAdapter.submitList(it)
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.sceneDetail.collect {
                sceneType = it?.getSceneType()
            }
        }
    }

    override fun getTheme() = R.style.FullDialog

    /**
     * Sizing changes only in pad mode in landscape. The root wraps its height, and the dialog
     * window takes the first value of the pad popup spec as its width.
     */
    private fun fitPad() {
        // Returns early when the fragment is not attached, because requireActivity would throw.
        if (!isAdded) {
            return
        }
        val isPad = PadWrapperUtil.isPadMode()
        if (isPad && DisplayUtil.isLandscape(context)) {
            val params = binding.root.layoutParams
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT
            val intArray = PadWrapperUtil.getPadPopupSizeSpec(requireActivity())
            dialog!!.window!!.setLayout(intArray[0], FrameLayout.LayoutParams.WRAP_CONTENT)
            binding.root.layoutParams = params
        }
    }

}
