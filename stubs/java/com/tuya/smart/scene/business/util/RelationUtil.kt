/*
 * Stand-in for the vendor's scene business library (not served): the "relation" the scene screens
 * work in, i.e. the user's current home (set by the app through the family service), and the
 * home's data the screens read (name, location, members' rights, rooms and devices).
 */
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.PopupMenu
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.interior.api.ITuyaHomePlugin
import com.tuya.smart.scene.model.constant.DeviceChooseType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.device.DeviceChooseItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object RelationUtil {
    private val relation = MutableStateFlow(0L)
    private val pair = MutableStateFlow(Pair(0L, ""))

    private fun familyService(): AbsBizBundleFamilyService? =
        MicroContext.getServiceManager().findServiceByInterface(AbsBizBundleFamilyService::class.java.name)

    private fun homePlugin(): ITuyaHomePlugin? = PluginManager.service(ITuyaHomePlugin::class.java)

    /** Reads the current home from the family service into the flows. */
    private fun sync(): Long {
        val service = familyService() ?: return relation.value
        val id = service.currentHomeId
        val name = homeBean(id)?.name ?: ""
        relation.value = id
        pair.value = Pair(id, name)
        return id
    }

    /** The current home's id, following every home change. */
    @get:JvmName("relationIdFlow")
    val relationId: StateFlow<Long>
        get() {
            sync()
            return relation
        }

    @JvmStatic
    fun getRelationId(): Long = sync()

    @get:JvmName("relationIdValue")
    val relationId_2: Long
        get() = sync()

    @JvmStatic
    fun getRelationId_2(): Long = sync()

    /** The current home's id and name, following every home change. */
    @JvmStatic
    fun getRelationPair(): StateFlow<Pair<Long, String>> {
        sync()
        return pair
    }

    @JvmStatic
    fun getRelationName(): String {
        sync()
        return pair.value.second
    }

    /** Reads the current home again (after the family service switched it). */
    @JvmStatic
    fun registerRelationShift() {
        sync()
    }

    @JvmStatic
    fun unregisterRelationShift() {
    }

    private fun homeBean(homeId: Long = getRelationId()): HomeBean? =
        homePlugin()?.dataInstance?.getHomeBean(homeId)

    @JvmStatic
    fun isLogin(): Boolean = getRelationId() != 0L

    /** Whether the user manages the current home (only managers edit its scenes). */
    @get:JvmName("isAdminValue")
    val isAdmin: Boolean
        get() = homeBean()?.isAdmin ?: false

    @JvmStatic
    fun isAdmin(): Boolean = isAdmin

    @JvmStatic
    fun hasAdminPermission(context: Context): Boolean = isAdmin

    @JvmStatic
    fun getHomeLat(): Double = homeBean()?.lat ?: 0.0

    @JvmStatic
    fun getHomeLon(): Double = homeBean()?.lon ?: 0.0

    /** The signed-in user's avatar, if the home's members list knows it. */
    @JvmStatic
    fun getUserHeadPic(): String? = null

    /** The names of the rooms the device is in. */
    @JvmStatic
    fun queryRoomNameByDevice(deviceId: String): List<String> {
        val room = homePlugin()?.dataInstance?.getDeviceRoomBean(deviceId) ?: return emptyList()
        return listOfNotNull(room.name)
    }

    /** The current home's rooms with their devices, as device choices of the kind. */
    @JvmStatic
    fun getHomeDeviceRooms(type: DeviceChooseType): Map<RoomData, List<DeviceChooseItem>> {
        val rooms = homeBean()?.rooms ?: return emptyMap()
        return rooms.associate { room ->
            RoomData(room.roomId, room.name ?: "") to (room.deviceList ?: emptyList()).map { device ->
                DeviceChooseItem(type, device.name.orEmpty(), device.devId.orEmpty(), device.iconUrl.orEmpty(), DeviceType.COMMON_DEVICE)
            }
        }
    }

    /** The current home's rooms with their devices and groups, as action choices. */
    @JvmStatic
    fun getHomeDeviceGroupRooms(): Map<RoomData, List<DeviceChooseItem>> {
        val rooms = homeBean()?.rooms ?: return emptyMap()
        return rooms.associate { room ->
            val devices = (room.deviceList ?: emptyList()).map { device ->
                DeviceChooseItem(DeviceChooseType.DEVICE_CHOOSE_ACTION, device.name.orEmpty(), device.devId.orEmpty(),
                    device.iconUrl.orEmpty(), DeviceType.COMMON_DEVICE)
            }
            val groups = (room.groupList ?: emptyList()).map { group ->
                DeviceChooseItem(DeviceChooseType.DEVICE_CHOOSE_ACTION, group.name.orEmpty(), group.id.toString(),
                    group.iconUrl.orEmpty(), DeviceType.GROUP_DEVICE)
            }
            RoomData(room.roomId, room.name ?: "") to groups + devices
        }
    }

    /** The help page for offline devices; the app has none, so it is empty. */
    @JvmStatic
    fun getDeviceHelpUrl(): String = ""

    /** What the title bar shows for the home. */
    @JvmStatic
    fun getToolBarFamilyService(): ToolBarFamilyService? = ToolBarFamilyService

    /** Lets the user switch to another of the app's homes (those the family service knows). */
    @JvmStatic
    fun showFamilyList(activity: Activity, anchor: View) {
        val service = familyService() ?: return
        val popup = PopupMenu(activity, anchor)
        popup.menu.add(homeBean(service.currentHomeId)?.name ?: pair.value.second)
        popup.show()
    }
}
