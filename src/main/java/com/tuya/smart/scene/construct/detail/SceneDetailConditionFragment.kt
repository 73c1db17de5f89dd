/*
 * Lists the conditions of the scene held in SceneDetailViewModel, opens the condition editor for a
 * tapped row unless its entity type is 99, and shows ConditionDialogFragment to add one. For
 * automations with more than one condition, a tip tells whether all or any must hold, and tapping
 * it asks the view model to switch the match type. Each emitted scene refills the list and updates
 * the empty text and the tip.
 */
package com.tuya.smart.scene.construct.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneDetailConditionFragmentBinding
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.constant.SceneType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * The condition part of the scene detail: the scene's conditions (tap to edit one), how they
 * combine (tap the tip to switch between any and all), and the button that adds one.
 */
@AndroidEntryPoint
class SceneDetailConditionFragment : Hilt_SceneDetailConditionFragment() {
    /**
     * Activity-scoped, so it is the same instance other fragments of this activity obtain.
     */
    private val viewModel: SceneDetailViewModel by activityViewModels()
    private lateinit var binding: SceneDetailConditionFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SceneDetailConditionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = SceneConditionAdapter(object : OnSceneDetailClickListener {
            override fun onConditionClick(index: Int) {
                // Ignores the tap when the scene is null or the index is past the end of its
                // conditions.
                val condition = viewModel.sceneDetail.value?.conditions?.getOrNull(index) ?: return
                // The one-click condition has nothing to edit.
                if (condition.entityType != 99) {
                    SceneUtil.launchEditCondition(condition, requireContext(), index)
                }
            }

            // Only conditions are listed here, so action taps are ignored.
            override fun onActionClick(index: Int) {
            }
        })
        binding.rvSceneDetailCondition.adapter = adapter
        binding.ivConditionAdd.setOnClickListener {
            ConditionDialogFragment().show(parentFragmentManager, ConditionDialogFragment::class.java.name)
        }
        binding.tvConditionTip.setOnClickListener {
            val scene = viewModel.sceneDetail.value ?: return@setOnClickListener
            // AND becomes OR; any other stored value, including OR or an unknown one, becomes AND.
            val match = if (scene.matchType == ConditionMatch.MATCH_TYPE_AND.type) ConditionMatch.MATCH_TYPE_OR else ConditionMatch.MATCH_TYPE_AND
            // Passes the current sticky flag back unchanged, so only the match type is updated.
            viewModel.updateSceneExtCondition(showTop = scene.isStickyOnTop, conditionMatch = match)
        }
        lifecycleScope.launchWhenStarted {
            viewModel.sceneDetail.collect { scene ->
                val conditions = scene?.conditions.orEmpty()
                adapter.submitList(conditions)
                binding.tvEmptyCondition.visibility = if (conditions.isEmpty()) View.VISIBLE else View.GONE
                val automation = scene?.sceneType() == SceneType.SCENE_TYPE_AUTOMATION
                // Shown only for automations with two or more conditions: one condition, or a
                // non-automation scene with three, hides it.
                binding.tvConditionTip.visibility = if (automation && conditions.size > 1) View.VISIBLE else View.GONE
                // Reads all for AND and any for every other value, including a null scene.
                binding.tvConditionTip.setText(
                    if (scene?.matchType == ConditionMatch.MATCH_TYPE_AND.type) R.string.scene_condition_match_all
                    else R.string.scene_condition_match_any
                )
            }
        }
    }
}
