/*
 * Checks scene actions by sending each action's device command, waiting for device and gateway
 * replies, and sorting every action into a success or fail list with a result type. execute sends
 * all added actions, waits up to 8 s for device reports, fetches missing sid/gid info per mesh,
 * and then hands the actions to sendGidSid, which pushes or clears gid/sid on gateways and waits
 * for their MQTT replies. The steps pass data through module-level collections, so one execute
 * must not overlap another. Each wait joins a Timer and a listener in suspendCancellableCoroutine,
 * and whichever finishes first resumes it.
 */
package com.tuya.smart.scene.core.domain.device

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SceneValidateResultType
import com.tuya.smart.scene.model.constant.SendGidSidType
import com.tuya.smart.scene.model.device.SceneZigbeeValidateDialogBean
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.scene.repository.api.DeviceRepository
import com.tuya.smart.scene.repository.api.ExtRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import android.text.TextUtils
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 检测联动执行
 */
class ValidateSceneUseCase  @Inject constructor(
  private val deviceRepository: DeviceRepository,
  private val extRepository: ExtRepository,
  private val dispatcher: CoroutineDispatcher,
) : UseCase<ValidateSceneParameters, ValidateSceneResult>(dispatcher) {

  /**
   * Runs the add phase only when sceneAddAction is non-null, then the delete phase only when
   * sceneDeleteAction is non-null, and both phases append to the same shared lists.
   */
  override suspend fun execute(parameters: ValidateSceneParameters): ValidateSceneResult {
    allSuccessTask.clear()
    allFailTask.clear()
    executeDeviceSuccess.clear()
    gidSidResult.clear()
    // 动作列表不为空才执行
    parameters.sceneAddAction?.let { actions ->
      // 动作存在有效与无控制的动作，先下发这一部分
      // 指令执行成功的动作
      val executeDeviceDpSuccess = mutableListOf<SceneAction>()
      // An action whose property is WR mode, or whose DP already checks out, counts as executed
      // before any reply arrives; every action is still sent by executeDeviceDp.
      actions.forEach { actionInfo ->
        // WR/WO模式，下发指令 + 获取 std value 成功才算执行成功
        val isModeWr =
          extRepository.isModeWR(actionInfo.entityId, actionInfo.executorProperty)
        val isFullStdInfo =
          extRepository.isDeviceDpOk(actionInfo.entityId, actionInfo.executorProperty)
        if (isModeWr || isFullStdInfo) {
          executeDeviceDpSuccess.add(actionInfo)
        }
        extRepository.executeDeviceDp(actionInfo)
      }

      // 下发结束，开始订阅设备 devId
      //去除重复的设备id
      val sceneDevMap = LinkedHashMap<String, MutableList<SceneAction>>()
      // Groups actions by entityId in first-seen order, so devIds lists each device once; for
      // actions on devices A, B, A, devIds is [A, B].
      actions.forEach { deviceBean ->
        if (sceneDevMap.containsKey(deviceBean.entityId)) {
          sceneDevMap.get(deviceBean.entityId)!!.add(deviceBean)
        } else {
          sceneDevMap[deviceBean.entityId] = mutableListOf(deviceBean)
        }
      }
      val devIds = sceneDevMap.keys.toList()


      // Suspends until every device in devIds has reported a DP or 8000 ms pass; the reporting ids
      // are collected in executeDeviceSuccess.
      monitorDeviceDpListener(devIds, extRepository)
      //检测超时的
      sceneDevMap.forEach { (devId, deviceActions) ->
        deviceActions.forEach { deviceAction ->
          if (!executeDeviceDpSuccess.contains(deviceAction)) {
            // Any DP report from the device during the wait counts for all of its pending actions;
            // for example, if device A never reported, each of A's remaining actions fails as
            // VALIDATE_RESULT_TIMEOUT.
            if (executeDeviceSuccess.contains(devId)) {
              executeDeviceDpSuccess.add(deviceAction)
            } else {
              allFailTask.add(
                SceneZigbeeValidateDialogBean(
                  deviceAction,
                  SceneValidateResultType.VALIDATE_RESULT_TIMEOUT.type
                )
              )
            }
          }
        }
      }

      //还需要获取gidSid的动作列表
      val nmeshGidSidNeedDevIds = mutableListOf<String>()
      // Actions without standard scene info are grouped by the device's communicationId, and each
      // id goes into the request only once.
      val nMeshSceneActions = mutableMapOf<String, MutableList<SceneAction>>()
      executeDeviceDpSuccess.forEach { actionInfos ->
        //如果standardSceneInfo已经有值就不是nmesh设备，无需获取gidsid
        if (!actionInfos.containStandardSceneInfo()) {
          // A missing device skips only this action for the sid/gid request; it stays in
          // executeDeviceDpSuccess.
          val deviceBean = extRepository.getDevice(actionInfos.entityId)
            ?: //设备不存在，直接结束
            return@forEach
          val meshId = deviceBean.communicationId
          if (!nmeshGidSidNeedDevIds.contains(meshId)) {
            nmeshGidSidNeedDevIds.add(meshId)
          }
          if (nMeshSceneActions.get(meshId) != null) {
            nMeshSceneActions.get(meshId)?.add(actionInfos)
          } else {
            //之前没有MeshId的动作列表
            nMeshSceneActions[meshId] = mutableListOf(actionInfos)
          }
        }
      }
      // Results are matched back to actions by gwId against the communicationId keys, and results
      // with no matching key are ignored; the array order sid, gid, gwId is what
      // setStandardSceneInfo receives.
      if (nmeshGidSidNeedDevIds.isNotEmpty()) {
        //获取GidSid
        val loadGidSidUseCaseResult: List<StandardSceneInfo> =
          deviceRepository.getStandardInfo(nmeshGidSidNeedDevIds)
        //检测是否获取成功
        if (loadGidSidUseCaseResult.isEmpty()) {
          //全部任务都是失败了
          nMeshSceneActions.forEach { (deviceId, deviceActions) ->
            deviceActions.forEach { deviceAction ->
              allFailTask.add(
                SceneZigbeeValidateDialogBean(
                  deviceAction,
                  SceneValidateResultType.VALIDATE_RESULT_TIMEOUT.type
                )
              )
            }
          }
          // Emptying the list makes the add step below send nothing for any action in this call.
          executeDeviceDpSuccess.clear()
        } else {
          //获取成功，将获取到的MeshSid 赋值给每个Action
          loadGidSidUseCaseResult.forEach { result: StandardSceneInfo ->
            val meshGidSidActions =
              nMeshSceneActions[result.gwId] ?: return@forEach
            //将获取到的数据进行转换，请注意顺序：sid->gid->gwId
            meshGidSidActions.forEach { meshSceneActionInfo ->
              meshSceneActionInfo.setStandardSceneInfo(
                arrayOf(
                  result.sid,
                  result.gid,
                  result.gwId
                )
              )
            }
          }
        }
      }

      //对于没有sid gid直接失败的情况下，加上这一步再次优化
      if (executeDeviceDpSuccess.isNotEmpty()) {
        // Hands over a snapshot list; the replies land in allSuccessTask and allFailTask.
        sendGidSid(SendGidSidType.ACTION_TYPE_ADD.type, executeDeviceDpSuccess.toList(), extRepository)
      }
    }

    //联动删除
    parameters.sceneDeleteAction?.let {
      // Delete actions go through the same gateway wait, and their results are appended to the
      // same shared lists.
      sendGidSid(SendGidSidType.ACTION_TYPE_DELETE.type, it, extRepository)
    }

    //如果是整个场景校验，其实是有上面成功列表与失败列表的，如果存在删除动作，需要删除成功列表中的动作！！！！
    allSuccessTask.toList().forEach continued@{
      // Walks a copy so that entries can be removed from allSuccessTask while iterating; the
      // removal applies only when both the add and the delete lists are non-empty.
      if (!parameters.sceneAddAction.isNullOrEmpty() && !parameters.sceneDeleteAction.isNullOrEmpty() && parameters.sceneDeleteAction.contains(
          it.sceneAction
        )
      ) {
        allSuccessTask.remove(it)
      }
    }

    // The result holds the shared lists themselves, so the next execute, which clears them, also
    // empties this result.
    return ValidateSceneResult(allSuccessTask, allFailTask)
  }





}


