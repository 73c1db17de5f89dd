/*
 * Builds and keeps the list of push channels (app message, phone call and SMS) offered for a scene
 * action, each with a checked flag and optional purchase details. loadPushList fetches the
 * available channels. It then rebuilds every entry from each emission of the scene being edited,
 * marking a channel checked when the scene already holds a matching action executor.
 * loadServiceStatus and updatePushList replace single entries in the shared pushList state by
 * matching pushType, and getPushUrl reads from it. Until loadPushList has emitted, the state is
 * empty, so those updates find nothing to change.
 */
package com.tuya.smart.scene.action.push

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.extensions.pushMap
import com.tuya.smart.scene.core.domain.action.LoadMobilePushUseCase
import com.tuya.smart.scene.core.domain.action.LoadMobileStatusUseCase
import com.tuya.smart.scene.core.domain.action.LoadPushListUseCase
import com.tuya.smart.scene.core.domain.action.LoadSmsPushUseCase
import com.tuya.smart.scene.core.domain.action.LoadSmsStatusUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase
import com.tuya.smart.scene.model.action.PushItemData
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.action.ServiceLeftTime
import com.tuya.smart.scene.model.constant.PushType
import com.tuya.smart.scene.model.result.data
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MessagePushViewModel @Inject constructor(
    private val loadPushListUseCase: LoadPushListUseCase,
    private val updateEditActionUseCase: UpdateEditActionUseCase,
    private val loadMobilePushUseCase: LoadMobilePushUseCase,
    private val loadSmsPushUseCase: LoadSmsPushUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val loadMobileStatusUseCase: LoadMobileStatusUseCase,
    private val loadSmsStatusUseCase: LoadSmsStatusUseCase,
) : ViewModel() {

    /**
     * Single shared state written by every loader and updater; each write replaces the whole list
     * instead of mutating it.
     */
    private val _pushList = MutableStateFlow<List<PushItemData>>(listOf())
    val pushList: StateFlow<List<PushItemData>> = _pushList

    /**
     * Each key in checkedListString is mapped through pushMap; keys with no mapping are dropped.
     */
    fun loadPushList(checkedListString: Array<String>? = null) {
        viewModelScope.launch {
            val originalList =
                loadPushListUseCase.invoke(Unit).data?.toMutableList() ?: mutableListOf()

            // If the channel list is empty or its load yields no data, nothing is emitted and
            // pushList keeps its previous value.
            if (originalList.isNotEmpty()) {
                // This runs for every scene emission, rebuilding from originalList each time, so
                // checks from an earlier emission are discarded and checkedListString is applied
                // again afterwards.
                loadEditSceneUseCase.invoke(Unit).collect { sceneResult ->
                    val scene = sceneResult.data
                    val actions = scene?.actions
                    val finalList = originalList.map { item ->
                        when (item.pushType) {
                            // A null scene or null actions gives false, because null == true is
                            // false.
                            PushType.PUSH_TYPE_MESSAGE -> {
                                PushItemData(
                                    item.pushType,
                                    actions?.any { it.actionExecutor == "appPushTrigger" } == true,
                                )
                            }

                            PushType.PUSH_TYPE_MOBILE -> {
                                // Loaded once per phone item for each scene emission; missing data
                                // falls back to 0 and empty strings in the count, tip and contacts
                                // positions.
                                val mobileInfo = loadMobilePushUseCase.invoke(scene?.id).data
                                PushItemData(
                                    item.pushType,
                                    actions?.any { it.actionExecutor == "mobileVoiceSend" } == true,
                                    item.shopUrl,
                                    mobileInfo?.first ?: 0,
                                    mobileInfo?.second ?: "",
                                    mobileInfo?.third ?: "",
                                )
                            }

                            PushType.PUSH_TYPE_SMS -> {
                                val smsInfo = loadSmsPushUseCase.invoke(scene?.id).data
                                PushItemData(
                                    item.pushType,
                                    actions?.any { it.actionExecutor == "smsSend" } == true,
                                    item.shopUrl,
                                    smsInfo?.first ?: 0,
                                    smsInfo?.second ?: "",
                                    smsInfo?.third ?: "",
                                )
                            }
                        }
                    }
                    _pushList.emit(finalList)
                    // Passing true forces the listed types to checked rather than toggling them.
                    checkedListString?.let { strings ->
                        updatePushList(strings.mapNotNull { pushMap[it] }, true)
                    }
                }
            }
        }
    }

    /**
     * Hands the whole action list to the edit use case with a null second value; the result is not
     * read.
     */
    fun savePushAction(pushActions: List<SceneAction>) {
        viewModelScope.launch {
            updateEditActionUseCase.invoke(Pair(pushActions, null))
        }
    }

    /**
     * Any type other than PUSH_TYPE_MOBILE, including the message type, is served by the SMS
     * status load.
     */
    fun loadServiceStatus(pushType: PushType) {
        viewModelScope.launch {
            var timeInfo: ServiceLeftTime?
            if (pushType == PushType.PUSH_TYPE_MOBILE) {
                timeInfo = loadMobileStatusUseCase.invoke(Unit).data
            } else {
                timeInfo = loadSmsStatusUseCase.invoke(Unit).data
            }
            // A null status leaves pushList unchanged.
            if (timeInfo != null) {
                val updateList = _pushList.value.toMutableList()

                val originalData = updateList.find { it.pushType == pushType }

                originalData?.let { data ->
                    val index = updateList.indexOf(data)

                    // Checked only when remainingTimes is positive, e.g. 3 gives checked with
                    // lastTimes 3, and 0 gives unchecked; the tip becomes packageDesc and contacts
                    // are kept.
                    val updateData = PushItemData(
                        data.pushType,
                        timeInfo.remainingTimes > 0L,
                        data.shopUrl,
                        timeInfo.remainingTimes,
                        timeInfo.packageDesc,
                        data.contacts
                    )
                    updateList[index] = updateData
                }
                _pushList.value = updateList.toList()
            }
        }
    }

    /**
     * Runs synchronously on the current state. With isFromRn false, each listed type is flipped,
     * so a type listed twice ends where it started. Types with no entry are skipped.
     */
    fun updatePushList(pushTypes: List<PushType>, isFromRn: Boolean = false) {
        val updateList = _pushList.value.toMutableList()
        pushTypes.forEach { pushType ->
            val originalData = updateList.find { it.pushType == pushType }
            originalData?.let { data ->
                val index = updateList.indexOf(data)

                val updateData = PushItemData(
                    data.pushType,
                    isFromRn || data.checked.not(),
                    data.shopUrl,
                    data.lastTimes,
                    data.unableTip,
                    data.contacts
                )
                updateList[index] = updateData
            }
        }
        _pushList.value = updateList.toList()
    }

    /**
     * Returns an empty string when no entry has that type.
     */
    fun getPushUrl(pushType: PushType): String = _pushList.value.find { it.pushType == pushType }?.shopUrl ?: ""
}
