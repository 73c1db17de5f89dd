/*
 * Keeps smart-home scenes in step between a callback-based remote scene service and a local scene
 * database. Each remote call is wrapped in suspendCoroutine, so callers simply suspend until
 * onSuccess or onError fires. Remote results are written to the database through DBUtil, and
 * geofences are added or removed through GeofenceUtil. Reads such as getSceneAll and
 * getSimpleSceneAll come only from the database, so refreshSimpleSceneAll or getSceneDetail must
 * run first for fresh data to appear there. After a scene is saved, its type and a flag are pushed
 * to the sceneTab channel.
 */
package com.tuya.smart.scene.repository.repository

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.sceneTypeArray
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.ext.CountLimit
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData
import com.tuya.smart.scene.model.result.getSucceeded
import com.tuya.smart.scene.repository.api.SceneRepository
import com.tuya.smart.scene.repository.db.SceneDataBase
import com.tuya.smart.scene.repository.db.SceneEntity
import com.tuya.smart.scene.repository.util.DBUtil
import com.tuya.smart.scene.repository.util.GeofenceUtil

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

@Singleton
class DefaultSceneRepository @Inject constructor(
    private val sceneService: ISceneService,
    private val sceneDb: SceneDataBase,
    private val context: Context
) : SceneRepository {
    /**
     * The conflated channel keeps only the newest pair, so trySend never suspends and never fails
     * for lack of room. Older unread values are overwritten. The flag is false after saveEditScene
     * and true after saveRecommendScene.
     */
    private val _sceneTab = Channel<Pair<SceneType, Boolean>>(Channel.CONFLATED)
    /**
     * Every access builds a new receiveAsFlow over the same channel. If several collectors are
     * active, each value goes to just one of them rather than to all.
     */
    override val sceneTab: Flow<Pair<SceneType, Boolean>> get() {
        return _sceneTab.receiveAsFlow()
    }

    /**
     * Returns a database-backed flow, mapping each emitted entity list to NormalScene objects. It
     * emits whenever DBUtil's flow emits and makes no network call; the relation id is turned into
     * a string because that is the database key.
     */
    override fun getSimpleSceneAll(relationId: Long): Flow<List<NormalScene>> {
        val simpleDbFlow = DBUtil.getDbSceneAll(relationId.toString(), sceneDb)
        return simpleDbFlow.map { entities -> entities.map { it.mapToNormalScene() } }
    }

    /**
     * Reads the cached scenes once. A null result from DBUtil becomes an empty list, so callers
     * cannot tell an empty cache from a missing one.
     */
    override suspend fun getSceneAll(relationId: Long): List<NormalScene> {
        return DBUtil.getAllScenesInDb(relationId.toString(), sceneDb)?.map {
            it.mapToNormalScene()
        } ?: emptyList()
    }

    /**
     * The cache is replaced only when the remote call succeeds. On error the method returns
     * quietly and the old rows stay. Geofences for the old cached scenes are removed before the
     * rows are deleted, because their conditions can no longer be read after the delete.
     */
    override suspend fun refreshSimpleSceneAll(relationId: Long) {
        val list = getRemoteSimpleSceneAll(relationId)
        if (list.getSucceeded()) {
            DBUtil.getAllScenesInDb(relationId.toString(), sceneDb)?.forEach {
                GeofenceUtil.removeGeofence(it.conditions, sceneService)
            }
            DBUtil.deleteDbSceneAll(relationId.toString(), sceneDb)
            // Scenes with no conditions count as manual and the rest as automations. Each group is
            // indexed from 0 on its own, so 2 manual and 3 automation scenes get indices 0,1 and
            // 0,1,2.
            val manualScene = list.getData()?.filter { it.conditions.isNullOrEmpty() }
            val autoScene = list.getData()?.filter { !it.conditions.isNullOrEmpty() }

            val sceneListBean = mutableListOf<SceneEntity>()
            manualScene?.forEachIndexed { index, scene ->
                sceneListBean.add(scene.mapToEntity(index))
            }

            // Only automations register geofences, switched on or off to match each scene's
            // enabled flag.
            autoScene?.forEachIndexed { index, scene ->
                GeofenceUtil.switchGeofence(scene.conditions, sceneService, scene.isEnabled)
                sceneListBean.add(scene.mapToEntity(index))
            }
            // An empty remote list skips the insert, which leaves the table empty after the delete
            // above.
            if (sceneListBean.isNotEmpty()) {
                sceneDb.sceneFtsDao().insertAll(sceneListBean)
            }
        }
    }

    /**
     * Failures are returned as Result.Error and not thrown, and only the error message is kept. A
     * null success list becomes an empty Success.
     */
    override suspend fun getRemoteSimpleSceneAll(relationId: Long): Result<List<NormalScene>> {
        return suspendCoroutine { continuation ->
            val callback = object : IResultCallback<List<NormalScene>?> {
                override fun onSuccess(result: List<NormalScene>?) {
                    continuation.resume(Result.Success(result ?: emptyList()))
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resume(Result.Error(Exception(errorMessage)))
                }
            }
            sceneService.baseService().getSimpleSceneAll(relationId, callback)
        }
    }

    /**
     * Unlike getRemoteSimpleSceneAll, this throws an Exception carrying only the message when the
     * service reports an error.
     */
    override suspend fun getSceneALlMemberCache(relationId: Long): List<NormalScene> {
        return suspendCoroutine { continuation ->
            val callback = object : IResultCallback<List<NormalScene>?> {
                override fun onSuccess(result: List<NormalScene>?) {
                    continuation.resume(result ?: emptyList())
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            sceneService.baseService().getSceneALlMemberCache(relationId, callback)
        }
    }

    /**
     * Uses the cached row and skips the network when the call is not forced and the row is marked
     * as full data.
     */
    override suspend fun getSceneDetail(relationId: Long, sceneId: String, isForce: Boolean): NormalScene? {
        val scene = DBUtil.getDbScene(sceneId, sceneDb)
        if (isForce.not() && scene != null && scene.isFullData) {
            return DBUtil.getDbScene(sceneId, sceneDb)
        }
        // Any failure while fetching or saving is swallowed, so the caller gets whatever is
        // cached, which may be null.
        try {
            val sceneData = getSceneDetailData(relationId, sceneId)
            if (sceneData != null) {
                // scenes without conditions get a placeholder condition of type 99
                if (sceneData.conditions.isNullOrEmpty()) {
                    sceneData.conditions = listOf(SceneCondition().apply {
                        entityType = 99
                    })
                }
                sceneData.actions?.forEach {
                    // Actions whose executor is a scene type point to other scenes. Their display
                    // name is looked up in the local cache by entityId, and an empty string is
                    // used when the id is null. If that scene is not cached, the current scene's
                    // own name is used.
                    if (it.actionExecutor in sceneTypeArray) {
                        it.entityName = getSimpleScene(relationId, (it.entityId ?: ""))?.name
                            ?: sceneData.name
                    }
                }
                // The fetched data is stored, then read back below, so the caller receives the
                // database form and not the network object.
                DBUtil.saveDetailScene(relationId, sceneData, sceneDb, sceneService)
            }
        } catch (e: Exception) {
            // fall back to the cached scene
        }
        return DBUtil.getDbScene(sceneId, sceneDb)
    }

    /**
     * Reads the local cache only, without a network call.
     */
    override suspend fun getSimpleScene(relationId: Long, sceneId: String): NormalScene? {
        return DBUtil.getDbScene(sceneId, sceneDb)
    }

    /**
     * Resumes with null if the service succeeds with no scene, and throws on a service error.
     */
    private suspend fun getSceneDetailData(relationId: Long, sceneId: String): NormalScene? {
        return suspendCoroutine { continuation ->
            val callback = object : IResultCallback<NormalScene?> {
                override fun onSuccess(result: NormalScene?) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            sceneService.baseService()
                .getSceneDetail(relationId, sceneId, callback)
        }
    }

    /**
     * The cold flow does its work on each collect. The local row is deleted only after the service
     * confirms. If the service returns false, the flow completes without emitting, and thrown
     * errors are emitted as Result.Error.
     */
    override fun deleteScene(sceneId: String): Flow<Result<Boolean>> {
        return flow {
            try {
                if (deleteSceneData(sceneId)) {
                    DBUtil.deleteDbScene(sceneId, sceneDb, sceneService)
                    emit(Result.Success(true))
                }
            } catch (e: Exception) {
                emit(Result.Error(e))
            }
        }
    }

    /**
     * Works like deleteScene for a list of ids. Local rows are removed only after the remote batch
     * delete reports true.
     */
    override fun deleteBatchScene(relationId: Long, sceneIds: List<String>): Flow<Result<Boolean>> {
        return flow {
            try {
                if (deleteBatchSceneData(relationId, sceneIds)) {
                    DBUtil.deleteBatchDbScene(sceneIds, sceneDb, sceneService)
                    emit(Result.Success(true))
                }
            } catch (e: Exception) {
                emit(Result.Error(e))
            }
        }
    }

    /**
     * Deletes only the local row via DBUtil, without telling the remote service.
     */
    override suspend fun deleteDbScene(sceneId: String) {
        DBUtil.deleteDbScene(sceneId, sceneDb, sceneService)
    }

    /**
     * Changes the caller's object before sending: manual scenes lose their conditions and are
     * forced on, and a matchType of 0 becomes 1.
     */
    override suspend fun saveEditScene(relationId: Long, sceneData: NormalScene): NormalScene? {
        try {
            if (sceneData.sceneType() == SceneType.SCENE_TYPE_MANUAL) {
                sceneData.conditions = null
                sceneData.isEnabled = true
            }
            // For example, matchType 0 is sent as 1, while 2 stays 2.
            sceneData.matchType =
                if (sceneData.matchType == 0)
                    1 else sceneData.matchType

            // A blank or null id means a new scene to create. Otherwise the existing scene is
            // modified under that id.
            val scene = if (sceneData.id.isNullOrBlank()) {
                saveScene(relationId, sceneData)
            } else {
                modifyScene(sceneData.id, sceneData)
            }
            // A null reply from the service skips caching and the tab event, and null is returned.
            // Otherwise the same type-99 placeholder used by getSceneDetail is added before
            // caching.
            scene?.apply {
                if (conditions.isNullOrEmpty()) {
                    conditions = listOf(SceneCondition().apply {
                        entityType = 99
                    })
                }
                _sceneTab.trySend(
                    Pair(
                        this.sceneType(), false
                    )
                )
                DBUtil.saveDetailScene(relationId, this, sceneDb, sceneService)
            }

            return scene
        } catch (e: Exception) {
            // a corrupted database file is dropped instead of failing
            if (!e.toString().isBlank() && e.toString().contains("file is not a database")) {
                // Deletes the database file named by the open helper. The method then falls
                // through and returns null instead of the scene.
                SQLiteDatabase.deleteDatabase(context.getDatabasePath(sceneDb.openHelper.databaseName))
            } else {
                // Any other failure, including a remote error, reaches the caller.
                throw e
            }
        }
        return null
    }

    /**
     * Resumes with the service's boolean and throws an Exception carrying only the message on
     * error. The other private wrappers below follow the same pattern.
     */
    private suspend fun deleteSceneData(sceneId: String): Boolean {
        return suspendCoroutine { continuation ->
            val callback = object : IResultCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            sceneService.baseService().deleteScene(sceneId, callback)
        }
    }

    private suspend fun deleteBatchSceneData(relationId: Long, sceneIds: List<String>): Boolean {
        return suspendCoroutine { continuation ->
            val callback = object : IResultCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            sceneService.baseService()
                .deleteBatchSceneData(relationId, sceneIds, callback)
        }
    }

    /**
     * A null sceneData is passed to the service unchanged.
     */
    private suspend fun saveScene(relationId: Long, sceneData: NormalScene?): NormalScene? {
        return suspendCoroutine { continuation ->
            val callback = object : IResultCallback<NormalScene?> {
                override fun onSuccess(result: NormalScene?) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            sceneService.baseService().saveScene(relationId, sceneData, callback)
        }
    }

    private suspend fun modifyScene(sceneId: String, sceneData: NormalScene): NormalScene? {
        return suspendCoroutine { continuation ->
            val callback = object : IResultCallback<NormalScene?> {
                override fun onSuccess(result: NormalScene?) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            // Runs synchronously inside the suspend block, so the manual-scene normalization is in
            // place before the request is sent.
            if (sceneData.sceneType() == SceneType.SCENE_TYPE_MANUAL) {
                sceneData.conditions = null
                sceneData.isEnabled = true
            }
            sceneService.baseService().modifyScene(sceneId, sceneData, callback)
        }
    }

    /**
     * The remote order is saved first. Only on success is each locally cached entity given its
     * position in sceneIds, so ids b,a give b index 0 and a index 1. Ids missing from the cache
     * are skipped.
     */
    override suspend fun sortSceneList(relationId: Long, sceneIds: List<String>): Boolean {
        val success = sortSceneListData(relationId, sceneIds)
        if (success) {
            val mutableSceneList = mutableListOf<SceneEntity>()
            sceneIds.forEachIndexed { index, s ->
                sceneDb.sceneFtsDao().searchScene(s)?.let {
                    it.index = index
                    mutableSceneList.add(it)
                }
            }
            sceneDb.sceneFtsDao().insertAll(mutableSceneList)
        }
        return success
    }

    override suspend fun switchAutomation(sceneId: String, enable: Boolean): Boolean {
        // `enable` is the current state, so the automation is toggled to the opposite
        return if (enable) {
            disableAutomation(sceneId)
        } else {
            enableAutomation(sceneId)
        }.apply {
            // The local row is updated only when the remote call returns true, and it is stored in
            // the new state. For example, enable=true calls disableAutomation, and on success
            // false is written.
            if (this) {
                DBUtil.modifyDbScene(sceneId, enable.not(), sceneDb, sceneService)
            }
        }
    }

    /**
     * Writes the given state to the database as is, with no inversion and no network call.
     */
    override suspend fun switchDbAutomation(sceneId: String, enable: Boolean) {
        DBUtil.modifyDbScene(sceneId, enable, sceneDb, sceneService)
    }

    private suspend fun sortSceneListData(relationId: Long, sceneIds: List<String>): Boolean {
        return suspendCoroutine { continuation ->
            val callback = object : IResultCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            sceneService.baseService()
                .sortSceneList(relationId, sceneIds, callback)
        }
    }

    private suspend fun enableAutomation(sceneId: String?): Boolean {
        return suspendCoroutine { continuation ->
            val callback = object : IResultCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            sceneService.baseService().enableAutomation(sceneId, callback)
        }
    }

    private suspend fun disableAutomation(sceneId: String?): Boolean {
        return suspendCoroutine { continuation ->
            val callback = object : IResultCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            sceneService.baseService().disableAutomation(sceneId, callback)
        }
    }

    /**
     * Like getRemoteSimpleSceneAll, errors come back as Result.Error instead of being thrown. The
     * time value is passed to the service unchanged.
     */
    override suspend fun enableAutomationWithTime(sceneId: String, time: Int): Result<Boolean> {
        return suspendCoroutine { continuation ->
            val callback = object : IResultCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    continuation.resume(Result.Success(result))
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resume(Result.Error(Exception(errorMessage)))
                }
            }
            sceneService.baseService()
                .enableAutomationWithTime(sceneId, time, callback)
        }
    }

    /**
     * Throws an Exception carrying only the message if the service cannot return the limit.
     */
    override suspend fun getCountLimit(relationId: Long): CountLimit {
        return suspendCoroutine { continuation ->
            val callback = object : IResultCallback<CountLimit> {
                override fun onSuccess(result: CountLimit) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            sceneService.baseService().getCountLimit(relationId, callback)
        }
    }

    /**
     * Filters the cached scenes. A scene matches when any condition's entityId equals deviceId, or
     * when any action targets the device directly or through groupHasDevice. Null condition or
     * action lists count as no match because of the == true checks.
     */
    override suspend fun getSimpleSceneAllByDevice(relationId: Long, deviceId: String): List<NormalScene> {
        val sceneList = getSceneAll(relationId)
        return sceneList.filter { scene ->
            scene.conditions?.any {
                it.entityId == deviceId
            } == true || scene.actions?.any { action ->
                action.entityId == deviceId || sceneService.extService().groupHasDevice(action, deviceId)
            } == true
        }
    }

    override suspend fun getSimpleSceneAllByDeviceFromRemote(
        relationId: Long,
        deviceId: String
    ): List<NormalScene> {
        // Uses the same match rule over the remote list. When getData yields null, the result is
        // an empty list, which looks the same as having no matching scenes.
        val sceneList = getRemoteSimpleSceneAll(relationId)
        return sceneList.getData()?.filter { scene ->
            scene.conditions?.any {
                it.entityId == deviceId
            } == true || scene.actions?.any { action ->
                action.entityId == deviceId || sceneService.extService().groupHasDevice(action, deviceId)
            } == true
        } ?: emptyList()
    }

    override suspend fun saveRecommendScene(relationId: Long, sceneId: String, sceneData: NormalScene?): Boolean {
        // Applies the same manual-scene normalization as saveEditScene before the scene is handed
        // to the recommend service.
        if (sceneData?.sceneType() == SceneType.SCENE_TYPE_MANUAL) {
            sceneData.conditions = null
            sceneData.isEnabled = true
        }
        // A null reply from the service is treated as failure.
        val success = saveRecommendSceneData(relationId, sceneId, sceneData) ?: false
        if (success) {
            // The tab type is taken from the already normalized conditions, so a manual scene or a
            // null sceneData reports MANUAL. The flag is true here, while saveEditScene sends
            // false.
            _sceneTab.trySend(
                Pair(
                    if (sceneData?.conditions.isNullOrEmpty()) {
                        SceneType.SCENE_TYPE_MANUAL
                    } else SceneType.SCENE_TYPE_AUTOMATION,
                    true
                )
            )
        }
        return success
    }

    /**
     * Returns Boolean? because the recommend callback may deliver null, and throws on a service
     * error.
     */
    private suspend fun saveRecommendSceneData(
        relationId: Long,
        sceneId: String,
        sceneData: NormalScene?
    ): Boolean? {
        return suspendCoroutine { continuation ->
            val callback = object : IResultCallback<Boolean?> {
                override fun onSuccess(result: Boolean?) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            // The literal "save" picks the save action on the shared handleRecommend call. The
            // dislike method below passes "remove".
            sceneService.recommendService().handleRecommend(
                relationId,
                sceneId,
                "save",
                sceneData,
                callback
            )
        }
    }

    /**
     * Sends the scene to handleRecommend with the "remove" action. It resumes with the service's
     * boolean, and a service error is thrown as an Exception carrying only the message.
     */
    override suspend fun handleDislikeRecommendSceneData(
        relationId: Long,
        sceneId: String,
        sceneData: NormalScene?
    ): Boolean {
        return suspendCoroutine { continuation ->
            val callback = object : IResultCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            sceneService.recommendService().handleRecommend(
                relationId,
                sceneId,
                "remove",
                sceneData,
                callback
            )
        }
    }
}
