/*
 * Shows the failed actions of one scene execution record in a dialog over this activity, then
 * closes the activity. onCreate reads the event id from the intent and asks SceneLogsViewModel to
 * load the details. It then collects executeLogDetailList while the activity is started. A
 * non-empty success fills a list inside a confirm dialog, while an error or an empty list shows a
 * not-found toast and finishes. Tapping an underlined row opens ExceptionDetailActivity for that
 * action id and finishes this activity, and dismissing the dialog also finishes it.
 */
package com.tuya.smart.scene.record.detail

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.record.R
import com.tuya.smart.scene.record.databinding.LogDetailListBinding
import com.tuya.smart.scene.record.databinding.SceneLogDetailActivityBinding
import com.tuya.smart.scene.record.exception.ExceptionDetailActivity
import com.tuya.smart.scene.record.list.SceneLogsViewModel
import com.tuya.smart.widget.common.dialog.TYCommonDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/***
 *  场景执行记录详情页面，用于展示执行失败的设备具体的错误信息，点击后可跳转异常详情
 */
@AndroidEntryPoint
class SceneLogDetailActivity : Hilt_SceneLogDetailActivity() {
    private lateinit var binding: SceneLogDetailActivityBinding
    private val viewModel: SceneLogsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SceneLogDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is null when the intent has no such extra, and it is passed on unchanged.
        val eventId = intent.getStringExtra(EXTRA_EVENT_ID)
        viewModel.getSceneLogDetail(eventId)

        // One adapter is shared by every dialog built below, so each success result resubmits its
        // list to this same adapter.
        val logDetailAdapter =
            SceneLogDetailAdapter { actionId->
                ExceptionDetailActivity.launchExceptionDetailActivity(this, actionId)
                finish()
            }

        // Collection pauses while the activity is below STARTED and resumes when it is started
        // again.
        lifecycleScope.launchWhenStarted {
            viewModel.executeLogDetailList.collect { result ->
                when (result) {
                    // While loading, nothing is shown until a later result arrives.
                    Result.Loading -> {}
                    is Result.Error -> emptyFinish()
                    is Result.Success -> {
                        if (result.data.isNotEmpty()) {
                            // Outside touches do not dismiss this dialog, and any dismissal runs
                            // the listener that finishes the activity.
                            TYCommonDialog.Builder(this@SceneLogDetailActivity)
                                .setTitle(getString(R.string.scene_log_exec_failure))
                                .setCustomView(LogDetailListBinding.inflate(layoutInflater, null, false).apply {
                                    root.adapter = logDetailAdapter
                                    logDetailAdapter.submitList(result.data)
                                }.root)
                                .setDismissOnTouchOutside(false)
                                .setPositiveButton(getString(R.string.ty_confirm))
                                .setOnDismissListener {
                                    finish()
                                }
                                .show()
                        } else {
                            emptyFinish()
                        }
                    }
                    else -> { }
                }
            }
        }
    }

    /**
     * On API level 26 only, this resets the requested orientation to unspecified and returns
     * false. Every other level returns true and leaves the orientation alone.
     */
    override fun isDefaultScreenOrientation(): Boolean =
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            false
        } else {
            true
        }

    override fun initSystemBarColor() {
        UIUtil.initSystemBarColorForDialogActivity(this, Color.TRANSPARENT)
    }

    /**
     * Shared by the error and empty-list paths: it shows the not-found tip, then closes the
     * activity.
     */
    private fun emptyFinish() {
        val tips = getString(R.string.ty_scene_log_not_found)
        UIUtil.showToast(this, tips)
        finish()
    }

    companion object {
        const val EXTRA_EVENT_ID = "extra_event_id"
        /**
         * The event id is stored under EXTRA_EVENT_ID, the key that onCreate reads back.
         */
        fun launchLogDetail(context: Context, eventId: String) {
            val intent = Intent(context, SceneLogDetailActivity::class.java).apply {
                putExtra(EXTRA_EVENT_ID, eventId)
            }
            context.startActivity(intent)
        }
    }
}
