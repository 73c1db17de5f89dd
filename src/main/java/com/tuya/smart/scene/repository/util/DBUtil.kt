/*
 * Keeps the local scene and city tables in step with scene changes, and calls GeofenceUtil so the
 * geofence calls made through ISceneService follow the stored rows. Every method works through the
 * scene or location DAO of the SceneDataBase passed in. Methods that replace, toggle or delete a
 * scene read the stored row first, so they can act on the old conditions before the row changes.
 */
package com.tuya.smart.scene.repository.util

import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.repository.db.LocationEntity
import com.tuya.smart.scene.repository.db.SceneDataBase
import com.tuya.smart.scene.repository.db.SceneEntity
import com.tuya.smart.scene.repository.repository.mapToEntity
import com.tuya.smart.scene.repository.util.GeofenceUtil.removeGeofence
import com.tuya.smart.scene.repository.util.GeofenceUtil.switchGeofence
import kotlinx.coroutines.flow.Flow

object DBUtil {

    fun saveDetailScene(
        relationId: Long,
        normalScene: NormalScene,
        sceneDb: SceneDataBase,
        sceneService: ISceneService
    ) {
        // The stored row decides the path. An existing row has its old geofence removed first and
        // is then updated in place or replaced.
        val dbScene = sceneDb.sceneFtsDao().searchScene(normalScene.id)
        if (dbScene != null) {
            removeGeofence(dbScene.conditions, sceneService)
            //类型变化 删除原先的，插入新的
            if (dbScene.sceneType() == normalScene.sceneType()) {
                //排序不变
                dbScene.updateFields(normalScene)
                // Same type: the row keeps its position, takes the new fields and is written back
                // through insert.
                sceneDb.sceneFtsDao().insert(dbScene)
            } else {
                // Type changed: the old row is deleted before the minimum is read, so its own
                // position is not counted.
                deleteDbScene(dbScene.sceneId ?: "", sceneDb, sceneService)
                // One less than the smallest position for this relation puts the scene ahead of
                // all others. For example, a minimum of 3 gives position 2.
                val position = sceneDb.sceneFtsDao().searchMinPosition(relationId.toString()) - 1
                val entity = normalScene.mapToEntity(position)
                sceneDb.sceneFtsDao().insert(entity)
            }
            // Turns the geofence for the new conditions on or off according to isEnabled.
            switchGeofence(normalScene.conditions, sceneService, normalScene.isEnabled)
        } else {
            //新加自动化
            switchGeofence(normalScene.conditions, sceneService, normalScene.isEnabled)
            val position = sceneDb.sceneFtsDao().searchMinPosition(relationId.toString()) - 1
            val entity = normalScene.mapToEntity(position)
            sceneDb.sceneFtsDao().insert(entity)
        }
    }

    fun getDbScene(sceneId: String, sceneDb: SceneDataBase): NormalScene? =
        sceneDb.sceneFtsDao().searchScene(sceneId)?.mapToNormalScene()

    fun deleteDbScene(
        sceneId: String,
        sceneDb: SceneDataBase,
        sceneService: ISceneService
    ) {
        // The row is read only to get its conditions. The delete below runs whether or not a row
        // existed.
        val deleteScene = getDbScene(sceneId, sceneDb)
        deleteScene?.let {
            removeGeofence(it.conditions, sceneService);
        }
        sceneDb.sceneFtsDao().deleteScene(sceneId)
    }

    fun deleteBatchDbScene(
        sceneIds: List<String>,
        sceneDb: SceneDataBase,
        sceneService: ISceneService
    ) {
        sceneIds.forEach {
            // Ids with no stored row skip geofence removal but are still passed to the batch
            // delete.
            val deleteScene = getDbScene(it, sceneDb) ?: return@forEach
            removeGeofence(deleteScene.conditions, sceneService)
        }
        sceneDb.sceneFtsDao().deleteBatchScene(sceneIds)
    }

    fun deleteDbSceneAll(relationId: String, sceneDb: SceneDataBase) {
        sceneDb.sceneFtsDao().deleteAll(relationId)
    }

    /**
     * Returns a Flow, so callers see later changes. getAllScenesInDb reads the rows once.
     */
    fun getDbSceneAll(relationId: String, sceneDb: SceneDataBase): Flow<List<SceneEntity>> =
        sceneDb.sceneFtsDao().searchAllScenes(relationId)

    fun getAllScenesInDb(relationId: String, sceneDb: SceneDataBase): List<SceneEntity> =
        sceneDb.sceneFtsDao().getAllScenes(relationId)

    fun modifyDbScene(
        sceneId: String,
        enable: Boolean,
        sceneDb: SceneDataBase,
        sceneService: ISceneService
    ) {
        val sceneData = sceneDb.sceneFtsDao().searchScene(sceneId)
        if (sceneData != null) {
            // switchGeofence runs even when the flag is unchanged; only the row write is skipped
            // then. A missing scene changes nothing.
            switchGeofence(sceneData.conditions, sceneService, enable)
            if (sceneData.enabled != enable) {
                sceneData.enabled = enable
                sceneDb.sceneFtsDao().insert(sceneData)
            }
        }
    }

    fun getDbCityAll(
        countryCode: String,
        sceneDb: SceneDataBase
    ): List<LocationEntity> {
        return sceneDb.locationFstDao().searchAllLocation(countryCode)
    }

    fun saveCity(
        countryCode: String,
        cits: List<LocationCity>,
        sceneDb: SceneDataBase
    ) {
        // Each city is mapped with the given country code, and all are written in one insertAll
        // call.
        sceneDb.locationFstDao().insertAll(cits.map { it.mapToEntity(countryCode) })
    }
}
