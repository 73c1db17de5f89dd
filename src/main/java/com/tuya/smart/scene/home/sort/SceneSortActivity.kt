/*
 * Lists one kind of scene from SceneSortViewModel and lets the user reorder the rows by dragging
 * or delete a scene. The activity keeps no list of its own. Each drag writes a reordered copy into
 * the view model through updateNormalList, and the adapter and the empty label redraw only from
 * what normalList emits. The toolbar's right action hands saving to sortNormalList. The screen
 * closes itself when sortResult emits Result.Success.
 */
package com.tuya.smart.scene.home.sort

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.SceneSortActivityBinding
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * Manages the automations or the one-click scenes of the home: drag a row to reorder (saved with
 * "done"), or delete a scene after confirming.
 */
@AndroidEntryPoint
class SceneSortActivity : Hilt_SceneSortActivity() {
    companion object {
        private const val EXTRA_SCENE_TYPE = "extra_scene_type"

        /**
         * Passes the enum's int type as the extra; onCreate maps that int back to a SceneType with
         * SceneType.getByValue.
         */
        fun launchSceneSort(context: Context, sceneType: SceneType) {
            context.startActivity(Intent(context, SceneSortActivity::class.java).putExtra(EXTRA_SCENE_TYPE, sceneType.type))
        }
    }

    private val viewModel: SceneSortViewModel by viewModels()
    private lateinit var binding: SceneSortActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SceneSortActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra defaults to the manual type's value. An int with no matching SceneType
        // makes getByValue return null, which also falls back to SCENE_TYPE_MANUAL.
        val sceneType = SceneType.getByValue(intent.getIntExtra(EXTRA_SCENE_TYPE, SceneType.SCENE_TYPE_MANUAL.type))
            ?: SceneType.SCENE_TYPE_MANUAL
        binding.toolbar.setTitle(R.string.ty_scene_menu_manage).addBackAction {
            finish()
        }.addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.done, TextType.Bold) {
            // Only asks the view model to save the current order. Closing the screen waits for the
            // success result collected further down.
            viewModel.sortNormalList()
        })
        // The adapter passes a scene to this lambda. The dialog quotes the scene's name, or shows
        // an empty pair of quotes when the name is null. Only onConfirm calls deleteScene, and it
        // passes just the id.
        val adapter = SceneSortAdapter { scene ->
            UIUtil.showConfirmDialog(
                this, getString(R.string.ty_delete_scene_tips),
                String.format(getString(R.string.ty_sure_delete_scene), "\"" + (scene.name ?: "") + "\""),
                onConfirm = { viewModel.deleteScene(scene.id) }
            )
        }
        binding.rvSortList.layoutManager = LinearLayoutManager(this)
        binding.rvSortList.adapter = adapter
        // Drag flags are UP or DOWN and swipe flags are 0, so rows move only vertically and
        // onSwiped has nothing to handle.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                // Each move step works on a fresh copy of the current list: it removes the item at
                // the source position and inserts it at the target. For example, [A, B, C] with
                // from 0 and to 2 becomes [B, C] and then [B, C, A].
                val list = viewModel.normalList.value.toMutableList()
                val moved = list.removeAt(from.bindingAdapterPosition)
                list.add(to.bindingAdapterPosition, moved)
                // Returning true accepts the move. The visible reorder comes back through
                // normalList and submitList.
                viewModel.updateNormalList(list)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }).attachToRecyclerView(binding.rvSortList)
        // Collection runs only while the activity is at least started. Each emitted list replaces
        // the adapter contents, and the empty label shows only for an empty list.
        lifecycleScope.launchWhenStarted {
            viewModel.normalList.collect {
                adapter.submitList(it)
                binding.tvSceneEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.sortResult.collect {
                // Any result other than Result.Success is ignored, so the screen stays open.
                if (it is Result.Success) finish()
            }
        }
        viewModel.loadNormalList(sceneType)
    }
}
