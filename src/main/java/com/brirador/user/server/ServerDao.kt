/*
 * Room data-access interface for server rows: getByName and getAll return LiveData that Room
 * re-emits when the table changes, while the other methods run synchronously, so callers run them
 * on a background thread.
 */
package com.brirador.user.server

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ServerDao {

    @Query("SELECT * FROM server WHERE name = :name LIMIT 1")
    fun getByName(name: String): LiveData<Server>

    /**
     * Matches both fields, so zero means this exact name-address pair is not stored yet.
     */
    @Query("SELECT count(*) FROM server WHERE name = :name AND address = :address")
    fun getCount(name: String, address: String): Int

    @Query("SELECT * FROM server ORDER BY id ASC")
    fun getAll(): LiveData<List<Server>>

    @Query("SELECT * FROM server WHERE id = :id")
    fun getById(id: Long): Server?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(server: Server): Long

    @Update
    fun update(server: Server)

    @Delete
    fun delete(server: Server)

}
