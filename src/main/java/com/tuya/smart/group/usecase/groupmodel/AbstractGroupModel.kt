/*
 * Base for group models that keeps the callbacks of the latest queryDevices, queryDevicesByGroup,
 * createGroup and saveGroup calls in shared fields, so subclasses report results through them.
 */
package com.tuya.smart.group.usecase.groupmodel

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.model.IGroupModel
import com.tuya.group_usecase_api.core.result.IGroupResult
import com.tuya.smart.sdk.api.ITuyaDataCallback

abstract class AbstractGroupModel(builder: GroupBuilder) : IGroupModel {

    var queryDevicesCallback: ITuyaDataCallback<List<GroupDeviceDetailBean>>? = null

    var queryDevicesByGroupCallback: ITuyaDataCallback<List<GroupDeviceDetailBean>>? = null

    var createGroupCallback: ITuyaDataCallback<IGroupResult>? = null

    var saveGroupCallback: ITuyaDataCallback<IGroupResult>? = null

    /**
     * Clearing the fields turns any later asynchronous result into a no-op, because subclasses
     * invoke them with ?.
     */
    override fun onDestroy() {
        queryDevicesCallback = null

        queryDevicesByGroupCallback = null

        createGroupCallback = null

        saveGroupCallback = null
    }

}
