/*
 * Shows a scene dashboard as one RecyclerView that puts an optional recommendation adapter above a
 * manual-scene adapter. The view model owns the data. Four of its flows (recommend list, manual
 * list, navigation actions and unlike results) are collected while the view is started, and each
 * emission feeds an adapter, runs a navigation or shows a toast. User actions go back to the view
 * model: tapping a manual scene validates and runs it, and the recommendation menu calls unlike or
 * never-show. The result launcher is registered in onCreateView, which runs before onViewCreated
 * hands it to the recommendation adapter.
 */
package com.tuya.smart.scene.home.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import com.tuya.smart.scene.business.util.ExposeUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.OnItemExposeListener
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.core.mapToNormal
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.SceneDashboardFragmentBinding
import com.tuya.smart.scene.home.service.HomeAnalysisUtil
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.widget.common.action_sheet.TYCommonActionSheet
import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet
import com.tuya.smart.widget.common.toast.api.TYCommonToastStyleEnum
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class SceneDashboardFragment : Hilt_SceneDashboardFragment() {

    lateinit var binding: SceneDashboardFragmentBinding

    private val viewModel: SceneDashboardViewModel by viewModels()

    /**
     * Set in onCreateView; because it is lateinit, reading it before that call throws.
     */
    private lateinit var startForResult: ActivityResultLauncher<Intent>

    companion object {
        fun newInstance(): SceneDashboardFragment {
            val fragment = SceneDashboardFragment()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SceneDashboardFragmentBinding.inflate(inflater, container, false)
        // Registered again on each view creation. RESULT_OK reloads recommendations and opens the
        // scene tab, RESULT_FIRST_USER empties the recommend list, and any other code is ignored.
        startForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                when (it.resultCode) {
                    Activity.RESULT_OK -> {
                        viewModel.loadDashboardRecommendList()
                        RouterManager.launchSceneTab(requireContext())
                    }
                    Activity.RESULT_FIRST_USER -> {
                        viewModel.emptyDashboardRecommendList()
                    }
                    else -> {}
                }
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dashboardManualAdapter = DashboardManualAdapter { it, position ->
            viewModel.validateExecuteData(it.id, "home")
            HomeAnalysisUtil.homeNormalSceneClick(it, position)
        }
        // When recommendService is null this value is null, and the list shows only manual scenes.
        // The callback receives a recommendation id and opens the option sheet for it.
        val dashboardRecommendAdapter = MicroServiceUtil.recommendService?.providerDashboardRecommendAdapter(
            requireContext(),
            startForResult
        ) { id ->
            val arr = if (RelationUtil.isAdmin) {
                listOf(
                    getString(R.string.scene_un_interest),
                    getString(R.string.ty_home_dont_show_again)
                )
            } else {
                listOf(getString(R.string.scene_un_interest))
            }
            showBottomDialog(arr, id)
        }
        val exposeUtil = ExposeUtil()
        exposeUtil.setRecyclerItemExposeListener(binding.root, object : OnItemExposeListener {
            override fun onItemViewVisible(isViewVisible: Boolean, index: Int) {
                val list = viewModel.dashboardRecommendList.value
                // The index is used directly into the recommend list, and this guard skips the
                // first and last positions. With a list of 5, only indices 1 to 3 are reported; a
                // list of size 0, 1 or 2 reports nothing.
                if (index <= 0 || index >= list.size - 1) {
                    return
                }
                HomeAnalysisUtil.exposeHomeScene(list[index].mapToNormal(), index)
            }
        })
        val concatAdapter = if (dashboardRecommendAdapter != null) {
            ConcatAdapter(dashboardRecommendAdapter, dashboardManualAdapter)
        } else dashboardManualAdapter

        // Starts the load before the adapters are attached; the collectors below apply the result
        // once the view reaches STARTED.
        refreshRecommendData()

        binding.root.adapter = concatAdapter
        binding.root.itemAnimator = DefaultItemAnimator()
        binding.root.addItemDecoration(SceneDashBoardItemDecoration(requireContext()))

        // launchWhenStarted pauses collection while the view lifecycle is below STARTED. Each new
        // list also scrolls back to the top.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.dashboardRecommendList.collect {
                dashboardRecommendAdapter?.submitList(it)
                binding.root.scrollToPosition(0)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.navigationActions.collect { it.navigation(requireActivity(), childFragmentManager) }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.dashboardManualList.collect {
                dashboardManualAdapter.submitList(it)
                binding.root.scrollToPosition(0)
            }
        }
        // Only a succeeded result shows a toast; failures pass without feedback.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.unlikeRecommendResult.collect { result ->
                if (result.succeeded) {
                    UIUtil.showToast(
                        requireContext(),
                        getString(R.string.ty_scene_recom_not_interest_toast),
                        TYCommonToastStyleEnum.SUCCESS
                    )
                }
            }
        }
    }

    /**
     * Public, so code holding this fragment can ask for a fresh recommend list.
     */
    fun refreshRecommendData() {
        viewModel.loadDashboardRecommendList()

    }


    private fun showBottomDialog(arr: List<String>, id: Long) {
        TYCommonActionSheet.Builder(requireContext()).setOptions(
            arr
        ) { actionSheet, index, name ->
            when (index) {
                // The id comes from the recommendation adapter callback. neverShowScene takes no
                // id, and any other index does nothing.
                0 -> viewModel.unlikeRecommendScene(id)
                1 -> viewModel.neverShowScene()
                else -> {}
            }
        }.show()
    }

}
