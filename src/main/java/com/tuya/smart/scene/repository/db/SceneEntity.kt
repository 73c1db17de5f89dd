/*
 * Holds one scene as a row of scene_table, with the same fields as NormalScene, so scenes can be
 * stored and rebuilt. updateFields copies a NormalScene into the row, mapToNormalScene builds one
 * back, and sceneType sorts the scene by its conditions. Room stores the list columns (conditions,
 * actions, preConditions) only through type converters registered on the database.
 */
package com.tuya.smart.scene.repository.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.constant.PanelType
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.edit.PreCondition

/**
 * rowid is the generated key and is separate from sceneId, so this class does not stop two rows
 * from sharing one sceneId. index and outOfWork have no ColumnInfo, so Room stores them under
 * their property names.
 */
@Entity(tableName = "scene_table",)
data class SceneEntity (
    @PrimaryKey(autoGenerate = true) var rowid: Int = 0,

    @ColumnInfo(name = "match_type", defaultValue = "1") var matchType: Int = ConditionMatch.MATCH_TYPE_OR.type,

    @ColumnInfo(name = "owner_id") var ownerId: String? = null,

    @ColumnInfo(name = "scene_id") var sceneId: String? = null,

    @ColumnInfo(name = "cover_icon") var coverIcon: String? = null,

    @ColumnInfo(name = "name") var name: String? = null,

    @ColumnInfo(name = "conditions") var conditions: List<SceneCondition>? = null,

    @ColumnInfo(name = "display_color") var displayColor: String? = null,

    @ColumnInfo(name = "actions") var actions: List<SceneAction>? = null,

    @ColumnInfo(name = "is_enabled", defaultValue = "0") var enabled: Boolean = false,

    @ColumnInfo(name = "is_bound_for_panel", defaultValue = "0") var boundForPanel: Boolean = false,  //是否支持面板配置

    @ColumnInfo(name = "is_sticky_on_top", defaultValue = "0") var stickyOnTop: Boolean = false,  //是否支持wifi置顶

    @ColumnInfo(name = "is_bound_for_wifi_panel", defaultValue = "0") var boundForWiFiPanel: Boolean = false,  //是否wifi开关

    @ColumnInfo(name = "is_new_local_scene", defaultValue = "0") var newLocalScene: Boolean = false,

    @ColumnInfo(name = "is_local_linkage", defaultValue = "0") var localLinkage: Boolean = false, //是否为本地场景

    @ColumnInfo(name = "arrow_icon_url") var arrowIconUrl: String? = null,

    @ColumnInfo(name = "pre_conditions") var preConditions: List<PreCondition>? = null,

    @ColumnInfo(name = "panel_type", defaultValue = "0") var panelType: Int = PanelType.NOT_ALL_DEVICES.ordinal,

    @ColumnInfo(name = "disable_time") var disableTime: Long = 0L,

    @ColumnInfo(name = "full_data") var fullData: Boolean = false,  //是否有数据

    var index: Int = 0,

    var outOfWork: Int = 0, //是否有设备离线
) {

    // The arguments are positional, so their order must match the NormalScene constructor. rowid
    // and index are not passed on, so the result loses the database key and the ordering value.
    fun mapToNormalScene(): NormalScene {
        return NormalScene(matchType, ownerId, sceneId, coverIcon, name, conditions, displayColor,
            actions, enabled, boundForPanel, stickyOnTop, boundForWiFiPanel, newLocalScene,
            localLinkage, arrowIconUrl, preConditions, panelType, disableTime, fullData, outOfWork)
    }

    // Only fills this object, and the caller must still write it through the DAO. rowid, index and
    // outOfWork keep their current values.
    fun updateFields(normalScene: NormalScene) {
        matchType = normalScene.matchType
        ownerId = normalScene.ownerId
        sceneId = normalScene.id
        coverIcon = normalScene.coverIcon
        name = normalScene.name
        conditions = normalScene.conditions
        displayColor = normalScene.displayColor
        actions = normalScene.actions
        enabled = normalScene.isEnabled
        boundForPanel = normalScene.isBoundForPanel
        stickyOnTop = normalScene.isStickyOnTop
        boundForWiFiPanel = normalScene.isBoundForWiFiPanel
        newLocalScene = normalScene.isNewLocalScene
        localLinkage = normalScene.isLocalLinkage
        arrowIconUrl = normalScene.arrowIconUrl
        preConditions = normalScene.preConditions
        panelType = normalScene.panelType
        disableTime = normalScene.disableTime
        // Set without any check, so every row filled from a NormalScene is marked as holding full
        // data, unlike a row built only from the default values.
        fullData = true
    }

    // Example: null conditions, an empty list, or a single condition whose entityType is 99 give
    // manual. A single condition of type 5, or two conditions of any type, give automation.
    fun sceneType(): SceneType {
        // No conditions, or a single condition of entity type 99, means a manual scene
        if ((conditions?.size ?: 0) != 0 && (conditions?.size != 1 || conditions?.get(0)?.entityType != 99)) {
            return SceneType.SCENE_TYPE_AUTOMATION
        }
        return SceneType.SCENE_TYPE_MANUAL
    }
}
