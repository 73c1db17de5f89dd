/*
 * Stand-in for the vendor's scene business library (not served): the helpers the scene bundle
 * calls on scenes, conditions, actions, timers and push items (titles, subtitles, icons, the
 * offered condition and action kinds, timer texts, effective periods).
 */
@file:JvmName("SceneExtensions")

package com.tuya.smart.scene.business.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import com.tuya.smart.scene.business.R
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.PushItemData
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.ConditionItem
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.PushType
import com.tuya.smart.scene.model.constant.SceneStatusType
import com.tuya.smart.scene.model.constant.TimeInterval
import com.tuya.smart.scene.model.constant.TimerType
import com.tuya.smart.scene.model.constant.deviceTypeActionArray
import com.tuya.smart.scene.model.constant.deviceTypeConditionArray
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The expression of a timer condition: date (yyyyMMdd), zone, repeat flags and "HH:mm". */
data class TimerExpression(
    val date: String,
    val timeZoneId: String,
    val loops: String,
    val time: String
)

// ---- push items -------------------------------------------------------------------------------

/** Action executor -> push type. */
val pushMap: Map<String, PushType> = mapOf(
    "appPushTrigger" to PushType.PUSH_TYPE_MESSAGE,
    "mobileVoiceSend" to PushType.PUSH_TYPE_MOBILE,
    "smsSend" to PushType.PUSH_TYPE_SMS
)

/** Push type -> action executor. */
val reversePushMap: Map<PushType, String> = pushMap.entries.associate { it.value to it.key }

val PushItemData.name: Int
    get() = when (pushType) {
        PushType.PUSH_TYPE_MESSAGE -> R.string.scene_business_push_message
        PushType.PUSH_TYPE_MOBILE -> R.string.scene_business_push_mobile
        PushType.PUSH_TYPE_SMS -> R.string.scene_business_push_sms
    }

val PushItemData.icon: Int
    get() = R.drawable.scene_business_ic_push

// ---- operators and timers ---------------------------------------------------------------------

/** Comparison operator of a value condition -> its text. */
val valueStatusMap: Map<String, Int> = mapOf(
    "<" to R.string.scene_business_less,
    "==" to R.string.scene_business_equal,
    ">" to R.string.scene_business_greater
)

/** The predefined repeats of a timer -> their text. */
val timerTypeMap: Map<String, Int> = mapOf(
    TimerType.MODE_REPEAT_ONCE.type to R.string.clock_timer_once,
    TimerType.MODE_REPEAT_EVERYDAY.type to R.string.everyday,
    TimerType.MODE_REPEAT_WEEKDAY.type to R.string.weekday,
    TimerType.MODE_REPEAT_WEEKEND.type to R.string.weekend
)

/** The days a custom repeat covers, e.g. "周一, 周三". */
fun getCustomTimerSubtitle(context: Context, loops: String): String =
    TimeUtil.getRepeatString(context, loops)

/** A timer at the current minute of today, once, in the device's zone. */
fun getDefaultTimer(context: Context? = null): TimerExpression {
    val now = Date()
    return TimerExpression(
        SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(now),
        TimeZone.getDefault().id,
        TimerType.MODE_REPEAT_ONCE.type,
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(now)
    )
}

// ---- condition and action kinds ---------------------------------------------------------------

private fun conditionItem(type: Int, name: Int, hint: Int, icon: Int) = ConditionItem().apply {
    conditionType = type
    conditionName = name
    conditionHint = hint
    conditionIcon = icon
}

/** Every condition kind the bundle offers, by entity type, in display order. */
fun getDefaultConditionMap(): Map<Int, ConditionItem> = linkedMapOf(
    99 to conditionItem(99, R.string.scene_business_condition_manual, R.string.scene_business_condition_manual_hint, R.drawable.scene_business_ic_manual),
    1 to conditionItem(1, R.string.scene_business_condition_device, R.string.scene_business_condition_device_hint, R.drawable.scene_business_ic_device),
    3 to conditionItem(3, R.string.scene_business_condition_weather, R.string.scene_business_condition_weather_hint, R.drawable.scene_business_ic_weather),
    6 to conditionItem(6, R.string.scene_business_condition_timer, R.string.scene_business_condition_timer_hint, R.drawable.scene_business_ic_timer),
    10 to conditionItem(10, R.string.scene_business_condition_geofence, R.string.scene_business_condition_geofence_hint, R.drawable.scene_business_ic_geofence),
    11 to conditionItem(11, R.string.scene_business_condition_lock, R.string.scene_business_condition_lock_hint, R.drawable.scene_business_ic_lock)
)

/**
 * The condition kinds (of [types]) offered for this scene: one-click run only while the scene has
 * no other condition, the other kinds only while it is not a one-click scene.
 */
