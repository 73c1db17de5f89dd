/*
 * Shows a device's condition datapoints as a list and opens the detail screen for a tapped one.
 * The device id arrives as an intent extra set by the companion launcher. onCreate passes the id
 * to the view model, and the view model's datapointList flow feeds the adapter while the activity
 * is started. A tap launches the detail screen for a result. If that screen returns OK, this
 * screen also finishes with OK, so its own caller sees the choice as completed.
 */
package com.tuya.smart.scene.device.datapoint

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.ConditionDatapointListActivityBinding
import com.tuya.smart.scene.device.datapoint.detail.DeviceConditionDetailActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class ConditionDatapointListActivity : Hilt_ConditionDatapointListActivity() {

    private lateinit var binding: ConditionDatapointListActivityBinding
    private val viewModel by viewModels<ConditionDatapointListViewModel>()

    companion object {
        private const val EXTRA_DEVICE_ID = "extra_device_id"

        fun launchConditionDatapointList(
            context: Context,
            deviceId: String,
            resultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, ConditionDatapointListActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_ID, deviceId)
            // Without a launcher the activity is started plainly, so the caller gets no result
            // back.
            if (resultLauncher != null) {
                resultLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConditionDatapointListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered in onCreate, before the activity is started, as the activity result API
        // requires.
        val detailForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        binding.toolbar.setTitle(R.string.ty_smart_scene_choose_func).addBackAction {
            finish()
        }
        val deviceId = intent.getStringExtra(EXTRA_DEVICE_ID)
        // A missing extra skips loading, so the list stays empty.
        deviceId?.let { viewModel.loadDatapointList(deviceId) }

        // The callback receives the tapped row's adapter position as it. That position and the
        // possibly null deviceId are passed to the detail screen.
        val datapointListAdapter = ConditionDatapointListAdapter {
            DeviceConditionDetailActivity.launchDeviceConditionDetail(
                this, deviceId, it, detailForResult
            )
        }
        binding.rvDatapoint.adapter = datapointListAdapter
        // launchWhenStarted pauses collection while the activity is below the started state, so
        // list updates are applied only while it is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.datapointList.collect {
                datapointListAdapter.submitList(it)
            }
        }
    }
}
