/*
 * Stand-in for the vendor's scene model library (not served): the constants of scenes,
 * conditions, actions and data points, as the scene bundle reads them.
 */
@file:JvmName("SceneConstants")

package com.tuya.smart.scene.model.constant

/** Manual scenes run on a tap; automations run when their conditions match. */
enum class SceneType(val type: Int) {
    SCENE_TYPE_MANUAL(0),
    SCENE_TYPE_AUTOMATION(1);

    companion object {
        @JvmStatic
        fun getByValue(type: Int?): SceneType? = values().firstOrNull { it.type == type }
    }
}

/** How the conditions of an automation combine. */
enum class ConditionMatch(val type: Int) {
    MATCH_TYPE_OR(1),
    MATCH_TYPE_AND(2);

    companion object {
        @JvmStatic
        fun getByValue(type: Int?): ConditionMatch = values().firstOrNull { it.type == type } ?: MATCH_TYPE_OR
    }
}

/** outOfWork of a scene. */
enum class SceneStatusType(val type: Int) {
    SCENE_STATE_NORMAL(0),
    SCENE_STATE_HAS_OFFLINE(1),
    SCENE_STATE_INVALID(2),
    SCENE_STATE_HAS_REMOVED(3)
}

/** Which devices a panel-bound scene may use (by ordinal). */
enum class PanelType {
    NOT_ALL_DEVICES,
    ALL_DEVICES
}

enum class DatapointType(val type: String) {
    DATAPOINT_TYPE_BOOLEAN("bool"),
    DATAPOINT_TYPE_VALUE("value"),
    DATAPOINT_TYPE_ENUM("enum"),
    DATAPOINT_TYPE_STRING("string"),
    DATAPOINT_TYPE_RAW("raw"),
    DATAPOINT_TYPE_NULL("");

    companion object {
        @JvmStatic
        fun getByValue(type: String?): DatapointType? = values().firstOrNull { it.type == type }
    }
}

enum class DeviceChooseType {
    DEVICE_CHOOSE_CONDITION,
    DEVICE_CHOOSE_ACTION,
    DEVICE_CHOOSE_LOCK,
    DEVICE_CHOOSE_FACE
}

enum class DeviceType {
    COMMON_DEVICE,
    GROUP_DEVICE,
    BLE_DEVICE
}

/** Special value shapes of a value data point (keys of an action's extra properties). */
enum class DeviceDpValueType(val type: String) {
    DP_VALUE_TYPE_PERCENT("percent"),
    DP_VALUE_TYPE_PERCENT_1("percent1"),
    DP_VALUE_TYPE_COUNTDOWN("countdown"),
    DP_VALUE_TYPE_COUNTDOWN_1("countdown1")
}

/** Direction of a "dpStep" action. */
enum class DeviceStepType(val type: String) {
    HIGH("high"),
    LOW("low")
}

enum class EffectiveType {
    NoTip,
    NeedTip
}

enum class ExecuteDetailStatus(val value: Int) {
    EXECUTE_STATUS_DEFAULT(0),
    EXECUTE_STATUS_SUCCESS(1),
    EXECUTE_STATUS_FAILURE(2);

    companion object {
        @JvmStatic
        fun getByValue(value: Int?): ExecuteDetailStatus = values().firstOrNull { it.value == value } ?: EXECUTE_STATUS_DEFAULT
    }
}

enum class ExecuteResult(val value: Int) {
    EXECUTE_RESULT_SUCCESS(1),
    EXECUTE_RESULT_PART_SUCCESS(2),
    EXECUTE_RESULT_FAILURE(3)
}

enum class GeofencingType(val type: String) {
    GEOFENCING_TYPE_ENTER("enter"),
    GEOFENCING_TYPE_EXIT("exit")
}

/** Light data point kinds (value types of the device's data point). */
enum class LightType(val type: String) {
    LIGHT_TYPE_NULL(""),
    LIGHT_TYPE_COLOR("colour"),
    LIGHT_TYPE_COLOR_NEW("colour_data_v2"),
    LIGHT_TYPE_COLOR_OLD("colour_data"),
    LIGHT_TYPE_WHITE("white"),
    LIGHT_TYPE_BRIGHT("bright_value"),
    LIGHT_TYPE_TEMP("temp_value")
}