fun NormalScene.constructDetailConditions(types: List<Int>): List<ConditionItem> {
    val current = conditions ?: emptyList()
    val hasManual = current.any { it.entityType == 99 }
    val hasOther = current.any { it.entityType != 99 }
    return getDefaultConditionMap().filterKeys { types.contains(it) }.values.map { item ->
        item.disable = if (item.type == 99) hasOther else hasManual
        item
    }
}

/** The action kinds offered; [hasCondition] tells a one-click scene (no message push there). */
fun generateConstructActionList(hasCondition: Boolean): List<ActionItem> = listOf(
    ActionItem("dpIssue", hasCondition, R.string.scene_business_action_device, R.drawable.scene_business_ic_device),
    ActionItem("ruleTrigger", hasCondition, R.string.scene_business_action_linkage, R.drawable.scene_business_ic_linkage),
    ActionItem("appPushTrigger", hasCondition, R.string.scene_business_action_push, R.drawable.scene_business_ic_push),
    ActionItem("delay", hasCondition, R.string.scene_business_action_delay, R.drawable.scene_business_ic_delay)
)

/** The position of an action kind in analytics events. */
fun ActionItem.generatePosition(): String = when (actionType) {
    "dpIssue" -> "device"
    "ruleTrigger" -> "scene"
    "appPushTrigger" -> "notice"
    "delay" -> "delay"
    else -> actionType
}

/** A device action writing [executor] (dp id -> value) to the device. */
fun createDpTask(deviceId: String?, executor: Map<String, Any>): SceneAction = SceneAction().apply {
    entityId = deviceId
    actionExecutor = "dpIssue"
    executorProperty = executor.toMutableMap()
    DeviceUtil.getDevice(deviceId)?.let {
        entityName = it.name
        iconUrl = it.iconUrl
        productId = it.productId
    }
}

// ---- scene state --------------------------------------------------------------------------------

/** The scene's device state (its outOfWork code); unknown codes count as normal. */
fun NormalScene.sceneStatusType(): SceneStatusType =
    SceneStatusType.values().firstOrNull { it.type == outOfWork } ?: SceneStatusType.SCENE_STATE_NORMAL

/** A local scene run by a gateway. */
fun NormalScene.isLocal(): Boolean = isNewLocalScene

/** A local scene run by a Zigbee gateway. */
val NormalScene.isZigbeeLocal: Boolean
    get() = isNewLocalScene

/** Actions that can run now: all but those of removed or offline devices. */
fun List<SceneAction>?.getCanExecuteActionNum(): Int = this?.count { action ->
    if (!deviceTypeActionArray.contains(action.actionExecutor) || action.actionExecutor == "deviceGroupDpIssue") {
        true
    } else {
        !action.isDevDelMark && DeviceUtil.getDevice(action.entityId)?.isOnline == true
    }
} ?: 0

fun List<SceneCondition>?.isContainGeoFencing(): Boolean = this?.any { it.entityType == 10 } == true

@JvmName("isContainGeoFencingOf")
fun isContainGeoFencing(conditions: List<SceneCondition>?): Boolean = conditions.isContainGeoFencing()

fun isContainGeofence(conditions: List<SceneCondition>?): Boolean = conditions.isContainGeoFencing()

/** False (with a tip) when the conditions hold a geofence this phone can't watch. */
fun List<SceneCondition>?.validateGeoFencing(context: Context): Boolean {
    if (isContainGeoFencing() && !MapUtil.isSupportGeofence(context)) {
        UIUtil.showToast(context, context.getString(R.string.scene_business_geofence_no_support))
        return false
    }
    return true
}

/** The effective period of an automation as text; empty when it runs all day, every day. */
fun effectiveTime(scene: NormalScene, context: Context): String {
    val expr = scene.preConditions?.firstOrNull()?.expr ?: return ""
    val period = when (expr.timeInterval) {
        TimeInterval.TIME_INTERVAL_DAY.value -> context.getString(R.string.scene_day)
        TimeInterval.TIME_INTERVAL_NIGHT.value -> context.getString(R.string.scene_night)
        TimeInterval.TIME_INTERVAL_CUSTOM.value -> "${expr.start}-${expr.end}"
        else -> ""
    }
    val loops = expr.loops
    val repeat = when {
        loops.isNullOrEmpty() || loops == TimerType.MODE_REPEAT_EVERYDAY.type -> ""
        timerTypeMap.containsKey(loops) -> context.getString(timerTypeMap.getValue(loops))
        else -> getCustomTimerSubtitle(context, loops)
    }
    return listOf(period, repeat).filter { it.isNotEmpty() }.joinToString(" ")
}

/** A name made of the scene's conditions and actions; empty when it has neither. */
fun generateTitle(context: Context, scene: NormalScene): String {
    val parts = (scene.conditions ?: emptyList()).filter { it.entityType != 99 }.map { it.title(context) } +
        (scene.actions ?: emptyList()).map { it.title(context) }
    return parts.filter { it.isNotEmpty() }.joinToString("、")
}

// ---- titles, subtitles, icons -----------------------------------------------------------------

