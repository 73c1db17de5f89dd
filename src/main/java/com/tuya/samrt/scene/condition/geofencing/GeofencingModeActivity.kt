/*
 * Lets the user choose the geofence trigger type, then pick an area on a map, and saves the result
 * as a scene condition. onCreate passes the condition index to the view model, asks for location
 * permission if missing, and shows the view model's geofencingModes flow in the list. Answers come
 * back in onActivityResult: a refused permission closes the screen, and a map result with an
 * address is built into a condition and saved under the same index.
 */
package com.tuya.samrt.scene.condition.geofencing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.GeofencingModeActivityBinding
import com.tuya.smart.scene.model.condition.ConditionExtraInfo
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.GeofencingType

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class GeofencingModeActivity : Hilt_GeofencingModeActivity() {
    private val viewModel by viewModels<GeofencingModeViewModel>()
    private lateinit var binding: GeofencingModeActivityBinding
    /**
     * Index of the condition being edited, -1 when none was passed; reused when saving.
     */
    private var index = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GeofencingModeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The same value goes to loadGeofenceCondition and to index, so the load and the later
        // save refer to one condition.
        intent.getIntExtra(EXTRA_GEO_INDEX, -1).also {
            index = it
            viewModel.loadGeofenceCondition(it)
        }

        if (!MapUtil.checkGeofencingPermission(this)) {
            RouterManager.launchGeoPermission(
                this,
                EXTERNAL_PERMISSION_REQ_CODE
            )
        }
        // Each tap logs an event for exit or enter and nothing for other types; the choice is
        // stored and the map opened only when MapUtil.hasGoogleMap is true.
        val geofencingModeAdapter = GeofencingModeAdapter {
            when (it) {
                GeofencingType.GEOFENCING_TYPE_EXIT -> {
                    AnalysisUtil.eventMap(
                        context = "ty_rvmjvpttnwfqvvdbbp36w5d58tnslryt",
                        tag = "position",
                        keys = "leave"
                    )
                }

                GeofencingType.GEOFENCING_TYPE_ENTER -> {
                    AnalysisUtil.eventMap(
                        context = "ty_rvmjvpttnwfqvvdbbp36w5d58tnslryt",
                        tag = "position",
                        keys = "arrive"
                    )
                }

                else -> {}
            }
            if (MapUtil.hasGoogleMap) {
                viewModel.updateGeofencingModes(it)
                RouterManager.launchGeofencingMap(
                    this,
                    EXTERNAL_GEOFENCING_REQ_CODE,
                    viewModel.extraInfo
                )
            }
        }
        binding.run {
            toolbar.setTitle(R.string.ty_geofence_title)
                .addBackAction {
                    finish()
                }
            rvGeofencingMode.adapter = geofencingModeAdapter
        }
        // launchWhenStarted pauses collection while the activity is stopped, so the list is
        // updated only while it is started.
        lifecycleScope.launchWhenStarted {
            viewModel.geofencingModes.collect {
                geofencingModeAdapter.submitList(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            EXTERNAL_PERMISSION_REQ_CODE -> {
                // A missing result intent counts as refused and closes the screen.
                val permissionGranted =
                    data?.getBooleanExtra(RESULT_GET_PERMISSION, false) ?: false
                if (!permissionGranted) {
                    finish()
                }
            }

            EXTERNAL_GEOFENCING_REQ_CODE -> {
                // With no result intent lat and lon stay null and enter the center map as null;
                // with one, absent extras read as 0.0 and radius as 0.
                val lat = data?.getDoubleExtra("lat", 0.0)
                val lon = data?.getDoubleExtra("lng", 0.0)
                val radius = data?.getIntExtra("radius", 0)
                val address = data?.getStringExtra("address") ?: ""
                // A blank or missing address saves nothing and leaves the screen open.
                if (address.isNotBlank()) {
                    saveGeofencingCondition(
                        ConditionExtraInfo().apply {
                            setRadius(radius ?: 0)
                            setCenter(mapOf("latitude" to lat, "longitude" to lon))
                            setGeotitle(address)
                        })
                }
            }
        }
    }

    private fun saveGeofencingCondition(conditionExt: ConditionExtraInfo) {
        val geoCondition = SceneCondition().apply {
            entityName = conditionExt.geotitle
            entityType = 10
            setExtraInfo(conditionExt)
            // Condition expression: the checked geofencing type, entering by default
            expr = listOf(
                listOf(
                    "\$action",
                    "==",
                    viewModel.geofencingModes.value.filter {
                        // With several checked the first in list order wins; for example, modes
                        // enter unchecked and exit checked give the exit type's value.
                        it.checked
                    }.firstOrNull()?.type?.type ?: GeofencingType.GEOFENCING_TYPE_ENTER.type
                )
            )
        }
        viewModel.saveGeoCondition(
            geoCondition,
            index
        )
        // The screen closes right after the save call returns.
        finish()
    }

    companion object {
        private const val EXTRA_GEO_INDEX = "extra_geo_index"
        private const val EXTERNAL_PERMISSION_REQ_CODE = 1
        private const val RESULT_GET_PERMISSION = "location_permission_granted"
        private const val EXTERNAL_GEOFENCING_REQ_CODE = 2
        /**
         * A null index reaches onCreate as the default -1.
         */
        fun launchGeofencingMode(context: Context, index: Int? = null) {
            context.startActivity(
                Intent(
                    context,
                    GeofencingModeActivity::class.java
                ).apply {
                    putExtra(EXTRA_GEO_INDEX, index)
                }
            )
        }
    }
}
