/*
 * Shows a modal result dialog after a Zigbee scene validation, reading the result from the
 * activity-scoped SceneDetailViewModel. onViewCreated sizes the dialog to the task count, picks a
 * title and lists successful tasks before failed ones. Both buttons call back into the shared view
 * model, either retrying with the same type or saving, and then dismiss.
 */
package com.tuya.smart.scene.construct.zigbee

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneDialogZigbeeValidateResultBinding
import com.tuya.smart.scene.construct.detail.SceneDetailViewModel
import com.tuya.smart.scene.model.constant.SceneValidateType
import com.tuya.smart.scene.model.device.SceneZigbeeValidateDialogBean

class SceneZigbeeValidateResultDialogFragment : DialogFragment() {
    private lateinit var binding: SceneDialogZigbeeValidateResultBinding

    /**
     * Activity-scoped, so the result read here and the retry and save calls use the same instance
     * as the host activity.
     */
    private val viewModel by activityViewModels<SceneDetailViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = SceneDialogZigbeeValidateResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sceneZigbeeValidateDialogAdapter = SceneZigbeeValidateDialogAdapter()
        binding.rvSceneTask.adapter = sceneZigbeeValidateDialogAdapter

        // With no result, the list stays empty and neither button gets a listener.
        val bean = viewModel.validSceneResult.value
        if (bean != null) {
            resetContentLayoutHeight(bean.failTasks.size + bean.successTasks.size)
            val titleRes =
                if (bean.successTasks.isNullOrEmpty()) R.string.scene_unestablished else when (bean.type) {
                    SceneValidateType.TYPE_CREAT.type -> R.string.scene_added
                    SceneValidateType.TYPE_EDIT.type -> R.string.scene_updated
                    else -> -1
                }
            if (titleRes != -1) {
                binding.tvSceneName.text = requireContext().resources.getString(titleRes)
            }
            // Retry is offered only when a task failed and the type is not delete; the divider is
            // hidden with it.
            if (bean.failTasks.isNullOrEmpty() || bean.type == SceneValidateType.TYPE_DELETE.type) {
                binding.tvRetry.visibility = View.GONE
                binding.vLineVertical.visibility = View.GONE
            }
            val list = mutableListOf<SceneZigbeeValidateDialogBean>()
            list.addAll(bean.successTasks)
            list.addAll(bean.failTasks)
            sceneZigbeeValidateDialogAdapter.submitList(list)
            binding.tvRetry.setOnClickListener {
                viewModel.retryValidateZigbeeScene(bean.type)
                dismiss()
            }
            binding.tvKnown.setOnClickListener {
                viewModel.saveScene(false)
                dismiss()
            }
        }
        // An outside tap can't close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Heights are in dp: 3 items give 119+120=239, above MINHEIGHT, so the content is 239 and the
     * list 120; 12 items give 599, capped at 550 with the list cut by 49 to 431; 2 items give 199,
     * so the layout heights stay unchanged.
     */
    private fun resetContentLayoutHeight(size: Int) {
        val contentLayoutParam = binding.rlContent.layoutParams
        val listLayoutParam = binding.rvSceneTask.layoutParams

        if (PadWrapperUtil.isPadMode()) {
            // In pad mode the first value of the popup size spec sets the width of both the
            // content and the list.
            PadWrapperUtil.getPadPopupSizeSpec(requireActivity()).firstOrNull()?.let { width ->
                contentLayoutParam.width = width
                listLayoutParam.width = width
            }
        }

        val itemHeight = 40
        // Height (dp) of the dialog without any list items
        val minHeight = 119

        val content = itemHeight * size
        var contentHeight = minHeight + content
        if (contentHeight > MINHEIGHT) {
            var listHeight = content
            if (contentHeight > MAXHEIGHT) {
                listHeight -= (contentHeight - MAXHEIGHT)
                contentHeight = MAXHEIGHT
            }
            contentLayoutParam.height =
                UIUtil.dp2px(requireContext(), contentHeight)
            listLayoutParam.height = UIUtil.dp2px(requireContext(), listHeight)
        }
        binding.rlContent.layoutParams = contentLayoutParam
        binding.rvSceneTask.layoutParams = listLayoutParam
    }

    companion object {
        const val MAXHEIGHT = 550
        const val MINHEIGHT = 215
    }
}