fun SceneCondition.title(context: Context): String = when {
    entityType == 99 -> context.getString(R.string.scene_business_condition_manual)
    deviceTypeConditionArray.contains(entityType) ->
        DeviceUtil.getDevice(entityId)?.name ?: entityName ?: ""
    entityType == 3 -> extraInfo?.cityName ?: entityName ?: ""
    entityType == 10 -> extraInfo?.geotitle ?: entityName ?: ""
    else -> entityName ?: ""
}

fun SceneCondition.subtitle(context: Context): String = exprDisplay ?: ""

fun SceneAction.title(context: Context): String = when (actionExecutor) {
    "delay" -> context.getString(R.string.scene_business_action_delay)
    in pushMap.keys -> context.getString(
        when (pushMap.getValue(actionExecutor)) {
            PushType.PUSH_TYPE_MESSAGE -> R.string.scene_business_push_message
            PushType.PUSH_TYPE_MOBILE -> R.string.scene_business_push_mobile
            PushType.PUSH_TYPE_SMS -> R.string.scene_business_push_sms
        }
    )
    in deviceTypeActionArray -> DeviceUtil.getDevice(entityId)?.name ?: entityName ?: ""
    else -> entityName ?: ""
}

/** What the action does: its data points, the delay, or what it does to another scene. */
fun SceneAction.subtitle(context: Context): SpannableStringBuilder {
    val text = SpannableStringBuilder()
    when (actionExecutor) {
        "delay" -> {
            val minutes = executorProperty?.get("minutes")?.toString()?.toIntOrNull() ?: 0
            val seconds = executorProperty?.get("seconds")?.toString()?.toIntOrNull() ?: 0
            text.append(TimeUtil.secondToShowText(minutes * 60 + seconds))
        }
        "ruleTrigger" -> text.append(context.getString(R.string.scene_business_rule_trigger))
        "ruleEnable" -> text.append(context.getString(R.string.scene_business_rule_enable))
        "ruleDisable" -> text.append(context.getString(R.string.scene_business_rule_disable))
        in pushMap.keys -> text.append(context.getString(R.string.scene_push_message_open))
        else -> text.append(
            actionDisplayNew?.values?.joinToString(", ") { it.joinToString(": ") } ?: ""
        )
    }
    return text
}

private fun localConditionIcon(entityType: Int): Int = when (entityType) {
    99 -> R.drawable.scene_business_ic_manual
    3 -> R.drawable.scene_business_ic_weather
    6 -> R.drawable.scene_business_ic_timer
    10 -> R.drawable.scene_business_ic_geofence
    11 -> R.drawable.scene_business_ic_lock
    else -> if (deviceTypeConditionArray.contains(entityType)) R.drawable.scene_business_ic_device else R.drawable.scene_business_ic_default
}

private fun localActionIcon(executor: String?): Int = when (executor) {
    "delay" -> R.drawable.scene_business_ic_delay
    "ruleTrigger", "ruleEnable", "ruleDisable" -> R.drawable.scene_business_ic_linkage
    in pushMap.keys -> R.drawable.scene_business_ic_push
    else -> if (deviceTypeActionArray.contains(executor)) R.drawable.scene_business_ic_device else R.drawable.scene_business_ic_default
}

/** The icon URL of the condition (its device's icon for device conditions), or null. */
fun SceneCondition.getCloudIcon(): String? {
    if (deviceTypeConditionArray.contains(entityType)) {
        DeviceUtil.getDevice(entityId)?.iconUrl?.takeIf { it.isNotEmpty() }?.let { return it }
    }
    return iconUrl?.takeIf { it.isNotEmpty() }
}

fun SceneCondition.getLocalIcon(): Int = localConditionIcon(entityType)

/** The icon URL of the action (its device's icon for device actions), or null. */
fun SceneAction.getCloudIcon(): String? {
    if (deviceTypeActionArray.contains(actionExecutor)) {
        DeviceUtil.getDevice(entityId)?.iconUrl?.takeIf { it.isNotEmpty() }?.let { return it }
    }
    return iconUrl?.takeIf { it.isNotEmpty() }
}

fun SceneAction.getLocalIcon(): Int = localActionIcon(actionExecutor)

fun ExecuteLogDetail.getCloudIcon(): String? = actionEntityUrl?.takeIf { it.isNotEmpty() }

fun ExecuteLogDetail.getLocalIcon(): Int = localActionIcon(actionExecutor)

@JvmName("cloudIconOf")
fun getCloudIcon(condition: SceneCondition): String? = condition.getCloudIcon()

@JvmName("localIconOf")
fun getLocalIcon(condition: SceneCondition): Int = condition.getLocalIcon()

@JvmName("cloudIconOf")
fun getCloudIcon(action: SceneAction): String? = action.getCloudIcon()

@JvmName("localIconOf")
fun getLocalIcon(action: SceneAction): Int = action.getLocalIcon()
