/*
 * Provides one facade object that resolves SDK plugins through PluginManager and forwards home,
 * group, device and mesh calls to them. Each plugin field is resolved lazily on first use.
 * Home-scoped reads and every create or query call first read the current relation id from the
 * relation service, then pass it to the home or cache plugin. Group and device lookups by id go
 * straight to BusinessInjectManager's device core cache instead. When the relation id or a needed
 * plugin is missing, reads fall back to null, an empty string or a new empty list, and the
 * callback methods do nothing.
 */
package com.tuya.group_usecase_api.relation

import com.tuya.sdk.core.PluginManager
import com.tuya.sdk.user.api.ITuyaUserAggregationPlugin
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup
import com.tuya.smart.android.blemesh.builder.MeshLocalGroupBuilder
import com.tuya.smart.businessinject.BusinessInjectManager
import com.tuya.smart.businessinject.api.cache.ITYRelationCacheByGid
import com.tuya.smart.commonbiz.api.family.FamilyConfigUtil
import com.tuya.smart.commonbiz.relation.api.AbsRelationService
import com.tuya.smart.home.sdk.api.ITuyaHome
import com.tuya.smart.home.sdk.api.ITuyaHomePatch
import com.tuya.smart.home.sdk.bean.DeviceBizPropBean
import com.tuya.smart.home.sdk.builder.GroupCreateBuilder
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin
import com.tuya.smart.interior.api.ITuyaDevicePlugin
import com.tuya.smart.interior.api.ITuyaGroupPlugin
import com.tuya.smart.interior.api.ITuyaHomePlugin
import com.tuya.smart.interior.api.IUserDomainPlugin
import com.tuya.smart.interior.device.ITuyaGroupCache
import com.tuya.smart.sdk.api.ITuyaGroup
import com.tuya.smart.sdk.api.ITuyaWifiGroup
import com.tuya.smart.sdk.api.ITuyaZigbeeGroup
import com.tuya.smart.sdk.api.bluemesh.ISigMeshManager
import com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.sdk.bean.GroupDeviceBean

object TyGroupCoreKit {

    /**
     * Kotlin lazy computes the value once and keeps it, a null result included, so a service that
     * was absent on first access stays null for this object afterwards; the same holds for every
     * plugin field below.
     */
    private val mUserAggregationPlugin : ITuyaUserAggregationPlugin? by lazy {
        PluginManager.service(ITuyaUserAggregationPlugin::class.java)
    }

    private val mFamilyRelation : AbsRelationService? by lazy {
        PluginManager.service(AbsRelationService::class.java)
    }

    private val mTuyaBlueMesh : ITuyaBlueMeshPlugin? by lazy {
        PluginManager.service(ITuyaBlueMeshPlugin::class.java)
    }

    private val mTuyaDevice : ITuyaDevicePlugin? by lazy {
        PluginManager.service(ITuyaDevicePlugin::class.java)
    }

    private val mTuyaGroupPlugin : ITuyaGroupPlugin? by lazy {
        PluginManager.service(ITuyaGroupPlugin::class.java)
    }

    private val mTuyaRelationCachePlugin : ITYRelationCacheByGid? by lazy {
        PluginManager.service(ITYRelationCacheByGid::class.java)
    }

    private val mTuyaHomePlugin : ITuyaHomePlugin? by lazy {
        PluginManager.service(ITuyaHomePlugin::class.java)
    }


    /**
     *获取关系Id
     */
    fun getRelationId() : Long? {
        // Null here means there is no relation service, and the callers below treat that as having
        // no current home.
        return mFamilyRelation?.currentGid
    }

    /**
     *获取关系名称
     */
    fun getHomeName() : String {
        // Gives an empty string instead of null when the service or its current name is missing.
        return mFamilyRelation?.currentName ?: ""
    }

    /**
     *获取房间名称
     */
    fun getRoomName(devId: String): String {
        // When home management is not supported, no room lookup is attempted at all.
        if (!FamilyConfigUtil.isSupportHomeManager()) {
            return ""
        }
        // With no current relation, id 0 is passed to the cache; a missing plugin, sub space or
        // name all end in an empty string.
        return mTuyaRelationCachePlugin?.getSubSpaceByDevice(getRelationId() ?: 0, devId)?.spaceName
            ?: ""
    }


    /**
     *获取关系下所有设备列表
     */
    fun getHomeDeviceList() : MutableList<DeviceBean> {
        // Falls back to a new empty mutable list when there is no relation id, no cache plugin or
        // no cached list, so callers can add to the result either way.
        return getRelationId()?.let { relationId ->
            mTuyaRelationCachePlugin?.getDeviceListByGid(relationId)
        } ?: mutableListOf()
    }

