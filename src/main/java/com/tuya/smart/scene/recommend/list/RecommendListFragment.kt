/*
 * Shows two stacked grids of scene cards, a collected grid above a recommended grid. Each grid is
 * a title adapter joined with a card adapter. The scene type read from the arguments decides which
 * pair of view-model flows is collected. Each list those flows emit fills both the title, which
 * shows only when the list is non-empty, and the cards. Tapping a card opens the detail screen,
 * and only taps and exposures in the recommended grid go to the analysis utility. onCreateView
 * must set sceneType and binding before onViewCreated reads them.
 */
package com.tuya.smart.scene.recommend.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.tuya.smart.TYThemeUtil
import com.tuya.smart.scene.business.util.ExposeUtil
import com.tuya.smart.scene.business.util.OnItemExposeListener
import com.tuya.smart.scene.business.util.PadSceneUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.recommend.R
import com.tuya.smart.scene.recommend.databinding.RecommendListFragmentBinding
import com.tuya.smart.scene.recommend.detail.RecommendDetailActivity
import com.tuya.smart.scene.recommend.service.RecommendAnalysisUtil
import com.tuya.smart.scene.recommend.widget.RecommendGridItemDecoration
import com.tuya.smart.theme.TyTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class RecommendListFragment : Hilt_RecommendListFragment() {

    private lateinit var binding: RecommendListFragmentBinding

    private val viewModel: RecommendListViewModel by viewModels()

    /**
     * Set in onCreateView from the stored integer, falling back to automation when getByValue
     * gives null.
     */
    private lateinit var sceneType: SceneType

    private lateinit var recommendListAdapter: RecommendListAdapter
    private lateinit var collectListAdapter: RecommendListAdapter
    private lateinit var recommendTitleAdapter: RecommendListTitleAdapter
    private lateinit var collectTitleAdapter: RecommendListTitleAdapter

    companion object {
        private const val EXTRA_RECOMMEND_TYPE = "extra_recommend_type"

        /**
         * Stores the type's integer value in the arguments so it survives recreation; onCreateView
         * maps it back.
         */
        fun newInstance(sceneType: SceneType): RecommendListFragment {
            return RecommendListFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_RECOMMEND_TYPE, sceneType.type)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The safe call yields null only when there is no arguments bundle, which leads to the
        // automation default.
        sceneType = SceneType.getByValue(arguments?.getInt(EXTRA_RECOMMEND_TYPE))
            ?: SceneType.SCENE_TYPE_AUTOMATION
        binding = RecommendListFragmentBinding.inflate(inflater, container, false)
        // Adjusts the root's margins before returning it, so the insets apply from the first
        // layout.
        resizeContainerMargin(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recommended-card taps are logged with their adapter position before the detail opens;
        // the collected adapter below opens the detail without logging.
        recommendListAdapter = RecommendListAdapter { recommendItem, position ->
            RecommendAnalysisUtil.sceneRecommendClick(recommendItem, position)
            launchRecommendDetail(recommendItem.id)
        }
        collectListAdapter = RecommendListAdapter { recommendItem, _ ->
            launchRecommendDetail(recommendItem.id)
        }
        recommendTitleAdapter = RecommendListTitleAdapter()
        collectTitleAdapter = RecommendListTitleAdapter()
        // In each joined adapter the title row comes first, so card positions start at 1.
        val collectListConcat = ConcatAdapter(collectTitleAdapter, collectListAdapter)
        val recommendListConcat = ConcatAdapter(recommendTitleAdapter, recommendListAdapter)
        val isPadMode = PadWrapperUtil.isPadMode()
        val spanCount = PadSceneUtil.getRecommendCardSpanCount(requireActivity(), isPadMode)
        val exposeUtil = ExposeUtil()
        exposeUtil.setRecyclerItemExposeListener(
            binding.rvRecommendList,
            object : OnItemExposeListener {
                override fun onItemViewVisible(isVisible: Boolean, position: Int) {
                    // Position 0 is the title row, so card index is position minus one. With 4
                    // cards, positions 1 to 4 map to currentList[0] to [3], and anything outside
                    // that range is ignored.
                    if (position >= 1 && position <= recommendListAdapter.currentList.size) {
                        RecommendAnalysisUtil.exposeRecommendList(recommendListAdapter.currentList[position - 1])
                    }
                }
            })

        binding.rvCollectList.apply {
            // With no item animator, resubmitted lists redraw without change animations.
            itemAnimator = null
            adapter = collectListConcat
            addItemDecoration(
                RecommendGridItemDecoration(
                    requireActivity(),
                    UIUtil.dp2px(
                        requireActivity(), if (PadWrapperUtil.isPadMode()) 20f else 10f
                    )
                )
            )
            // The title row at position 0 fills all spans while each card takes one. With
            // spanCount 2, the title gets a full row and cards sit two per row.
            layoutManager = GridLayoutManager(requireActivity(), spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0) spanCount else 1
                    }
                }
            }
        }

        binding.rvRecommendList.apply {
            itemAnimator = null
            adapter = recommendListConcat
            addItemDecoration(
                RecommendGridItemDecoration(
                    requireActivity(),
                    UIUtil.dp2px(
                        requireActivity(), if (!PadWrapperUtil.isPadMode()) 10f else 20f
                    )
                )
            )
            layoutManager = GridLayoutManager(requireActivity(), spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0) spanCount else 1
                    }
                }
            }
        }

        // launchWhenStarted pauses collection while the fragment is below STARTED. A collect call
        // suspends for as long as its flow keeps emitting, so the collected lists get a second
        // coroutine below. Types other than automation and manual collect nothing and leave both
        // grids empty.
        lifecycleScope.launchWhenStarted {
            when (sceneType) {
                SceneType.SCENE_TYPE_AUTOMATION -> {
                    viewModel.recommendAutomationList.collect {
                        inputRecommendData(it)
                    }
                }

                SceneType.SCENE_TYPE_MANUAL -> {
                    viewModel.recommendManualList.collect {
                        inputRecommendData(it)
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            when (sceneType) {
                SceneType.SCENE_TYPE_AUTOMATION -> {
                    viewModel.collectAutomationList.collect {
                        inputCollectData(it)
                    }
                }

                SceneType.SCENE_TYPE_MANUAL -> {
                    viewModel.collectManualList.collect {
                        inputCollectData(it)
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Opens the detail screen for the given id from the host activity, always passing the same
     * fixed source string.
     */
    private fun launchRecommendDetail(recommendId: Long) {
        RecommendDetailActivity.launchRecommendDetail(
            requireActivity(),
            recommendId,
            "smart"
        )
    }



    /**
     * The title list holds one string only when scenes exist, so an empty list hides both the
     * title row and the cards.
     */
    internal fun inputRecommendData(recommendList: List<RecommendScene>) {
        recommendTitleAdapter.submitList(
            if (recommendList.isEmpty()) emptyList() else
                listOf(getString(R.string.ty_recommend_scene))
        )
        recommendListAdapter.submitList(
            recommendList
        )
    }

    /**
     * Mirrors inputRecommendData for the collected grid: no title row appears when the list is
     * empty.
     */
    internal fun inputCollectData(collectList: List<RecommendScene>) {
        collectTitleAdapter.submitList(
            if (collectList.isEmpty()) emptyList() else
                listOf(getString(R.string.scene_collected))
        )
        collectListAdapter.submitList(
            collectList
        )
    }

    /**
     * Start and end margins both take the theme's P4 dimension converted to pixels. They change
     * only when the root's layout params are FrameLayout ones; other params are set back
     * unchanged.
     */
    private fun resizeContainerMargin(containerView: View?) {
        if (null != containerView) {
            val lp = containerView.layoutParams
            if (lp is FrameLayout.LayoutParams) {
                lp.marginStart = TYThemeUtil.dp2px(containerView.context, TyTheme.getDimen("P4"))
                lp.marginEnd = TYThemeUtil.dp2px(containerView.context, TyTheme.getDimen("P4"))
            }
            containerView.setLayoutParams(lp)
        }
    }


}
