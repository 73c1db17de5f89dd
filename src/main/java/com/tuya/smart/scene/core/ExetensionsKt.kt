/*
 * Copies Result data into LiveData only on success, rebuilds recommended scenes as NormalScene and
 * cuts a NormalScene down to an ExecuteScene. The other functions map scene, condition, weather
 * and push types to fixed labels, build key-value maps, format an action's delay as HH:MM:SS and
 * join device ids and names into comma-separated strings. Every lookup falls back to a default
 * label, and every joiner returns two empty strings on failure.
 */
package com.tuya.smart.scene.core

import androidx.lifecycle.MutableLiveData
import com.tuya.smart.scene.execute.model.ExecuteScene
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.PushType
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result

/**
 * Failure and any other Result state leave liveData untouched, and assigning value this way has to
 * happen on the main thread.
 */
fun <T> Result<T>.updateOnSuccess(liveData: MutableLiveData<T>) {
    if (this is Result.Success) liveData.value = this.data
}


fun RecommendScene.mapToNormal() =
    NormalScene().apply {
        id = this@mapToNormal.id.toString()
        // Manual scenes get a single placeholder condition of entity type 99
        conditions = if (this@mapToNormal.sceneType() == SceneType.SCENE_TYPE_MANUAL) {
            listOf(
                SceneCondition().apply {
                    entityType = 99
                }
            )
        } else this@mapToNormal.conditions
        actions = this@mapToNormal.actions
        displayColor = this@mapToNormal.displayColor
        name = this@mapToNormal.name
        matchType = this@mapToNormal.matchType
        displayColor = this@mapToNormal.displayColor
        coverIcon = this@mapToNormal.coverIcon
        ownerId = this@mapToNormal.ownerId
    }


fun NormalScene.mapToExecuteScene() =
    ExecuteScene(id, actions, isNewLocalScene)

/**
 * Only manual scenes give "yijianRun". Every other type reports "automation", which is the reverse
 * of the default in SceneType.generateSceneType.
 */
fun NormalScene.getSceneType(): String {
   return if (this.sceneType().equals(SceneType.SCENE_TYPE_MANUAL)){
       "yijianRun"
   }else{
       "automation"
   }
}


/**
 * A position of -1, the default, leaves the "position" key out, so the map then holds only sceneId
 * and sceneType.
 */
fun NormalScene.generateBuryingPointData(position: Int = -1): MutableMap<String, String> {
    val extras = mutableMapOf<String, String>()
    extras["sceneId"] = this.id
    extras["sceneType"] = this.getSceneType()
    if (position != -1) {
        extras["position"] = position.toString()
    }
    return extras
}

/**
 * Values are condition entity types, and 99 matches the placeholder condition built by
 * mapToNormal. Any code not listed yields "unknown".
 */
fun Int.getSceneType(): String {
    var type = "unknown"
    when (this){
        99 ->{
            type = "yijianRun"
        }
        1 ->{
            type = "deviceStatus"
        }
        6 ->{
            type = "schedule"
        }
        3 ->{
            type = "weather"
        }
        10 ->{
            type = "location"
        }
        11 ->{
            type = "lock"
        }
        9 ->{
            type = "face"

        }
    }
    return type
}


/**
 * Matching is exact and case-sensitive, so "Temp" or an unlisted key yields "unknown".
 */
fun String.getWeatherType(): String {
    var type = "unknown"
    when (this) {
        "aqi" -> {
            type = "airQuality"
        }
        "windSpeed" -> {
            type = "wind"
        }
        "temp" -> {
            type = "temprature"
        }
        "pm25" -> {
            type = "pm"
        }
        "condition" -> {
            type = "weather"
        }
        "humidity" -> {
            type = "humidity"

        }
        "sunsetrise" -> {
            type = "sunset"

        }
    }
    return type
}

/**
 * Only the two listed push types get their own label, and every other PushType reports "message".
 */
fun PushType.getMessageType():String{
    return when(this) {
        PushType.PUSH_TYPE_MESSAGE -> {
            "notice"
        }
        PushType.PUSH_TYPE_MOBILE -> {
            "mobile"
        }
        else -> {
            "message"
        }
    }

}

