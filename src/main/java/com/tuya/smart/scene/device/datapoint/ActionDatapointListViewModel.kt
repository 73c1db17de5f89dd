/*
 * Turns a device's or group's datapoints into rows that can be picked as scene actions, opens a
 * value dialog for a row, and records each pick for saving. Loading converts raw datapoint details
 * into DeviceActionData via transferDeviceDp and marks functions the scene already uses via
 * judgeFunctionChoosed. showDpDetail builds a DpDialogBean and publishes it on dpDialogBean. On
 * confirm, chooseDp fills executor, extra and label maps in the three shared maps, and refreshList
 * swaps the edited row into deviceActionDataList so observers redraw. isBoundForPanel and
 * isAllDevice should be set before loading, because they change both the chosen-marking and which
 * enum options are offered.
 */
package com.tuya.smart.scene.device.datapoint

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.scene.business.util.ColorUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.PercentUtil
import com.tuya.smart.scene.business.util.TempUtil
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.core.domain.device.LoadActionDeviceDpListUseCase
import com.tuya.smart.scene.core.domain.device.LoadActionGroupDpListUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.device.datapointdetail.DpCodeType
import com.tuya.smart.scene.device.datapointdetail.DpDialogBean
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.Constant
import com.tuya.smart.scene.model.constant.DatapointType
import com.tuya.smart.scene.model.constant.DeviceDpValueType
import com.tuya.smart.scene.model.constant.DeviceStepType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.constant.LightType
import com.tuya.smart.scene.model.device.ActionDeviceDataPointDetail
import com.tuya.smart.scene.model.device.DeviceActionData
import com.tuya.smart.scene.model.device.DpEnumTypeData
import com.tuya.smart.scene.model.device.DpValueTypeData
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.uispecs.component.dialog.bean.ContentCommonBackBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeLightBackBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean
import com.tuya.smart.utils.TemperatureUtils
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import com.tuya.smart.scene.model.result.getData
import com.tuya.smart.scene.device.datapoint.saveActions as saveEditActions

/**
 * The use cases arrive by injection. Three are internal so helpers in the same module can reach
 * them; loadEditSceneUseCase is private and only feeds existSceneActionList.
 */
