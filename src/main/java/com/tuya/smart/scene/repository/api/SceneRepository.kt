/*
 * Declares storage and update of scenes for one relation id. There are simple and detailed
 * single-scene reads, list reads from a local flow or a remote Result, refresh, save, sort, switch
 * and delete calls, and a scene tab flow. Some calls come in local and remote pairs:
 * getSimpleSceneAll is a Flow refreshed by refreshSimpleSceneAll, and switchDbAutomation and
 * deleteDbScene sit beside switchAutomation and deleteScene. The deletes return cold Flows of
 * Result, so nothing happens until they are collected. The other calls suspend and return their
 * results directly.
 */
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.ext.CountLimit
import com.tuya.smart.scene.model.result.Result

import kotlinx.coroutines.flow.Flow

/**
 * 提供场景数据的获取、存储和更新功能
 */
interface SceneRepository {

    /**
     * 场景详情
     */

    /**
     * 参数：场景ID
     * 查询简要场景信息（无条件和任务动作信息）
     */
    suspend fun getSimpleScene(relationId:Long, sceneId: String): NormalScene?

    /**
     * 查询场景数据（带条件和任务动作信息）
     */
    suspend fun getSceneDetail(relationId: Long, sceneId: String, isForce: Boolean): NormalScene?

    /**
     * 场景列表
     */

    /**
     * 查询场景数据
     */
    suspend fun getSceneAll(relationId: Long): List<NormalScene>

    /**
     * 带成员缓存的查询场景数据
     */
    suspend fun getSceneALlMemberCache(relationId: Long): List<NormalScene>

    /**
     * 拉取远程场景数据
     */
    suspend fun getRemoteSimpleSceneAll(relationId: Long): Result<List<NormalScene>>

    /**
     * 查询本地数据withId
     */
    fun getSimpleSceneAll(relationId: Long): Flow<List<NormalScene>>

    /**
     * 刷新远程场景数据withId
     */
    suspend fun refreshSimpleSceneAll(relationId:Long)

    /**
     * 保存编辑的场景
     */
    suspend fun saveEditScene(relationId:Long, sceneData: NormalScene): NormalScene?

    /**
     * 编辑推荐场景
     * 保存editScene到云端
     */
    suspend fun saveRecommendScene(
        relationId: Long,
        sceneId: String,
        sceneData: NormalScene?
    ):Boolean

    /**
     * 一键厌恶场景
     */
    suspend fun handleDislikeRecommendSceneData(
        relationId: Long,
        sceneId: String,
        sceneData: NormalScene?
    ): Boolean

    /**
     * 获取场景数量限制
     */
    suspend fun getCountLimit(relationId: Long):CountLimit


    /**
     * 查询关联的场景数据
     */
    suspend fun getSimpleSceneAllByDevice(relationId: Long, deviceId: String): List<NormalScene>

    /**
     * Same parameters and return type as getSimpleSceneAllByDevice, but reads from the remote
     * source.
     */
    suspend fun getSimpleSceneAllByDeviceFromRemote(relationId: Long, deviceId: String): List<NormalScene>



    /**
     * 删除本地数据库中的场景
     */
    suspend fun deleteDbScene(sceneId: String)


    /**
     * 场景删除
     *
     * @param sceneId 场景业务id
     */
    fun deleteScene(sceneId: String): Flow<Result<Boolean>>

    /**
     * 批量场景删除
     */
    fun deleteBatchScene(relationId: Long, sceneIds: List<String>): Flow<Result<Boolean>>

    /**
     * 场景开关
     *
     * @param sceneId 场景业务id
     * @param enable 是否启用
     * @return 是否成功
     */
    suspend fun switchAutomation(sceneId: String, enable: Boolean): Boolean

    /**
     * 启停同步
     */
    suspend fun switchDbAutomation(sceneId: String, enable: Boolean)

    /**
     * 场景排序提交
     */
    suspend fun sortSceneList(relationId: Long, sceneIds: List<String>): Boolean

    /**
     * 计时启动停止自动化
     */
    suspend fun enableAutomationWithTime(sceneId: String, time: Int): Result<Boolean>

    /**
     * Emits pairs of a SceneType and a Boolean, and is a plain Flow with no guaranteed current
     * value.
     */
    val sceneTab: Flow<Pair<SceneType,Boolean>>

}