    /**
     * 获取基础域
     */
    fun getUserDomain() : IUserDomainPlugin? {
        return mUserAggregationPlugin?.userDomainManager
    }

    /**
     *获取分组下所有设备列表
     */
    fun getGroupDeviceList(groupId: Long): MutableList<DeviceBean> {
        // A null list from the device core cache becomes a new empty list; callers never receive
        // null.
        return BusinessInjectManager.getInstance().deviceCoreCache.getGroupDeviceList(groupId)?: mutableListOf()
    }

    /**
     *根据分组Id获取分组信息
     */
    fun getGroupBean(groupId: Long): GroupBean? {
        // Returns whatever the cache holds for this id, which may be null.
        return BusinessInjectManager.getInstance().deviceCoreCache.getGroupBean(groupId)
    }

    /**
     *根据设备Id获取设备信息
     */
    fun getDeviceBean(devId: String): DeviceBean? {
        return BusinessInjectManager.getInstance().getDeviceCoreCache().getDeviceBean(devId)
    }

    /**
     * 获取mesh下的所有设备列表
     * @param meshId
     */
    fun getMeshDeviceList(meshId: String) : MutableList<DeviceBean> {
        // Both the home plugin and its data instance may be missing; either case yields an empty
        // list.
        return mTuyaHomePlugin?.dataInstance?.getMeshDeviceList(meshId) ?: mutableListOf()
    }

    /**
     * 根据devId和nodeId获取子设备信息
     * @param devId
     * @param nodeId
     */
    fun getSubDeviceBeanByNodeId(devId: String, nodeId: String) : DeviceBean? {
        // Null when the home plugin or its data instance is unavailable, or when the lookup itself
        // returns null.
        return mTuyaHomePlugin?.dataInstance?.getSubDeviceBeanByNodeId(devId, nodeId)
    }

    /**
     * 获取ISigMeshManager实例
     */
    fun getSigMeshInstance(): ISigMeshManager? {
        return mTuyaBlueMesh?.sigMeshInstance
    }

    /**
     * 获取设备业务属性列表
     */
    fun getDeviceBizPropList(): MutableList<DeviceBizPropBean> {
        // Requests a home patch instance for the current relation on every call and reads its
        // property list; a missing relation, plugin or list gives an empty list.
        return getRelationId()?.let { newHomePatchInstance(it)?.deviceBizPropList } ?: mutableListOf()
    }


    /**
     * This and the next three factories return null when the blue mesh plugin is unavailable; the
     * sig and blue mesh variants call different plugin factories.
     */
    fun newSigMeshDeviceInstance(meshId: String): ITuyaBlueMeshDevice? {
        return mTuyaBlueMesh?.newSigMeshDeviceInstance(meshId)
    }

    fun newSigMeshGroupInstance(groupId: Long): ITuyaBlueMeshGroup? {
        return mTuyaBlueMesh?.newSigMeshGroupInstance(groupId)
    }

    fun newBlueMeshDeviceInstance(meshId: String): ITuyaBlueMeshDevice? {
        return mTuyaBlueMesh?.newBlueMeshDeviceInstance(meshId)
    }

    fun newBlueMeshGroupInstance(groupId: Long): ITuyaBlueMeshGroup? {
        return mTuyaBlueMesh?.newBlueMeshGroupInstance(groupId)
    }

    fun newBlueMeshLocalGroupInstance(
        localId: String,
        meshId: String,
        vendorId: String
    ): ITuyaBlueMeshGroup? {
        // Passes only the three ids; the overload below also sets category code, device id and
        // home id through a builder.
        return mTuyaBlueMesh?.newBlueMeshLocalGroupInstance(localId, meshId, vendorId)
    }

    /**
     * 通过MeshLocalGroupBuilder创建本地mesh分组实例
     */
    fun newBlueMeshLocalGroupInstance(
        localId: String,
        meshId: String,
        vendorId: String,
        homeId: Long,
        devId: String,
        categoryCode: String
    ): ITuyaBlueMeshGroup? {
        // The builder is built before the plugin check, so it is created even when the call then
        // returns null.
        val builder = MeshLocalGroupBuilder(localId, meshId, vendorId)
            .setCategoryCode(categoryCode).setDeviceId(devId).setHomeId(homeId).builder()
        return mTuyaBlueMesh?.newBlueMeshLocalGroupInstance(builder)
    }

    /**
     *根据分组Id获取zigbee分组实例
     */
    fun newZigbeeGroupInstance(groupId: Long): ITuyaZigbeeGroup? {
        // Null when the device plugin is unavailable, as for the other zigbee and wifi factories.
        return mTuyaDevice?.newZigbeeGroupInstance(groupId)
    }

