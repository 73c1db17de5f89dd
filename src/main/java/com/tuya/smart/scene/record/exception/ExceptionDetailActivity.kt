/*
 * Shows the detail records behind one scene action as a list. A caller starts the screen through
 * the companion launcher, which puts the action id into the intent. onCreate reads that id back,
 * asks the view model to load the details for it, and collects the view model's list flow. Each
 * emitted list is pushed into the adapter, which diffs it and binds one row per detail.
 */
package com.tuya.smart.scene.record.exception

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.record.R
import com.tuya.smart.scene.record.databinding.SceneExceptionDetailActivityBinding
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class ExceptionDetailActivity : Hilt_ExceptionDetailActivity() {

    companion object {
        const val EXTRA_ACTION_ID = "extra_action_id"

        /**
         * The id goes under EXTRA_ACTION_ID, the same key onCreate reads back. A non-activity
         * context would also need a new-task flag, which is not set here.
         */
        fun launchExceptionDetailActivity(context: Context, actionId: String) {
            val intent = Intent(context, ExceptionDetailActivity::class.java)
            intent.putExtra(EXTRA_ACTION_ID, actionId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: SceneExceptionDetailActivityBinding

    private val viewModel: ExceptionDetailViewModel by viewModels()

    private var actionId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SceneExceptionDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra leaves actionId null, so initView skips loading and the list keeps its
        // initial empty value.
        actionId = intent.getStringExtra(EXTRA_ACTION_ID)
        initView()
    }

    private fun initView() {
        binding.toolbar
            .setTitle(R.string.ty_scene_error_detail)
            .addLeftAction(
                ToolbarBean(ToolbarActionType.Text, R.string.done, TextType.Normal) {
                    finish()
                }
            )

        val exceptionDetailAdapter = ExceptionDetailAdapter()
        binding.rvMessage.adapter = exceptionDetailAdapter
        // Loading starts before collection begins. This is harmless because the view model exposes
        // a StateFlow, and its current value is replayed to the collector once it starts.
        actionId?.let { viewModel.loadLogDetail(it) }

        // The collector starts when the lifecycle reaches CREATED. It first receives the empty
        // list the view model starts with, then each loaded list.
        lifecycleScope.launchWhenCreated {
            viewModel.logDetailList.collect {
                exceptionDetailAdapter.submitList(it)
            }
        }
    }

}
