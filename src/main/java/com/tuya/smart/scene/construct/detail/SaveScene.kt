/*
 * Saves an edited scene, first checking whether it involves Zigbee sub-devices. If neither the new
 * nor the old scene has an action on such a device, the scene is saved straight away and the
 * result is emitted to _saveResult. Otherwise it compares the old and new actions that are not
 * server-only and are on online Zigbee sub-devices, and builds lists of actions to remove and to
 * add. If both lists are empty, it saves directly. If not, it shows the validation dialog, caches
 * both lists in sceneAddActionCache and sceneDeleteActionCache, and emits the validation result.
 */
package com.tuya.smart.scene.construct.detail

import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.device.ValidateSceneParameters
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SceneValidateType
import com.tuya.smart.scene.model.device.SceneValidateResultBean
import com.tuya.smart.scene.model.result.getData

import kotlin.Triple

internal suspend fun SceneDetailViewModel.saveScene(newNormalScene: NormalScene,oldNormalScene: NormalScene?){
    var hasZigbee:Boolean=false
    // Errors while scanning the new actions are swallowed, and hasZigbee keeps any true value
    // already set.
    try {
        newNormalScene?.actions?.forEach {
            if(it!=null){
                val device=DeviceUtil.getDevice(it.entityId)
                if(device!=null&&device.isZigBeeSubDev)
                    hasZigbee=true
            }
        }
    }catch (e: Exception){

    }

    // Old actions are scanned only when no new action was found to be on a Zigbee sub-device, and
    // this scan is not guarded by a try.
    if(!hasZigbee&&oldNormalScene!=null){
        oldNormalScene?.actions?.forEach {
            val device=DeviceUtil.getDevice(it.entityId)
            if(device!=null&&device.isZigBeeSubDev)
                hasZigbee=true
        }
    }
    if(hasZigbee){
        val deleteTask=ArrayList<SceneAction>()
        val addTask=ArrayList<SceneAction>()
        val deleteDev=ArrayList<String>()
        val addDev=ArrayList<String>()
        val oldNormalTasks=ArrayList<SceneAction>()
        val newNormalTasks=ArrayList<SceneAction>()
        // Actions for which isOnlyServerExecute is true are left out of both the delete and add
        // comparisons.
        oldNormalScene?.actions?.forEach {
            if(!isOnlyServerExecute(it.actionExecutor)){
                oldNormalTasks.add(it)
            }
        }
        newNormalScene?.actions?.forEach {
            if(!isOnlyServerExecute(it.actionExecutor)){
                newNormalTasks.add(it)
            }
        }

        // An old action is kept only if some new action has the same entityId, the same number of
        // properties and at least one equal key/value pair. For example, old A {switch:true}
        // against new A {switch:false} shares no pair, so A is deleted.
        oldNormalTasks.forEach { oldAction->
            var dev=DeviceUtil.getDevice(oldAction.entityId)
            if(dev!=null&&dev.isOnline&&dev.isZigBeeSubDev){
                var isDelete=true
                newNormalTasks.forEach { newAction->
                    if(oldAction.entityId==newAction.entityId
                        &&oldAction.executorProperty.size==newAction.executorProperty.size){
                        var exist=false
                        for ((k,v) in oldAction.executorProperty.entries){
                            if(newAction.executorProperty.containsKey(k)
                                &&v.equals(newAction.executorProperty[k])){
                                exist=true
                            }
                        }
                        if(exist){
                            isDelete=false
                        }
                    }
                }
                if(isDelete){
                    deleteTask.add(oldAction)
                    deleteDev.add(oldAction.entityId)
                }
            }
        }

        // A new action is added if its device already had a deletion, because the comparison below
        // is skipped and isAdd stays true. It is also added if no old action on the same entity
        // shares a key/value pair. Unlike the delete pass, property counts are not compared here.
        newNormalTasks.forEach { newAction->
            var dev=DeviceUtil.getDevice(newAction.entityId)
            if(dev!=null&&dev.isOnline&&dev.isZigBeeSubDev){
                var isAdd=true
                var isSame=false
                if(!deleteDev.contains(newAction.entityId)){
                    oldNormalTasks.forEach { oldAction->
                        isSame=false
                        if(oldAction.entityId==newAction.entityId){
                            for ((k,v) in oldAction.executorProperty.entries){
                                if(newAction.executorProperty.containsKey(k)
                                    &&v.equals(newAction.executorProperty[k])){
                                    isSame=true
                                }
                            }
                            if(isSame){
                                isAdd=false
                            }
                        }
                    }
                }

                if(isAdd){
                    addTask.add(newAction)
                    addDev.add(newAction.entityId)
                }
            }

        }
        // Once any action for a device is added, every other non-server action for that device is
        // added as well, without duplicates.
        newNormalTasks.forEach { newAction->
            if(addDev.contains(newAction.entityId)&&!addTask.contains(newAction)){
                addTask.add(newAction)
            }

        }
        if(addTask.isEmpty()&&deleteTask.isEmpty()){
            _saveResult.emit(saveEditSceneUseCase.invoke(Pair(RelationUtil.relationId_2,newNormalScene)))
        }else{
            // The Triple carries true, the edit validate type and the scene name to the dialog
            // channel; trySend does not suspend.
            _showZigbeeValidateDialog.trySend(Triple(true, SceneValidateType.TYPE_EDIT.type,newNormalScene.name))


            sceneAddActionCache = addTask
            sceneDeleteActionCache = deleteTask
            // The caches are set before validation starts; when getData() yields null, no
            // validation result is emitted.
            validateSceneUseCase.invoke(ValidateSceneParameters(addTask, deleteTask)).getData()?.also {
                _validSceneResult.emit(SceneValidateResultBean(it.sceneSuccess, it.sceneFail, SceneValidateType.TYPE_EDIT.type))
            }
        }
    }else{
        _saveResult.emit(saveEditSceneUseCase.invoke(Pair(RelationUtil.relationId_2,newNormalScene)))
    }
}