/**
 * Total minutes are split into hours and remaining minutes, so minutes "125" and seconds "7" give
 * "02:05:07". Hours are not capped, so 6000 minutes print as "100:00:00". A missing or non-String
 * value, or text that toLong cannot parse, gives "00:00:00".
 */
fun  SceneAction.getDelayTime():String{
    try{
        val minutes=this.executorProperty["minutes"]
        val seconds=this.executorProperty["seconds"]
        if(minutes is String && seconds is String){
            val hour = (minutes.toLong() / 60)
            val min2 = minutes.toLong() % 60
            return String.format("%02d", hour)+":"+String.format("%02d", min2)+":"+String.format("%02d", seconds.toLong())
        }
        return "00:00:00"
    }catch (e:Exception){
        return "00:00:00"
    }

}

/**
 * Only SCENE_TYPE_AUTOMATION maps to "automation", and every other type reports "yijianRun".
 */
fun SceneType.generateSceneType(): String {
    return if (this == SceneType.SCENE_TYPE_AUTOMATION){
        "automation"
    }else{
        "yijianRun"
    }
}



/**
 * Keeps actions whose executor is one of the listed device executors and returns their ids and
 * names in the same order.
 */
fun List<SceneAction>.generateDeviceIds(): Pair<String, String>{
    try{
        val deviceIds = mutableListOf<String>()
        val deviceNames = mutableListOf<String>()
        val filterList = arrayListOf<String>("dpIssue","irIssue","irIssueVii","toggle","dpStep")
        this.forEach action@{
            if (filterList.contains(it.actionExecutor)){
                deviceIds.add(it.entityId)
                deviceNames.add(it.entityName)
            }
        }
        // List.toString gives "[a, b]", and cutting off the first and last characters leaves "a,
        // b". An empty list gives "[]" and so an empty string.
        return Pair(deviceIds.toString().substring(1, deviceIds.toString().length - 1),deviceNames.toString().substring(1, deviceNames.toString().length - 1))
    }catch (e:Exception){
        return Pair("","")
    }

}


/**
 * Keeps conditions whose entityType is 1, 7 or 13 and joins their ids and names the same way as
 * the action version.
 */
fun List<SceneCondition>.generateDeviceInfo(): Pair<String, String>{
    try{
        val deviceIds = mutableListOf<String>()
        val deviceNames = mutableListOf<String>()
        val filterList = arrayListOf<Int>(1,7,13)
        this.forEach action@{
            if (filterList.contains(it.entityType)){
                deviceIds.add(it.entityId)
                deviceNames.add(it.entityName)
            }
        }
        return Pair(deviceIds.toString().substring(1, deviceIds.toString().length - 1),deviceNames.toString().substring(1, deviceNames.toString().length - 1))
    }catch (e:Exception){
        return Pair("","")
    }

}

/**
 * The first element joins the ids of device actions and the second the ids of conditions. Here
 * conditions are matched on condType rather than entityType against 1, 7 and 13.
 */
fun NormalScene.generateActionAndConditionDeviceId(): Pair<String, String>{
    try{
        val actionDeviceIds = mutableListOf<String>()
        val conditionDeviceIds = mutableListOf<String>()
        val filterActionList = arrayListOf<String>("dpIssue","irIssue","irIssueVii","toggle","dpStep")
        val filterConditionList = arrayListOf<Int>(1,7,13)
        this.actions.forEach {
            if (filterActionList.contains(it.actionExecutor)){
                actionDeviceIds.add(it.entityId)
            }
        }

        this.conditions.forEach {
            if (filterConditionList.contains(it.condType)){
                conditionDeviceIds.add(it.entityId)
            }
        }
        return Pair(actionDeviceIds.toString().substring(1, actionDeviceIds.toString().length - 1),conditionDeviceIds.toString().substring(1, conditionDeviceIds.toString().length - 1))
    }catch (e:Exception){
        return Pair("","")
    }

}
