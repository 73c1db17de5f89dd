/*
 * Hosts the automation tab: a pull-to-refresh layout wraps a content view that contains two child
 * fragment slots, one for the normal automation list and one for recommendations. Swipe gestures
 * are passed to the shared SceneHomeViewModel, and its swipeRefreshing flow drives the spinner
 * back. The fragment also listens on the SDK event bus for scroll-to-top requests. It registers
 * when the view is created and unregisters when the view is destroyed.
 */
package com.tuya.smart.scene.home.automation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.eventbus.IscrollToTopEvent
import com.tuya.smart.scene.business.eventbus.ScrollToTopModel
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.AutomationFragmentBinding
import com.tuya.smart.scene.home.tab.SceneHomeViewModel
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.uispecs.component.SwipeToLoadLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class AutomationListFragment : Hilt_AutomationListFragment(), IscrollToTopEvent {
    /**
     * Scoped to this fragment through viewModels, so it survives configuration changes along with
     * the fragment.
     */
    private val viewModel by viewModels<SceneHomeViewModel>()
    private lateinit var binding: AutomationFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registering here pairs with the unregister in onDestroyView, so events reach onEvent
        // only while a view exists.
        TuyaSdk.getEventBus().register(this)
        binding = AutomationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The content layout is inflated and added in code. setTargetView then tells the swipe
        // layout which child it tracks for the drag gesture.
        val swipeRefreshLayout = binding.root.findViewById<SwipeToLoadLayout>(R.id.swipe_layout_container).apply {
        val contentView = View.inflate(requireContext(), R.layout.automation_fragment_content, null)
        addView(contentView)
        setTargetView(contentView)
        setLoadMoreEnabled(false)
        setRefreshFinalDragOffset(viewModel.maxRefreshFinalDragOffset)
    }

        // Fragments are added in onViewCreated only when the child fragment manager does not
        // already hold one for the container.
        if (childFragmentManager.findFragmentById(R.id.fcv_normal_automation_fragment) == null) {
            childFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.fcv_normal_automation_fragment, NormalAutomationListFragment())
                .commit()
        }

        // The recommendation list is only shown when its micro service is available
        MicroServiceUtil.recommendService?.takeIf {
            // The check also skips the add when the fragment manager has already restored a
            // recommendation fragment, which avoids a duplicate after recreation.
            childFragmentManager.findFragmentById(R.id.fcv_recommend_automation_fragment) == null
        }?.let {
            childFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.fcv_recommend_automation_fragment, it.providerRecommendAutomationFragment())
                .commit()
        }

        swipeRefreshLayout.setOnRefreshListener {
            viewModel.onSwipeRefresh()
        }


        // Collects only while the view is at least started. Each emitted Boolean shows or hides
        // the refresh spinner.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.swipeRefreshing.collect {
                swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    override fun onDestroyView() {
        // Unregistering before super keeps events from arriving while the view is being torn down.
        TuyaSdk.getEventBus().unregister(this)
        super.onDestroyView()
    }

    override fun onEvent(model: ScrollToTopModel) {
        // Events for other scene types are ignored.
        if (model.sceneType == SceneType.SCENE_TYPE_AUTOMATION) {
            // The safe call skips scrolling if the layout holds no such scroll view.
            binding.root.findViewById<NestedScrollView>(R.id.nested_scroll_view)?.smoothScrollTo(0,0)
            viewModel.refreshDataWheneSaveRecommend()
        }
    }

    companion object {
        fun newInstance() = AutomationListFragment()
    }
}
