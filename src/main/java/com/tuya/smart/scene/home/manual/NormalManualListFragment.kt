/*
 * Fills a grid RecyclerView from ManualListViewModel and keeps it current by collecting three of
 * the view model's flows while the view is started. The adapter's callbacks send scene ids back to
 * the view model. Navigation actions emitted by the view model are then run against the hosting
 * activity and the child fragment manager. A BLE/IoT data listener on the view model is registered
 * once the view exists and removed as it is destroyed.
 */
package com.tuya.smart.scene.home.manual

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
import com.tuya.smart.scene.home.databinding.NormalManualListFragmentBinding
import com.tuya.smart.scene.home.invalid.SceneInvalidDialogActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * The home's one-click scenes on the scene tab: a card each (tap: run it, the corner: detail),
 * the empty state with its "add" button, and the row that opens the invalid scenes.
 */
@AndroidEntryPoint
class NormalManualListFragment : Hilt_NormalManualListFragment() {
    private val viewModel: ManualListViewModel by viewModels()
    private lateinit var binding: NormalManualListFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NormalManualListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = NormalManualAdapter(object : OnManualClickListener {
            override fun executeManual(sceneId: String) {
                viewModel.validateExecuteData(sceneId, "smartScene")
            }

            override fun launchManualDetail(sceneId: String) {
                viewModel.launchSceneDetail(sceneId)
            }
        })
        // The column count comes from PadSceneUtil, given the pad-mode flag and a span-count key.
        binding.rvNormalManual.layoutManager = GridLayoutManager(
            requireContext(),
            PadSceneUtil.getSpanCount(PadWrapperUtil.isPadMode(), requireContext(), "homepage_scene_one_click_span_count")
        )
        // With no item animator, list updates are applied without change animations.
        binding.rvNormalManual.itemAnimator = null
        binding.rvNormalManual.adapter = adapter
        binding.tvAddScene.setOnClickListener {
            // If getConstructService returns null, the tap does nothing.
            MicroServiceUtil.getConstructService()?.launchConstructGuideActivity(requireContext())
        }
        binding.viewInvalid.root.setOnClickListener {
            SceneInvalidDialogActivity.launchSceneInvalidDialogActivity(requireActivity(), true)
        }
        // Paired with the unregister call in onDestroyView, so each view holds one registration.
        viewModel.registerBleIotDataListener()
        // These collectors are tied to the view's lifecycle: they pause below STARTED and are
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.normalManualList.collect {
                adapter.submitList(it)
                // An empty list shows the empty-state block, and any rows hide it.
                binding.llManualEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.refreshInvalidManualCount.collect {
                // Only the size is used: for 3 invalid scenes the row shows with 3 in
                // scene_invalid_count, and for none the row is hidden.
                binding.viewInvalid.root.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                binding.viewInvalid.tvTip.text = getString(R.string.scene_invalid_count, it.size)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.navigationActions.collect { it.navigation(requireActivity(), childFragmentManager) }
        }
    }

    override fun onDestroyView() {
        // Undoes the onViewCreated registration; a recreated view registers again.
        viewModel.unregisterBleIotDataListener()
        super.onDestroyView()
    }
}
