/*
 * Backs a scene execution log screen. It loads pages of execution logs into a list flow, fetches
 * the detail entries for one log event, and looks up a scene so the screen can open it. Each
 * public method launches a coroutine in viewModelScope and reports its results through StateFlows.
 * One-off toast messages, each a string resource and a style, go through a conflated channel read
 * as a flow. loadSceneLogs uses the current list as its paging cursor, so a load-more continues
 * from whatever an earlier load put there.
 */
package com.tuya.smart.scene.record.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailParam
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.log.SceneLogDetailListParam
import com.tuya.smart.scene.core.domain.log.SceneLogDetailListUseCase
import com.tuya.smart.scene.core.domain.log.SceneLogsListUseCase
import com.tuya.smart.scene.core.domain.log.SceneLogsParam
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.ExecuteLogList
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData
import com.tuya.smart.scene.model.result.getSucceeded
import com.tuya.smart.scene.record.R
import com.tuya.smart.widget.common.toast.api.TYCommonToastStyleEnum
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SceneLogsViewModel @Inject constructor(
    private val sceneLogsListUseCase: SceneLogsListUseCase,
    private val loadSceneDetailUseCase: LoadSceneDetailUseCase,
    private val sceneLogDetailListUseCase: SceneLogDetailListUseCase,
) : ViewModel() {

    /**
     * The first value says whether a load is running, the second whether that load is a load-more;
     * for example, Pair(true, true) while paging.
     */
    private val _loadState = MutableStateFlow(Pair(false, false))
    val loadState: StateFlow<Pair<Boolean, Boolean>> = _loadState

    /**
     * Holds the accumulated log rows: a load-more appends to them, and a plain load replaces them.
     */
    private val _logStatusList = MutableStateFlow<List<LogStatus>>(emptyList())
    val logStatusList: StateFlow<List<LogStatus>> = _logStatusList

    private val _normalScene = MutableStateFlow<NormalScene?>(null)
    val normalScene: StateFlow<NormalScene?> = _normalScene

    /**
     * Starts as Result.Loading, then holds the latest detail result exactly as returned, whether
     * success or failure.
     */
    private val _executeLogDetailList = MutableStateFlow<Result<List<ExecuteLogDetail>>>(Result.Loading)
    val executeLogDetailList: StateFlow<Result<List<ExecuteLogDetail>>> = _executeLogDetailList

    /**
     * CONFLATED keeps only the newest unread message, so a toast sent before the previous one is
     * collected replaces it, and trySend never suspends.
     */
    private val _logNavigationAction = Channel<Pair<Int, TYCommonToastStyleEnum>>(Channel.CONFLATED)
    val logNavigationAction: Flow<Pair<Int, TYCommonToastStyleEnum>> = _logNavigationAction.receiveAsFlow()

    fun loadSceneLogs(loadMore: Boolean = false) {
        viewModelScope.launch {
            _loadState.emit(Pair(true, loadMore))
            // This snapshot is taken before the request, and its last item supplies the paging
            // cursor.
            val originList = _logStatusList.value
            val param = SceneLogsParam(
                homeId = RelationUtil.getRelationId(),
                lastId = if (loadMore) originList.lastOrNull()?.eventId ?: "" else "",
                lastRecordTime = if (loadMore) originList.lastOrNull()?.execTime ?: 0 else 0,
            )
            sceneLogsListUseCase(param).let { result ->
                if (result.getSucceeded()) {
                    val newList = ArrayList<LogStatus>()
                    val resultList = result.getData<ExecuteLogList>()?.datas
                    // On load-more the old rows come first, and an empty page triggers the "no
                    // more" toast. On a plain load the list is rebuilt from the new page alone, so
                    // an empty result clears it.
                    if (loadMore) {
                        newList.addAll(originList)
                        if (resultList == null || resultList.isEmpty()) {
                            _logNavigationAction.trySend(
                                Pair(
                                    R.string.ty_home_tip_refresh_over,
                                    TYCommonToastStyleEnum.SUCCESS
                                )
                            )
                        }
                    }
                    // Each entry is wrapped with status 0; a null datas list adds nothing.
                    newList.addAll(resultList?.map {
                        LogStatus(
                            it,
                            0
                        )
                    } ?: emptyList())
                    _logStatusList.emit(newList)
                } else {
                    // On failure the list is left unchanged and only an alarm toast is sent.
                    _logNavigationAction.trySend(
                        Pair(
                            R.string.get_data_failure,
                            TYCommonToastStyleEnum.ALARM
                        )
                    )
                }
            }
            // Runs after both success and failure, and keeps the loadMore flag of the request that
            // just finished.
            _loadState.emit(Pair(false, loadMore))
        }
    }

    fun getSceneLogDetail(eventId: String?) {
        // A null id launches nothing and leaves the previous detail result in place.
        eventId?.let {
            viewModelScope.launch {
                val param = SceneLogDetailListParam(
                    homeId = RelationUtil.getRelationId(),
                    eventId = eventId,
                    type = 1
                )
                sceneLogDetailListUseCase.invoke(param).let { result ->
                    _executeLogDetailList.emit(result)
                }
            }
        }
    }

    fun checkSceneAndAutoDetail(sceneId: String?) {
        sceneId?.let {
            viewModelScope.launch {
                loadSceneDetailUseCase(
                    LoadSceneDetailParam(
                        relationId = RelationUtil.getRelationId(),
                        sceneId = sceneId
                    )
                ).apply {
                    // The scene is emitted only when the call succeeds and carries a NormalScene.
                    // Otherwise normalScene keeps its old value and a "scene not exist" alarm
                    // toast is sent.
                    if (getSucceeded() && getData<NormalScene>() != null) {
                        _normalScene.emit(getData())
                    } else {
                        _logNavigationAction.trySend(
                            Pair(
                                R.string.ty_scene_not_exist,
                                TYCommonToastStyleEnum.ALARM
                            )
                        )
                    }
                }
            }
        }
    }
}
