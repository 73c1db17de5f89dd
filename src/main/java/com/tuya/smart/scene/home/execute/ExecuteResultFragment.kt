/*
 * A dialog that shows the outcome of each action after a manual scene runs. newInstance puts the
 * scene id in the arguments bundle, onCreateView reads it, and onViewCreated passes it to the view
 * model to start monitoring. Two flows from the view model then fill the result list and the scene
 * name while the fragment is started. Closing the dialog, whether by the OK button or otherwise,
 * releases the view model's device monitor.
 */
package com.tuya.smart.scene.home.execute

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.ExecuteResultFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class ExecuteResultFragment : Hilt_ExecuteResultFragment() {
    private val viewModel by viewModels<ExecuteResultViewModel>()
    lateinit var binding: ExecuteResultFragmentBinding
    private lateinit var sceneId: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing argument falls back to an empty id instead of failing, and sceneId must be set
        // here before onViewCreated reads it.
        sceneId = arguments?.getString(EXTRA_MANUAL_ID) ?: ""
        binding = ExecuteResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val executeResultAdapter = ExecuteResultAdapter()
        binding.rvExecuteResult.adapter = executeResultAdapter
        binding.tvExecuteOk.setOnClickListener { dismiss() }
        // Monitoring starts before collection begins, and launchWhenStarted suspends collection
        // while the fragment is below STARTED.
        viewModel.monitorExecuteResult(sceneId)
        lifecycleScope.launchWhenStarted {
            viewModel.executeResultList.collect { resultList ->
                if (resultList.isNotEmpty()) {
                    resetContentLayoutHeight()
                    executeResultAdapter.submitList(resultList)
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.manualScene.collect {
                it?.name?.let { sceneName ->
                    binding.tvExecuteSceneName.text = sceneName
                }
            }
        }
    }

    /**
     * This only changes the width, and only in pad mode when the size spec has a first entry;
     * otherwise the same layout params are assigned back unchanged.
     */
    internal fun resetContentLayoutHeight() {
        binding.clContent.layoutParams = binding.clContent.layoutParams.apply {
            // On pads the popup width follows the pad popup size spec
            if (PadWrapperUtil.isPadMode()) {
                PadWrapperUtil.getPadPopupSizeSpec(requireActivity()).firstOrNull()?.let {
                    width = it
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Releasing before super stops monitoring whenever the dialog closes.
        viewModel.releaseDeviceMonitor()
        super.onDismiss(dialog)
    }

    companion object {
        private const val EXTRA_MANUAL_ID = "extra_manual_id"
        @JvmStatic
        fun newInstance(sceneId: String): ExecuteResultFragment {
            return ExecuteResultFragment().apply {
                arguments = bundleOf(EXTRA_MANUAL_ID to sceneId)
            }
        }
    }
}
