/*
 * Stand-in for the vendor group bundle's core service lookup (the vendor's SDK is not served),
 * written from the callers: each group model is the kind's model (GroupModelFactory) behind the
 * front (GroupModelProxy) that works out the added and removed devices.
 */
package com.tuya.group_usecase_api.core

import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.model.IGroupModel
import com.tuya.smart.group.usecase.groupmodel.GroupModelFactory
import com.tuya.smart.group.usecase.groupmodel.model.proxy.GroupModelProxy

fun createGroupCoreService(): IGroupCore? = object : IGroupCore {
    override fun newGroupInstance(groupType: GroupType, builder: GroupBuilder): IGroupModel =
        GroupModelProxy(GroupModelFactory.generate(groupType, builder), groupType, builder)
}
