/*
 * Declares suspending queries for scene execution logs. List queries take a time range, a page
 * size and a nullable cursor made of the last id and the last record time. Detail queries take an
 * action id or an event id. Only getDeviceLogAll wraps its list in a Result.
 */
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.ExecuteLogList
import com.tuya.smart.scene.model.log.LogDetail
import com.tuya.smart.scene.model.result.Result

/**
 * getExecuteLogAll returns a bare list, while getDeviceLogAll returns a Result, so the two need
 * different failure handling.
 */
interface LogRepository {

    /**
     * 场景执行日志
     */
    suspend fun getExecuteLogAll(
        relationId: Long,
        startTime: Long,
        endTime: Long,
        size: Int,
        lastId: String?,
        lastRecordTime: Long?
    ): ExecuteLogList

    /**
     * 获取联动事件动作执行日志
     */
    suspend fun getExecuteLogDetail(
        actionId: String
    ): List<LogDetail>

    /**
     * 分页获取联动执行详细日志数据接口
     */
    suspend fun getExecuteLogDetailList(
        relationId: Long,
        eventId: String,
        startTime: Long,
        endTime: Long,
        returnType: Long
    ): List<ExecuteLogDetail>

    /**
     * 分页获取设备相关的联动执行日志
     */
    suspend fun getDeviceLogAll(
        relationId: Long,
        deviceId: String,
        startTime: Long,
        endTime: Long,
        size: Int,
        lastId: String?,
        lastRecordTime: Long?
    ): Result<ExecuteLogList>
}