enum class PushType(val type: String) {
    PUSH_TYPE_MESSAGE("message"),
    PUSH_TYPE_MOBILE("mobile"),
    PUSH_TYPE_SMS("sms");

    companion object {
        @JvmStatic
        fun getByValue(type: String?): PushType? = values().firstOrNull { it.type == type }
    }
}

/** Outcome codes of a zigbee gateway's local scene check. */
enum class SceneValidateResultType(val type: Int) {
    VALIDATE_RESULT_SUCCESS(0),
    VALIDATE_RESULT_TIMEOUT(1),
    VALIDATE_RESULT_GWTIMEOUT(2),
    VALIDATE_RESULT_OVERNUMBER(3),
    VALIDATE_RESULT_OVERAREA(4),
    VALIDATE_RESULT_WRITEERROR(5),
    VALIDATE_RESULT_OTHERERROR(6)
}

enum class SceneValidateType(val type: Int) {
    TYPE_CREAT(0),
    TYPE_EDIT(1),
    TYPE_UPDATE(2),
    TYPE_DELETE(3)
}

enum class SendGidSidType(val type: Int) {
    ACTION_TYPE_ADD(1),
    ACTION_TYPE_DELETE(2)
}

/** Effective period of an automation. */
enum class TimeInterval(val value: String) {
    TIME_INTERVAL_ALL_DAY("allDay"),
    TIME_INTERVAL_DAY("daytime"),
    TIME_INTERVAL_NIGHT("night"),
    TIME_INTERVAL_CUSTOM("custom")
}

/** Repeat of a timer condition: one flag per weekday, Sunday first. */
enum class TimerType(val type: String) {
    MODE_REPEAT_ONCE("0000000"),
    MODE_REPEAT_EVERYDAY("1111111"),
    MODE_REPEAT_WEEKDAY("0111110"),
    MODE_REPEAT_WEEKEND("1000001");

    companion object {
        @JvmStatic
        val types: List<String> = values().map { it.type }
    }
}

/** Weather condition kinds (entity sub ids of weather conditions). */
enum class WeatherType(val type: String) {
    WEATHER_TYPE_TEMP("temp"),
    WEATHER_TYPE_HUMIDITY("humidity"),
    WEATHER_TYPE_WEATHER("condition"),
    WEATHER_TYPE_PM("pm25"),
    WEATHER_TYPE_AQI("aqi"),
    WEATHER_TYPE_SUN("sunsetrise"),
    WEATHER_TYPE_SUN_TIMER("sunsetriseTimer"),
    WEATHER_TYPE_WIND("windSpeed");

    companion object {
        @JvmStatic
        fun getByType(type: String?): WeatherType? = values().firstOrNull { it.type == type }

        /** The kinds compared against a number (the others choose from a list). */
        @get:JvmName("valueTypes")
        val valueTypeArray: List<WeatherType> = listOf(WEATHER_TYPE_TEMP, WEATHER_TYPE_WIND)

        @JvmStatic
        fun getValueTypeArray(): List<WeatherType> = valueTypeArray
    }
}

object Constant {
    const val RESULT_OK = 0
    const val RESULT_SAVE_OVER_COUNT = 1
    const val RESULT_ACTION_TOO_MANY = 2
    const val RESULT_ERROR_CANCEL = 3
    const val BLE_ENTITY_ID_HEAD = "ble_"
    const val BLE_MESH_ENTITY_ID_HEAD = "blemesh_"
}

/** Action executors that run or switch another scene. */
val sceneTypeArray = listOf("ruleTrigger", "ruleEnable", "ruleDisable")

/** Action executors that switch an automation. */
val automationTypeArray = listOf("ruleEnable", "ruleDisable")

/** Action executors that send a message. */
val pushTypeArray = listOf("appPushTrigger", "mobileVoiceSend", "smsSend")

/** Action executors that command a device or group. */
val deviceTypeActionArray = listOf("dpIssue", "deviceGroupDpIssue", "irIssue", "irIssueVii", "toggle", "dpStep")

/** Condition entity types that watch a device. */
val deviceTypeConditionArray = listOf(1, 7, 9, 11, 13)

/** Condition entity types that can't be combined with others under "all conditions". */
val specialConditionTypeArray = listOf(9, 10, 11)
