/*
 * Stand-in for the vendor's scene execution library (not served): runs a manual scene (through
 * the scene service) and follows how each action goes: device actions succeed when their device
 * reports the data points the action writes, and time out after MONITOR_TIMEOUT_MS; actions after
 * a delay wait for it; actions of gone or offline devices are reported as such.
 */
@file:JvmName("SceneExecute")

package com.tuya.smart.scene.execute

import com.alibaba.fastjson.JSON
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.execute.model.ActionExecuteResult
import com.tuya.smart.scene.execute.model.ActionExecuteStatus
import com.tuya.smart.scene.execute.model.ExecuteScene
import com.tuya.smart.scene.execute.model.ExecuteStatus
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.sdk.api.IResultCallback
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** How long a device action may take before it counts as timed out. */
const val MONITOR_TIMEOUT_MS = 10_000L

private val deviceExecutors = listOf("dpIssue", "irIssue", "irIssueVii", "toggle", "dpStep")

private fun SceneAction.isDeviceAction() = deviceExecutors.contains(actionExecutor)

class SceneExecuteUseCase(private val scene: ExecuteScene) {

    /** Runs the scene unless every device it commands is gone or offline. */
    suspend fun execute(): ExecuteStatus {
        val deviceActions = scene.actions.filter { it.isDeviceAction() }
        if (deviceActions.isNotEmpty() && deviceActions.size == scene.actions.size) {
            if (deviceActions.all { it.isDevDelMark || DeviceUtil.getDevice(it.entityId) == null }) {
                return ExecuteStatus.EXECUTE_ALL_REMOVE
            }
            if (deviceActions.all { DeviceUtil.getDevice(it.entityId)?.isOnline != true }) {
                return ExecuteStatus.EXECUTE_ALL_OFFLINE
            }
        }
        val normalScene = NormalScene().apply {
            id = scene.id
            actions = scene.actions
            isNewLocalScene = scene.isNewLocalScene
        }
        return suspendCoroutine { continuation ->
            DeviceUtil.getSceneService().executeService().executeScene(normalScene, object : IResultCallback {
                override fun onSuccess() {
                    continuation.resume(ExecuteStatus.EXECUTE_PUSH_COMPLETE)
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    continuation.resumeWithException(IllegalStateException(errorMsg ?: errorCode))
                }
            })
        }
    }
}

private fun SceneAction.delayMillis(): Long {
    val minutes = executorProperty?.get("minutes")?.toString()?.toLongOrNull() ?: 0
    val seconds = executorProperty?.get("seconds")?.toString()?.toLongOrNull() ?: 0
    return (minutes * 60 + seconds) * 1000
}

/** The device reports every data point the action writes, with the written value. */
private fun SceneAction.matches(dps: Map<String, Any?>?): Boolean {
    val wanted = executorProperty ?: return false
    if (wanted.isEmpty() || dps == null) return false
    return wanted.all { (dp, value) -> dps.containsKey(dp) && dps[dp].toString() == value.toString() }
}

/** Follows the run of the scene's actions; every change emits the whole list. */
fun ExecuteScene.monitorResult(): Flow<List<ActionExecuteResult>> = callbackFlow {
    val delayIndex = actions.indexOfFirst { it.actionExecutor == "delay" }
    val results = actions.mapIndexed { index, action ->
        val underDelay = delayIndex in 0 until index
        val status = when {
            !action.isDeviceAction() -> if (underDelay) ActionExecuteStatus.EXECUTE_ACTION_RESULT_DELAY else ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS
            action.isDevDelMark || DeviceUtil.getDevice(action.entityId) == null -> ActionExecuteStatus.EXECUTE_ACTION_RESULT_REMOVE
            DeviceUtil.getDevice(action.entityId)?.isOnline != true -> ActionExecuteStatus.EXECUTE_ACTION_RESULT_OFFLINE
            underDelay -> ActionExecuteStatus.EXECUTE_ACTION_RESULT_DELAY
            action.matches(DeviceUtil.getDevice(action.entityId)?.dps) -> ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS
            else -> ActionExecuteStatus.EXECUTE_ACTION_RESULT_LOADING
        }
        ActionExecuteResult(underDelay, action, status)
    }.toMutableList()

    fun update(index: Int, status: ActionExecuteStatus) {
        synchronized(results) {
            val old = results[index]
            if (old.executeStatus == status) return
            results[index] = old.copy(executeStatus = status)
            trySend(results.toList())
        }
    }

    trySend(results.toList())
    results.forEachIndexed { index, result ->
        val action = result.action
        if (!action.isDeviceAction()) return@forEachIndexed
        val status = result.executeStatus
        if (status == ActionExecuteStatus.EXECUTE_ACTION_RESULT_LOADING ||
            status == ActionExecuteStatus.EXECUTE_ACTION_RESULT_DELAY
        ) {
            com.tuya.smart.scene.lib.util.DeviceUtil.registerDeviceListener(action.entityId) { _, dps ->
                val reported = JSON.parseObject(dps)
                if (results[index].executeStatus == ActionExecuteStatus.EXECUTE_ACTION_RESULT_LOADING && action.matches(reported)) {
                    update(index, ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS)
                }
            }
        }
    }
    if (delayIndex >= 0) {
        launch {
            delay(actions[delayIndex].delayMillis())
            results.forEachIndexed { index, result ->
                if (result.executeStatus == ActionExecuteStatus.EXECUTE_ACTION_RESULT_DELAY) {
                    val action = result.action
                    update(
                        index,
                        if (!action.isDeviceAction() || action.matches(DeviceUtil.getDevice(action.entityId)?.dps))
                            ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS
                        else ActionExecuteStatus.EXECUTE_ACTION_RESULT_LOADING
                    )
                }
            }
        }
    }
    launch {
        delay(MONITOR_TIMEOUT_MS + if (delayIndex >= 0) actions[delayIndex].delayMillis() else 0)
        results.forEachIndexed { index, result ->
            if (result.executeStatus == ActionExecuteStatus.EXECUTE_ACTION_RESULT_LOADING) {
                update(index, ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT)
            }
        }
    }
    awaitClose { actions.forEach { it.releaseMonitor() } }
}

/** Stops following the action's device. */
fun SceneAction.releaseMonitor() {
    if (isDeviceAction()) com.tuya.smart.scene.lib.util.DeviceUtil.unRegisterDevListener(entityId)
}
