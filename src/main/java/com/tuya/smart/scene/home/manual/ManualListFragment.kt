/*
 * Hosts the manual-scene tab. It wraps the content layout in a pull-to-refresh container, adds the
 * normal manual list as a child fragment, and adds a recommended-manual fragment when a recommend
 * service exists. It mirrors the refresh state held by SceneHomeViewModel. It listens on the SDK
 * event bus between onCreateView and onDestroyView, and a scroll-to-top event for manual scenes
 * scrolls the content to the top and asks the view model to reload.
 */
package com.tuya.smart.scene.home.manual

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
import com.tuya.smart.scene.home.databinding.ManualFragmentBinding
import com.tuya.smart.scene.home.tab.SceneHomeViewModel
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.uispecs.component.SwipeToLoadLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class ManualListFragment : Hilt_ManualListFragment(), IscrollToTopEvent {

    private val viewModel by viewModels<SceneHomeViewModel>()
    private lateinit var binding: ManualFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registering here pairs with the unregister in onDestroyView, so each created view
        // subscribes once and stops receiving events when its view is torn down.
        TuyaSdk.getEventBus().register(this)
        binding = ManualFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val swipeRefreshLayout = binding.root.findViewById<SwipeToLoadLayout>(R.id.swipe_layout_container)
        // The content layout is inflated without a parent and handed to the swipe layout as its
        // target view, so the refresh gesture tracks this child's scrolling.
        val childView = View.inflate(requireContext(), R.layout.manual_fragment_content, null)
        swipeRefreshLayout.addView(childView)
        swipeRefreshLayout.setTargetView(childView)
        swipeRefreshLayout.isLoadMoreEnabled = false
        swipeRefreshLayout.setRefreshFinalDragOffset(viewModel.maxRefreshFinalDragOffset)
        // After recreation the child fragment manager restores its fragments itself, so adding
        // only when the container is empty avoids stacking a second list on top.
        if (childFragmentManager.findFragmentById(R.id.fcv_normal_manual_fragment) == null) {
            childFragmentManager.beginTransaction().setReorderingAllowed(true)
                .add(R.id.fcv_normal_manual_fragment, NormalManualListFragment()).commit()
        }
        if (childFragmentManager.findFragmentById(R.id.fcv_recommend_manual_fragment) == null) {
            // With no recommend service the recommend container stays empty.
            MicroServiceUtil.getRecommendService()?.let {
                childFragmentManager.beginTransaction().setReorderingAllowed(true)
                    .add(R.id.fcv_recommend_manual_fragment, it.providerRecommendManualFragment()).commit()
            }
        }
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.onSwipeRefresh()
        }

        // Collection pauses below STARTED and is cancelled with the view's lifecycle, so the
        // spinner is only updated while this view exists.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.swipeRefreshing.collect {
                swipeRefreshLayout.isRefreshing = it
            }
        }
    }


    override fun onDestroyView() {
        TuyaSdk.getEventBus().unregister(this)
        super.onDestroyView()
    }

    override fun onEvent(model: ScrollToTopModel) {
        if (model.sceneType == SceneType.SCENE_TYPE_MANUAL) {
            val scrollView = binding.root.findViewById<NestedScrollView>(R.id.nested_scroll_view)
            scrollView?.let {
                it.smoothScrollTo(0, 0)
            }
            viewModel.refreshDataWheneSaveRecommend()
        }
    }


}
