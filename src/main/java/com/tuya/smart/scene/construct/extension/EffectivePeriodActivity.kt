/*
 * Hosts the screen that edits a scene's effective-period precondition: how often it repeats, which
 * time interval applies (all day, day, night or custom) and the city it is tied to. A PreCondition
 * arrives as JSON in the launch intent and is handed to EffectivePeriodViewModel. From then on,
 * clicks, picker results and location lookups only go back into the view model through
 * updateEffectiveTime, loadEffectiveTime or locateCity, and initFlowScope redraws the cells from
 * each value that preCondition emits. On finish, the current value is serialized to JSON and
 * returned through the RN router service or through setResult, depending on how the screen was
 * started.
 */
package com.tuya.smart.scene.construct.extension

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.tuya.smart.commonbiz.api.family.FamilyConfigUtil
import com.tuya.smart.scene.business.service.SceneConditionService
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.SceneActivityUtil
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneActivityEffectivePeriodBinding
import com.tuya.smart.scene.ext.api.SceneExtProviderManager
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.constant.EffectiveType
import com.tuya.smart.scene.model.constant.TimeInterval
import com.tuya.smart.scene.model.constant.TimerType
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.edit.PreConditionExpr
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.uispecs.component.timepicker.SETimerPicker
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.uispecs.component.util.TimeTransferUtils
import com.tuya.smart.widget.common.cell.TYCommonCell
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import java.util.TimeZone
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EffectivePeriodActivity : Hilt_EffectivePeriodActivity(), View.OnClickListener {
    companion object {

        private const val EXTRA_IS_FROM_RN = "extra_is_from_rn"
        private const val EXTRA_PRECONDITION = "extra_precondition"
        /**
         * Public key under which feedBackSuccess puts the serialized PreCondition for callers that
         * started this screen for a result.
         */
        const val RESULT_PRECONDITION = "result_precondition"
        /**
         * Request code for the map screen started through RouterManager.launchLocationMap.
         * onActivityResult checks it, because that route does not use an ActivityResultLauncher.
         */
        private const val EXTERNAL_LOCATION_MAP_REQ_CODE = 0

        /**
         * The context is cast to Activity on every path, so a non-Activity context throws
         * ClassCastException. preConditionString may be null, and initData then falls back to
         * finding the family location.
         */
        fun launchEffectivePeriodActivity(
            context: Context,
            preConditionString: String?,
            isFromRn: Boolean,
            resultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            Intent().apply {
                putExtra(EXTRA_PRECONDITION, preConditionString)
                putExtra(EXTRA_IS_FROM_RN, isFromRn)
                setClass(context, EffectivePeriodActivity::class.java)
                // An RN caller gets its outcome through the RN router service callbacks, not an
                // activity result, so any resultLauncher is ignored on this path.
                if (isFromRn) {
                    SceneActivityUtil.startActivity(
                        context as Activity,
                        this,
                        3,
                        isAddAnimation = false
                    )
                } else {
                    // Only a supplied launcher receives the RESULT_PRECONDITION extra that
                    // feedBackSuccess sets. Without one, the screen is started plainly.
                    if (resultLauncher != null) {
                        SceneActivityUtil.startActivityForResult(
                            context as Activity,
                            this,
                            resultLauncher,
                            3,
                            isAddAnimation = false
                        )
                    } else {
                        SceneActivityUtil.startActivity(
                            context as Activity,
                            this,
                            3,
                            isAddAnimation = false
                        )
                    }
                }

            }
        }
    }

    private val viewModel: EffectivePeriodViewModel by viewModels()
    internal lateinit var binding: SceneActivityEffectivePeriodBinding
    /**
     * Its order must match the positions that setChoose receives: 0 all day, 1 day, 2 night, 3
     * custom.
     */
    private lateinit var cellArrays: MutableList<TYCommonCell>
    private lateinit var timeOptionResult: ActivityResultLauncher<Intent>
    private lateinit var locationResult: ActivityResultLauncher<Intent>
    /**
     * Asks for coarse location when no location provider exists; on grant, the device position is
     * turned into a city.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // binding is only assigned in initView, so initView must run before setContentView and
        // before any code that touches binding.
        setContentView(binding.root)
        // The launchers are registered here in onCreate because the Activity Result API requires
        // registration before the activity reaches STARTED.
        intFeedResult()
        initListener()
        initData()
        initFlowScope()
    }

    private fun initView() {
        binding = SceneActivityEffectivePeriodBinding.inflate(layoutInflater)
        binding.toolbar.setTitle(resources.getString(R.string.scene_valid_time))
            .addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.finish, TextType.Bold) {
                feedBackSuccess()
            })
            .addLeftAction(ToolbarBean(ToolbarActionType.Text, R.string.cancel, TextType.Normal) {
                onBackPressed()
            })
            .setToolbarBackgroundColor(Color.TRANSPARENT)
            .hideTitleBarLine()
        cellArrays = mutableListOf(
            binding.tyCellAllDay,
            binding.tyCellDay,
            binding.tyCellNight,
            binding.tyCellCustom
        )
    }

    /**
     * Creates all three launchers, which must exist before onClick or locatePosition call launch
     * on them.
     */
    private fun intFeedResult() {
        timeOptionResult = setTimeOptionResult()
        locationResult = setLocationResult()
        // A denied permission does nothing, so the location cell keeps whatever city it already
        // shows.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                MapUtil.getLocation { lon: String, lat: String ->
                    locateCity(lon, lat)
                }
            }
        }
    }

    /**
     * Chooses the city source in priority order: a stored cityName is loaded as is, a cityId alone
     * is resolved to a city name, and anything else falls back to the family or device location.
     */
    private fun initData() {
        val preConditionStr = intent.getStringExtra(EXTRA_PRECONDITION)
        if (!preConditionStr.isNullOrEmpty()) {
            // JSON.parseObject may return null, and then the let block is skipped and nothing is
            // located at all.
            JSON.parseObject(
                intent.getStringExtra(EXTRA_PRECONDITION),
                PreCondition::class.java
            )?.let {
                // With a name already present, the whole precondition goes straight to the view
                // model and the early return skips every lookup below.
                val cityName = it.expr.cityName
                if (!cityName.isNullOrEmpty()) {
                    viewModel.loadEffectiveTime(it)
                    return
                }
                val cityId = it.expr.cityId
                if (!cityId.isNullOrEmpty()) {
                    // The lookup runs in the view model's scope, so it is tied to the view model's
                    // lifetime rather than the activity's. A failed lookup falls back the same way
                    // as a missing id.
                    viewModel.viewModelScope.launch {
                        val locationCity = viewModel.locateCityByCityId(it.expr.cityId.toLong())
                        if (locationCity.succeeded) {
                            viewModel.updateEffectiveTime(
                                pCityName = locationCity.data?.city,
                                pCityId = it.expr.cityId
                            )
                        } else {
                            showFamilyLocationSetting()
                        }
                    }
                } else {
                    showFamilyLocationSetting()
                }
            }
        } else {
            showFamilyLocationSetting()
        }

    }

    /**
     * Redraws the repeat text, the interval checkmarks and the city from each emitted
     * precondition, but only while the activity is at least STARTED. An emission whose expr is
     * null changes nothing.
     */
    private fun initFlowScope() {
        lifecycleScope.launchWhenStarted {
            viewModel.preCondition.collect { preCondition ->
                preCondition.expr?.let { expr: PreConditionExpr ->
                    setRepeatTime(expr.loops)
                    initChooseState(expr.timeInterval, expr.start, expr.end, expr.timeZoneId)
                    binding.tyCellLocation.setInfoText(expr.cityName)
                }
            }
        }
    }

    private fun initListener() {
        binding.tyCellPeriodRepeat.setOnClickListener(this)
        binding.tyCellLocation.setOnClickListener(this)
        binding.tyCellAllDay.setOnClickListener(this)
        binding.tyCellDay.setOnClickListener(this)
        binding.tyCellNight.setOnClickListener(this)
        binding.tyCellCustom.setOnClickListener(this)
    }

    /**
     * Opened for the custom interval. On confirm, the picked start and end are written into the
     * current expr object, without going through updateEffectiveTime. The caption is redrawn by chooseTime
     * only when the dialog is confirmed.
     */
    private fun initDialog() {
        // Does nothing when there is no expr, so the dialog never opens without times to edit.
        viewModel.preCondition.value.expr.let {
            if (it != null) {
                val view = LayoutInflater.from(this).inflate(
                    R.layout.scene_dialog_effective_period,
                    null
                )
                val timePicker: SETimerPicker = view.findViewById(R.id.timePicker)
                timePicker.setStartEndTime(
                    !ConfigUtil.isTime24Mode(this@EffectivePeriodActivity),
                    it.start,
                    it.end
                )
                // Both picks start from the stored times, so confirming without touching the
                // picker keeps the interval unchanged.
                var pickedStart = it.start
                var pickedEnd = it.end
                timePicker.setOnTimePickerChangeListener { start, end ->
                    pickedStart = start
                    pickedEnd = end
                }

                val dialog = FamilyDialogUtils.showBottomCustomDialog(
                    this,
                    "",
                    "",
                    view
                ) {
                    it.start = pickedStart
                    it.end = pickedEnd
                    chooseTime()
                }
                dialog?.setOnDismissListener {

                }
            }
        }
    }

    /**
     * Each handled branch either changes the precondition through the view model or opens another
     * screen whose result comes back through a launcher or onActivityResult.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ty_cell_period_repeat -> {
                val conditionService: SceneConditionService? = MicroServiceUtil.getConditionService()
                if (conditionService != null) {
                    // Without stored loops, the option screen opens on the everyday mode. Its
                    // answer arrives in setTimeOptionResult.
                    val loops = viewModel.preCondition.value.expr?.loops
                        ?: TimerType.MODE_REPEAT_EVERYDAY.type
                    conditionService.launchTimerOptionActivity(
                        this@EffectivePeriodActivity,
                        loops,
                        EffectiveType.NoTip.ordinal,
                        timeOptionResult
                    )
                }

            }
            R.id.ty_cell_location -> {
                val sceneMapProvider = SceneExtProviderManager.getInstance().sceneMapProvider
                // Picks the location source by priority: an injected scene map provider, then the
                // Google map screen for foreign accounts, then the city list from the condition
                // service.
                when {
                    sceneMapProvider != null -> {
                        sceneMapProvider.openMapActivity(this) { longitude, latitude, city, address ->
                            locateCity(longitude.toString(), latitude.toString(), city.orEmpty())
                        }
                    }
                    // Its result is read in onActivityResult with EXTERNAL_LOCATION_MAP_REQ_CODE,
                    // not through a launcher.
                    ConfigUtil.isForeignAccount() && MapUtil.hasGoogleMap -> {
                        RouterManager.launchLocationMap(
                            this@EffectivePeriodActivity,
                            EXTERNAL_LOCATION_MAP_REQ_CODE
                        )
                    }
                    else -> {
                        // If the condition service is absent, tapping the location cell has no
                        // effect.
                        MicroServiceUtil.getConditionService()?.launchChooseCity(
                            this@EffectivePeriodActivity,
                            locationResult
                        )
                    }
                }

            }
            // All three fixed intervals store the same full-day bounds of 00:00 to 23:59 and
            // differ only in the interval value.
            R.id.ty_cell_all_day -> {
                viewModel.updateEffectiveTime(
                    pTimeInterval = TimeInterval.TIME_INTERVAL_ALL_DAY.value,
                    pStart = "00:00",
                    pEnd = "23:59"
                )
            }
            R.id.ty_cell_day -> {
                viewModel.updateEffectiveTime(
                    pTimeInterval = TimeInterval.TIME_INTERVAL_DAY.value,
                    pStart = "00:00",
                    pEnd = "23:59"
                )
            }
            R.id.ty_cell_night -> {
                viewModel.updateEffectiveTime(
                    pTimeInterval = TimeInterval.TIME_INTERVAL_NIGHT.value,
                    pStart = "00:00",
                    pEnd = "23:59"
                )
            }
            R.id.ty_cell_custom -> {
                // The interval is switched to custom before initDialog reads the current expr, and
                // cancelling the dialog leaves the custom interval chosen with the stored times.
                viewModel.updateEffectiveTime(pTimeInterval = TimeInterval.TIME_INTERVAL_CUSTOM.value)
                initDialog()
            }
            else -> {
            }

        }
    }

    /**
     * Turns the stored interval string into a checkmark position, and for the custom interval also
     * writes its caption. An interval string that matches none of the four values leaves the
     * checkmarks as they were.
     */
    internal fun initChooseState(timeInterval: String, start: String, end: String, timeZoneId: String) {
        when {
            timeInterval == TimeInterval.TIME_INTERVAL_ALL_DAY.value -> {
                setChoose(0)
            }
            timeInterval == TimeInterval.TIME_INTERVAL_DAY.value -> {
                setChoose(1)
            }
            timeInterval == TimeInterval.TIME_INTERVAL_NIGHT.value -> {
                setChoose(2)
            }
            timeInterval == TimeInterval.TIME_INTERVAL_CUSTOM.value -> {
                setChoose(3)
                val customCell = binding.tyCellCustom
                // Caption shape: start-end, then TimeTransferUtils.judgeDay's text, then the zone
                // from the stored timeZoneId. For example, 22:00 to 06:00 in 24-hour mode gives
                // "22:00-06:00 " plus the judgeDay text, a space and the zone. The 12-hour branch
                // puts no space before the judgeDay text.
                if (!ConfigUtil.isTime24Mode(applicationContext)) {
                    customCell.setCaption(
                        TimeTransferUtils.twentyfourTo12(start) +
                                "-" + TimeTransferUtils.twentyfourTo12(end)
                                + TimeTransferUtils.judgeDay(
                            this@EffectivePeriodActivity,
                            start,
                            end
                        )
                                + " " + TimeTransferUtils.displayTimeZone(timeZoneId)
                    )
                } else {
                    customCell.setCaption(
                        start + "-" + end
                                + " " +
                                TimeTransferUtils.judgeDay(
                                    this@EffectivePeriodActivity,
                                    start,
                                    end
                                )
                                + " " + TimeTransferUtils.displayTimeZone(timeZoneId)
                    )
                }
            }
        }
    }

    /**
     * Rebuilds the custom caption after the dialog is confirmed. judgeDay always gets the raw
     * 24-hour strings, and the zone shown is the device default, not the expr's timeZoneId as in
     * initChooseState.
     */
    private fun chooseTime() {
        viewModel.preCondition.value.expr.let {
            if (it != null) {
                val is24Hour = ConfigUtil.isTime24Mode(this@EffectivePeriodActivity)
                var startTime = it.start
                if (!is24Hour) {
                    startTime = TimeTransferUtils.twentyfourTo12(startTime)
                }
                var endTime = it.end
                if (!is24Hour) {
                    endTime = TimeTransferUtils.twentyfourTo12(endTime)
                }
                binding.tyCellCustom.setCaption(
                    startTime + "-" + endTime +
                            " " + TimeTransferUtils.judgeDay(
                        this@EffectivePeriodActivity,
                        it.start,
                        it.end
                    )
                            + " " + TimeTransferUtils.displayTimeZone(TimeZone.getDefault().id)
                )
            }
        }
    }

    /**
     * Exactly one cell shows the checked image when pos is 0 to 3. Any other pos leaves all four
     * unchecked.
     */
    private fun setChoose(pos: Int) {
        cellArrays.forEachIndexed { index, tyCommonCell ->
            if (index == pos) {
                tyCommonCell.setInfoFunctionButtonImage(
                    AppCompatResources.getDrawable(
                        this@EffectivePeriodActivity,
                        R.drawable.scene_ic_checkbox_checked
                    )
                )
            } else {
                tyCommonCell.setInfoFunctionButtonImage(
                    AppCompatResources.getDrawable(
                        this@EffectivePeriodActivity,
                        R.drawable.scene_ic_checkbox_uncheck
                    )
                )
            }
        }
        // Leaving the custom interval puts the cell's generic subtitle back in place of any time
        // range shown earlier.
        if (pos != 3) {
            binding.tyCellCustom.setCaption(resources.getString(R.string.scene_custom_sub))
        }

    }

    /**
     * The four fixed repeat modes map to fixed strings. Any other loops value, such as a custom
     * set of days, is formatted by TimeUtil.getRepeatString.
     */
    @SuppressLint("StringFormatInvalid")
    internal fun setRepeatTime(mOption: String) {
        binding.tyCellPeriodRepeat.setInfoText(
            when (mOption) {
                TimerType.MODE_REPEAT_EVERYDAY.type -> {
                    binding.tyCellPeriodRepeat.resources.getString(R.string.everyday)
                }
                TimerType.MODE_REPEAT_WEEKDAY.type -> {
                    binding.tyCellPeriodRepeat.resources.getString(R.string.weekday)
                }
                TimerType.MODE_REPEAT_WEEKEND.type -> {
                    binding.tyCellPeriodRepeat.resources.getString(R.string.weekend)
                }
                TimerType.MODE_REPEAT_ONCE.type -> {
                    binding.tyCellPeriodRepeat.resources.getString(R.string.clock_timer_once)
                }
                else -> TimeUtil.getRepeatString(
                    this@EffectivePeriodActivity,
                    mOption
                )
            }
        )
    }

    /**
     * A non-OK result, such as the user backing out, leaves the repeat setting unchanged. An OK
     * result without the extra passes null loops to the view model.
     */
    private fun setTimeOptionResult(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val resultTime = result.data?.getStringExtra("extra_loops_result")
                viewModel.updateEffectiveTime(pTimeLoop = resultTime)
            }
        }
    }

    /**
     * The city list returns a serialized LocationCity. Both name and id are forwarded, and both
     * are null when the extra is missing.
     */
    private fun setLocationResult(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val resultCity =
                    result.data?.getSerializableExtra("extra_location_result") as LocationCity?
                viewModel.updateEffectiveTime(pCityName = resultCity?.city, pCityId = resultCity?.cityId)
            }
        }
    }

    /**
     * Runs only when the incoming precondition has no usable city. It prefers the home's stored
     * coordinates and otherwise tries to get a position from other sources.
     */
    private fun showFamilyLocationSetting() {
        // Both home coordinates equal to 0.0 are treated as no home location set. One zero
        // coordinate alone still counts as a valid home location.
        if (RelationUtil.getHomeLat() == 0.0 && RelationUtil.getHomeLon() == 0.0) {
            val locationProvider = SceneExtProviderManager.getInstance().sceneLocationProvider
            when {
                locationProvider != null -> {
                    val location = locationProvider.location
                    if (location.latitude == 0.0 && location.longitude == 0.0) {

                    } else {
                        locateCity(location.longitude.toString(), location.latitude.toString())
                    }
                }
                // Without a usable map app, meaning no AMap and no Google Map for a foreign
                // account, the user cannot set a home location on a map, so the device position is
                // used directly.
                !MapUtil.hasAMap && (!MapUtil.hasGoogleMap || !ConfigUtil.isForeignAccount()) -> {
                    locatePosition()
                }
                else -> {
                    // With a map but no home management support, it locates the device instead of
                    // offering to set the home location.
                    if (!FamilyConfigUtil.isSupportHomeManager()) {
                        locatePosition()
                        return
                    }
                    UIUtil.showConfirmDialog(
                        this,
                        getString(R.string.ty_scene_goto_set_home_location),
                        getString(R.string.ty_scene_no_home_location),
                        R.string.ty_scene_home_location_set,
                        0,
                        {
                            //跳转到家庭设置-地区管理-百度地图/高德地图
                            RouterManager.launchFamilyUpdateMap(
                                this@EffectivePeriodActivity,
                                0
                            )
                        }
                    ) {
                        //定位
                        locatePosition()
                    }
                }
            }
        } else {
            // Coordinates are passed to locateCity as strings with longitude first, matching
            // locateCity's parameter order.
            locateCity(RelationUtil.getHomeLon().toString(), RelationUtil.getHomeLat().toString())
        }
    }

    /**
     * Uses the injected location provider when one exists, and asks for the coarse location
     * permission only when none does.
     */
    private fun locatePosition() {
        val locationProvider = SceneExtProviderManager.getInstance().sceneLocationProvider
        if (locationProvider != null) {
            val location = locationProvider.location
            if (location.latitude == 0.0 && location.longitude == 0.0) {

            } else {
                locateCity(location.longitude.toString(), location.latitude.toString())
            }
        } else {
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    /**
     * Every location path ends here, and only the view model turns coordinates into a city.
     * forceName is set only by the map provider branch in onClick.
     */
    private fun locateCity(lon: String, lat: String, forceName: String? = null) {
        viewModel.locateCity(lon, lat, forceName)
    }

    /**
     * Only handles the Google map screen. Results for the other screens arrive through the
     * registered launchers instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EXTERNAL_LOCATION_MAP_REQ_CODE) {
            // A result code of 0, the same as RESULT_CANCELED, makes it fall back to the device
            // position instead of using map coordinates.
            if (resultCode == 0) {
                locatePosition()
            } else {
                locateCity(
                    data?.getDoubleExtra("lng", 0.0).toString(),
                    data?.getDoubleExtra("lat", 0.0).toString()
                )
            }
        }
    }

    /**
     * Both the toolbar's cancel action and the system back route here. An RN caller is told the
     * edit failed, and any other caller gets RESULT_CANCELED.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (intent.getBooleanExtra(EXTRA_IS_FROM_RN, false)) {
            MicroServiceUtil.getRnRouterService()
                ?.callbackFailure("key_precondition_router")
        } else {
            setResult(RESULT_CANCELED)
        }
        SceneActivityUtil.back(this, 4)
    }

    /**
     * The finish action. It returns the current precondition as JSON, through the RN success
     * callback or as the RESULT_PRECONDITION extra.
     */
    private fun feedBackSuccess() {
        // The RN path returns the value without the city check that the other path performs below.
        if (intent.getBooleanExtra(EXTRA_IS_FROM_RN, false)) {
            finish()
            MicroServiceUtil.getRnRouterService()
                ?.callbackSuccess(
                    "key_precondition_router",
                    JSON.toJSONString(viewModel.preCondition.value)
                )

        } else {
            val precondition = viewModel.preCondition.value
            val exp = precondition.expr
            // The day and night intervals cannot be saved without a city. For example, night with
            // both cityName and cityId blank shows the error toast, and the screen stays open.
            if (exp.timeInterval == TimeInterval.TIME_INTERVAL_NIGHT.value
                || exp.timeInterval == TimeInterval.TIME_INTERVAL_DAY.value) {
                if (exp.cityName.isBlank() && exp.cityId.isBlank()) {
                    UIUtil.showToast(this, this.getString(R.string.scene_effective_period_err))
                    return
                }
            }
            Intent().apply {
                putExtra(RESULT_PRECONDITION, JSON.toJSONString(precondition))
                setResult(RESULT_OK, this)
            }
            SceneActivityUtil.back(this, 4)
        }

    }

    /**
     * Colors the system bars with the theme color resource instead of the base activity's color.
     */
    override fun initSystemBarColor() {
        UIUtil.initSystemBarColor(this, ContextCompat.getColor(this, R.color.ty_theme_color_b1))
    }
}
