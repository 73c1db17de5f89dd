/*
 * Screen for picking a device, showing one tab per room from the view model's room-to-devices map.
 * Launch extras choose which list to load: a non-zero condition type loads condition devices,
 * otherwise action devices for the optional gateway id. A static reference to the live instance
 * lets other code close it with RESULT_OK through finishForResult, and onDestroy clears that
 * reference.
 */
package com.tuya.smart.scene.device.choose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.tuya.smart.scene.device.databinding.DeviceChooseActivityBinding
import com.tuya.smart.widget.adapter.SectionPagerAdapter

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class DeviceChooseActivity : Hilt_DeviceChooseActivity() {

    private val viewModel: DeviceChooseViewModel by viewModels()

    private lateinit var binding: DeviceChooseActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceChooseActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Published only after the view exists, so finishForResult can reach this instance.
        activity = this
        binding.ivBackArrow.setOnClickListener {
            finish()
        }
        val conditionType = intent.getIntExtra(EXTRA_CONDITION_TYPE, 0)
        val gwId = intent.getStringExtra(EXTRA_GW_ID)
        // A missing extra reads as 0, so a launch without a condition type falls through to the
        // action-device list, passing a gwId that may be null.
        if (conditionType != 0) {
            viewModel.loadConditionDeviceList(conditionType)
        } else {
            viewModel.loadActionDeviceList(gwId)
        }
        // Collection runs only while the screen is at least started, so tabs are rebuilt from the
        // latest map on return rather than in the background.
        lifecycleScope.launchWhenStarted {
            viewModel.roomDeviceListMap.collect {
                // An empty map leaves the pager without an adapter, so no tabs appear.
                if (it.isNotEmpty()) {
                    val viewpagerAdapter = SectionPagerAdapter(
                        supportFragmentManager,
                        it.keys.map { room -> room.roomName }.toTypedArray(),
                        it.values.mapIndexed { int, _ ->
                            DeviceChooseFragment.newInstance(int)
                        }.toTypedArray(), null, null
                    )
                    binding.vpChooseDevice.adapter = viewpagerAdapter
                    binding.tabChooseDevice.setViewPager(binding.vpChooseDevice)
                }
            }
        }
    }

    override fun onDestroy() {
        // Cleared before teardown so finishForResult cannot act on a destroyed screen.
        activity = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_CONDITION_TYPE = "extra_condition_type"
        private const val EXTRA_GW_ID = "extra_gw_id"

        // Currently shown instance, so that finishForResult can close it from elsewhere
        var activity: DeviceChooseActivity? = null

        fun launchDeviceChoose(
            context: Context,
            conditionType: Int,
            gwId: String?,
            resultLauncher: ActivityResultLauncher<Intent>? = null,
        ) {
            val intent = Intent(context, DeviceChooseActivity::class.java)
            intent.putExtra(EXTRA_CONDITION_TYPE, conditionType)
            intent.putExtra(EXTRA_GW_ID, gwId)
            // launch returns Unit, which is never null, so startActivity runs only when no
            // launcher was given, and then no result comes back to the caller.
            resultLauncher?.launch(intent) ?: context.startActivity(intent)
        }

        fun finishForResult() {
            activity?.let {
                // Skips a screen already closing so the result and finish are not applied twice.
                if (!it.isFinishing && !it.isDestroyed) {
                    it.setResult(Activity.RESULT_OK)
                    it.finish()
                }
            }
        }
    }
}
