/*
 * A dialog that lists the devices tied to one scene, for the scene id passed through newInstance
 * and kept in the fragment arguments. When the view is built it asks OfflineDeviceListModel to
 * load the devices, then collects invalidManualList and pushes each non-empty list into
 * SceneOfflineDeviceListAdapter. It widens the content area to the pad popup width before each
 * such submit. The help button opens a web page from RelationUtil and closes the dialog, while
 * cancel only closes it.
 */
package com.tuya.smart.scene.home.offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.SceneDialogFragmentOfflineDeviceListBinding
import com.tuya.smart.widget.toast.TYToastManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class SceneOfflineDeviceListDialogFragment : Hilt_SceneOfflineDeviceListDialogFragment() {
    private lateinit var sceneId: String
    private lateinit var binding: SceneDialogFragmentOfflineDeviceListBinding
    private val viewModel: OfflineDeviceListModel by viewModels()

    companion object {
        private const val EXTRA_SCENE_ID = "extra_scene_id"

        @JvmStatic
        fun newInstance(sceneId: String): SceneOfflineDeviceListDialogFragment {
            return SceneOfflineDeviceListDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_SCENE_ID, sceneId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If the arguments or the key are missing, an empty id is used and still passed to
        // loadOfflineDevice.
        sceneId = arguments?.getString(EXTRA_SCENE_ID) ?: ""
        binding = SceneDialogFragmentOfflineDeviceListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvHelp.setOnClickListener {
            gotoWeb()
        }

        val adapter = SceneOfflineDeviceListAdapter()
        binding.rvOfflineDevice.adapter = adapter
        viewModel.loadOfflineDevice(sceneId)
        // The collection runs only while the fragment is at least started, so emissions are
        // handled only while the dialog is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.invalidManualList.collect {
                // An empty emission is skipped, so the adapter keeps its last list and the layout
                // is not resized.
                if (it.isNotEmpty()) {
                    resetContentLayoutHeight()
                    adapter.submitList(it)
                }
            }
        }
    }

    internal fun resetContentLayoutHeight() {
        val layoutParams = binding.rlContent.layoutParams
        val isPad = PadWrapperUtil.isPadMode()
        if (isPad) {
            // Element 0 of the pad size spec is used as the width; outside pad mode the same
            // params are set back unchanged.
            layoutParams.width = PadWrapperUtil.getPadPopupSizeSpec(requireContext())[0]
        }
        binding.rlContent.layoutParams = layoutParams
    }


    private fun gotoWeb() {
        lifecycleScope.launchWhenCreated {
            try {
                val url = RelationUtil.getDeviceHelpUrl()
                // A blank URL does nothing, and the dialog stays open.
                if (url.isNotBlank()) {
                    RouterManager.launchWebContent(requireContext(), url)
                    dismiss()
                }
            } catch (e: Exception) {
                // An exception with a null message shows no toast.
                e.message?.let { errorMessage ->
                    TYToastManager.newBuilder(requireActivity()).content(errorMessage).show()
                }
            }
        }
    }
}
