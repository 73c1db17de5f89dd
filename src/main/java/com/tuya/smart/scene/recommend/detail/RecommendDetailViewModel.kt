/*
 * Backs a recommended-scene detail screen. It loads a recommendation by numeric id or by device
 * recommendation id, publishes it through recommendScene, converts it with mapToNormal and passes
 * the result to updateEditSceneUseCase. editScene follows loadEditSceneUseCase, and on each
 * emission it starts status lookups for mobile-voice and SMS actions; these fill serviceStatusMap
 * and may tag the matching action. Saving, unliking and product-URL lookups each run one use case
 * and report through their own StateFlow, which starts at Loading. Most work is launched in
 * viewModelScope, so results arrive asynchronously and in no fixed order.
 */
package com.tuya.smart.scene.recommend.detail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.eventbus.CloseConstructModel
import com.tuya.smart.scene.business.eventbus.ScrollToTopModel
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.mapToNormal
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.core.domain.action.LoadMobileStatusUseCase
import com.tuya.smart.scene.core.domain.action.LoadPushListUseCase
import com.tuya.smart.scene.core.domain.action.LoadSmsStatusUseCase
import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.RemoveActionUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditSceneUseCase
import com.tuya.smart.scene.core.domain.home.RefreshNormalListUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadDeviceRecommendDetailUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadOemProductUrlUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadProductUrlUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendDetailUseCase
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase
import com.tuya.smart.scene.core.domain.recommend.SaveRecommendParams
import com.tuya.smart.scene.core.domain.recommend.SaveRecommendUseCase
import com.tuya.smart.scene.core.domain.recommend.UnlikeDetailRecommendParams
import com.tuya.smart.scene.core.domain.recommend.UnlikeDetailRecommendResult
import com.tuya.smart.scene.core.domain.recommend.UnlikeDetailRecommendUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.action.PushItemData
import com.tuya.smart.scene.model.ext.ProductUrl
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.sdk.TuyaSdk
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The internal use cases are exposed to callers in the same module. loadEditSceneUseCase and
 * context are read only while the instance is being built.
 */
