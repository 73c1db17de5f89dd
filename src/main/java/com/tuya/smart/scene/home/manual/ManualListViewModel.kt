/*
 * Serves the current home's manual scene lists to the UI and answers BLE IoT requests from devices
 * with scene listings or scene execution. Every exposed list is derived from the relationId state
 * flow through transformLatest, so a change of relation cancels the old load and starts a new one.
 * Incoming device packets go through bleIotDataListener, which routes subCmd 0x01 to the listing
 * path, 0x02 to execution and anything else to a fixed error reply. Each reply echoes the
 * request's actionType, subCmd and packetMaxSize. The listener only receives packets between
 * registerBleIotDataListener and unregisterBleIotDataListener.
 */
package com.tuya.smart.scene.home.manual

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.scene.business.util.BleActionUtil
import com.tuya.smart.scene.business.util.BleIotData
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.core.domain.execute.ExecuteManualUseCase
import com.tuya.smart.scene.core.domain.home.LoadInvalidManualListUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase
import com.tuya.smart.scene.core.domain.home.LoadSceneListByTypeUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadCollectListUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate
import com.tuya.smart.scene.home.tab.ExecuteResponse
import com.tuya.smart.scene.home.tab.ManualSceneResponse
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import java.nio.ByteOrder
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class ManualListViewModel @Inject constructor(
    loadNormalManualListUseCase: LoadNormalManualListUseCase,
    loadInvalidManualListUseCase: LoadInvalidManualListUseCase,
    private val sceneOperateViewModelDelegate: SceneOperateViewModelDelegate,
    private val executeManualUseCase: ExecuteManualUseCase,
    private val loadSceneListByTypeUseCase: LoadSceneListByTypeUseCase,
    loadRecommendListUseCase: LoadRecommendListUseCase,
    loadCollectListUseCase: LoadCollectListUseCase
) : ViewModel(), SceneOperateViewModelDelegate by sceneOperateViewModelDelegate {

    /**
     * Shared source for all list flows below; until RelationUtil.relationId emits, relationId_2 is
     * used as the starting relation.
     */
    private val relationId = RelationUtil.relationId
        .stateIn(
            scope = viewModelScope,
            started = whileViewSubscribed,
            initialValue = RelationUtil.relationId_2
        )

    /**
     * The 500 ms debounce keeps only the last result of a quick burst, and a result with null data
     * becomes an empty list rather than null.
     */
    val normalManualList = relationId.transformLatest {
        emitAll(
            loadNormalManualListUseCase(it).debounce(500).map { result ->
                result.data ?: emptyList()
            }
        )
    }.stateIn(
        scope = viewModelScope,
        started = whileViewSubscribed,
        initialValue = emptyList()
    )

    /**
     * Emits the invalid manual scene list itself, built the same way as normalManualList.
     */
    val refreshInvalidManualCount = relationId.transformLatest {
        emitAll(
            loadInvalidManualListUseCase(it).debounce(500).map { result ->
                result.data ?: emptyList()
            }
        )
    }.stateIn(
        scope = viewModelScope,
        started = whileViewSubscribed,
        initialValue = emptyList()
    )

    /**
     * The caller passes the device id; the reply for every branch is published back to that same
     * device.
     */
    private val bleIotDataListener = { devId: String, data: BleIotData ->
        if (data.subCmd == 0x01 || data.subCmd == 0x02) {
            if (data.subCmd == 0x01) {
                sendSceneList(devId, data)
            } else {
                sendExecuteResult(devId, data)
            }
        } else {
            sendErrorResponse(devId, data)
        }
    }

    /**
     * Keeps only manual-type entries of the recommendations and has no debounce, unlike the normal
     * and invalid lists.
     */
    val recommendManualList = relationId.transformLatest {
        emitAll(
            loadRecommendListUseCase(it).map { result ->
                result.data?.filter { scene ->
                    scene.sceneType() == SceneType.SCENE_TYPE_MANUAL
                } ?: emptyList()
            }
        )
    }.stateIn(
        scope = viewModelScope,
        started = whileViewSubscribed,
        initialValue = emptyList()
    )

    val collectManualList = relationId.transformLatest {
        emitAll(
            loadCollectListUseCase(it).map { result->
                result.data?.filter { scene->
                    scene.sceneType() == SceneType.SCENE_TYPE_MANUAL
                } ?: emptyList()
            }
        )
    }.stateIn(
        scope = viewModelScope,
        started = whileViewSubscribed,
        initialValue = emptyList()
    )

    /**
     * Reply with success 1 and statusCode 1, sent without a callback, for an unknown subCmd or a
     * malformed payload.
     */
    private fun sendErrorResponse(deviceId: String, requestParams: BleIotData) {
        val actionType = requestParams.actionType
        val iotData = BleIotData(
            actionType,
            ExecuteResponse().apply {
                statusCode = 1
                success = 1
            }.getParseResponse().asList(),
            requestParams.subCmd,
            requestParams.packetMaxSize
        )
        DeviceUtil.publishIoTData(deviceId, iotData, null)
    }

    private fun sendSceneList(deviceId: String, requestParams: BleIotData) {
        // Layout read below: byte 0 is the scene count, bytes 1-2 the title limit and bytes 4-7
        // the device's last signature, both big-endian; byte 3 is not read, so 8 bytes is the
        // minimum.
        if (requestParams.data.size < 8) { //check data size
            sendErrorResponse(deviceId, requestParams)
            return
        }
        val type = requestParams.actionType
        // Masking reads the count unsigned, so a byte of 0xFF gives 255 instead of -1.
        val count = requestParams.data[0].toInt() and 0xFF
        val titleMaxLen = BleActionUtil.bytes2short(
            requestParams.data.toByteArray().copyOfRange(1, 3),
            ByteOrder.BIG_ENDIAN
        )
        val signature = BleActionUtil.bytes2int(
            requestParams.data.toByteArray().copyOfRange(4, 8),
            ByteOrder.BIG_ENDIAN
        )
        // Loading scenes suspends, so the reply is built in viewModelScope and is dropped if the
        // ViewModel is cleared first.
        viewModelScope.launch {
            val iotData = BleIotData(
                type,
                getManualScenes(deviceId, count, signature, titleMaxLen, type).getParseResponse().asList(),
                requestParams.subCmd,
                requestParams.packetMaxSize
            )
            DeviceUtil.publishIoTData(deviceId, iotData)
        }
    }

    private fun sendExecuteResult(deviceId: String, requestParams: BleIotData) {
        viewModelScope.launch {
            // getExecuteResponse allocates a size-1 array, so an empty payload must be rejected
            // here before that call.
            if (requestParams.data.isEmpty()) {
                sendErrorResponse(deviceId, requestParams)
                return@launch
            }
            val type = requestParams.actionType
            val iotData = BleIotData(
                type,
                getExecuteResponse(deviceId, requestParams)
                    .getParseResponse()
                    .toList(),
                requestParams.subCmd,
                requestParams.packetMaxSize
            )
            DeviceUtil.publishIoTData(deviceId, iotData)
        }
    }

    private suspend fun getExecuteResponse(
        deviceId: String,
        requestParams: BleIotData
    ): ExecuteResponse {
        val originData = requestParams.data.toByteArray()
        // Byte 0 is skipped and the rest is parsed as the scene id; a 5-byte payload yields a
        // 4-byte id buffer.
        val sceneDataBytes = ByteArray(originData.size - 1)
        System.arraycopy(originData, 1, sceneDataBytes, 0, sceneDataBytes.size)
        val sceneId = BleActionUtil.getSceneId(sceneDataBytes)
        val result = ExecuteResponse().apply {
            this.originData = originData
        }
        // Status codes returned: 2 unsupported actionType, 3 unknown device or one not owned by
        // the current home, 4 no scenes or no matching id, 1 execution failure, 0 success; success
        // is 0 only in the last case.
        if (requestParams.actionType != 0) {
            result.success = 1
            result.statusCode = 2
            return result
        }
        val device = DeviceUtil.getDevice(deviceId)
        // Ownership is checked by comparing the home id's string form with the device's ownerId.
        val homeId = RelationUtil.relationId_2
        if (device == null
            || device.ownerId == null
            || !TextUtils.equals(homeId.toString(), device.ownerId)
        ) {
            result.success = 1
            result.statusCode = 3
            return result
        }
        val manualSceneResult = loadSceneListByTypeUseCase(Pair(homeId, SceneType.SCENE_TYPE_MANUAL))
        // A failed load is handled like an empty list, so it yields statusCode 4 rather than an
        // error.
        val manualSceneBeans =
            (if(manualSceneResult.succeeded)manualSceneResult.data else emptyList()) ?: emptyList()
        if (manualSceneBeans.isEmpty()) {
            result.success = 1
            result.statusCode = 4
            return result
        }
        // If several scenes share the id, findLast picks the last one in list order.
        val templeScene = manualSceneBeans.findLast { it.id == sceneId }
        if (templeScene == null) {
            result.success = 1
            result.statusCode = 4
            return result
        }
        val executeResult = executeManualUseCase(templeScene)
        if (executeResult.succeeded) {
            result.success = 0
            result.statusCode = 0
        } else {
            result.success = 1
            result.statusCode = 1
        }
        return result
    }

    private suspend fun getManualScenes(
        deviceId: String,
        count: Int,
        signature: Int,
        titleMaxLen: Int,
        type: Int
    ): ManualSceneResponse {
        val result = ManualSceneResponse()
        // Same rejection rules as execution: 2 for an unsupported actionType and 3 for ownership,
        // both with refresh 0.
        if (type != 0) {
            result.success = 1
            result.statusCode = 2
            result.refresh = 0
            return result
        }
        val device = DeviceUtil.getDevice(deviceId)
        val homeId = RelationUtil.relationId_2
        if (device == null
            || device.ownerId == null
            || !TextUtils.equals(homeId.toString(), device.ownerId)
        ) {
            result.success = 1
            result.statusCode = 3
            result.refresh = 0
            return result
        }
        val manualSceneResult = loadSceneListByTypeUseCase(Pair(homeId, SceneType.SCENE_TYPE_MANUAL))
        val manualSceneBeans =
            (if(manualSceneResult.succeeded)manualSceneResult.data else emptyList()) ?: emptyList()

        val sceneList = ArrayList<List<String>>()
        // A count of 0 means all scenes, and a count at or above the list size keeps them all;
        // with 5 scenes, count 3 keeps the first 3 and count 0 keeps 5.
        val tempList: List<NormalScene> =
            if (count != 0 && manualSceneBeans.size > count) manualSceneBeans.subList(
                0,
                count
            ) else ArrayList(manualSceneBeans)
        val beanIterator: Iterator<NormalScene> = tempList.iterator()
        while (beanIterator.hasNext()) {
            val smartSceneBean = beanIterator.next()
            val models = ArrayList<String>(2).apply {
                add(smartSceneBean.id)
                add(smartSceneBean.name)
            }
            sceneList.add(models)
        }
        // The signature is CRC32 over the JSON bytes of [[id, name], ...] built from full,
        // untruncated names, so truncation below does not change it.
        val localSignatureForamt =
            BleActionUtil.crc32Encode(JSONObject.toJSONBytes(sceneList))
        // A matching signature means the device is current: refresh 0 and no list is attached.
        if (localSignatureForamt == signature) {
            result.success = 0
            result.statusCode = 0
            result.refresh = 0
            return result
        } else {
            // On a mismatch the reply carries refresh 1, the new signature and the scene list, so
            // the device can store the signature for its next request.
            result.success = 0
            result.statusCode = 0
            result.refresh = 1
            result.signature = localSignatureForamt
            val responseList = ArrayList<ManualSceneResponse.ManualScene>()
            val sceneIterator = tempList.iterator()
            while (sceneIterator.hasNext()) {
                val scene = sceneIterator.next()
                val responseManual = ManualSceneResponse.ManualScene()
                responseManual.id = scene.id
                if (!TextUtils.isEmpty(scene.name)) {
                    // Names are cut to titleMaxLen / 2 characters by integer division; with
                    // titleMaxLen 32, a 20-character name is cut to 16, and with titleMaxLen 0
                    // every non-empty name becomes empty.
                    if (scene.name.length <= titleMaxLen / 2) {
                        responseManual.name = scene.name
                    } else {
                        responseManual.name =
                            scene.name.substring(0, titleMaxLen / 2)
                    }
                } else {
                    responseManual.name = ""
                }
                responseList.add(responseManual)
            }
            result.sceneList = responseList
            return result
        }
    }

    /**
     * The same lambda instance is passed on register and unregister, so a single unregister call
     * can detach it; calls should be paired with the view lifecycle.
     */
    fun registerBleIotDataListener() {
        DeviceUtil.registerBleIotListener(bleIotDataListener)
    }

    fun unregisterBleIotDataListener() {
        DeviceUtil.unregisterBleIotListener(bleIotDataListener)
    }
}
