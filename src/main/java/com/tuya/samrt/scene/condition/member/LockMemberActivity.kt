/*
 * Shows a lock device's family members as a list and saves the chosen lock condition for a scene.
 * The activity reads a device id and an index from the launching intent and gives both to
 * LockMemberViewModel. It renders that view model's lockMemberList through LockMemberAdapter. Each
 * row tap sends the member's id back to the view model. The toolbar's next action saves the
 * condition under a name built from the device and ends with RESULT_OK.
 */
package com.tuya.samrt.scene.condition.member

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.LockMemberActivityBinding
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class LockMemberActivity : Hilt_LockMemberActivity() {

    companion object {
        private const val EXTRA_DEVICE_ID = "extra_device_id"
        private const val EXTRA_LOCK_INDEX = "extra_lock_index"

        /**
         * When a resultLauncher is given, the caller gets the RESULT_OK that is set in onCreate;
         * with a plain startActivity no result comes back.
         */
        fun launchLockMember(
            context: Context,
            deviceId: String? = null,
            index: Int? = null,
            resultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, LockMemberActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_ID, deviceId)
            // A null index is stored as a null extra, so the getInt call in onCreate reads it back
            // as the default -1.
            intent.putExtra(EXTRA_LOCK_INDEX, index)
            if (resultLauncher != null) {
                resultLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    private val viewModel: LockMemberViewModel by viewModels()
    private lateinit var binding: LockMemberActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LockMemberActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val deviceId = intent.extras?.getString(EXTRA_DEVICE_ID)
        // The index is null only when the intent carries no extras at all; a missing or null value
        // gives -1.
        val index = intent.extras?.getInt(EXTRA_LOCK_INDEX, -1)
        viewModel.apply {
            // deviceId is set on the view model before loadLockCondition runs, and the next action
            // later reads it back from there.
            this.deviceId = deviceId
            loadLockCondition(index)
        }

        binding.toolbar
            .setTitle(R.string.family_member)
            .addBackAction {
                finish()
            }
            .addRightAction(
                ToolbarBean(
                    ToolbarActionType.Text,
                    R.string.next,
                    TextType.Bold
                ) {
                    // The device lookup can yield null, either because no device id was passed or
                    // because getDevice finds nothing.
                    val device = viewModel.deviceId?.let { DeviceUtil.getDevice(it) }
                    // If the device is null, the name keeps only the prefix and the colon, as in
                    // "prefix:" followed by an empty string.
                    val name =
                        "${getString(R.string.scene_family_member_go_home)}:${device?.name ?: ""}"
                    // The condition is saved before the result is set and the screen closes.
                    viewModel.saveLockCondition(name, index)
                    setResult(RESULT_OK)
                    finish()
                }
            )
        val adapter = LockMemberAdapter {
            // Each tap sends a one-element list holding only the tapped member's id.
            viewModel.updateLockMemberList(listOf(it))
        }
        binding.rvFamilyMember.adapter = adapter

        // The list is collected only while the activity is started, and each emission is diffed
        // against the shown rows by LockMemberDiff.
        lifecycleScope.launchWhenStarted {
            viewModel.lockMemberList.collect {
                adapter.submitList(it)
            }
        }
    }
}
