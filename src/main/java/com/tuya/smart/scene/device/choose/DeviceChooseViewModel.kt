/*
 * Builds the room-to-device lists shown when picking devices for a scene condition or action, and
 * publishes them through a StateFlow that starts empty. Each load resolves ids to devices, sorts
 * them newest first, puts an aggregate "all devices" entry first, then adds one entry per room.
 * The condition load emits once per call. The action load keeps collecting the edited scene and
 * rebuilds the whole map on every emission. The action load also stores per-device extension data,
 * which getInfraredUi reads afterwards, so getInfraredUi returns null until that load has returned
 * data.
 */
package com.tuya.smart.scene.device.choose

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RoomData
import com.tuya.smart.scene.core.domain.device.LoadActionDeviceListUseCase
import com.tuya.smart.scene.core.domain.device.LoadConditionDeviceListUseCase
import com.tuya.smart.scene.core.domain.device.LoadFaceDeviceListUseCase
import com.tuya.smart.scene.core.domain.device.LoadLockDeviceListUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.model.constant.DeviceChooseType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.constant.PanelType
import com.tuya.smart.scene.model.device.DeviceChooseItem
import com.tuya.smart.scene.model.device.InfraredUiData
import com.tuya.smart.scene.model.device.IrPanelExtBean
import com.tuya.smart.scene.model.result.getData
import com.tuya.smart.sdk.bean.UiInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DeviceChooseViewModel @Inject constructor(
    private val loadConditionDeviceListUseCase: LoadConditionDeviceListUseCase,
    private val loadLockDeviceListUseCase: LoadLockDeviceListUseCase,
    private val loadFaceDeviceListUseCase: LoadFaceDeviceListUseCase,
    private val loadActionDeviceListUseCase: LoadActionDeviceListUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    @param:ApplicationContext context: Context,
) : ViewModel() {

    /**
     * Keyed by device id, each value is a string map with keys such as "pid" and "uiid". It is
     * replaced on every action load and stays null if the use case gave no data.
     */
    private var deviceExt: Map<String, Map<String, String>>? = null

    /**
     * Every emit replaces the whole map instead of merging, so a later load discards the lists
     * from an earlier one.
     */
    private val _roomDeviceListMap = MutableStateFlow<Map<RoomData, List<DeviceChooseItem>>>(emptyMap())
    val roomDeviceListMap: StateFlow<Map<RoomData, List<DeviceChooseItem>>> = _roomDeviceListMap

    /**
     * Label for the aggregate entry that the parse steps insert under room id -1.
     */
    val allDeviceRoomName = context.getString(R.string.ty_all_devices)

    // conditionType: 1 = device condition, 9 = face recognition, 11 = door lock
    fun loadConditionDeviceList(conditionType: Int = 1) {
        viewModelScope.launch {
            // An unrecognised conditionType still emits an empty map, which clears any lists shown
            // before.
            val roomDeviceListMap = when (conditionType) {
                1 -> {
                    // A failed or empty result becomes an empty id list, so the map still gets an
                    // empty aggregate entry plus the rooms with empty lists.
                    val deviceIdList = loadConditionDeviceListUseCase(RelationUtil.relationId_2)
                        .getData().orEmpty()
                    parseConditionDeviceList(deviceIdList, DeviceChooseType.DEVICE_CHOOSE_CONDITION)
                }
                11 -> {
                    val deviceIdList = loadLockDeviceListUseCase(RelationUtil.relationId_2)
                        .getData().orEmpty()
                    parseConditionDeviceList(deviceIdList, DeviceChooseType.DEVICE_CHOOSE_LOCK)
                }
                9 -> {
                    val deviceIdList = loadFaceDeviceListUseCase(RelationUtil.relationId_2)
                        .getData().orEmpty()
                    parseConditionDeviceList(deviceIdList, DeviceChooseType.DEVICE_CHOOSE_FACE)
                }
                else -> emptyMap()
            }
            _roomDeviceListMap.emit(roomDeviceListMap)
        }
    }

    private fun parseConditionDeviceList(
        deviceIdList: List<String>,
        deviceChooseType: DeviceChooseType
    ): Map<RoomData, List<DeviceChooseItem>> {
        // Ids that DeviceUtil cannot resolve are dropped. Sorting by time descending turns times
        // 100, 300, 200 into 300, 200, 100.
        val deviceList = deviceIdList.mapNotNull {
            DeviceUtil.getDevice(it)
        }.sortedByDescending { device ->
            device.time
        }.map { device ->
            DeviceChooseItem(
                deviceChooseType,
                device.name.orEmpty(),
                device.devId.orEmpty(),
                device.iconUrl.orEmpty(),
                DeviceType.COMMON_DEVICE
            )
        }
        val roomDeviceListMap = mutableMapOf<RoomData, MutableList<DeviceChooseItem>>()
        // Inserted before the rooms so that position 0 in loadRoomDeviceList is the aggregate
        // list; mutableMapOf keeps insertion order.
        roomDeviceListMap[RoomData(-1, allDeviceRoomName)] = deviceList.toMutableList()
        // Room items come from RelationUtil for the same choose type and are kept only if their
        // deviceId was in the loaded id list.
        roomDeviceListMap.putAll(RelationUtil.getHomeDeviceRooms(deviceChooseType).mapValues { map ->
            map.value.filter { deviceIdList.contains(it.deviceId) }.toMutableList()
        })
        return roomDeviceListMap
    }

    fun loadRoomDeviceList(position: Int): List<DeviceChooseItem> {
        // Positions follow the map's insertion order, aggregate first. A position past the end
        // returns an empty list instead of throwing.
        return roomDeviceListMap.value.values.elementAtOrElse(position) { emptyList() }
    }
    fun loadActionDeviceList(gwId: String?) {
        viewModelScope.launch {
            // A null result leaves deviceExt null and every list empty, but the scene flow is
            // still collected.
            val deviceGroupIdList = loadActionDeviceListUseCase(RelationUtil.relationId_2).getData()
            deviceExt = deviceGroupIdList?.exts
            // collect suspends for as long as the scene flow emits. Calling this method again
            // starts a second collector in viewModelScope alongside the first.
            loadEditSceneUseCase(Unit)
                .collect {
                    val deviceIdList = mutableListOf<String>()
                    val deviceList = mutableListOf<DeviceChooseItem>()
                    // A scene counts as local only when it is bound to a panel whose panelType
                    // equals the NOT_ALL_DEVICES ordinal. Missing scene data counts as not local.
                    val isLocalScene =
                        it.getData()?.let { normalScene ->
                            normalScene.isBoundForPanel && normalScene.panelType == PanelType.NOT_ALL_DEVICES.ordinal
                        } ?: false
                    deviceGroupIdList?.let { deviceIdGroup ->
                        deviceIdList.addAll(deviceIdGroup.deviceIds.orEmpty())
                        // Local scenes offer no groups. Otherwise groups are added before common
                        // devices, each part sorted newest first.
                        if (!isLocalScene) {
                            deviceIdList.addAll(deviceIdGroup.groupIds?.map { it.toString() } ?: emptyList())
                            //DeviceGroup
                            deviceList.addAll(
                                deviceIdGroup.groupIds?.mapNotNull { id ->
                                    DeviceUtil.getGroupDevice(id)
                                }?.sortedByDescending { device ->
                                    device.time
                                }?.map { group ->
                                    DeviceChooseItem(
                                        DeviceChooseType.DEVICE_CHOOSE_ACTION,
                                        group.name.orEmpty(),
                                        group.id.toString(),
                                        group.iconUrl.orEmpty(),
                                        DeviceType.GROUP_DEVICE
                                    )
                                } ?: emptyList()
                            )
                        }
                        //CommonDevice
                        deviceList.addAll(
                            deviceIdGroup.deviceIds?.mapNotNull { id ->
                                DeviceUtil.getDevice(id)
                            }?.sortedByDescending { device ->
                                device.time
                            }?.filter { device ->
                                if(isLocalScene) {
                                    // In a local scene only ZigBee sub-devices whose meshId equals
                                    // a non-blank gwId are kept, so a null or blank gwId leaves no
                                    // common devices.
                                    device.isZigBeeSubDev && (!gwId.isNullOrBlank() && device.meshId == gwId)
                                } else {
                                    true
                                }
                            }?.map { device ->
                                DeviceChooseItem(
                                    DeviceChooseType.DEVICE_CHOOSE_ACTION,
                                    device.name.orEmpty(),
                                    device.devId.orEmpty(),
                                    device.iconUrl.orEmpty(),
                                    DeviceType.COMMON_DEVICE
                                )
                            } ?: emptyList()
                        )
                    }
                    val roomDeviceListMap = mutableMapOf<RoomData, MutableList<DeviceChooseItem>>()
                    roomDeviceListMap[RoomData(-1, allDeviceRoomName)] = deviceList.toMutableList()
                    // Room lists keep only items for which deviceList.contains returns true, so
                    // DeviceChooseItem equality decides membership and the local-scene filtering
                    // carries over to the rooms.
                    roomDeviceListMap.putAll(RelationUtil.getHomeDeviceGroupRooms().mapValues { map ->
                        map.value.filter { deviceList.contains(it) }.toMutableList()
                    })
                    _roomDeviceListMap.emit(roomDeviceListMap)
                }
        }
    }

    /**
     * Returns null when no extension entry exists for the id.
     */
    fun getInfraredUi(deviceId: String): IrPanelExtBean? {
        val deviceMap = deviceExt?.get(deviceId)
        return if (null != deviceMap) {
            IrPanelExtBean().apply {
                // A missing i18nTime gives 0. A value that is not numeric makes toLong throw
                // NumberFormatException.
                i18nTime = deviceMap["i18nTime"]?.toLong() ?: 0
                pid = deviceMap["pid"]
                // Joins the parsed id and android_online with an underscore, for example "abc" and
                // "1" give "abc_1". If parsing yields null, uiid stays null.
                uiid = JSONObject.parseObject(deviceMap["uiid"].orEmpty(), InfraredUiData::class.java)?.let {
                    "${it.id}_${it.android_online}"
                }
                uiInfo = JSONObject.parseObject(deviceMap["uiInfo"] ?: "", UiInfo::class.java)
            }
        } else null
    }

    fun isGroupEmpty(groupId: Long): Boolean {
        val groupDevice = DeviceUtil.getGroupDevice(groupId)
        // An unknown group or a deviceNum of zero or less both count as empty.
        return groupDevice == null || groupDevice.deviceNum <= 0
    }

}
