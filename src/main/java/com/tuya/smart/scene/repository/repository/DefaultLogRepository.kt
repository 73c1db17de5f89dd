/*
 * Exposes scene execution logs by turning callback-style calls on the scene service's log service
 * into suspending functions, and keeps a local database copy of log details. Both list queries
 * resume with the callback's value, or throw when the service reports an error or returns null.
 * Detail lists are fetched remotely first, then replace the rows stored under the same relation
 * and event id, and are finally read back from the database. Single-action details come only from
 * that stored copy.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.ExecuteLogList
import com.tuya.smart.scene.model.log.LogDetail
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.LogRepository
import com.tuya.smart.scene.repository.db.LogEntity
import com.tuya.smart.scene.repository.db.SceneDataBase

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Injected as a singleton, so every caller shares this one service reference and database.
 */
@Singleton
internal class DefaultLogRepository @Inject constructor(private val sceneService: ISceneService, private val logDb: SceneDataBase) : LogRepository {
    override suspend fun getExecuteLogAll(
        relationId: Long,
        startTime: Long,
        endTime: Long,
        size: Int,
        lastId: String?,
        lastRecordTime: Long?
    ): ExecuteLogList =
        suspendCancellableCoroutine { cont ->
            sceneService.logService().getExecuteLogAll(relationId, startTime, endTime, size, lastId, lastRecordTime, object : IResultCallback<ExecuteLogList> {
                override fun onSuccess(result: ExecuteLogList?) {
                    if (result != null) {
                        cont.resume(result)
                    } else {
                        cont.resumeWithException(Exception("Not Result"))
                    }
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    cont.resumeWithException(Exception(errorMessage))
                }
            })
            // Cancelling the waiting coroutine calls onDestroy on the log service.
            cont.invokeOnCancellation { sceneService.logService().onDestroy() }
        }

    /**
     * Success comes wrapped in Result.Success, but failures still throw rather than returning a
     * failure Result.
     */
    override suspend fun getDeviceLogAll(
        relationId: Long,
        deviceId: String,
        startTime: Long,
        endTime: Long,
        size: Int,
        lastId: String?,
        lastRecordTime: Long?
    ): Result<ExecuteLogList> =
        suspendCancellableCoroutine { cont ->
            sceneService.logService().getDeviceLogAll(relationId, deviceId, startTime, endTime, size, lastId, lastRecordTime, object : IResultCallback<ExecuteLogList> {
                override fun onSuccess(result: ExecuteLogList?) {
                    if (result != null) {
                        cont.resume(Result.Success(result))
                    } else {
                        cont.resumeWithException(Exception("Not Result"))
                    }
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    cont.resumeWithException(Exception(errorMessage))
                }
            })
            cont.invokeOnCancellation { sceneService.logService().onDestroy() }
        }

    /**
     * Reads only the local database and makes no network call, so it returns an empty list until
     * getExecuteLogDetailList has stored rows for this action.
     */
    override suspend fun getExecuteLogDetail(actionId: String): List<LogDetail> = logDb.logFstDao().searchLogById(actionId)?.detail ?: emptyList()

    // Refreshes the cached log details from the remote service and returns the stored entries
    override suspend fun getExecuteLogDetailList(
        relationId: Long,
        eventId: String,
        startTime: Long,
        endTime: Long,
        returnType: Long
    ): List<ExecuteLogDetail> {
        // The remote fetch runs before the delete, so a failed fetch throws and leaves the stored
        // rows untouched.
        val list = getRemoteExecuteLogDetailList(relationId, eventId, startTime, endTime, returnType)
        // Clearing first means a repeated refresh for the same relation and event leaves no
        // duplicate rows.
        logDb.logFstDao().deleteById(relationId, eventId)
        list.forEach { execute -> logDb.logFstDao().insert(execute.mapToEntity(relationId, eventId)) }
        // Returns what the database now holds, mapped back to ExecuteLogDetail, rather than the
        // fetched list itself.
        return logDb.logFstDao().searchAllById(relationId, eventId)?.map(LogEntity::mapToLog) ?: emptyList()
    }

    /**
     * Unlike the other calls, this uses a non-cancellable suspendCoroutine, so no cleanup runs on
     * cancellation. A null success becomes an empty list, which makes the refresh clear the stored
     * rows.
     */
    private suspend fun getRemoteExecuteLogDetailList(
        relationId: Long,
        eventId: String,
        startTime: Long,
        endTime: Long,
        returnType: Long
    ): List<ExecuteLogDetail> =
        suspendCoroutine { cont ->
            sceneService.logService().getExecuteLogDetail(relationId, eventId, startTime, endTime, returnType, object : IResultCallback<List<ExecuteLogDetail>> {
                override fun onSuccess(result: List<ExecuteLogDetail>?) {
                    cont.resume(result ?: emptyList())
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    cont.resumeWithException(Exception(errorMessage))
                }
            })
        }
}
