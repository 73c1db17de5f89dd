/*
 * Shows the first guide step as two lists: extra condition items, whose tap is handed to the guide
 * view model, and condition kinds from the view model's flow, whose tap opens that kind's creation
 * screen through SceneUtil. The view model is shared with the host activity.
 */
package com.tuya.smart.scene.construct.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.construct.databinding.ConstructConditionFragmentBinding
import com.tuya.smart.scene.construct.detail.DetailConditionAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * First step of the scene guide: the one-click condition and the condition kinds the home
 * offers; choosing one starts the scene being built.
 */
@AndroidEntryPoint
class ConstructConditionFragment : Hilt_ConstructConditionFragment() {
    private val viewModel: ConstructGuideViewModel by activityViewModels()
    private lateinit var binding: ConstructConditionFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConstructConditionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap here opens nothing itself; it passes the item's type to createManualCondition.
        val extAdapter = ExtConstructConditionAdapter { type -> viewModel.createManualCondition(type) }
        binding.rvExtConstructCondition.adapter = extAdapter
        // Read once per view creation from a plain list, so later changes reach the screen only
        // when the view is made again.
        extAdapter.submitList(viewModel.extConditionItemList)
        val adapter = DetailConditionAdapter { item -> SceneUtil.launchCreateCondition(item.type, requireContext()) }
        binding.rvConstructCondition.adapter = adapter
        lifecycleScope.launchWhenStarted {
            viewModel.conditionItemList.collect { adapter.submitList(it) }
        }
    }
}
