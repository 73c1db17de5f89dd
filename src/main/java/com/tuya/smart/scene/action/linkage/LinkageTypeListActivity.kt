/*
 * Shows a list of scene linkage types and lets the user pick one. The view model's type list is
 * collected into an adapter. Tapping a row opens the linkage chooser, or shows a toast for a
 * disabled manual row. When the chooser returns OK, this screen sets OK for its own caller and
 * closes.
 */
package com.tuya.smart.scene.action.linkage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.action.databinding.LinkageTypeListActivityBinding
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.model.constant.SceneType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class LinkageTypeListActivity : Hilt_LinkageTypeListActivity() {
    private val viewModel: LinkageTypeViewModel by viewModels()
    private lateinit var binding: LinkageTypeListActivityBinding

    companion object {
        /**
         * With a launcher, the caller receives this screen's OK result. With null it falls back to
         * a plain startActivity, and no result goes back.
         */
        fun launchLinkAgeTypeList(context: Context, resultLauncher: ActivityResultLauncher<Intent>? = null) {
            val intent = Intent(context, LinkageTypeListActivity::class.java)
            resultLauncher?.launch(intent) ?: context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LinkageTypeListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is registered in onCreate, before the activity starts, as the result API requires.
        // A chooser that returns anything other than OK leaves this list open.
        val linkageForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

        binding.toolbar.apply {
            setTitle(R.string.scene_execute_smart).addBackAction { finish() }
        }

        val linkageTypeAdapter =
            LinkageTypeAdapter { (sceneType, _, enable) ->
                if (enable || sceneType != SceneType.SCENE_TYPE_MANUAL) {
                    ChooseLinkageActivity.launchChooseLinkage(this, sceneType, linkageForResult)
                } else {
                    UIUtil.showToast(
                        this@LinkageTypeListActivity,
                        getString(R.string.scene_manual_not_support_one_click_execute)
                    )
                }
            }

        binding.rvLinkageType.setAdapter(linkageTypeAdapter)

        // Collection suspends while the activity is below STARTED. Because the StateFlow starts
        // empty, the adapter first gets an empty list.
        lifecycleScope.launchWhenStarted {
            viewModel.linkageTypeList.collect {
                linkageTypeAdapter.submitList(it)
            }
        }
    }
}
