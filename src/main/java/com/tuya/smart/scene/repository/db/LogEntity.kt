/*
 * Room row for one executed action within a scene run log, turned into the ExecuteLogDetail model
 * by mapToLog.
 */
package com.tuya.smart.scene.repository.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.tuya.smart.scene.model.constant.ExecuteDetailStatus
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.LogDetail

/**
 * The key is the pair of related_id and event_id, so only one row exists per pair. The extra index
 * on related_id serves lookups by that column alone.
 */
@Entity(
    primaryKeys = ["related_id", "event_id"],
    indices = [Index(value = ["related_id"])]
)
data class LogEntity(
    val actionId: String? = null,
    val actionEntityId: String? = null,
    val actionEntityName: String? = null,
    val executeTime: String? = null,
    val errorCode: String? = null,
    @ColumnInfo(name = "execute_status") val execStatus: Int = ExecuteDetailStatus.EXECUTE_STATUS_DEFAULT.value,
    val errorMsg: String? = null,
    val actionEntityUrl: String? = null,
    val actionExecutor: String? = null,
    val detail: List<LogDetail>? = null,
    @ColumnInfo(name = "related_id") val relationId: Long = 0,
    @ColumnInfo(name = "event_id") val eventId: String? = null
){
    /**
     * Copies every field except the key columns relationId and eventId into the model, in
     * constructor order.
     */
    fun mapToLog(): ExecuteLogDetail {
        return ExecuteLogDetail(
            actionId,
            actionEntityId,
            actionEntityName,
            executeTime,
            errorCode,
            execStatus,
            errorMsg,
            actionEntityUrl,
            actionExecutor,
            detail
        )
    }
}
