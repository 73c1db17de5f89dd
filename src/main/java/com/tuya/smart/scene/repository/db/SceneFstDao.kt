/*
 * Reads and writes scene_table rows. Deletes go by scene id, by a list of ids or by owner. Reads
 * go by scene id or by owner, either once or as a Flow that emits again whenever the table
 * changes.
 */
package com.tuya.smart.scene.repository.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SceneFstDao {
    /**
     * With autoGenerate, a rowid of 0 counts as unset, so each insert gets a new key.
     */
    @Insert
    fun insert(scene: SceneEntity)

    @Insert
    fun insertAll(scenes: List<SceneEntity>)

    @Query("DELETE FROM scene_table WHERE scene_id = :sceneId")
    fun deleteScene(sceneId: String)

    @Query("DELETE FROM scene_table WHERE owner_id = :relationId")
    fun deleteAll(relationId: String)

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM scene_table WHERE scene_id = :sceneId")
    fun searchScene(sceneId: String): SceneEntity?

    @Query("DELETE FROM scene_table WHERE scene_id IN (:sceneIds)")
    fun deleteBatchScene(sceneIds: List<String>)

    @Query("SELECT * FROM scene_table WHERE owner_id= :relationId")
    fun getAllScenes(relationId: String): List<SceneEntity>

    @Query("SELECT * FROM scene_table WHERE owner_id = :relationId")
    fun searchAllScenes(relationId: String): Flow<List<SceneEntity>>

    /**
     * The backticks are needed because index is an SQL keyword.
     */
    @Query("SELECT MIN(`index`) FROM scene_table WHERE owner_id = :relationId")
    fun searchMinPosition(relationId: String): Int

}