    /**
     *获取zigbee分组实例
     */
    fun newZigbeeGroupInstance(): ITuyaZigbeeGroup? {
        return mTuyaDevice?.newZigbeeGroupInstance()
    }

    /**
     *获取通用分组实例
     */
    fun newGroupInstance(groupId: Long): ITuyaGroup {
        // Unlike the other factories, this one comes from the device core cache rather than a
        // plugin, and its declared return type is non-null.
        return BusinessInjectManager.getInstance().getDeviceCoreCache().getTuyaGroup(groupId)
    }

    fun newHomeInstance(relationId: Long): ITuyaHome? {
        // Used by every create and query method below, always with the current relation id.
        return mTuyaHomePlugin?.newHomeInstance(relationId)
    }

    fun newHomePatchInstance(relationId: Long): ITuyaHomePatch? {
        // Null when the home plugin is unavailable; getDeviceBizPropList depends on this.
        return mTuyaHomePlugin?.newHomePatchInstance(relationId)
    }

    /**
     *获取wifi分组实例
     */
    fun newWifiGroupInstance(): ITuyaWifiGroup? {
        return mTuyaDevice?.newWifiGroupInstance()
    }

    /**
     *根据分组Id获取wifi分组实例
     */
    fun newWifiGroupInstance(groupId: Long): ITuyaWifiGroup? {
        return mTuyaDevice?.newWifiGroupInstance(groupId)
    }


    /**
     * 创建分组
     * @param builder
     * @param callback
     */
    fun createCommonGroup(builder: GroupCreateBuilder?, callback: ITuyaResultCallback<Long>?) {
        // With no current relation, or no home instance for it, the method returns without calling
        // the callback, so neither success nor failure is reported.
        val gid = getRelationId()
        gid?.apply {
            val home = newHomeInstance(this)
            home?.apply {
                // Inside apply, home and this are the same non-null instance, so the call goes to
                // the home resolved for the current relation.
                home.createCommonGroup(builder, callback)
            }
        }
    }

    /**
     * 获取单个zigbee网关下已添加的所有设备信息.
     * @param groupId
     * @param productId 要加入该分组的产品id
     * @param parentId
     * @param callback
     */
    fun queryZigbeeDeviceListToAddGroup(
        groupId: Long,
        productId: String?,
        parentId: String?,
        callback: ITuyaResultCallback<List<GroupDeviceBean>>?
    ) {
        // Same guard as createCommonGroup: without a relation id or home instance, the callback is
        // never invoked.
        val gid = getRelationId()
        gid?.apply {
            val home = newHomeInstance(this)
            home?.apply {
                home.queryZigbeeDeviceListToAddGroup(groupId, productId, parentId, callback)
            }
        }
    }


    /**
     * 查询指定产品下的可添加的类型的设备信息。
     * @param groupId
     * @param productId 要加入该分组的产品id
     * @param callback
     */
    fun queryDeviceListToAddGroup(
        groupId: Long,
        productId: String?,
        callback: ITuyaResultCallback<List<GroupDeviceBean>>?
    ) {
        // Without a relation id or home instance, nothing is queried and the callback stays
        // silent.
        val gid = getRelationId()
        gid?.apply {
            val home = newHomeInstance(this)
            home?.apply {
                home.queryDeviceListToAddGroup(groupId, productId, callback)
            }
        }
    }

    /**
     * 创建zigbee分组。
     * @param productId
     * @param parentId
     * @param name
     * @param callback
     */
    fun createZigbeeGroup(
        productId: String?,
        parentId: String?,
        name: String?,
        callback: ITuyaResultCallback<CloudZigbeeGroupCreateBean>?
    ) {
        // Builder-free zigbee creation; it is skipped silently, callback included, when there is
        // no current relation or home.
        val gid = getRelationId()
        gid?.apply {
            val home = newHomeInstance(this)
            home?.apply {
                home.createZigbeeGroup(productId, parentId, name, callback)
            }
        }
    }

    /**
     * 创建分组
     * @param productId
     * @param name
     * @param devIdList
     * @param callback
     */
    fun createGroup(
        productId: String?,
        name: String?,
        devIdList: List <String>?,
        callback: ITuyaResultCallback<Long?>?
    ) {
        // The device id list is passed through unchanged, and the call is skipped silently when
        // there is no relation or home.
        val gid = getRelationId()
        gid?.apply {
            val home = newHomeInstance(this)
            home?.apply {
                home.createGroup(productId, name, devIdList, callback)
            }
        }
    }

    /**
     * 获取分组缓存
     */
    fun getTuyaGroupCache(): ITuyaGroupCache? {
        // Null when the group plugin could not be resolved.
        return mTuyaGroupPlugin?.groupCacheInstance
    }
}
