/*
 * A view model that lets the user pick one device datapoint and its value as a scene condition,
 * then saves it. loadDatapointList fills a list whose names alone are shown, and
 * getDatapointDetail seeds the single edited datapoint, either by position for a new condition or
 * by replaying the expr of an existing scene condition through the update methods. Each update
 * method builds a new DeviceConditionData and assigns it to the state flow, except
 * updateTimeValueData, which edits in place. saveDeviceCondition turns the current state into a
 * SceneCondition with an expr list, display text and extra info, and hands it over with editIndex.
 * Navigation to the calType page goes through a conflated channel.
 */
package com.tuya.smart.scene.device.datapoint

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.PercentUtil
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.core.domain.device.LoadConditionDeviceDpListUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.lib.util.DeviceUtil
import com.tuya.smart.scene.model.condition.ConditionExtraInfo
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.DatapointType
import com.tuya.smart.scene.model.device.DeviceConditionData
import com.tuya.smart.scene.model.device.OtherTypeData
import com.tuya.smart.scene.model.device.ValueTypeData
import com.tuya.smart.scene.model.result.getData
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ConditionDatapointListViewModel @Inject constructor(
    private val loadConditionDeviceDpListUseCase: LoadConditionDeviceDpListUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val updateEditConditionUseCase: UpdateEditConditionUseCase
) : ViewModel() {

    /**
     * Full datapoint objects for the last loaded device; the UI sees only their names through
     * datapointList further down, while getDatapointDetail reloads the same use case and indexes
     * that result directly.
     */
    private val _datapointList = MutableStateFlow<List<DeviceConditionData>>(emptyList())

    /**
     * The datapoint being edited; it is null until getDatapointDetail finds one, and every update
     * method does nothing while it is null.
     */
    private val _datapointDetail = MutableStateFlow<DeviceConditionData?>(null)
    val datapointDetail = _datapointDetail as StateFlow<DeviceConditionData?>

    /**
     * CONFLATED keeps only the latest event that has not been consumed yet, and receiveAsFlow
     * hands each event to just one collector.
     */
    private val _navigationCal = Channel<CalTypeNav>(Channel.CONFLATED)
    val navigationCal: Flow<CalTypeNav>
        get() = _navigationCal.receiveAsFlow()

    /**
     * Position of the condition inside the edited scene. It is set only when getDatapointDetail
     * restores an existing condition, stays null for a new one, and is sent along on save.
     */
    private var editIndex: Int? = null

    fun loadDatapointList(deviceId: String) {
        viewModelScope.launch {
            // When getData() yields null, the list becomes empty instead of keeping the previous
            // device's datapoints.
            val list = loadConditionDeviceDpListUseCase(deviceId).getData() ?: emptyList()
            _datapointList.emit(list)
        }
    }

    /**
     * Single-choice selection: the entry checked so far is rebuilt unchecked, then the entry whose
     * key matches is rebuilt checked. For example [on✓, off] with key "off" gives [on, off✓]. If
     * no key matches, nothing ends up checked.
     */
    fun updateOtherDatapoint(datapointKey: String) {
        _datapointDetail.value?.also {
            // The selection works on a copy, so the list held by the current state is not changed
            // in place.
            val otherList = it.otherTypeData?.toMutableList()
            val checkedData = otherList?.find { it.checked }
            if (otherList != null && checkedData != null) {
                val checkedIndex = otherList.indexOf(checkedData)
                otherList[checkedIndex] = OtherTypeData(
                    checkedData.datapointKey,
                    checkedData.datapointOption,
                    false,
                    checkedData.virtualItem
                )
            }
            otherList?.find { it.datapointKey == datapointKey }?.also {
                val checkIndex = otherList.indexOf(it)
                otherList[checkIndex] = OtherTypeData(it.datapointKey, it.datapointOption, true)
            }

            // A new object is assigned so the state flow gets a new value; entityType is read from
            // the current state, which is the same object as it here.
            _datapointDetail.value = DeviceConditionData(
                deviceId = it.deviceId,
                datapointType = it.datapointType,
                datapointId = it.datapointId,
                datapointName = it.datapointName,
                deviceIcon = it.deviceIcon,
                valueTypeData = it.valueTypeData,
                otherTypeData = otherList,
                entityType = _datapointDetail.value?.entityType,
                extraInfo = it.extraInfo
            )
        }
    }

    /**
     * Like updateOtherDatapoint, this unchecks the current choice. Only for the duration calType
     * does it store the window and check the virtual entry with the matching key. For any other
     * calType the call leaves nothing checked.
     */
    fun updateCalTypeDatapoint(datapointKey: String, timeWindow: Long? = null) {
        _datapointDetail.value?.also {
            val otherList = it.otherTypeData?.toMutableList()
            val checkedData = otherList?.find { it.checked }
            if (otherList != null && checkedData != null) {
                val checkedIndex = otherList.indexOf(checkedData)
                otherList[checkedIndex] = OtherTypeData(
                    checkedData.datapointKey,
                    checkedData.datapointOption,
                    false,
                    checkedData.virtualItem
                )
            }

            if ("duration" == it.extraInfo?.calType) {
                // The window is written into the existing extraInfo object, which is carried into
                // the new state; saveDeviceCondition reads timeWindow back from it, and a null
                // window is stored as 0.
                _datapointDetail.value?.extraInfo?.timeWindow = timeWindow ?: 0L
                otherList?.find {
                    it.datapointKey == datapointKey && it.virtualItem == true
                }?.also {
                    val pirIndex = otherList.indexOf(it)
                    // The rebuilt entry is checked and virtual, and it carries the window as
                    // display text, e.g. 90 seconds passed to TimeUtil.secondToShowText. toInt()
                    // keeps only the low 32 bits of the Long.
                    otherList[pirIndex] = OtherTypeData(
                        it.datapointKey,
                        it.datapointOption,
                        true,
                        true,
                        TimeUtil.secondToShowText(
                            (timeWindow ?: 0L).toInt()
                        )
                    )
                }
            }

            _datapointDetail.value = DeviceConditionData(
                deviceId = it.deviceId,
                datapointType = it.datapointType,
                datapointId = it.datapointId,
                datapointName = it.datapointName,
                deviceIcon = it.deviceIcon,
                valueTypeData = it.valueTypeData,
                otherTypeData = otherList,
                entityType = _datapointDetail.value?.entityType,
                extraInfo = it.extraInfo
            )
        }
    }

    /**
     * Operators are pairs of (symbol, selected). The selected pair is cleared, then the matching
     * one is set, e.g. [(">",✓),("<")] with "<" gives [(">"),("<",✓)]. With no match none is
     * selected, and save then falls back to "==".
     */
    fun changeValueOperator(operator: String) {
        _datapointDetail.value?.also {
            val data = it.valueTypeData
            val changeOperator = data?.operators?.toMutableList()
            changeOperator?.find { it.second }?.also {
                val checkedIndex = changeOperator.indexOf(it)
                changeOperator[checkedIndex] = Pair(it.first, false)
            }
            changeOperator?.find { it.first == operator }?.also {
                val checkIndex = changeOperator.indexOf(it)
                changeOperator[checkIndex] = Pair(it.first, true)
            }

            // A null valueTypeData stays null, so non-numeric datapoints keep no value data.
            val valueData = data?.let { vt ->
                ValueTypeData(
                    value = vt.value,
                    operators = changeOperator ?: emptyList(),
                    unit = vt.unit,
                    min = vt.min,
                    scale = vt.scale,
                    max = vt.max,
                    step = vt.step
                )
            }

            _datapointDetail.value = DeviceConditionData(
                deviceId = it.deviceId,
                datapointType = it.datapointType,
                datapointId = it.datapointId,
                datapointName = it.datapointName,
                deviceIcon = it.deviceIcon,
                valueTypeData = valueData,
                otherTypeData = it.otherTypeData,
                entityType = _datapointDetail.value?.entityType,
                extraInfo = it.extraInfo
            )
        }
    }

    /**
     * Runs in a coroutine; it does nothing when no datapoint is loaded or when DeviceUtil cannot
     * find the device. display is used only as the text for value-type conditions.
     */
    fun saveDeviceCondition(display: String? = null) {
        viewModelScope.launch {
            _datapointDetail.value?.also { data ->
                val deviceName = data.datapointName
                val device = DeviceUtil.getDevice(data.deviceId) ?: return@launch
                val deviceScene = SceneCondition()
                val otherTypeData = data.otherTypeData?.firstOrNull { it.checked }
                // Boolean datapoints compare against the checked key parsed with toBoolean, which
                // gives true only for "true" in any letter case and false for a null key. Other
                // types use toString, which turns a null key into "null".
                val dpValue = if (data.datapointType == DatapointType.DATAPOINT_TYPE_BOOLEAN)
                    otherTypeData?.datapointKey.toBoolean()
                else otherTypeData?.datapointKey.toString()
                // Branch order matters, since value, raw and string types are tested before
                // duration, which therefore applies only to the remaining types. Shapes for
                // datapoint id 3: [["$dp3", ">", 25]] for a value; [["$dp3"]] for raw or string;
                // [[[["$dp3","==",v],"condCalculate","$calObj"],"==",true]] for duration; and
                // [["$dp3","==",v]] otherwise.
                val expr: List<Any> = if (data.datapointType == DatapointType.DATAPOINT_TYPE_VALUE) {
                    listOf(
                        buildList<Any> {
                            add("\$dp${data.datapointId}")
                            // Without a selected operator the comparison falls back to "==", and a
                            // missing value becomes 0.
                            add(data.valueTypeData?.operators?.find { it.second }?.first?:"==")
                            add(data.valueTypeData?.value?:0)
                        }
                    )
                } else if (data.datapointType == DatapointType.DATAPOINT_TYPE_RAW || data.datapointType == DatapointType.DATAPOINT_TYPE_STRING) {
                    listOf(
                        buildList<Any> {
                            add("\$dp${data.datapointId}")
                        }
                    )
                } else if ("duration" == data.extraInfo?.calType && data.otherTypeData?.firstOrNull { it.checked }?.virtualItem == true) {
                    listOf(
                        buildList<Any> {
                            add(buildList<Any> {
                                add(buildList<Any> {
                                    add("\$dp${data.datapointId}")
                                    add("==")
                                    add(dpValue)
                                })
                                add("condCalculate")
                                add("\$calObj")
                            })
                            add("==")
                            add(true)
                        }
                    )

                } else {
                    listOf(
                        buildList<Any> {
                            add(
                                "\$dp${data.datapointId}"
                            )
                            add("==")
                            add(dpValue)
                        }
                    )
                }

                val conditionExp = when (data.datapointType) {
                    DatapointType.DATAPOINT_TYPE_VALUE -> { display?:"" } // 数值条件显示的比较运算符
                    DatapointType.DATAPOINT_TYPE_RAW, DatapointType.DATAPOINT_TYPE_STRING -> { deviceName } // 状态或字符串
                    else -> {
                        if ("duration" == data.extraInfo?.calType && data.otherTypeData?.firstOrNull { it.checked }?.virtualItem == true) {
                            // Duration text is the datapoint name, a quote mark, the localized
                            // duration label, ": " and the window shown as time text.
                            data.datapointName + "\"" + MicroContext.getApplication().getString(R.string.ty_scene_dp_duration) + ": " + TimeUtil.secondToShowText(data.extraInfo?.timeWindow?.toInt()?:0)
                        }  else {
                            data.datapointName + ":" + data.otherTypeData?.firstOrNull { it.checked }?.datapointOption
                        }
                    }
                }

                // A fresh extra info always starts from the app's temperature unit from
                // ConfigUtil. The block at the next step later overrides it.
                val extraInfoBean = ConditionExtraInfo()
                extraInfoBean.tempUnit = ConfigUtil.getTempUnit()
                data.valueTypeData?.also {vt ->
                    vt.unit?.also { u ->
                        if(ConfigUtil.isTempUnit(u)){
                            // The source unit and dpScale are recorded only when the datapoint's
                            // unit is a temperature unit; a missing scale is stored as 0.
                            extraInfoBean.originTempUnit = ConfigUtil.isFahrenheitTempUnit(u).let { ft ->
                                if(ft) ConfigUtil.TEMPER_FAHRENHEIT else ConfigUtil.TEMPER_CELSIUS
                            }
                            extraInfoBean.dpScale = data.valueTypeData?.scale?:0
                        }
                    }
                }

                // This runs after the ConfigUtil default, so a non-empty unit already on the
                // datapoint's extra info takes precedence.
                data.extraInfo?.also {
                    if (!TextUtils.isEmpty(it.tempUnit)) {
                        extraInfoBean.tempUnit = it.tempUnit
                    }
                }

                if ("duration" == data.extraInfo?.calType && data.otherTypeData?.firstOrNull { it.checked }?.virtualItem == true) {
                    // entityType is written onto the state object itself, so it also stays 13
                    // there. The !! below relies on extraInfo being non-null, which the calType
                    // match has just shown.
                    data.entityType = 13
                    extraInfoBean.calType = "duration"
                    extraInfoBean.maxSeconds = 0L
                    extraInfoBean.timeWindow = data.extraInfo!!.timeWindow
                }

                // For entityType 7 the checked option key is stored as delayTime.
                if (data.entityType == 7) {
                    extraInfoBean.delayTime = otherTypeData?.datapointKey
                }


                // 记录扩展信息
                if (data.datapointType == DatapointType.DATAPOINT_TYPE_VALUE) {
                    data.valueTypeData?.also { valueBean->
                        val schemaBean = com.tuya.smart.scene.business.util.DeviceUtil.getSchemaMap(data.deviceId)[data.datapointId.toInt()]
                        when (schemaBean?.inputType) {
                            "percent" -> {
                                val percentMap = hashMapOf<String, Any>("${data.datapointId}" to PercentUtil.getPercent(
                                    valueBean.value,
                                    valueBean.min,
                                    valueBean.max
                                ))

                                extraInfoBean.percent=percentMap

                            }
                            "percent1" -> {
                                val percentMap1 = hashMapOf<String, Any>(
                                    "${data.datapointId}" to PercentUtil.getPercentFromOne(
                                        value = valueBean.value,
                                        min = valueBean.min,
                                        max = valueBean.max
                                    )
                                )

                                extraInfoBean.percent1=percentMap1

                            }
                            else -> {
                                //nothing
                            }
                        }
                    }
                }

                // A null entityType is saved as 1.
                deviceScene.entityType = data.entityType ?: 1
                deviceScene.entityId = device.devId
                deviceScene.entityName = device.name
                // The id is stored as text; getDatapointDetail later parses it back with toLong to
                // find the datapoint.
                deviceScene.entitySubIds = data.datapointId.toString()
                deviceScene.expr = expr
                deviceScene.exprDisplay = conditionExp
                deviceScene.iconUrl = device.iconUrl
                deviceScene.extraInfo = extraInfoBean

                if (data.datapointType == DatapointType.DATAPOINT_TYPE_RAW || data.datapointType == DatapointType.DATAPOINT_TYPE_STRING) {
                    // Raw and string conditions are marked with condType 2; other types leave the
                    // SceneCondition default.
                    deviceScene.condType = 2
                }
                // The index is null for a new condition and set for one restored by
                // getDatapointDetail.
                updateEditConditionUseCase(Pair(deviceScene, editIndex))
            }
        }
    }

    /**
     * Only the names are exposed, as a StateFlow that starts from an empty list and is shared
     * under the whileViewSubscribed policy.
     */
    val datapointList = _datapointList.map {
        it.map {
            it.datapointName
        }
    }.stateIn(viewModelScope, whileViewSubscribed, emptyList())

    /**
     * Replaces just the numeric value and keeps the operators, unit and range, e.g. 25 in a 0–100
     * range with step 1.
     */
    fun updateValueData(value: Int) {
        _datapointDetail.value?.also {
            val valueData = it.valueTypeData?.let { vt ->
                ValueTypeData(
                    value = value,
                    operators = vt.operators,
                    unit = vt.unit,
                    min = vt.min,
                    scale = vt.scale,
                    max = vt.max,
                    step = vt.step
                )
            }
            _datapointDetail.value = DeviceConditionData(
                deviceId = it.deviceId,
                datapointType = it.datapointType,
                datapointId = it.datapointId,
                datapointName = it.datapointName,
                deviceIcon = it.deviceIcon,
                valueTypeData = valueData,
                otherTypeData = it.otherTypeData,
                entityType = _datapointDetail.value?.entityType,
                extraInfo = it.extraInfo
            )
        }
    }

    fun updateTimeValueData(value: Int) {

        _datapointDetail.value?.also {

            // Writes into the current ValueTypeData object in place and assigns no new state, so
            // datapointDetail emits nothing. A later save still reads the new value.
            _datapointDetail.value?.valueTypeData?.apply {
                this.value = value
            }
        }
    }

    /**
     * 编辑时获取当前设备面板
     */
    fun getDatapointDetail(deviceId: String? = null, index: Int? = null) {
        // A null or negative index ends here. With a deviceId the datapoint is picked by position,
        // and editIndex is left as is. Without one, the condition at that index in the edited
        // scene is restored.
        viewModelScope.launch {
            if (index == null || index <= -1) {
                return@launch
            }
            if (deviceId != null) {
                val datapointList = loadConditionDeviceDpListUseCase(deviceId).getData()
                    ?: emptyList()
                if (datapointList.size > index) {
                    _datapointDetail.value = datapointList[index]
                }
            } else {
                // collect runs for every scene emission, so each emission seeds the state again
                // and replays the expr.
                loadEditSceneUseCase(Unit).collect { scene ->
                    val conditions = scene.getData()?.conditions
                    if (conditions != null && conditions.size > index) {
                        editIndex = index
                        val condition = conditions[index]
                        val targetDeviceId = condition.entityId
                        val datapointList = loadConditionDeviceDpListUseCase(targetDeviceId).getData()
                            ?: emptyList()
                        // The datapoint is matched by entitySubIds parsed with toLong, which
                        // throws on non-numeric text. With no match the state is null, and the
                        // replay calls below do nothing.
                        _datapointDetail.value = datapointList.find { it.datapointId ==
                                condition.entitySubIds.toLong()}
                        val expr = condition.expr?.firstOrNull() as List<Any?>?
                        if (expr != null && expr.size > 2) {
                            // A value expr is [dp, operator, value], e.g. ["$dp3", ">", 25], which
                            // selects ">" and sets 25. A value that is not an integer becomes 0.
                            if (_datapointDetail.value?.datapointType == DatapointType.DATAPOINT_TYPE_VALUE) {
                                changeValueOperator(expr[1].toString())
                                updateValueData(expr[2].toString().toIntOrNull()?:0)
                            } else if ("duration" == _datapointDetail.value?.extraInfo?.calType && condition.entityType == 13) {
                                // For duration the first element is
                                // [[dp,"==",key],"condCalculate","$calObj"], so the key is at
                                // position 2 of the inner list.
                                val dpOBJ = expr[0] as List<Any?>
                                val dp = dpOBJ.get(0) as List<Any?>?
                                updateCalTypeDatapoint(
                                    datapointKey = dp!!.get(2).toString(),
                                    timeWindow = condition.extraInfo?.timeWindow
                                )
                            } else {
                                // Other types are [dp, "==", key], e.g. ["$dp1","==",true], which
                                // selects key "true".
                                updateOtherDatapoint(expr[2].toString())
                            }
                        } else if (_datapointDetail.value?.datapointType == DatapointType.DATAPOINT_TYPE_RAW || _datapointDetail.value?.datapointType == DatapointType.DATAPOINT_TYPE_STRING) {
                            // Raw and String type have only one expr
                            if (expr != null && expr.isNotEmpty()) {
                                // Raw and string exprs hold only "$dp<id>". Splitting "$dp5" on
                                // "$dp" gives ["", "5"], so "5" is used as the option key.
                                updateOtherDatapoint((expr[0].toString().split("\$dp"))[1])
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * 跳转到calType页面
     */
    fun gotoCalTypeFragment(datapointKey: String) {
        // trySend on a conflated channel never suspends, and it replaces any event not yet
        // consumed.
        _navigationCal.trySend(CalTypeNav.CalTypePir(datapointKey))
    }
}
