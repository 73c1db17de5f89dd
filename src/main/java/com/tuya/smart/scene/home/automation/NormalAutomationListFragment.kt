/*
 * The fragment owns an AutomationListViewModel and a NormalAutomationAdapter whose card callbacks
 * call into that view model. Three coroutines collect while the fragment is started. The
 * automation list fills the grid and toggles the empty state; the invalid list sets the invalid
 * row's visibility and count; and each navigation action is run against the activity and this
 * fragment's child fragment manager.
 */
package com.tuya.smart.scene.home.automation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.PadSceneUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.NormalAutomationListFragmentBinding
import com.tuya.smart.scene.home.invalid.SceneInvalidDialogActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * The home's automations on the scene tab: a card each (tap: detail, switch: enable or disable),
 * the empty state with its "add" button, and the row that opens the invalid automations.
 */
@AndroidEntryPoint
class NormalAutomationListFragment : Hilt_NormalAutomationListFragment() {
    /**
     * Scoped to this fragment, not shared with the activity.
     */
    private val viewModel: AutomationListViewModel by viewModels()
    private lateinit var binding: NormalAutomationListFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NormalAutomationListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = NormalAutomationAdapter(object : OnAutomationClickListener {
            override fun launchAutomationDetail(sceneId: String) {
                viewModel.launchSceneDetail(sceneId)
            }

            // The card's switch goes to `validateSwitchEnable` with only the scene id.
            override fun switchEnable(sceneId: String) {
                viewModel.validateSwitchEnable(sceneId)
            }
        })
        // The column count comes from PadSceneUtil, given pad mode and a configuration key string.
        binding.rvNormalAutomation.layoutManager = GridLayoutManager(
            requireContext(),
            PadSceneUtil.getSpanCount(PadWrapperUtil.isPadMode(), requireContext(), "homepage_scene_auto_card_span_count")
        )
        binding.rvNormalAutomation.itemAnimator = null
        binding.rvNormalAutomation.adapter = adapter
        binding.tvAddScene.setOnClickListener {
            // If no construct service is returned, the tap does nothing.
            MicroServiceUtil.getConstructService()?.launchConstructGuideActivity(requireContext())
        }
        binding.viewInvalid.root.setOnClickListener {
            SceneInvalidDialogActivity.launchSceneInvalidDialogActivity(requireActivity(), false)
        }
        lifecycleScope.launchWhenStarted {
            viewModel.normalAutomationList.collect {
                adapter.submitList(it)
                // The empty state shows exactly when the submitted list is empty.
                binding.llAutomationEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.refreshInvalidAutomationCount.collect {
                binding.viewInvalid.root.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                // The tip carries the number of invalid automations; for example, three in the
                // list puts 3 into the string.
                binding.viewInvalid.tvTip.text = getString(R.string.scene_invalid_count, it.size)
            }
        }
        lifecycleScope.launchWhenStarted {
            // Each emitted action performs its own navigation, given the activity and this
            // fragment's child fragment manager.
            viewModel.navigationActions.collect { it.navigation(requireActivity(), childFragmentManager) }
        }
    }
}
