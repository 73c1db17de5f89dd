/*
 * Lists the action kinds of the scene guide and opens the creation screen for the kind tapped. The
 * list follows the guide view model's action flow while the fragment is started, and a tap on a
 * manual item whose action type is "appPushTrigger" only shows a toast.
 */
package com.tuya.smart.scene.construct.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.ConstructActionFragmentBinding
import com.tuya.smart.scene.construct.detail.DetailActionAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * Second step of the scene guide: the action kinds; choosing one opens its page.
 */
@AndroidEntryPoint
class ConstructActionFragment : Hilt_ConstructActionFragment() {
    /**
     * Taken from the host activity, so each fragment of that activity asking for
     * ConstructGuideViewModel gets the same instance.
     */
    private val viewModel: ConstructGuideViewModel by activityViewModels()
    private lateinit var binding: ConstructActionFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConstructActionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = DetailActionAdapter { item ->
            // A one-click scene sends no message.
            if (item.actionType == "appPushTrigger" && item.isManual) {
                UIUtil.showToast(requireContext(), getString(R.string.scene_manual_not_support_message))
            } else {
                SceneUtil.launchCreateAction(item.actionType, requireContext(), null)
            }
        }
        binding.rvConstructAction.adapter = adapter
        // Collection suspends while the fragment is below STARTED and resumes afterwards, so
        // emissions reach the adapter only while it is at least started.
        lifecycleScope.launchWhenStarted {
            viewModel.actionItemList.collect { adapter.submitList(it) }
        }
    }
}