/**
 * These module-level lists and the map are shared across calls. execute clears them first, and
 * sendGidSid clears the map before each gateway wait, so a phase reads only its own replies.
 */
val allSuccessTask = mutableListOf<SceneZigbeeValidateDialogBean>()
val allFailTask = mutableListOf<SceneZigbeeValidateDialogBean>()
/**
 * Ids of devices that reported at least one DP during the current device wait.
 */
val executeDeviceSuccess = mutableListOf<String>()
/**
 * Maps a node id to the result type a gateway reply gave for it.
 */
val gidSidResult = mutableMapOf<String, Int>()

/**
 * ZigBee GID 下发操作
 */
internal suspend fun sendGidSid(
    actionType: Int,
    sceneActions: List<SceneAction>,
    extRepository: ExtRepository
) {
    // Builds three views of the actions: cid to its distinct node ids, cid to one
    // StandardSceneInfo, and node id to its distinct actions.
    val sidGidMap = mutableMapOf<String, StandardSceneInfo>()
    val cidMap = mutableMapOf<String, MutableList<String>>()
    val sceneTaskMap = mutableMapOf<String, MutableList<SceneAction>>()

    for (action in sceneActions) {
        // An action lacking a communication id or a node id is dropped here and is put in neither
        // result list.
        val cid = extRepository.getDeviceCommunication(action.entityId) ?: continue
        val nodeId = extRepository.getDeviceNodeId(action.entityId) ?: continue

        if (cidMap[cid] == null) {
            cidMap[cid] = mutableListOf(nodeId)
        } else {
            val nodeIds = cidMap[cid]!!
            if (!nodeIds.contains(nodeId)) {
                nodeIds.add(nodeId)
            }
        }

        // Only the first action seen for a cid supplies the StandardSceneInfo sent to that
        // gateway.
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

    for ((cid, nodeIds) in cidMap) {
        val sidInfo = sidGidMap[cid] ?: continue

        // An actionType other than add or delete sends nothing but still goes through the wait
        // below.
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
    // Cleared right before the wait so that the loops below only read replies from this phase.
    gidSidResult.clear()
    monitorGWListener(actionType, cidMap, extRepository, actionSize)

    // Each replied node passes its result type to all of its actions: success goes to
    // allSuccessTask, and any other type goes to allFailTask.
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

    // A node that got no reply before the wait ended fails all of its actions as
    // VALIDATE_RESULT_GWTIMEOUT.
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
 * Suspends until one callback has arrived per gateway key in gwIdCidsMap or until the timer fires,
 * filling gidSidResult along the way.
 */
private suspend fun monitorGWListener(
    actionType: Int,
    gwIdCidsMap: MutableMap<String, MutableList<String>>,
    extRepository: ExtRepository,
    actionSize: Int
) = suspendCancellableCoroutine<String> { coroutine ->
    val timer = Timer()
    // The timeout grows with the number of actions, actionSize * 2000 + 8000 ms; for 3 actions
    // that is 14000 ms. The task cancels its own timer on the first run, so the period never
    // repeats.
    timer.schedule(object : TimerTask() {
        override fun run() {
            timer.cancel()
            if (coroutine.isActive) {
                coroutine.resume("")
                // Resuming does not run invokeOnCancellation, so the listener is removed here after
                // resume.
                unRegisterGWListener(extRepository)
                coroutine.cancel()
            }
        }
    }, (actionSize * 2000 + 8000).toLong(), (actionSize * 2000 + 8000).toLong())

    // Counts every callback, whether or not its type matches, and the wait ends early once the
    // count equals the number of gateways.
    var gwMount = 0
    extRepository.registerGwMqttListener { mqttType, gwId, cidList, caslist ->
        if (mqttType != null && actionType == mqttType) {
            if (caslist != null) {
                val casSize = caslist.size
                val gwIdCidsMapSize = gwIdCidsMap[gwId]?.size ?: 0
                // When the reply's cas list has the same length as the gateway's node list,
                // results pair up by index; for nodes [n1, n2] and caslist [r1, r2], n1 gets r1
                // and n2 gets r2.
                if (casSize == gwIdCidsMapSize) {
                    gwIdCidsMap[gwId]?.forEachIndexed { i, it ->
                        gidSidResult[it] = caslist[i]
                    }
                } else {
                    // Otherwise only nodes listed in cidList are marked successful, and the rest
                    // stay absent, which later means GWTIMEOUT.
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
        gwMount++
        if (gwMount == gwIdCidsMap.keys.size) {
            timer.cancel()
            if (coroutine.isActive) {
                coroutine.resume("")
                unRegisterGWListener(extRepository)
                coroutine.cancel()
            }
        }
    }

    // When the caller's coroutine is cancelled, this stops the timer and removes the gateway
    // listener.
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
    // Fixed 8000 ms timeout; the task cancels its timer on the first run.
    timer.schedule(object : TimerTask() {
        override fun run() {
            timer.cancel()
            if (coroutine.isActive) {
                coroutine.resume("")
                entityIds.forEach { unRegisterDeviceDpListener(it, extRepository) }
                coroutine.cancel()
            }
        }
    }, 8000, 8000)

    // Registers one listener per device; a callback counts only when its devId equals the id it
    // was registered for.
    for (entityId in entityIds) {
        extRepository.registerDeviceListener(entityId) { devId, _ ->
            if (TextUtils.equals(entityId, devId)) {
                if (!executeDeviceSuccess.contains(entityId)) {
                    executeDeviceSuccess.add(entityId)
                }
            }

            // Ends the wait early once as many distinct devices have reported as were passed in;
            // this relies on executeDeviceSuccess having been cleared by execute.
            if (executeDeviceSuccess.size == entityIds.size) {
                timer.cancel()
                if (coroutine.isActive) {
                    coroutine.resume("")
                    entityIds.forEach { unRegisterDeviceDpListener(it, extRepository) }
                    coroutine.cancel()
                }
            }
        }
    }

    // On cancellation from outside, this stops the timer and removes every device listener
    // registered above.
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
