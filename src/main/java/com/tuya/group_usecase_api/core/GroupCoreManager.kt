/*
 * Singleton that creates group model instances through a core service that is built lazily on
 * first use.
 */
package com.tuya.group_usecase_api.core

import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.model.IGroupModel

// 核心管理者
object GroupCoreManager: IGroupCore {

    // 延迟创建的组核心服务
    private val groupCoreService by lazy {
        createGroupCoreService()
    }

    override fun newGroupInstance(
        groupType: GroupType,
        builder: GroupBuilder
    ): IGroupModel? {
        // Returns null if that service is null.
        return groupCoreService?.newGroupInstance(groupType, builder)
    }
}
