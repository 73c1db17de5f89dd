/*
 * Room access to the log table, which finds, deletes and writes rows by the related_id and
 * event_id pair, with a single-row lookup by action entity id.
 */
package com.tuya.smart.scene.repository.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * @Description 日志表的Dao层
 */
@Dao
interface LogFstDao {


    @Query(
        "SELECT * FROM LogEntity WHERE related_id = :relationId and event_id = :eventId order by " +
                "execute_status desc"
    )
    /**
     * Rows with a higher execute_status come first.
     */
    fun searchAllById(relationId: Long, eventId: String): List<LogEntity>

    @Query(
        "SELECT * FROM LogEntity WHERE actionEntityId = :actionId limit 1"
    )
    /**
     * Returns null when nothing matches. When several rows match, the query does not fix which one
     * is returned.
     */
    fun searchLogById(actionId: String): LogEntity?

    @Query(
        "DELETE FROM LogEntity WHERE related_id = :relationId and event_id = :eventId"
    )
    fun deleteById(relationId: Long, eventId: String)

    /**
     * Overwrites any row that has the same related_id and event_id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(log: LogEntity)

}