class ActionDatapointListViewModel @Inject constructor(
    internal val loadActionDeviceDpListUseCase: LoadActionDeviceDpListUseCase,
    internal val loadActionGroupDpListUseCase: LoadActionGroupDpListUseCase,
    internal val updateEditActionUseCase: UpdateEditActionUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase
) : ViewModel() {

    // 功能点弹窗信息
    internal val _dpDialogBean = MutableStateFlow<DpDialogBean?>(null)
    /**
     * Read-only view of the dialog state. It is null until the first dialog is built, and each
     * emit replaces the previous bean. A StateFlow drops a value equal to the one it already
     * holds.
     */
    val dpDialogBean: StateFlow<DpDialogBean?> = _dpDialogBean

    // 场景中已有的执行动作
    var existSceneActionList: List<SceneAction> = emptyList()

    // 判断是否绑定到聚合面板
    internal var isBoundForPanel: Boolean = false

    // 动作列表信息
    internal val _deviceActionDataList = MutableStateFlow<List<DeviceActionDetailBean>>(emptyList())
    /**
     * This is exposed as a MutableStateFlow, so code outside the class can also assign it.
     * refreshList always emits a new list rather than changing the old one.
     */
    val deviceActionDataList: MutableStateFlow<List<DeviceActionDetailBean>> = _deviceActionDataList

    // 控制步进弹窗显示
    internal val _showStepDialog =  Channel<Pair<Boolean,DeviceActionDetailBean>>(Channel.CONFLATED)
    val showStepDialog: Flow<Pair<Boolean, DeviceActionDetailBean>> = _showStepDialog.receiveAsFlow()

    // 保存选择的数据
    var isAllDevice = true // 判断是否是全部设备
    /**
     * Keyed by dpId for common picks and by row itemIndex for light picks (see chooseDp). A later
     * pick for the same key replaces the earlier map.
     */
    val extraPropertyMap = mutableMapOf<Long, MutableMap<String, Any>>()
    /**
     * Holds the values to send, keyed like extraPropertyMap. putStepExecutorProperty adds entries
     * keyed by the DeviceActionData id.
     */
    val executorPropertyMap = mutableMapOf<Long, MutableMap<String, Any>>()
    /**
     * Holds the label list per datapoint. Only common picks and step actions write here; light
     * picks do not.
     */
    val actionMapMap = mutableMapOf<Long, MutableMap<String, List<String>>>()

    /**
     * Starts two independent coroutines. One keeps existSceneActionList in step with the edited
     * scene, and the other loads the rows. A null sceneAction means a new action is being added; a
     * non-null one means an existing action is being edited.
     */
    fun loadDatapointList(sceneAction:SceneAction?,devId:String,devType:DeviceType = DeviceType.COMMON_DEVICE) {
        viewModelScope.launch {
            // collect keeps running for the life of viewModelScope, so later scene changes also
            // refresh existSceneActionList.
            loadEditSceneUseCase.invoke(Unit).collect { editScene ->
                existSceneActionList = editScene.getData()?.actions ?: emptyList()
            }
        }
        // Nothing orders this launch against the one above. judgeFunctionChoosed can therefore run
        // while existSceneActionList is still empty.
        viewModelScope.launch {
            loadDatapointListFor(devId, devType, sceneAction)
        }
    }

    // 判断功能是否已被添加过
    internal fun judgeFunctionChoosed(
        sceneAction: SceneAction?,
        devId: String,
        deviceActionDetailBean: DeviceActionDetailBean,
        actionDeviceDataPointList: List<ActionDeviceDataPointDetail>
    ) {
        // Marks the row hasChoose only when adding a new action on a panel-bound screen that is
        // not in all-devices mode, and the scene already holds an action for devId that uses this
        // function. In every other case hasChoose is left as it was, not reset. For common
        // functions, actionDeviceDataPointList must be non-empty.
        if (sceneAction == null && isBoundForPanel && !isAllDevice) {
            existSceneActionList.forEach { item ->
                if (TextUtils.equals(item.entityId, devId)) {
                    when (deviceActionDetailBean.functionType) {
                        DpCodeType.FUNCTION_TYPE_COMMON.type -> {
                            item.executorProperty?.let {
                                // A one-entry executor map is a plain value action keyed by the dp
                                // id string, so {"20": true} matches dpId 20. Larger maps are step
                                // actions, which carry the id under the "dpId" key.
                                if (it.size == 1) {
                                    if (it.containsKey(actionDeviceDataPointList[0].dpId.toString())) {
                                        deviceActionDetailBean.hasChoose = true
                                    }
                                } else if (it["dpId"] == actionDeviceDataPointList[0].dpId.toString()) {
                                    deviceActionDetailBean.hasChoose = true
                                }
                            }
                        }

                        // Any existing action on the same device counts as choosing the light
                        // function; no dp id is compared.
                        DpCodeType.FUNCTION_TYPE_LIGHT.type -> {
                            deviceActionDetailBean.hasChoose = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the combined colour, brightness and temperature dialog from the row's
     * DeviceActionData and publishes it. Each light dp fills its own part of the bean. selectedTab
     * ends as the last value written, so a colour dp followed by a temperature dp leaves tab 2. A
     * brightness dp does not change the tab.
     */
    private fun showLightDpDialog(deviceActionDetailBean: DeviceActionDetailBean) {
        viewModelScope.launch {
            val contentViewPagerBean = ContentViewPagerBean()
            val contentTypeLightBackBean = ContentTypeLightBackBean()
            val contentCommonBackBean = ContentCommonBackBean()
            var deviceActionData: DeviceActionData

            contentViewPagerBean.title = deviceActionDetailBean.functionName
            // The list is walked in the order transferDeviceDp built it.
            deviceActionDetailBean.deviceActionDataList?.forEach { dp ->
                deviceActionData = dp as DeviceActionData
                when (deviceActionData.lightType) {
                    LightType.LIGHT_TYPE_COLOR_NEW, LightType.LIGHT_TYPE_COLOR_OLD, LightType.LIGHT_TYPE_COLOR -> {
                        contentViewPagerBean.selectedTab = 0
                        when (deviceActionData.lightType) {
                            LightType.LIGHT_TYPE_COLOR_NEW -> {
                                // For new-style colour, currentValueKey holds the colour string,
                                // taken either from the scene action or from a previous chooseDp.
                                contentTypeLightBackBean.valueHSV =
                                    ColorUtil.hexStringToHSV(deviceActionData.dpValueTypeData.currentValueKey.toString())
                                contentTypeLightBackBean.pointHSV =
                                    ColorUtil.getPointByHSV(
                                        contentTypeLightBackBean.valueHSV,
                                        contentViewPagerBean.iconIdArray!!.size
                                    )
                            }
                            LightType.LIGHT_TYPE_COLOR_OLD -> {
                                // Strips parentheses and the letters r, g and b, so "rgb(255,0,0)"
                                // becomes "255,0,0" and then three ints. The stored value must
                                // hold at least three comma-separated integers.
                                val regex = "[\\(\\)rgb]".toRegex()
                                val rgb = deviceActionData.dpValueTypeData.currentValueKey.toString().replace(regex, "").split(",")
                                contentTypeLightBackBean.valueHSV =
                                    ColorUtil.rgbToHSV(rgb[0].toInt(),rgb[1].toInt(),rgb[2].toInt())
                                contentTypeLightBackBean.pointHSV =
                                    ColorUtil.getPointByHSV(
                                        contentTypeLightBackBean.valueHSV,
                                        contentViewPagerBean.iconIdArray!!.size
                                    )
                            }
                            else -> {
                            }
                        }
                    }
                    LightType.LIGHT_TYPE_BRIGHT -> {
                        // The cast expects an Int. transferDeviceDp stores Int for editable
                        // brightness and temperature dps, and chooseDp stores the dialog's
                        // brightness and temperature values here.
                        contentViewPagerBean.bright = deviceActionData.dpValueTypeData.currentValueKey as Int
                    }
                    LightType.LIGHT_TYPE_TEMP -> {
                        contentViewPagerBean.selectedTab = 2
                        contentViewPagerBean.lightTemp = deviceActionData.dpValueTypeData.currentValueKey as Int
                    }
                    else -> {
                    }
                }
            }

            contentViewPagerBean.contentTypeLightBackBean = contentTypeLightBackBean
            // The light dialog hides the clear control; the common dialog shows it.
            contentViewPagerBean.isClearVisible = false

            // The common half gets empty placeholders and DATAPOINT_TYPE_NULL, so the dialog
            // carries no common content.
            contentCommonBackBean.enumTypeData = DpEnumTypeData()
            contentCommonBackBean.valueTypeData = DpValueTypeData()
            contentCommonBackBean.datapointType = DatapointType.DATAPOINT_TYPE_NULL
            contentCommonBackBean.timeValueTypeData = DpValueTypeData()
            contentCommonBackBean.timeEnumTypeData = DpEnumTypeData()

            _dpDialogBean.emit(DpDialogBean(
                contentViewPagerBean = contentViewPagerBean,
                contentCommonBackBean = contentCommonBackBean,
                deviceActionDetailBean = deviceActionDetailBean))
        }
    }

    /**
     * Uses only the first DeviceActionData. transferDeviceDp adds exactly one for an editable
     * common dp and none for a non-editable one, so only rows with a built entry should be opened
     * here.
     */
    private fun showCommonDpDialog(deviceActionDetailBean: DeviceActionDetailBean) {
        viewModelScope.launch {
            val deviceActionData = deviceActionDetailBean.deviceActionDataList?.get(0) as DeviceActionData
            val dpValueTypeData = deviceActionData.dpValueTypeData

            val contentViewPagerBean = ContentViewPagerBean()
            val contentCommonBackBean = ContentCommonBackBean()

            // The time fields get the row's enum and value data in both branches below.
            contentCommonBackBean.timeEnumTypeData = deviceActionData.dpEnumTypeData
            contentCommonBackBean.timeValueTypeData = dpValueTypeData
            contentCommonBackBean.datapointType = deviceActionData.datapointType

            if (deviceActionData.datapointType == DatapointType.DATAPOINT_TYPE_VALUE) {
                // The title shows the range and unit. For example, name "Temp", min 0, max 100 and
                // unit "℃" give "Temp(0~100℃)".
                contentViewPagerBean.title = deviceActionData.dpName + ("(${dpValueTypeData.min}~${dpValueTypeData.max}" + dpValueTypeData.unit + ")")
                contentCommonBackBean.valueTypeData = dpValueTypeData

                contentCommonBackBean.enumTypeData = DpEnumTypeData()
            } else {
                contentViewPagerBean.title = deviceActionData.dpName
                contentCommonBackBean.enumTypeData = deviceActionData.dpEnumTypeData

                contentCommonBackBean.valueTypeData = DpValueTypeData()
            }
            // Both the numeric index and the enum index are filled, whatever the datapoint type.
            // The cast needs currentValueKey to be an Int.
            contentViewPagerBean.commonIntIndex = dpValueTypeData.currentValueKey as Int
            contentViewPagerBean.commonIndex = deviceActionData.dpEnumTypeData.currentIndex
            contentViewPagerBean.isClearVisible = true
            contentViewPagerBean.selectedTab = 1
            if (deviceActionData.datapointType != DatapointType.DATAPOINT_TYPE_VALUE) {
                // -1 means no stored value matched an option, so the first option is preselected.
                if (deviceActionData.dpEnumTypeData.currentIndex == -1) {
                    contentViewPagerBean.commonIndex = 0
                }
                contentViewPagerBean.entryList = deviceActionData.dpEnumTypeData.value
            }

            _dpDialogBean.emit(DpDialogBean(
                contentViewPagerBean = contentViewPagerBean,
                contentCommonBackBean = contentCommonBackBean,
                deviceActionDetailBean = deviceActionDetailBean))
        }
    }

    /**
     * Dispatches on functionType. Any other type opens no dialog.
     */
    fun showDpDetail(deviceActionDetailBean: DeviceActionDetailBean) {
        when (deviceActionDetailBean.functionType) {
            DpCodeType.FUNCTION_TYPE_COMMON.type -> {
                showCommonDpDialog(deviceActionDetailBean)
            }
            DpCodeType.FUNCTION_TYPE_LIGHT.type -> {
                showLightDpDialog(deviceActionDetailBean)
            }
        }
    }

    /**
     * Converts raw datapoints into DeviceActionData and replaces the row's list with the result. A
     * common function uses only the first dp and yields at most one entry. A light function yields
     * one entry per dp. When sceneAction is given, its executor map supplies the current values
     * and step settings, and may set hasEdit.
     */
    internal fun transferDeviceDp(actionDeviceDataPointList: List<ActionDeviceDataPointDetail>, sceneAction: SceneAction?, deviceActionDetailBean: DeviceActionDetailBean) {
        val deviceActionDataList: MutableList<DeviceActionData> = mutableListOf()
        when(deviceActionDetailBean.functionType) {
            DpCodeType.FUNCTION_TYPE_COMMON.type -> {
                var deviceActionData: DeviceActionData
                val dp = actionDeviceDataPointList[0]

                // A non-editable common dp gets no entry, which leaves the row's list empty.
                if (dp.isEditable) {
                    deviceActionData = DeviceActionData(dp.id, dp.dpName, dp.dpId, dp.isEditable, dp.stepHighDpProperty, dp.stepLowDpProperty)
                    if (sceneAction == null) {
                        // For a new action, defaultValue is cleared on the shared detail object,
                        // so nothing below is preselected.
                        dp.defaultValue = null
                    } else {
                        val actionProperty = sceneAction.executorProperty
                        if (actionProperty != null) {
                            // Only a single-entry map keyed by this dp's id counts as a plain
                            // value. For example, {"2": 30} for dpId 2 sets defaultValue to 30 and
                            // marks the row edited.
                            if (actionProperty.size == 1 && actionProperty.containsKey(dp.dpId.toString())) {
                                dp.defaultValue = actionProperty[dp.dpId.toString()]
                                deviceActionDetailBean.hasEdit = true
                            }
                        }
                    }

                    // These are substring tests on the dpProperty text, checked in this order. Raw
                    // wins over value, value over boolean, boolean over enum, and anything that
                    // matches none becomes string.
                    deviceActionData.datapointType = when {
                        dp.dpProperty.contains(DatapointType.DATAPOINT_TYPE_RAW.type) -> DatapointType.DATAPOINT_TYPE_RAW
                        dp.dpProperty.contains(DatapointType.DATAPOINT_TYPE_VALUE.type) -> DatapointType.DATAPOINT_TYPE_VALUE
                        dp.dpProperty.contains(DatapointType.DATAPOINT_TYPE_BOOLEAN.type) -> DatapointType.DATAPOINT_TYPE_BOOLEAN
                        dp.dpProperty.contains(DatapointType.DATAPOINT_TYPE_ENUM.type) -> DatapointType.DATAPOINT_TYPE_ENUM
                        else -> DatapointType.DATAPOINT_TYPE_STRING
                    }

                    if (dp.dpProperty.contains(DatapointType.DATAPOINT_TYPE_VALUE.type)) {
                        // 数值型功能点
                        deviceActionData.dpValueType = DeviceUtil.getDeviceDpValueType(deviceActionDetailBean.entityId, dp.dpId)
                        // The property JSON supplies min, max, scale and unit. A null property
                        // gives a default DpValueTypeData.
                        deviceActionData.dpValueTypeData = dp.dpProperty?.let {
                            JSON.parseObject(
                                it,
                                DpValueTypeData::class.java
                            )
                        } ?: DpValueTypeData()

                        // With no stored value the dialog starts at min. A stored value must parse
                        // as an Int, so "30" becomes 30.
                        deviceActionData.dpValueTypeData.currentValueKey = if (dp.defaultValue != null) dp.defaultValue.toString().toInt() else deviceActionData.dpValueTypeData.min
                    } else {
                        // 其他类型转化为枚举型
                        val dpEnumTypeData = DpEnumTypeData()
                        // valueRangeJson is read as a JSON array of [key, label] pairs. A null
                        // value gives an empty option list.
                        val dpBeans = if (dp.valueRangeJson != null) JSONObject.parse(dp.valueRangeJson) as JSONArray else JSONArray()
                        val valueList: MutableList<String> = mutableListOf()
                        val valueKeyList: MutableList<Any> = mutableListOf()
                        dpBeans.forEachIndexed { index, bean ->
                            // 绑定面板且非全部设备时，去掉toggle选项
                            if (!(isBoundForPanel && !isAllDevice && TextUtils.equals((bean as JSONArray)[0].toString(), "toggle"))) {
                                // The toggle entry is removed before indexes are counted, so
                                // labels, keys and currentIndex all refer to the filtered list.
                                valueList.add((bean as JSONArray)[1].toString())
                                valueKeyList.add(bean[0])
                                if (dp.defaultValue != null && TextUtils.equals(dp.defaultValue.toString(), bean[0].toString())) {
                                    // currentIndex is the position in the filtered list. For
                                    // example, options toggle, on and off with toggle removed and
                                    // stored key "off" give index 1.
                                    dpEnumTypeData.currentIndex = valueList.size - 1
                                }
                            }
                        }
                        dpEnumTypeData.value = valueList
                        // value holds the labels and valueKey holds the raw keys at the same
                        // positions. chooseDp maps a picked position back through valueKey.
                        dpEnumTypeData.valueKey = valueKeyList
                        deviceActionData.dpEnumTypeData = dpEnumTypeData
                    }

                    // 修改动作参数
                    if (sceneAction != null) {
                        // Step actions store dpId, step and type as separate keys (see
                        // putStepExecutorProperty), not a dp-id key.
                        val actionProperty = sceneAction.executorProperty
                        if (actionProperty != null) {
                            // step and type are copied only when the action's "dpId" entry equals
                            // this dp's dpId.
                            if (actionProperty.containsKey("dpId")) {
                                if (actionProperty["dpId"] == dp.dpId) {
                                    if (actionProperty.containsKey("step")) {
                                        deviceActionData.step = actionProperty["step"].toString().toInt()
                                    }

                                    if (actionProperty.containsKey("type")) {
                                        deviceActionData.type = actionProperty["type"].toString()
                                    }
                                }
                            }
                        }
                    }

                    // Only editable common dps reach this point.
                    deviceActionDataList.add(deviceActionData)
                }
            }

            // Every light dp gets an entry, editable or not.
            DpCodeType.FUNCTION_TYPE_LIGHT.type -> {
                actionDeviceDataPointList.forEach { dp ->
                    val deviceActionData = DeviceActionData(dp.id, dp.dpName, dp.dpId, dp.isEditable, dp.stepHighDpProperty, dp.stepLowDpProperty)
                    // The valueType text maps to a LightType. An unknown text becomes
                    // LIGHT_TYPE_NULL, and chooseDp later sends that dp's stored value unchanged.
                    deviceActionData.lightType = when {
                        TextUtils.equals(dp.valueType, LightType.LIGHT_TYPE_COLOR_NEW.type) -> {
                            LightType.LIGHT_TYPE_COLOR_NEW
                        }
                        TextUtils.equals(dp.valueType, LightType.LIGHT_TYPE_COLOR_OLD.type) -> {
                            LightType.LIGHT_TYPE_COLOR_OLD
                        }
                        TextUtils.equals(dp.valueType, LightType.LIGHT_TYPE_BRIGHT.type) -> {
                            LightType.LIGHT_TYPE_BRIGHT
                        }
                        TextUtils.equals(dp.valueType, LightType.LIGHT_TYPE_TEMP.type) -> {
                            LightType.LIGHT_TYPE_TEMP
                        }
                        else -> {
                            LightType.LIGHT_TYPE_NULL
                        }
                    }

                    // Each light dp parses its own property JSON, falling back to defaults.
                    val dpValueTypeData = dp.dpProperty?.let {
                        JSON.parseObject(
                            it,
                            DpValueTypeData::class.java
                        )
                    } ?: DpValueTypeData()
                    if (dp.isEditable) {
                        if (sceneAction != null) {
                            val actionProperty = sceneAction.executorProperty
                            if (actionProperty != null) {
                                // Values are keyed by the dp id string. Brightness and temperature
                                // become Int and colours stay strings, so {"22": 500} on a
                                // brightness dp gives 500.
                                if (actionProperty.containsKey(dp.dpId.toString())) {
                                    dpValueTypeData.currentValueKey = if (TextUtils.equals(dp.valueType, LightType.LIGHT_TYPE_BRIGHT.type) || TextUtils.equals(dp.valueType, LightType.LIGHT_TYPE_TEMP.type)) {
                                        actionProperty[dp.dpId.toString()].toString().toInt()
                                    } else {
                                        actionProperty[dp.dpId.toString()].toString()
                                    }

                                    // hasEdit is set only when the extra map has rgba, which
                                    // chooseDp writes for every light pick.
                                    if (sceneAction.extraProperty != null) {
                                        if (sceneAction.extraProperty!!.containsKey("rgba")) {
                                            deviceActionDetailBean.hasEdit = true
                                        }
                                    }

                                    if (actionProperty.containsKey("step")) {
                                        deviceActionData.step = actionProperty["step"].toString().toInt()
                                    }

                                    if (actionProperty.containsKey("type")) {
                                        deviceActionData.type = actionProperty["type"].toString()
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-editable light dp shows its default value.
                        dpValueTypeData.currentValueKey = dp.defaultValue
                    }

                    deviceActionData.dpValueTypeData = dpValueTypeData
                    deviceActionDataList.add(deviceActionData)
                }
            }
        }
        // The row's list is replaced even when nothing was added.
        deviceActionDetailBean.deviceActionDataList = deviceActionDataList
    }

    /**
     * Applies a dialog result. index is a number or an option position for common functions, and a
     * ContentTypeLightBackBean for light ones. It updates the DeviceActionData and the row's
     * currentValue text, builds the executor, extra and label maps, and stores them in the shared
     * maps, overwriting any earlier pick for the same key. It then publishes the change through
     * refreshList.
     */
    fun chooseDp(index: Any, dpDialogBean: DpDialogBean) {
        val extraProperty: MutableMap<String, Any> = mutableMapOf()
        val executorProperty: MutableMap<String, Any> = mutableMapOf()

        val actionMap: MutableMap<String, List<String>> = mutableMapOf()
        // The label list starts with the dialog title; the readable value is appended below.
        val subAction: MutableList<String> = mutableListOf<String>().apply {
            add(dpDialogBean.contentViewPagerBean!!.title)
        }

        when(dpDialogBean.deviceActionDetailBean.functionType) {
            DpCodeType.FUNCTION_TYPE_COMMON.type -> {
                // Takes the single entry transferDeviceDp built for a common row.
                val dpData: DeviceActionData? = dpDialogBean.deviceActionDetailBean.deviceActionDataList[0]
                if (dpData != null) {
                    when(dpData.datapointType) {
                        DatapointType.DATAPOINT_TYPE_VALUE -> {
                            // The raw integer is kept on the data and sent unchanged. The
                            // conversions below only change the text shown.
                            dpData.dpValueTypeData.currentValueKey = index.toString().toInt()

                            // 判断温标
                            if (TextUtils.equals(dpData.dpValueTypeData.unit, TemperatureUtils.TEMPER_FAHRENHEIT_SIGN) ||
                                TextUtils.equals(dpData.dpValueTypeData.unit, TemperatureUtils.TEMPER_CELSIUS_SIGN)) {
                                // For temperature units, the raw value is converted from the dp's
                                // unit into the app's unit for display, using scale. extraProperty
                                // records the source unit and the scale.
                                dpDialogBean.deviceActionDetailBean.currentValue = TempUtil.showOriginToTransfer(dpData.dpValueTypeData.unit, ConfigUtil.getTempUnitSign(), index.toString(), dpData.dpValueTypeData.scale)
                                extraProperty["originTempUnit"] = if (TextUtils.equals(dpData.dpValueTypeData.unit, TemperatureUtils.TEMPER_FAHRENHEIT_SIGN)) TemperatureUtils.TEMPER_FAHRENHEIT else TemperatureUtils.TEMPER_CELSIUS
                                extraProperty["dpScale"] = dpData.dpValueTypeData.scale

                                subAction.add(dpDialogBean.deviceActionDetailBean.currentValue.toString() + ConfigUtil.getTempUnitSign())
                            } else {
                                // 判断百分比类型
                                when(dpData.dpValueType) {
                                    // The percent text is derived from the raw value within
                                    // min..max. The map from dp id to text is stored under the
                                    // percent type key.
                                    DeviceDpValueType.DP_VALUE_TYPE_PERCENT -> {
                                        dpDialogBean.deviceActionDetailBean.currentValue = PercentUtil.getPercent(index.toString().toInt(),dpData.dpValueTypeData.min,dpData.dpValueTypeData.max)
                                        val percentMap = mapOf(Pair(dpData.dpId.toString(), dpDialogBean.deviceActionDetailBean.currentValue.toString()))
                                        extraProperty[DeviceDpValueType.DP_VALUE_TYPE_PERCENT.type] = percentMap
                                        subAction.add(dpDialogBean.deviceActionDetailBean.currentValue.toString())

                                        true
                                    }
                                    DeviceDpValueType.DP_VALUE_TYPE_PERCENT_1 -> {
                                        dpDialogBean.deviceActionDetailBean.currentValue = PercentUtil.getPercentFromOne(index.toString().toInt(),dpData.dpValueTypeData.min,dpData.dpValueTypeData.max)
                                        val percentMap = mapOf(Pair(dpData.dpId.toString(), dpDialogBean.deviceActionDetailBean.currentValue.toString()))
                                        extraProperty[DeviceDpValueType.DP_VALUE_TYPE_PERCENT_1.type] = percentMap
                                        subAction.add(dpDialogBean.deviceActionDetailBean.currentValue.toString())

                                        true
                                    }
                                    // Raw seconds become readable text through TimeUtil, stored
                                    // under the dp's own countdown type key.
                                    DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN, DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN_1 -> {
                                        dpDialogBean.deviceActionDetailBean.currentValue = TimeUtil.secondToShowText(index.toString().toInt())
                                        val timeMap = mapOf(Pair(dpData.dpId.toString(), dpDialogBean.deviceActionDetailBean.currentValue.toString()))
                                        extraProperty[dpData.dpValueType.type] = timeMap
                                        subAction.add(dpDialogBean.deviceActionDetailBean.currentValue.toString())

                                        true
                                    }
                                    else -> {
                                        false
                                    }
                                }.also {
                                    // false means no special type matched. The raw value is then
                                    // divided by 10^scale and formatted with scale decimals, so
                                    // raw 255 with scale 1 and unit "V" shows "25.5V". With scale
                                    // 0 the raw index is shown as is, so 30 with unit "s" shows
                                    // "30s". String.format uses the default locale.
                                    if (!it) {
                                        // 其他默认类型
                                        dpDialogBean.deviceActionDetailBean.currentValue = index.toString().toInt()
                                            .div(Math.pow(10.toDouble(), dpData.dpValueTypeData.scale.toDouble()))
                                            .let {
                                                if (dpData.dpValueTypeData.scale > 0) {
                                                    String.format("%." + dpData.dpValueTypeData.scale + "f", it)
                                                } else {
                                                    index
                                                }
                                            }.toString() + dpData.dpValueTypeData.unit

                                        subAction.add(dpDialogBean.deviceActionDetailBean.currentValue.toString())
                                    }
                                }
                            }

                            // Sends the raw integer under the dp id string, the same form
                            // transferDeviceDp reads back.
                            executorProperty[dpData.dpId.toString()] = index.toString().toInt()
                        }
                        else -> {
                            // For enum and other non-value types, index is a position in the
                            // filtered option list.
                            dpData.dpEnumTypeData.currentIndex = index.toString().toInt()
                            dpDialogBean.deviceActionDetailBean.currentValue = dpData.dpEnumTypeData.value[index.toString().toInt()]

                            // Boolean keys keep the parsed JSON value; all other keys are sent as
                            // strings.
                            if (dpData.datapointType == DatapointType.DATAPOINT_TYPE_BOOLEAN) {
                                executorProperty[dpData.dpId.toString()] = dpData.dpEnumTypeData.valueKey[dpData.dpEnumTypeData.currentIndex]
                            } else {
                                executorProperty[dpData.dpId.toString()] = dpData.dpEnumTypeData.valueKey[dpData.dpEnumTypeData.currentIndex].toString()
                            }
                            subAction.add(dpDialogBean.deviceActionDetailBean.currentValue.toString())
                        }
                    }

                    // Common picks are keyed by dpId in all three shared maps.
                    actionMap[dpData.dpId.toString()] = subAction
                    extraPropertyMap[dpData.dpId.toLong()] = extraProperty
                    executorPropertyMap[dpData.dpId.toLong()] = executorProperty
                    actionMapMap[dpData.dpId.toLong()] = actionMap
                }
            }

            DpCodeType.FUNCTION_TYPE_LIGHT.type -> {
                // index must be a ContentTypeLightBackBean here. Both the shown value and rgba are
                // the ARGB hex of pointHSV.
                dpDialogBean.deviceActionDetailBean.currentValue = ColorUtil.hsvToHexArgb((index as ContentTypeLightBackBean).pointHSV)
                extraProperty["rgba"] = ColorUtil.hsvToHexArgb(index.pointHSV!!)

                // Every light dp in the row takes its value from the same dialog result.
                // functionCode ends as whatever the last colour or brightness dp set; a
                // temperature dp leaves it untouched.
                dpDialogBean.deviceActionDetailBean.deviceActionDataList?.forEach {
                    when (it.lightType) {
                        LightType.LIGHT_TYPE_COLOR_NEW -> {
                            it.dpValueTypeData.currentValueKey = ColorUtil.hsvToString(index.valueHSV!!)
                            executorProperty[it.dpId.toString()] = ColorUtil.hsvToString(index.valueHSV!!)
                            extraProperty["functionCode"] = LightType.LIGHT_TYPE_COLOR.type
                        }
                        LightType.LIGHT_TYPE_COLOR_OLD -> {
                            it.dpValueTypeData.currentValueKey = ColorUtil.hsvToRGB(index.pointHSV!!,index.valueHSV!!)
                            executorProperty[it.dpId.toString()] = ColorUtil.hsvToRGB(index.pointHSV!!,index.valueHSV!!)
                            extraProperty["functionCode"] = LightType.LIGHT_TYPE_COLOR.type
                        }
                        LightType.LIGHT_TYPE_BRIGHT -> {
                            it.dpValueTypeData.currentValueKey = index.brightness!!
                            executorProperty[it.dpId.toString()] = index.brightness!!
                            extraProperty["functionCode"] =  LightType.LIGHT_TYPE_WHITE.type
                        }
                        LightType.LIGHT_TYPE_TEMP -> {
                            it.dpValueTypeData.currentValueKey = index.temp!!
                            executorProperty[it.dpId.toString()] = index.temp!!
                        }
                        else ->  {
                            // A LIGHT_TYPE_NULL dp passes its stored value through unchanged.
                            executorProperty[it.dpId.toString()] = it.dpValueTypeData.currentValueKey
                        }
                    }
                }

                // Light picks are keyed by the row's itemIndex, not dpId, and add nothing to
                // actionMapMap.
                extraPropertyMap[dpDialogBean.deviceActionDetailBean.itemIndex.toLong()] = extraProperty
                executorPropertyMap[dpDialogBean.deviceActionDetailBean.itemIndex.toLong()] = executorProperty
            }
        }
        // refreshList launches a coroutine, so the list update lands after this call returns.
        refreshList(dpDialogBean.deviceActionDetailBean)
    }

    /**
     * Rebuilds the whole list and swaps in a freshly built bean at itemIndex. The swap happens
     * only when the function names also match, so a shifted index leaves every row as it was. Only
     * the fields passed to the constructor are copied from deviceActionDetailBean.
     */
    fun refreshList(deviceActionDetailBean: DeviceActionDetailBean) {
        viewModelScope.launch {
            val newDpDetailList: MutableList<DeviceActionDetailBean> = mutableListOf()
            _deviceActionDataList.value.forEachIndexed { index, dpListBean ->
                if (index == deviceActionDetailBean.itemIndex && deviceActionDetailBean.functionName == dpListBean.functionName) {
                    // The new bean takes the list position as its index, along with the current
                    // value and data list.
                    newDpDetailList.add(DeviceActionDetailBean(index, deviceActionDetailBean.functionId, deviceActionDetailBean.functionName, deviceActionDetailBean.functionType, deviceActionDetailBean.currentValue, deviceActionDetailBean.entityId, deviceActionDetailBean.deviceActionDataList))
                } else {
                    newDpDetailList.add(dpListBean)
                }
            }
            _deviceActionDataList.emit(newDpDetailList)
        }
    }

    // 转换群组的entityId
    internal fun transferGroupId(groupId: Long): String {
        // Picks a member device to stand for a group. It returns the first member with the group's
        // product id, otherwise the first member, otherwise the group id as text; group 1001 with
        // no lookup result returns "1001".
        val groupBean = DeviceUtil.getGroupDevice(groupId) ?: return groupId.toString() // 获得失败，使用groupId代替
        DeviceUtil.getGroupDevices(groupId)?.forEach {
            if (TextUtils.equals(it.productId, groupBean.productId)) {
                return it.devId
            }
        }
        return DeviceUtil.getGroupDevices(groupId)?.firstOrNull()?.devId ?: groupId.toString() // 获得失败，使用groupId代替
    }

    /**
     * True only when step and dpId are present and type's text equals the HIGH or LOW step type. A
     * missing type becomes the text "null" and fails the test.
     */
    fun hasStepFeatureForExecutorProperty(executorProperty: Map<String, Any>): Boolean {
        return executorProperty["step"] != null && executorProperty["dpId"] != null &&
                (TextUtils.equals(executorProperty["type"].toString(), DeviceStepType.HIGH.type) || TextUtils.equals(
                    executorProperty["type"].toString(),
                    DeviceStepType.LOW.type
                ))
    }

    /**
     * Records a step action for the row's first dp: dpId, min, max, step and type go into the
     * executor map, and the label is the function name plus the current value. These keys satisfy
     * hasStepFeatureForExecutorProperty when type is HIGH or LOW.
     */
    fun putStepExecutorProperty(deviceActionDetailBean: DeviceActionDetailBean) {
        val executorProperty: MutableMap<String, Any> = mutableMapOf()
        val actionMap: MutableMap<String, List<String>> = mutableMapOf()
        val subAction: MutableList<String> = mutableListOf<String>()

        val dpData = deviceActionDetailBean.deviceActionDataList?.get(0) as DeviceActionData
        executorProperty["dpId"] = dpData.dpId
        executorProperty["min"] = dpData.dpValueTypeData.min
        executorProperty["max"] = dpData.dpValueTypeData.max
        executorProperty["step"] = dpData.step
        executorProperty["type"] = dpData.type
        // This entry and the label entry below are keyed by the DeviceActionData id, while
        // chooseDp keys common picks by dpId.
        executorPropertyMap[dpData.id.toLong()] = executorProperty
        subAction.add(deviceActionDetailBean.functionName)
        subAction.add(deviceActionDetailBean.currentValue.toString())
        actionMap[dpData.dpId.toString()] = subAction
        actionMapMap[dpData.id.toLong()] = actionMap

    }

    // 保存编辑的场景动作
    fun saveActions(sceneActionList: List<SceneAction>, actionIndex: Int?) {
        // Calls the package-level saveActions, imported as saveEditActions so this method does not
        // call itself. It runs in viewModelScope and is cancelled along with the ViewModel.
        viewModelScope.launch {
            saveEditActions(sceneActionList, actionIndex)
        }
    }


}
