/*
 * Lists the actions of the scene held in SceneDetailViewModel, opens the action editor for a
 * tapped row, and shows ActionDialogFragment, given the view model's gwId, to add one. Each scene
 * emitted while the fragment is started refills the list and shows the empty text when there are
 * no actions.
 */
package com.tuya.smart.scene.construct.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.construct.databinding.SceneDetailActionFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * The action part of the scene detail: the scene's actions (tap to edit one) and the button that
 * adds one.
 */
@AndroidEntryPoint
class SceneDetailActionFragment : Hilt_SceneDetailActionFragment() {
    /**
     * Taken from the host activity's ViewModelStore, so fragments of the same activity share one
     * instance.
     */
    private val viewModel: SceneDetailViewModel by activityViewModels()
    private lateinit var binding: SceneDetailActionFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SceneDetailActionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = SceneActionAdapter(object : OnSceneDetailClickListener {
            // This list holds only actions, so condition taps are ignored.
            override fun onConditionClick(index: Int) {
            }

            override fun onActionClick(index: Int) {
                // A null scene or an index past the end, such as 2 in a two-action list, ends the
                // tap with nothing opened.
                val action = viewModel.sceneDetail.value?.actions?.getOrNull(index) ?: return
                SceneUtil.launchEditAction(action, requireContext(), index)
            }
        })
        binding.rvSceneDetailAction.adapter = adapter
        binding.ivActionAdd.setOnClickListener {
            ActionDialogFragment.newInstance(viewModel.gwId).show(parentFragmentManager, ActionDialogFragment::class.java.name)
        }
        lifecycleScope.launchWhenStarted {
            viewModel.sceneDetail.collect { scene ->
                val actions = scene?.actions.orEmpty()
                // A null scene is treated as no actions, so the list empties and the empty text
                // shows.
                adapter.submitList(actions)
                binding.tvEmptyAction.visibility = if (actions.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
