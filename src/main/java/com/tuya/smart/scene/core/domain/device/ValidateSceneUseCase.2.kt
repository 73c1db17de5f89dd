package com.tuya.smart.scene.core.domain.device

import android.text.TextUtils
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SceneValidateResultType
import com.tuya.smart.scene.model.constant.SendGidSidType
import com.tuya.smart.scene.model.device.SceneZigbeeValidateDialogBean
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.scene.repository.api.ExtRepository
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * These module-level lists and the map are shared across calls and never cleared here, so results
 * from earlier runs accumulate.
 */
val allSuccessTask = mutableListOf<SceneZigbeeValidateDialogBean>()
val allFailTask = mutableListOf<SceneZigbeeValidateDialogBean>()
val executeDeviceSuccess = mutableListOf<String>()
val gidSidResult = mutableMapOf<String, Int>()

/**
 * ZigBee GID 下发操作
 */
internal suspend fun sendGidSid(
    actionType: Int,
    sceneActions: List<SceneAction>,
    extRepository: ExtRepository
) {
    val sidGidMap = mutableMapOf<String, StandardSceneInfo>()
    val cidMap = mutableMapOf<String, MutableList<String>>()
    val sceneTaskMap = mutableMapOf<String, MutableList<SceneAction>>()

    for (action in sceneActions) {
        val cid = extRepository.getDeviceCommunication(action.entityId) ?: continue
        val nodeId = extRepository.getDeviceNodeId(action.entityId) ?: continue

        // Node ids are deduplicated per gateway, so the per-node result from the gateway maps to
        // one entry.
        if (cidMap[cid] == null) {
            cidMap[cid] = mutableListOf(nodeId)
        } else {
            val nodeIds = cidMap[cid]!!
            if (!nodeIds.contains(nodeId)) {
                nodeIds.add(nodeId)
            }
        }

        // The first action seen for a gateway decides the scene info sent to all of its nodes.
        if (sidGidMap[cid] == null) {
            sidGidMap[cid] = StandardSceneInfo(action.standardSceneInfo)
        }

        if (sceneTaskMap[nodeId] == null) {
            sceneTaskMap[nodeId] = mutableListOf(action)
        } else {
            val tasks = sceneTaskMap[nodeId]!!
            if (!tasks.contains(action)) {
                tasks.add(action)
            }
        }
    }

    // Gateways are grouped so that each one gets a single add or clear call covering all its
    // nodes.
    for ((cid, nodeIds) in cidMap) {
        val sidInfo = sidGidMap[cid] ?: continue

        // Any action type other than add or delete sends nothing but still waits for replies.
        when (actionType) {
            SendGidSidType.ACTION_TYPE_ADD.type -> {
                extRepository.addGidSid(nodeIds, sidInfo)
            }

            SendGidSidType.ACTION_TYPE_DELETE.type -> {
                extRepository.clearGidSid(nodeIds, sidInfo)
            }
        }
    }

    val actionSize = sceneActions.size
    monitorGWListener(actionType, cidMap, extRepository, actionSize)

    // Only nodes belonging to this call contribute, because entries missing from sceneTaskMap are
    // skipped.
    for ((nodeId, validateType) in gidSidResult) {
        if (validateType == SceneValidateResultType.VALIDATE_RESULT_SUCCESS.type) {
            val tasks = sceneTaskMap[nodeId] ?: continue
            for (task in tasks) {
                allSuccessTask.add(SceneZigbeeValidateDialogBean(task, validateType))
            }
        } else {
            val tasks = sceneTaskMap[nodeId] ?: continue
            for (task in tasks) {
                allFailTask.add(SceneZigbeeValidateDialogBean(task, validateType))
            }
        }
    }

    // A node that never reported before the wait ended is treated as a gateway timeout.
    for ((nodeId, tasks) in sceneTaskMap) {
        if (!gidSidResult.containsKey(nodeId)) {
            for (task in tasks) {
                allFailTask.add(
                    SceneZigbeeValidateDialogBean(
                        task,
                        SceneValidateResultType.VALIDATE_RESULT_GWTIMEOUT.type
                    )
                )
            }
        }
    }
}

