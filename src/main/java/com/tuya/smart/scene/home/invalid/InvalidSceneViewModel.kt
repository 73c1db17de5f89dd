/*
 * Exposes the invalid automation and invalid manual scene lists for the current relation id, and
 * deletes all scenes of one list in a single batch. Each list re-queries through flatMapLatest
 * whenever the relation id changes, dropping the earlier query. Both lists stay null until their
 * first result arrives, so null means not yet loaded. deleteBatchScene reads a list's current
 * value, so it sends only ids that have already been loaded.
 */
package com.tuya.smart.scene.home.invalid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.DeleteBatchSceneUseCase
import com.tuya.smart.scene.core.domain.home.LoadInvalidAutomationListUseCase
import com.tuya.smart.scene.core.domain.home.LoadInvalidManualListUseCase
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class InvalidSceneViewModel @Inject constructor(
    private val loadInvalidAutomationListUseCase: LoadInvalidAutomationListUseCase,
    private val loadInvalidManualListUseCase: LoadInvalidManualListUseCase,
    private val deleteBatchSceneUseCase: DeleteBatchSceneUseCase,
) : ViewModel() {

    /**
     * Follows the shared relation id only while the view is subscribed, and starts from its
     * current value so both lists can query at once.
     */
    private val relationId: StateFlow<Long> = RelationUtil.relationId.stateIn(
        viewModelScope,
        whileViewSubscribed,
        RelationUtil.relationId.value
    )

    /**
     * A result with no data is turned into an empty list, so null is kept only for "nothing loaded
     * yet".
     */
    val invalidAutomationList: StateFlow<List<NormalScene>?> = relationId.flatMapLatest { id ->
        loadInvalidAutomationListUseCase(id).map { it.getData() ?: emptyList() }
    }.stateIn(viewModelScope, whileViewSubscribed, null)

    val invalidManualList: StateFlow<List<NormalScene>?> = relationId.flatMapLatest { id ->
        loadInvalidManualListUseCase(id).map { it.getData() ?: emptyList() }
    }.stateIn(viewModelScope, whileViewSubscribed, null)

    /**
     * Starts at Loading, so observers see Loading before any delete has run.
     */
    private val _deleteResult = MutableStateFlow<Result<Boolean>>(Result.Loading)
    val deleteResult: StateFlow<Result<Boolean>> = _deleteResult

    fun deleteBatchScene(isManual: Boolean) {
        viewModelScope.launch {
            val sceneIds = ArrayList<String>()
            if (isManual) {
                // If this list is still null, sceneIds stays empty and the use case is still
                // called with the empty list.
                invalidManualList.value?.forEach { sceneIds.add(it.id) }
            } else {
                invalidAutomationList.value?.forEach { sceneIds.add(it.id) }
            }
            deleteBatchSceneUseCase(RelationUtil.relationId.value to sceneIds).collect { result ->
                _deleteResult.emit(result)
            }
        }
    }
}
