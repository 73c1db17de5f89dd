/*
 * Holds the members of a lock device and turns the checked ones into a scene condition being
 * edited. loadLockCondition fills the member list, then, for an existing condition index, reads
 * the edited scene, stores its device id and flips the members whose ids appear in that
 * condition's expression. saveLockCondition builds a type 11 SceneCondition from the checked
 * members and passes it, with the index, to the update use case. deviceId is state shared between
 * the two: load sets it and save writes it into the condition.
 */
package com.tuya.samrt.scene.condition.member

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.condition.LoadLockDeviceMemberListUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.model.condition.ConditionExtraInfo
import com.tuya.smart.scene.model.condition.LockDeviceMember
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class LockMemberViewModel @Inject constructor(
    private val loadLockDeviceMemberListUseCase: LoadLockDeviceMemberListUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val updateEditConditionUseCase: UpdateEditConditionUseCase
) : ViewModel() {

    // device id
    var deviceId: String? = null

    /**
     * Replaced as a whole list on every change, so collectors of lockMemberList see each update.
     */
    private val _lockMemberList = MutableStateFlow<List<LockDeviceMember>>(emptyList())
    val lockMemberList: StateFlow<List<LockDeviceMember>>
        get() = _lockMemberList

    fun loadLockCondition(index: Int?) {
        viewModelScope.launch {
            // Null data becomes an empty list, so a failed load clears the members.
            loadLockDeviceMemberListUseCase(RelationUtil.getRelationId()).let {
                _lockMemberList.emit(
                    it.data ?: emptyList()
                )
            }
            // Runs after the member list is emitted, so the later flips can find members; a null
            // or negative index skips preselection.
            if (index != null && index > -1) {
                //初始化设备id
                viewModelScope.launch {
                    loadEditSceneUseCase(Unit).collect {
                        val editCondition = it.data?.conditions?.let {
                            // Only a condition whose index is in range and whose entity type is 11
                            // is used.
                            if (it.size > index && it[index].entityType == 11) {
                                it[index]
                            } else {
                                null
                            }
                        }
                        if (editCondition != null) {
                            // 已选定人员lockUserIds
                            deviceId = editCondition.entityId
                            (editCondition.expr?.firstOrNull() as List<*>?)?.let {
                                // The third item of the first expr entry holds comma-separated
                                // ids; "3,5" becomes [3, 5], and an empty piece becomes 0.
                                if (it.size >= 3) {
                                    updateLockMemberList(
                                        it[2]?.toString()?.split(",")?.map { if (it.isEmpty()) 0L else it.toLong() }
                                            ?: emptyList()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Flips checked for each member whose id is listed; unknown ids are ignored, and an id listed
     * twice flips back to its starting state.
     */
    fun updateLockMemberList(memberIds: List<Long>) {
        val tempOldLockMember = _lockMemberList.value.toMutableList()
        memberIds.forEach {
            tempOldLockMember.firstOrNull { oldItem ->
                oldItem.memberId == it
            }?.let { find->
                val originIndex = tempOldLockMember.indexOf(find)
                val update = LockDeviceMember(find.memberAvatar, find.memberName, find.memberId, !find.checked)
                tempOldLockMember[originIndex] = update
            }
        }
        _lockMemberList.value = tempOldLockMember
    }

    fun saveLockCondition(display: String, index: Int? = null) {
        viewModelScope.launch {
            // Both strings use the same filter and order, so the names and ids line up by
            // position.
            val memberNameList = _lockMemberList.value.filter { it.checked }.map { it.memberName }.joinToString(separator = ",")
            val memberIdList = _lockMemberList.value.filter { it.checked }.map { it.memberId }.joinToString(separator = ",")

            val saveCondition = SceneCondition().apply {
                entityId = deviceId
                entityName = memberNameList
                entityType = 11
                exprDisplay = display
                extraInfo = ConditionExtraInfo().apply {
                    this.members = memberNameList
                }
                // Same expression shape that loadLockCondition reads, with the ids at position 2.
                expr = listOf(
                    listOf(
                        listOf("\$devId", "lockRecognition", "\$allData"),
                        "inRange",
                        memberIdList
                    )
                )
            }
            // A null index is passed through as is to the update use case.
            updateEditConditionUseCase(Pair(saveCondition, index))
        }
    }
}
