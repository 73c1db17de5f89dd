/*
 * Shows a list of weather condition types and opens the detail screen for the tapped entry.
 * onCreate sets up a result launcher, then an adapter whose click callback logs an analytics event
 * and launches the detail page through that launcher. It shows a full-page loader, then collects
 * the view model's list into the adapter. When the detail page returns RESULT_OK this screen also
 * finishes, so a confirmed choice closes both screens.
 */
package com.tuya.samrt.scene.condition.weather

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.samrt.scene.condition.weather.detail.WeatherDetailActivity
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.WeatherListActivityBinding
import com.tuya.smart.scene.core.getWeatherType
import com.tuya.smart.uispecs.component.ProgressUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeatherListActivity : Hilt_WeatherListActivity() {

    private val viewModel by viewModels<WeatherListViewModel>()

    private lateinit var binding: WeatherListActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeatherListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registration has to happen here in onCreate, because the activity result API rejects
        // registration once the activity is started. The launcher is handed to the detail page so
        // its result comes back to this callback.
        val weatherDetailPage =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    finish()
                }
            }

        binding.toolbar.setTitle(R.string.scene_weather_change).addBackAction {
            finish()
        }
        // 天气列表
        val adapter = WeatherListAdapter {
            // The event's position parameter is the value getWeatherType derives from the tapped
            // entry's entitySubId.
            AnalysisUtil.eventMap("ty_rj6nv24u0nz0nmgxcsd5uoo97t44y2cu", "position", it.getWeatherType())
            WeatherDetailActivity.launchWeatherDetail(
                this@WeatherListActivity,
                it,
                resultLauncher = weatherDetailPage
            )
        }
        binding.rvWeatherList.adapter = adapter

        // The loader is hidden inside the collector below, on each list the flow emits.
        ProgressUtils.showLoadingViewFullPage(this)
        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.weatherList.collect {
                adapter.submitList(it)
                ProgressUtils.hideLoadingViewFullPage()
            }
        }
    }

    companion object {
        /**
         * Uses a plain startActivity, so no result comes back to the caller.
         */
        fun launchWeatherList(context: Context) {
            Intent(context, WeatherListActivity::class.java).let {
                context.startActivity(it)
            }
        }
    }
}
