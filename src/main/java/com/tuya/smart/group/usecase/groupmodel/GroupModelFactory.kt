/*
 * Maps a GroupType to the IGroupModel implementation that handles it and hands each one the same
 * GroupBuilder. Each generate call constructs a new model, so callbacks stored by one model are
 * never shared with another.
 */
package com.tuya.smart.group.usecase.groupmodel

import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.GroupType
import com.tuya.group_usecase_api.core.model.IGroupModel
import com.tuya.smart.group.usecase.groupmodel.model.BeaconModel
import com.tuya.smart.group.usecase.groupmodel.model.CommonModel
import com.tuya.smart.group.usecase.groupmodel.model.MeshModel
import com.tuya.smart.group.usecase.groupmodel.model.RemoteControlMeshModel
import com.tuya.smart.group.usecase.groupmodel.model.RemoteControlZigBeeModel
import com.tuya.smart.group.usecase.groupmodel.model.SigMeshModel
import com.tuya.smart.group.usecase.groupmodel.model.StandardSigMeshModel
import com.tuya.smart.group.usecase.groupmodel.model.StandardWifiModel

object GroupModelFactory {

    /**
     * The when is an expression with no else branch, so it must list every GroupType value, and a
     * new type will not compile until it gets a branch here. For example, GroupType.BEACON yields
     * a new BeaconModel.
     */
    fun generate(groupType: GroupType, builder: GroupBuilder): IGroupModel {
        return when (groupType) {
            GroupType.STANDARD_SIGMESH -> StandardSigMeshModel(builder)
            GroupType.STANDARD_WIFI -> StandardWifiModel(builder)
            GroupType.COMMON -> CommonModel(builder)
            GroupType.MESH -> MeshModel(builder)
            GroupType.SIGMESH -> SigMeshModel(builder)
            GroupType.BEACON -> BeaconModel(builder)
            GroupType.REMOTE_CONTROL_MESH -> RemoteControlMeshModel(builder)
            GroupType.REMOTE_CONTROL_ZIGBEE -> RemoteControlZigBeeModel(builder)
        }
    }

}
