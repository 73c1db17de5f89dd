/*
 * Shows a modal progress dialog while a scene is being validated or deleted. newInstance stores
 * the operation type and scene name in the fragment arguments. onViewCreated reads them back to
 * fill the scene title and to choose between the deleting and validating messages. It also starts
 * a looping icon animation and blocks dismissal by touching outside the dialog. So callers must
 * build the fragment through newInstance, or the title is left empty and the validating message is
 * shown.
 */
package com.tuya.smart.scene.construct.zigbee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneDialogZigbeeValidateBinding
import com.tuya.smart.scene.model.constant.SceneValidateType

internal class SceneZigbeeValidateDialogFragment : DialogFragment() {
    private lateinit var binding: SceneDialogZigbeeValidateBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SceneDialogZigbeeValidateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // If arguments are missing, this sets a null text, so the title shows empty.
            tvSceneName.text = arguments?.getString(EXTRA_SCENE_NAME)

            ivValidateAnim.startAnimation(AnimationUtils.loadAnimation(requireContext(),
            R.anim.anim_scene_zigbee_alpha))

            // This only blocks outside touches; back-press cancelling is not disabled here. The
            // safe call skips this when the fragment is embedded and has no dialog.
            dialog?.setCanceledOnTouchOutside(false)
            // getInt returns 0 when the key is absent, so the deleting text appears only when the
            // stored type equals TYPE_DELETE.type.
            tvIsValidating.text =  requireContext().getString(if(arguments?.getInt(EXTRA_VALIDATE_TYPE)
            == SceneValidateType.TYPE_DELETE.type) {
                R.string.scene_is_deleting
            } else {
                R.string.scene_is_validating
            })
        }
    }

    companion object {
        private const val EXTRA_VALIDATE_TYPE = "extra_validate_tip"
        private const val EXTRA_SCENE_NAME = "extra_scene_name"
        @JvmStatic
        fun newInstance(type: Int, sceneName: String): SceneZigbeeValidateDialogFragment {
            return SceneZigbeeValidateDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_VALIDATE_TYPE, type)
                    putString(EXTRA_SCENE_NAME, sceneName)
                }
            }
        }
    }
}
