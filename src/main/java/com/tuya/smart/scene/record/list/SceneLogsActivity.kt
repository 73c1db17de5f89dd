/*
 * Shows a paged list of scene execution logs with pull-to-refresh and loading more at the end of
 * the list. The activity inflates its binding, wires the adapter and scroll listener, then asks
 * SceneLogsViewModel for the first load. It collects the view model's flows for the log list, the
 * refresh state, toast messages and a scene to open. Row clicks go back to the view model or open
 * SceneLogDetailActivity.
 */
package com.tuya.smart.scene.record.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.record.R
import com.tuya.smart.scene.record.databinding.SceneLogsActivityBinding
import com.tuya.smart.scene.record.detail.SceneLogDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class SceneLogsActivity : Hilt_SceneLogsActivity() {

    val viewModel: SceneLogsViewModel by viewModels()
    /**
     * Assigned in onCreate before initView runs, so every later use sees the inflated layout.
     */
    lateinit var binding: SceneLogsActivityBinding

    companion object {

        fun launchSceneLogs(context: Context) {
            val intent = Intent(context, SceneLogsActivity::class.java)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SceneLogsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter and collectors are set up before the first load is requested.
        initView()
        initData()
        AnalysisUtil.eventMap("ty_wqp0kytssrrhfwem5t8110fn19aghkrb")
    }

    private fun initData() {
        viewModel.loadSceneLogs()
    }

    private fun initView() {
        binding.toolbar.setTitle(R.string.ty_scene_menu_log).addBackAction {
            finish()
        }
        val logAdapter = SceneLogsAdapter(object : SceneLogItemClickListener {
            override fun onItemClick(sceneId: String) {
                // Users without admin permission get no response when they tap a row.
                if (RelationUtil.hasAdminPermission(this@SceneLogsActivity)) {
                    viewModel.checkSceneAndAutoDetail(sceneId)
                }
            }

            // A row with a null eventId opens nothing.
            override fun onClickCheckLogDetail(eventId: String?) {
                eventId?.let {
                    SceneLogDetailActivity.launchLogDetail(this@SceneLogsActivity, eventId)
                }
            }

        })
        val layoutManager = LinearLayoutManager(this)
        // Loads the next page once the list has been scrolled up to its last item
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            // Holds the direction of the most recent scroll. A positive dy means the list moved
            // toward its end.
            var isSlidingUpward = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    val itemCount = layoutManager.itemCount
                    // Example with 20 items: paging triggers only when the scroll stops with item
                    // 19 fully visible after a downward-content scroll. If the last item is only
                    // partly shown, the found position is smaller and nothing loads.
                    if (lastVisibleItemPosition == itemCount - 1 && isSlidingUpward) {
                        viewModel.loadSceneLogs(true)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isSlidingUpward = dy > 0
            }
        }
        with(binding.rvMessage) {
            this.layoutManager = layoutManager
            addOnScrollListener(onScrollListener)
            adapter = logAdapter
        }
        // Each collector suspends while the lifecycle is below CREATED and resumes when it
        // returns.
        lifecycleScope.launchWhenCreated {
            viewModel.normalScene.collect {
                // Null emissions are skipped. A scene opens only if the construct service is
                // available.
                if (it != null) {
                    MicroServiceUtil.getConstructService()
                        ?.launchSceneDetailActivity(this@SceneLogsActivity, it.id)
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.logNavigationAction.collect {
                // The first value of the pair is a string resource id, and the second is passed
                // straight to showToast.
                UIUtil.showToast(
                    this@SceneLogsActivity,
                    getString(it.first),
                    it.second
                )
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.logStatusList.collect {
                if (it.isEmpty()) {
                    binding.tvMessageNone.visibility = View.VISIBLE
                } else {
                    binding.tvMessageNone.visibility = View.GONE
                }
                logAdapter.submitList(it)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.loadState.collect {
                // The spinner follows the first flag only when the second flag is false. Otherwise
                // the indicator is left as it is.
                if (!it.second) {
                    binding.refreshMessage.isRefreshing = it.first
                }
            }
        }
        binding.refreshMessage.setOnRefreshListener {
            // Pull-to-refresh calls loadSceneLogs without the true argument that the scroll
            // listener uses for paging.
            viewModel.loadSceneLogs()
        }
        binding.refreshMessage.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_blue_light,
            android.R.color.holo_orange_light
        )
    }

    override fun onDestroy() {
        // Removes the scroll listener, which holds the layout manager and view model, before the
        // activity is torn down.
        binding.rvMessage.clearOnScrollListeners()
        super.onDestroy()
    }
}