/**
 * Suspends until every gateway in gwIdCidsMap has answered once or the timer fires. Example: 3
 * actions wait 3*2000+8000 = 14000 ms.
 */
private suspend fun monitorGWListener(
    actionType: Int,
    gwIdCidsMap: MutableMap<String, MutableList<String>>,
    extRepository: ExtRepository,
    actionSize: Int
) = suspendCancellableCoroutine<String> { coroutine ->
    val timer = Timer()
    timer.schedule(object : TimerTask() {
        override fun run() {
            timer.cancel()
            if (coroutine.isActive) {
                coroutine.resume("")
                // Resuming does not run invokeOnCancellation, so the cancel after resume is what
                // stops the timer and removes the listener.
                coroutine.cancel()
            }
        }
    }, (actionSize * 2000 + 8000).toLong(), (actionSize * 2000 + 8000).toLong())

    var gwMount = 0
    extRepository.registerGwMqttListener { mqttType, gwId, cidList, caslist ->
        if (mqttType != null && actionType == mqttType) {
            if (caslist != null) {
                val casSize = caslist.size
                val gwIdCidsMapSize = gwIdCidsMap[gwId]?.size ?: 0
                // Results are matched by position only when the gateway returned one status per
                // node; otherwise a node listed in cidList is marked successful and the others
                // stay unset.
                if (casSize == gwIdCidsMapSize) {
                    gwIdCidsMap[gwId]?.forEachIndexed { i, it ->
                        gidSidResult[it] = caslist[i]
                    }
                } else {
                    gwIdCidsMap[gwId]?.forEach {
                        if (cidList?.contains(it) == true) {
                            gidSidResult[it] = SceneValidateResultType.VALIDATE_RESULT_SUCCESS.type
                        }
                    }
                }
            } else {
                gwIdCidsMap[gwId]?.forEach {
                    if (cidList?.contains(it) == true) {
                        gidSidResult[it] = SceneValidateResultType.VALIDATE_RESULT_SUCCESS.type
                    }
                }
            }
        }
        // Any callback counts toward gwMount, including ones whose type does not match or whose
        // gwId is not in the map, so an unrelated message can end the wait early.
        gwMount++
        if (gwMount == gwIdCidsMap.keys.size) {
            timer.cancel()
            if (coroutine.isActive) {
                coroutine.resume("")
                coroutine.cancel()
            }
        }
    }

    coroutine.invokeOnCancellation {
        timer.cancel()
        unRegisterGWListener(extRepository)
    }
}

private fun unRegisterGWListener(extRepository: ExtRepository) {
    extRepository.unRegisterGwMqttListener()
}

/**
 * 创建设备 DP 数据监听
 */
internal suspend fun monitorDeviceDpListener(
    entityIds: List<String>,
    extRepository: ExtRepository
) = suspendCancellableCoroutine<String> { coroutine ->
    val timer = Timer()
    timer.schedule(object : TimerTask() {
        override fun run() {
            timer.cancel()
            if (coroutine.isActive) {
                coroutine.resume("")
                coroutine.cancel()
            }
        }
    }, 8000, 8000)

    for (entityId in entityIds) {
        extRepository.registerDeviceListener(entityId) { devId, _ ->
            if (TextUtils.equals(entityId, devId)) {
                if (!executeDeviceSuccess.contains(entityId)) {
                    executeDeviceSuccess.add(entityId)
                }
            }

            // The size check assumes executeDeviceSuccess held no entries from an earlier call;
            // stale entries can make it finish early or never match.
            if (executeDeviceSuccess.size == entityIds.size) {
                timer.cancel()
                if (coroutine.isActive) {
                    coroutine.resume("")
                    coroutine.cancel()
                }
            }
        }
    }

    coroutine.invokeOnCancellation {
        timer.cancel()
        for (entityId in entityIds) {
            unRegisterDeviceDpListener(entityId, extRepository)
        }
    }
}

private fun unRegisterDeviceDpListener(entityId: String, extRepository: ExtRepository) {
    extRepository.unRegisterDevListener(entityId)
}
