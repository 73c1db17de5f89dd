package com.tuya.samrt.scene.condition.weather.detail

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.tuya.samrt.scene.condition.position.ChooseCityActivity
import com.tuya.smart.commonbiz.api.family.FamilyConfigUtil
import com.tuya.smart.scene.business.extensions.valueStatusMap
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.TempUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.WeatherDetailActivityBinding
import com.tuya.smart.scene.ext.api.SceneExtProviderManager
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.condition.WeatherData
import com.tuya.smart.scene.model.constant.WeatherType
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class WeatherDetailActivity : Hilt_WeatherDetailActivity() {

    private val viewModel by viewModels<WeatherDetailViewModel>()

    private var valueFragmentBridge: WeatherValueTypeFragmentBridge? = null

    lateinit var binding: WeatherDetailActivityBinding

    var weatherData: WeatherData? = null

    private var index = -1

    private lateinit var locateForResult: ActivityResultLauncher<Intent>

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    companion object {
        private const val EXTERNAL_LOCATION_MAP_REQ_CODE = 0

        private const val EXTRA_WEATHER_TYPE = "extra_weather_type"

        private const val EXTRA_WEATHER_INDEX = "extra_weather_index"

        fun launchWeatherDetail(
            context: Context,
            weatherType: String,
            index: Int? = null,
            resultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, WeatherDetailActivity::class.java)
            // A null index is stored as a null extra, so getIntExtra in onCreate reads it back as
            // -1, which means "new condition".
            intent.putExtra(EXTRA_WEATHER_INDEX, index)
            intent.putExtra(EXTRA_WEATHER_TYPE, weatherType)
            // With a launcher the result comes back to the caller; otherwise the activity is
            // started plainly and its result is dropped.
            if (resultLauncher != null) {
                resultLauncher.launch(intent)
                return
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeatherDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // index > -1 means an existing condition is being edited; it also suppresses the automatic
        // home/current location lookup.
        index = intent.getIntExtra(EXTRA_WEATHER_INDEX, -1)
        // Permission launcher must be registered during onCreate, before the activity is started,
        // or registration throws.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    // Use location services
                    MapUtil.getLocation { longitude, latitude ->
                        locateCity(longitude, latitude)
                    }

                }
            }

        val weatherType = WeatherType.getByType(intent.getStringExtra(EXTRA_WEATHER_TYPE)) ?: WeatherType.WEATHER_TYPE_TEMP
        binding.toolbar
            .addBackAction {
                finish()
            }
            .addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.next, TextType.Bold, {
                // Saving requires both a located city and loaded weather data, checked in that
                // order so the missing city is reported first.
                if (viewModel.locationCity.value == null) {
                    UIUtil.showToast(this, getString(R.string.ty_smart_scene_nocity))
                    return@ToolbarBean
                }
                if (weatherData == null) {
                    UIUtil.showToast(this, getString(R.string.scene_please_choose_condition))
                    return@ToolbarBean
                }
                weatherData?.let {
                    // Only enum-style types require a checked item; value types (wind,
                    // temperature) skip this check and rely on valueData.
                    if (!WeatherType.getValueTypeArray().contains(weatherType)) {
                        val check = it.enumData?.any { e -> e.checked } ?: false
                        if (!check) {
                            UIUtil.showToast(this, getString(R.string.scene_please_choose_condition))
                            return@ToolbarBean
                        }
                    }
                    val sceneCondition = SceneCondition()
                    sceneCondition.iconUrl = it.icon
                    sceneCondition.entitySubIds = weatherType.type
                    sceneCondition.entityType = it.entityType

                    when (it.entitySubId) {
                        WeatherType.WEATHER_TYPE_WIND.type -> {
                            it.valueData?.let { valueData ->
                                val operator = valueData.operators.firstOrNull { op -> op.second }?.first
                                sceneCondition.exprDisplay =
                                    "${it.entityName} : ${valueStatusMap[operator]?.let(this::getString)}${valueData.value}${valueData.unit}"
                                sceneCondition.expr =
                                    listOf(listOf("$${weatherType.type}", operator ?: "", valueData.value))
                            }
                        }

                        WeatherType.WEATHER_TYPE_TEMP.type -> {
                            it.valueData?.let { valueData ->
                                val operator = valueData.operators.firstOrNull { op -> op.second }?.first
                                val tempUnit = it.sceneCondition?.extraInfo?.tempUnit
                                //解决转摄式\华氏度的问题
                                val value = if (ConfigUtil.TEMPER_CELSIUS == tempUnit) {
                                    TempUtil.commonDpUnitFormat(
                                        valueData.value.toString(),
                                        0,
                                        ConfigUtil.TEMPER_CELSIUS_SIGN
                                    )
                                } else {
                                    "${valueData.value}"
                                }
                                val unit = if (ConfigUtil.TEMPER_CELSIUS == tempUnit) {
                                    ConfigUtil.tempUnitSign
                                } else {
                                    "${valueData.unit}"
                                }
                                sceneCondition.exprDisplay =
                                    "${it.entityName} : ${valueStatusMap[operator]?.let(this::getString)}${value}${unit}"
                                sceneCondition.expr =
                                    listOf(listOf("$${weatherType.type}", operator ?: "", valueData.value))
                            }
                        }

                        else -> {
                            val enumItem = it.enumData?.firstOrNull { e -> e.checked }
                            val isSun = it.entitySubId == WeatherType.WEATHER_TYPE_SUN.type || it.entitySubId == WeatherType.WEATHER_TYPE_SUN_TIMER.type
                            // Sunrise/sunset conditions take this branch only when the view
                            // model's sunTimer is 16; any other sunTimer value with a checked item
                            // falls to the timer branch below, which builds a map-shaped
                            // expression instead of a comparison triple.
                            if (!isSun || viewModel.sunTimer == 16) {
                                if (enumItem != null) {
                                    // WEATHER_TYPE_SUN and WEATHER_TYPE_SUN_TIMER both collapse to
                                    // WEATHER_TYPE_SUN as the stored sub id, so a saved condition
                                    // never carries the timer sub id on this path.
                                    val key = if (isSun) WeatherType.WEATHER_TYPE_SUN.type else it.entitySubId
                                    val value =
                                        if (weatherType.type == WeatherType.WEATHER_TYPE_SUN.type || weatherType.type == WeatherType.WEATHER_TYPE_SUN_TIMER.type) WeatherType.WEATHER_TYPE_SUN.type else weatherType.type
                                    // enumItem destructures positionally: first component is the
                                    // sub type written into expr, second is the display name.
                                    val (weatherSubType, weatherName) = enumItem
                                    sceneCondition.exprDisplay = "${it.entityName}:${weatherName}"
                                    sceneCondition.entitySubIds = key
                                    sceneCondition.expr = listOf(listOf("$${value}", "==", weatherSubType))
                                }
                            } else if (enumItem != null) {
                                // Timer conditions override the entity type with 16 and a fixed
                                // sub id, replacing what was copied from the weather data above.
                                sceneCondition.entityType = 16
                                sceneCondition.entitySubIds = "sunsetriseTimer"
                                sceneCondition.exprDisplay = "${getString(R.string.scene_sunsetrise)}:${enumItem.sunTimer}"
                                // The expression here is a single map keyed by the checked item's
                                // weatherSubType, holding the city id, the offset from
                                // valueToMinute() and the type; cityId may be null if the city was
                                // cleared after the check at the top.
                                sceneCondition.expr = listOf(mapOf(
                                    "cityId" to (viewModel.locationCity.value?.cityId),
                                    enumItem.weatherSubType to viewModel.valueToMinute(),
                                    "type" to enumItem.weatherSubType
                                ))
                            }
                        }
                    }
                    // Result is set only after the condition is handed to the view model; the
                    // caller receives RESULT_OK with no data and must read the saved condition
                    // elsewhere.
                    viewModel.saveWeatherCondition(sceneCondition, index, it)
                    setResult(Activity.RESULT_OK)
                    finish()

                }
            }))
        binding.cellLocateCity.setOnClickListener {
            val seceneMapProvider = SceneExtProviderManager.getInstance().sceneMapProvider
            if (seceneMapProvider != null) {
                seceneMapProvider.openMapActivity(this@WeatherDetailActivity) { longitude, latitude, city, _ ->
                    val cityValue = if (city.isNullOrEmpty()) "" else city
                    locateCity(longitude.toString(), latitude.toString(), cityValue)
                }
            } else {
                if (ConfigUtil.isForeignAccount() && MapUtil.hasGoogleMap) {
                    RouterManager.launchLocationMap(this, EXTERNAL_LOCATION_MAP_REQ_CODE)
                } else {
                    //切换位置
                    ChooseCityActivity.launchChooseCity(locateForResult, this)
                }
            }
        }
        val fragment: Fragment
        // Only value-type screens get a touch bridge; enum screens keep it null so
        // dispatchTouchEvent passes everything through.
        if (WeatherType.getValueTypeArray().contains(weatherType)) {
            val valueFragment = WeatherValueFragment()
            valueFragmentBridge = valueFragment
            fragment = valueFragment
        } else {
            valueFragmentBridge = null
            fragment = WeatherEnumFragment.newInstance(weatherType)
        }
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.fcv_weather_detail, fragment)
            .commit()
        showFamilyLocationSetting()
        viewModel.loadWeatherData(weatherType, index)
        // Registered after the click listener that uses it, which is fine because clicks cannot
        // arrive before onCreate returns.
        locateForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) result@{ result ->
                if (result?.resultCode != Activity.RESULT_OK) return@result
                val city =
                    result.data?.getSerializableExtra("extra_location_result") as LocationCity?
                viewModel.updateLocationCity(city)
            }
        // City updates refresh the cell text only when a city name is present; a null city leaves
        // the previous text shown.
        lifecycleScope.launchWhenCreated {
            viewModel.locationCity.collect { city ->
                city?.city?.let(binding.cellLocateCity::setInfoText)
            }
        }
        // Collected from STARTED so weatherData, read by the Next action, tracks the latest
        // emission while the screen is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.weatherData.collect { weatherData ->
                this@WeatherDetailActivity.weatherData = weatherData
                weatherData?.let {
                    binding.toolbar.setTitle(it.entityName)
                }
            }
        }
    }


    private fun showFamilyLocationSetting() {
        when {
            // When editing, keep the stored condition's location instead of overriding it.
            index > -1 -> return
            // A home location counts as set if either coordinate is non-zero; only exactly (0.0,
            // 0.0) is treated as unset.
            RelationUtil.getHomeLat() != 0.0 || RelationUtil.getHomeLon() != 0.0 ->
                locateCity(RelationUtil.getHomeLon().toString(), RelationUtil.getHomeLat().toString())

            RelationUtil.getHomeLat() == 0.0 && RelationUtil.getHomeLon() == 0.0 -> {
                //获取当前位置
                val locationProvider = SceneExtProviderManager.getInstance().sceneLocationProvider
                if (locationProvider != null) {
                    val location = locationProvider.location
                    // A provider location of exactly (0.0, 0.0) is treated as unavailable and
                    // nothing is located.
                    if (location.latitude != 0.0 || location.longitude != 0.0) {
                        locateCity(location.longitude.toString(), location.latitude.toString())
                    }
                } else if (MapUtil.hasAMap || (MapUtil.hasGoogleMap && ConfigUtil.isForeignAccount())) {
                    // Without home management there is nowhere to send the user, so fall straight
                    // to the current position.
                    if (!FamilyConfigUtil.isSupportHomeManager()) {
                        locatePosition()
                        return
                    }
                    UIUtil.showConfirmDialog(
                        this,
                        getString(R.string.ty_scene_goto_set_home_location),
                        getString(R.string.ty_scene_no_home_location),
                        R.string.ty_scene_home_location_set,
                        onConfirm = {
                            RouterManager.launchFamilyUpdateMap(this, 0)
                        },
                        onCancel = {
                            locatePosition()
                        }
                    )
                } else {
                    locatePosition()
                }
            }

            else -> locatePosition()
        }
    }

    private fun locateCity(lon: String, lat: String, name: String? = null) {
        viewModel.locateCity(lon, lat, name)
    }

    private fun locatePosition() {
        //获取当前位置
        val seceneLocationProvider = SceneExtProviderManager.getInstance().sceneLocationProvider
        if (seceneLocationProvider != null) {
            val location = seceneLocationProvider.location
            if (location.latitude != 0.0 || location.longitude != 0.0) {
                locateCity(location.longitude.toString(), location.latitude.toString())
            }
        } else {
            // Only coarse location is requested; a denial does nothing, leaving the city empty
            // until the user picks one.
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            EXTERNAL_LOCATION_MAP_REQ_CODE -> {
                // Any result other than cancel is accepted; missing lng/lat extras become "0.0",
                // and a null intent becomes the string "null".
                if (resultCode != RESULT_CANCELED) {
                    locateCity(
                        data?.getDoubleExtra("lng", 0.0).toString(),
                        data?.getDoubleExtra("lat", 0.0).toString()
                    )
                }
            }
        }
    }

    /**
     * On ACTION_DOWN the value fragment may consume the touch, e.g. to clear input focus;
     * returning false then stops the event reaching any view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            valueFragmentBridge?.let { v ->
                if (v.dispatchTouchFromActivity(ev, currentFocus)) {
                    return false
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