class RecommendDetailViewModel @Inject constructor(
    private val saveRecommendUseCase: SaveRecommendUseCase,
    private val unlikeDetailRecommendUseCase: UnlikeDetailRecommendUseCase,
    private val loadRecommendDetailUseCase: LoadRecommendDetailUseCase,
    private val loadDeviceRecommendDetailUseCase: LoadDeviceRecommendDetailUseCase,
    private val loadPushListUseCase: LoadPushListUseCase,
    private val refreshRecommendListUseCase: RefreshRecommendListUseCase,
    internal val loadOemProductUrlUseCase: LoadOemProductUrlUseCase,
    internal val loadProductUrlUseCase: LoadProductUrlUseCase,
    internal val loadMobileStatusUseCase: LoadMobileStatusUseCase,
    internal val loadSmsStatusUseCase: LoadSmsStatusUseCase,
    internal val updateEditSceneUseCase: UpdateEditSceneUseCase,
    loadEditSceneUseCase: LoadEditSceneUseCase,
    private val loadConditionAllUseCase: LoadConditionAllUseCase,
    private val clearEditSceneUseCase: ClearEditSceneUseCase,
    private val updateEditActionUseCase: UpdateEditActionUseCase,
    private val removeActionUseCase: RemoveActionUseCase,
    @ApplicationContext context: Context,
    private val refreshNormalListUseCase: RefreshNormalListUseCase
) : ViewModel() {

    /**
     * Kotlin runs init blocks and property initializers in textual order, so this block runs
     * before the flows declared below exist; the launched coroutines only touch pushList and use
     * cases.
     */
    init {
        viewModelScope.launch {
            // Until this coroutine finishes, reading the lateinit pushList throws
            // UninitializedPropertyAccessException; a result with no data leaves it empty rather
            // than unset.
            pushList = loadPushListUseCase.invoke(Unit).data ?: emptyList()
        }

        viewModelScope.launch {
            // Loads every condition for the relation in the current temperature unit; the result
            // is not kept here.
            loadConditionAllUseCase.invoke(Pair(RelationUtil.relationId_2, ConfigUtil.isFahrenheit))
        }
    }

    private val _recommendScene = MutableStateFlow<RecommendScene?>(null)
    val recommendScene: StateFlow<RecommendScene?> = _recommendScene

    /**
     * Keys are action executor names ("mobileVoiceSend" or "smsSend"), and values are true when
     * that service's packageStatus is 1; filled by loadServiceStatus and read by getServiceStatus.
     */
    var serviceStatusMap: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * A missing scene becomes an empty NormalScene. Every upstream emission runs loadServiceStatus
     * again, once per matching action, so two smsSend actions start two lookups. stateIn keeps an
     * empty NormalScene as the value until the first emission arrives.
     */
    val editScene = loadEditSceneUseCase.invoke(Unit).map { result ->
        val scene = result.data ?: NormalScene()

        scene.actions?.filter {
            it.actionExecutor == "mobileVoiceSend" || it.actionExecutor == "smsSend"

        }?.map {
            it.actionExecutor
        }?.forEach {
            loadServiceStatus(it)
        }

        scene
    }.stateIn(
        viewModelScope, whileViewSubscribed, NormalScene()
    )

    // "0": nothing loaded yet, "1": at least one service package active, "2": none active
    fun getServiceStatus(): String {
        if (serviceStatusMap.isEmpty()) {
            return "0"
        }

        // Example: {smsSend=false, mobileVoiceSend=true} gives "1", and {smsSend=false} gives "2".
        return if (serviceStatusMap.values.any { it }) {
            "1"
        } else {
            "2"
        }
    }

    /**
     * Each result flow starts at Loading, so collectors see Loading before any request has run.
     */
    private val _requestDetailResult = MutableStateFlow<Result<Boolean>>(Result.Loading)
    val requestDetailResult: StateFlow<Result<Boolean>> = _requestDetailResult

    private val _saveRecommendResult = MutableStateFlow<Result<Boolean>>(Result.Loading)
    val saveRecommendResult: StateFlow<Result<Boolean>> = _saveRecommendResult

    private val _unlikeRecommendResult =
        MutableStateFlow<Result<UnlikeDetailRecommendResult>>(Result.Loading)
    val unlikeRecommendResult: StateFlow<Result<UnlikeDetailRecommendResult>> = _unlikeRecommendResult

    private val _productUrl = MutableStateFlow<Result<ProductUrl?>>(Result.Loading)
    val productUrl: StateFlow<Result<ProductUrl?>> = _productUrl

    val countryCode = ConfigUtil.getCountryCode(context)

    /**
     * Every emission of the detail flow replaces the scene. On failure it falls back to
     * recommendData, and if that is null the edit scene becomes an empty NormalScene.
     * requestDetailResult is set to Success(true) after each emission, whichever source was used.
     */
    fun loadRecommendDetail(recommendId: Long, recommendData: RecommendScene? = null) {
        viewModelScope.launch {
            loadRecommendDetailUseCase.invoke(recommendId).collect { result ->

                val data = if (result.succeeded) {
                    result.data
                } else {
                    recommendData
                }

                _recommendScene.emit(data)
                val recommend = (data)?.mapToNormal()
                updateEditSceneUseCase.invoke(recommend ?: NormalScene())
                _requestDetailResult.emit(Result.Success(true))
            }
        }
    }

    lateinit var pushList: List<PushItemData>
    fun loadRecommendDetail(recommendId: String) {
        viewModelScope.launch {

            // Unlike the Long overload, this one resets the result to Loading first, so a repeated
            // load is visible to collectors.
            _requestDetailResult.emit(Result.Loading)

            val result =
                loadDeviceRecommendDetailUseCase.invoke(Pair(RelationUtil.relationId_2, recommendId))

            // On failure it emits an Error and leaves recommendScene and the edit scene unchanged.
            if (!result.succeeded) {
                _requestDetailResult.emit(Result.Error(Exception()))
                return@launch
            }
            val data = (result.data)

            _recommendScene.emit(data)

            // The id is copied from recommendId because saveRecommend returns early when the edit
            // scene's id is blank.
            val recommend = (data)?.mapToNormal()?.apply {
                id = data?.recommendId
            }

            updateEditSceneUseCase.invoke(recommend ?: NormalScene())

            _requestDetailResult.emit(Result.Success(true))
        }
    }

    fun getProductUrl(productId: String) {
        viewModelScope.launch {

            // Both lookups take the same triple; countryCode was read once when the view model was
            // built.
            val productData = if (ConfigUtil.isOem) {
                loadOemProductUrlUseCase(Triple(RelationUtil.relationId_2, productId, countryCode))
            } else {
                loadProductUrlUseCase(Triple(RelationUtil.relationId_2, productId, countryCode))
            }
            _productUrl.emit(productData)
        }
    }

    fun saveRecommend() {
        viewModelScope.launch {

            val scene = editScene.value

            // A blank id or an empty action list ends the call without emitting, so
            // saveRecommendResult keeps its previous value.
            scene.id.isNullOrBlank().let { if (it) return@launch }

            scene.actions.isEmpty().let { if (it) return@launch }

            val result = saveRecommendUseCase.invoke(
                SaveRecommendParams(
                    RelationUtil.relationId_2,
                    scene.id!!,
                    scene
                )
            )

            // Only an explicit true posts the scroll-to-top and close events; false or missing
            // data still emits the result.
            if (result.data == true) {
                TuyaSdk.getEventBus().post(ScrollToTopModel(scene.sceneType()))
                TuyaSdk.getEventBus().post(CloseConstructModel())
            }

            _saveRecommendResult.emit(result)
        }
    }

    /**
     * Any actionType other than the two handled names does nothing. A missing status counts as
     * packageStatus 0, which is stored as false.
     */
    fun loadServiceStatus(actionType: String) {
        viewModelScope.launch {
            if (actionType == "mobileVoiceSend") {
                val result = loadMobileStatusUseCase.invoke(Unit)

                val status = result.data
                serviceStatusMap[actionType] = (status?.packageStatus ?: 0) == 1

                // Annotation depends on remainingTimes, not packageStatus. With packageStatus 1
                // and remainingTimes 0, the map holds true but the action is not tagged.
                if (status != null && status.remainingTimes > 0) {
                    updatePushAction("mobileVoiceSend", status.packageDesc ?: "")
                }

            } else if (actionType == "smsSend") {
                val result = loadSmsStatusUseCase.invoke(Unit)
                val status = result.data
                serviceStatusMap[actionType] = (status?.packageStatus ?: 0) == 1
                if (status != null && status.remainingTimes > 0) {
                    updatePushAction("smsSend", status.packageDesc ?: "")
                }
            }
        }
    }

    /**
     * Only the first action with this executor is changed. Its actionDisplayNew map is updated in
     * place under "package_has_expired" with a one-element list holding the package description,
     * and then the same object is sent with its index.
     */
    private fun updatePushAction(actionType: String, status: String) {

        // If the edit scene has no actions, or none match, the method returns without launching
        // anything.
        var actions = editScene.value.actions ?: return

        val action = actions.firstOrNull { it.actionExecutor == actionType } ?: return

        val index = actions.indexOf(action)

        val packageHasExpired = "package_has_expired"
        action.actionDisplayNew = (action.actionDisplayNew ?: mutableMapOf()).apply {
            put(packageHasExpired, listOf(status))
        }
        viewModelScope.launch {
            updateEditActionUseCase.invoke(Pair(listOf(action), index))
        }
    }

    /**
     * With no recommendation loaded it returns without emitting. The recommendation list is
     * refreshed only on success, while the result is emitted either way.
     */
    fun unlikeRecommendScene(source: String) {
        viewModelScope.launch {
            val recommend = _recommendScene.value ?: return@launch

            val recommendSceneId =
                if (source == "home_device") {
                    recommend.recommendId
                } else {
                    recommend.id.toString()
                }

            val unlikeRecommendResult = unlikeDetailRecommendUseCase.invoke(
                UnlikeDetailRecommendParams(
                    RelationUtil.relationId_2,
                    recommendSceneId,
                )
            )

            if (unlikeRecommendResult.succeeded) {
                refreshRecommendListUseCase.invoke(RelationUtil.relationId_2)
            }

            _unlikeRecommendResult.emit(unlikeRecommendResult)
        }
    }

    fun clearEdit() {
        viewModelScope.launch {
            clearEditSceneUseCase.invoke(Unit)
        }
    }

    /**
     * index must lie within the current editScene actions, or the lookup throws inside the
     * coroutine. Only the action object is passed on, not its position.
     */
    fun removeAction(index: Int) {
        viewModelScope.launch {
            var editActions = editScene.value.actions?.toMutableList() ?: mutableListOf()

            val action = editActions[index]
            removeActionUseCase.invoke(action)
        }
    }
}
