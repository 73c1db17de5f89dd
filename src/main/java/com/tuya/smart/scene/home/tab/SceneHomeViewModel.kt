/*
 * Backs the scene home screen with a view model that exposes flows for the selected tab, a
 * one-shot flag, the guide banner and the swipe-refresh state. Refreshes of the normal, recommend
 * and (only when ConfigUtil.isOem()) collect scene lists go through injected use cases, and they
 * are keyed by RelationUtil.getRelationId_2() at launch time. A shared relationId StateFlow resets
 * the tab and drives resyncs whenever the relation changes. Scene-change callbacks from the scene
 * service are debounced and turned into local toggles, detail loads or list refreshes.
 */
package com.tuya.smart.scene.home.tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tuya.smart.interior.device.IDeviceMqttProtocolListener
import com.tuya.smart.interior.device.confusebean.MQ_401_SmartEnableUpdate
import com.tuya.smart.scene.api.service.SceneChangeCallback
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailParam
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.home.DeleteDbSceneUseCase
import com.tuya.smart.scene.core.domain.home.LoadGuideBannerSceneUseCase
import com.tuya.smart.scene.core.domain.home.LoadGuideShownConfig
import com.tuya.smart.scene.core.domain.home.LoadSceneTabUseCase
import com.tuya.smart.scene.core.domain.home.RefreshNormalListUseCase
import com.tuya.smart.scene.core.domain.home.SwitchAutomationParams
import com.tuya.smart.scene.core.domain.home.SwitchDbAutomationUseCase
import com.tuya.smart.scene.core.domain.home.WriteGuideShownConfig
import com.tuya.smart.scene.core.domain.recommend.RefreshCollectListUseCase
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase
import com.tuya.smart.scene.home.tab.SceneChangeType.SCENE_ADD
import com.tuya.smart.scene.home.tab.SceneChangeType.SCENE_DELETE
import com.tuya.smart.scene.home.tab.SceneChangeType.SCENE_DISABLE
import com.tuya.smart.scene.home.tab.SceneChangeType.SCENE_ENABLE
import com.tuya.smart.scene.home.tab.SceneChangeType.SCENE_UPDATE
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.SceneType.SCENE_TYPE_AUTOMATION
import com.tuya.smart.scene.model.ext.BannerList
import com.tuya.smart.scene.model.result.getData

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

class SceneHomeViewModel @Inject constructor(
    private val refreshNormalListUseCase: RefreshNormalListUseCase,
    private val refreshRecommendListUseCase: RefreshRecommendListUseCase,
    private val refreshCollectListUseCase: RefreshCollectListUseCase,
    private val switchDbAutomationUseCase: SwitchDbAutomationUseCase,
    private val deleteDbSceneUseCase: DeleteDbSceneUseCase,
    private val loadSceneDetailUseCase: LoadSceneDetailUseCase,
    private val loadSceneTabUseCase: LoadSceneTabUseCase,
    private val loadGuideShownConfig: LoadGuideShownConfig,
    private val writeGuideShownConfig: WriteGuideShownConfig
) : ViewModel() {

    /**
     * Field-injected rather than passed to the constructor, so it is only set after injection has
     * run; loadGuideBanner is its only reader here.
     */
    @Inject lateinit var loadGuideBannerSceneUseCase: LoadGuideBannerSceneUseCase

    val maxRefreshFinalDragOffset = 300

    private val _guideBannerList = MutableStateFlow<BannerList?>(null)
    val guideBannerList: StateFlow<BannerList?> = _guideBannerList

    private val _swipeRefreshing = MutableStateFlow(false)

    /**
     * The first value is the selected tab. The second is the flag produced by loadSceneTabUseCase,
     * and that flag is also sent to _showGoogleComment. Internal and mutable so code in the same
     * module can change the tab, and it starts on automation.
     */
    internal val _tabIndex = MutableStateFlow(Pair(SCENE_TYPE_AUTOMATION, false))
    val tabIndex: Flow<SceneType> = _tabIndex.map { it.first }

    /**
     * CONFLATED keeps only the latest unread value, and receiveAsFlow hands each value to a single
     * collector, so the flag behaves as a one-shot event.
     */
    internal val _showGoogleComment = Channel<Boolean>(Channel.CONFLATED)
    val showGoogleComment: Flow<Boolean> = _showGoogleComment.receiveAsFlow()

    /**
     * Being a StateFlow, it gives every new collector its current value at once and then each
     * distinct change. Collectors in loadTabIndex and syncSceneData therefore fire once
     * immediately on start.
     */
    private val relationId = RelationUtil.relationId.stateIn(
        viewModelScope,
        whileViewSubscribed,
        RelationUtil.getRelationId_2()
    )

    val relationPair = RelationUtil.getRelationPair().stateIn(
        viewModelScope,
        whileViewSubscribed,
        Pair(RelationUtil.getRelationId_2(), RelationUtil.getRelationName())
    )

    val swipeRefreshing: StateFlow<Boolean> = _swipeRefreshing

    // Maps smart-enable MQTT updates ("type"/"ruleId") to local scene changes
    private val mqttCallback = IDeviceMqttProtocolListener<MQ_401_SmartEnableUpdate> { t ->
        t?.let {
            it.smartData?.apply {
                val type = getString("type")
                // A missing ruleId drops the whole update. A null or unlisted type falls through
                // and does nothing.
                val sceneId = getString("ruleId") ?: return@IDeviceMqttProtocolListener
                type?.apply {
                    when (type) {
                        "delete-simple" -> {
                            deleteDbScene(sceneId)
                        }
                        "enable" -> {
                            switchDbAutomation(sceneId, true)
                        }
                        "add-simple" -> {
                            loadSceneDetail(sceneId)
                        }
                        "update-simple" -> {
                            syncNormalData()
                        }
                        "disable" -> {
                            switchDbAutomation(sceneId, false)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs two independent coroutines. The first applies the stored tab when the result has data;
     * on a result without data the tab is left alone and false is still sent. The second emits
     * automation/false for every relation id, including the initial one delivered on first
     * collection.
     */
    fun loadTabIndex(){
        viewModelScope.launch {
            loadSceneTabUseCase(Unit).collect {
                it.getData()?.apply { _tabIndex.emit(this) }
                _showGoogleComment.trySend(it.getData()?.second ?: false)
            }
        }
        viewModelScope.launch {
            relationId.collect {
                _tabIndex.emit(Pair(SCENE_TYPE_AUTOMATION,false))
            }
        }
    }

    /**
     * Selecting a tab always clears the second flag to false.
     */
    fun setTabIndex( index:SceneType){
        _tabIndex.value= Pair(index,false)
    }

    /**
     * Reads the relation id when the coroutine starts, not from the relationId flow, and ignores
     * the use case's result.
     */
    internal fun loadSceneDetail(sceneId:String){
        viewModelScope.launch {
            loadSceneDetailUseCase(
                LoadSceneDetailParam(
                    relationId = RelationUtil.getRelationId_2(),
                    sceneId = sceneId
                )
            )
        }
    }

    internal fun switchDbAutomation(sceneId: String,enable:Boolean){
        viewModelScope.launch {
            switchDbAutomationUseCase(
                SwitchAutomationParams(
                    sceneId = sceneId,
                    enable = enable
                )
            )
        }
    }

    private fun deleteDbScene(sceneId: String){
        viewModelScope.launch {
            deleteDbSceneUseCase(sceneId)
        }
    }

    /**
     * The calls suspend one after another, so swipeRefreshing stays true until the last refresh
     * returns. An exception from any call ends the coroutine before the closing false is emitted.
     */
    fun onSwipeRefresh() {
        viewModelScope.launch {
            _swipeRefreshing.emit(true)
            refreshNormalListUseCase(RelationUtil.getRelationId_2())
            refreshRecommendListUseCase(RelationUtil.getRelationId_2())
            if (ConfigUtil.isOem()) {
                refreshCollectListUseCase(RelationUtil.getRelationId_2())
            }
            _swipeRefreshing.emit(false)
        }
    }

    /**
     * Each call adds another collector that lives as long as viewModelScope, so calling it twice
     * doubles every resync. The three sync calls launch separate coroutines and run concurrently.
     */
    fun syncSceneData(){
        viewModelScope.launch {
            relationId.collect{
                syncNormalData()
                syncRecommendData()
                syncCollectData()
            }
        }
    }

    /**
     * Like onSwipeRefresh without the refreshing state or the collect list.
     */
    fun refreshDataWheneSaveRecommend() {
        viewModelScope.launch {
            refreshNormalListUseCase(RelationUtil.getRelationId_2())
            refreshRecommendListUseCase(RelationUtil.getRelationId_2())
        }
    }

    fun loadGuideBanner(){
        viewModelScope.launch {
            val showGuide = loadGuideShownConfig(Unit)
            // Banner is loaded only when the guide is known not to have been shown yet
            val guideShown =showGuide.getData() ?: return@launch
            // A guide already shown leaves the banner at its current value. Otherwise a banner
            // result without data emits null.
            if(guideShown) { return@launch }
                val data = loadGuideBannerSceneUseCase(Unit)
                _guideBannerList.emit(data.getData())
        }
    }

    internal fun syncNormalData() {
        viewModelScope.launch {
            refreshNormalListUseCase(RelationUtil.getRelationId_2())
        }
    }

    internal fun syncRecommendData() {
        viewModelScope.launch {
            refreshRecommendListUseCase(RelationUtil.getRelationId_2())
        }
    }

    /**
     * The same OEM gate as in onSwipeRefresh, checked before launching.
     */
    internal fun syncCollectData() {
        if (ConfigUtil.isOem()) {
            viewModelScope.launch {
                refreshCollectListUseCase(RelationUtil.getRelationId_2())
            }
        }
    }

    fun registerDeviceMqttListener() {
        viewModelScope.launch {
            // Bursts of scene callbacks are debounced by 500 ms: only the last change of each
            // scene within that window is handled.
            val pending = LinkedHashMap<String, SceneChange>()
            // The collected element is ignored; the map is the source. For example, disable(A),
            // enable(A), add(B) within 500 ms leave A→enable and B→add, in first-insertion order.
            // After the quiet period this yields switchDbAutomation(A, true) and then
            // loadSceneDetail(B).
            registerDeviceMqttFlow()
                .onEach { synchronized(pending) { pending[it.sceneId] = it } }
                .debounce(500)
                .collect { _ ->
                    val changes = synchronized(pending) {
                        // Copying and clearing under the lock means a change arriving during
                        // handling waits for the next debounce window.
                        pending.values.toList().also { pending.clear() }
                    }
                    changes.forEach {
                        when (it.sceneChangeType) {
                            SCENE_DISABLE ->
                                switchDbAutomation(it.sceneId, false)
                            SCENE_ENABLE ->
                                switchDbAutomation(it.sceneId, true)
                            SCENE_ADD ->
                                loadSceneDetail(it.sceneId)
                            // Delete and update both re-fetch the whole normal list instead of
                            // touching a single record.
                            SCENE_DELETE ->
                                syncNormalData()
                            SCENE_UPDATE ->
                                syncNormalData()
                            else -> {
                            }
                        }
                    }
                }
        }
    }

    private fun registerDeviceMqttFlow(): Flow<SceneChange> {
        // trySend never suspends the service's callback thread. If the channel buffer is full,
        // that change is dropped.
        return callbackFlow {
            val sceneChangeCallback = object : SceneChangeCallback {
                override fun onDisableScene(sceneId: String) {
                    trySend(SceneChange(sceneId, SCENE_DISABLE))
                }

                override fun onEnableScene(sceneId: String) {
                    trySend(SceneChange(sceneId, SCENE_ENABLE))
                }

                override fun onDeleteScene(sceneId: String) {
                    trySend(SceneChange(sceneId, SCENE_DELETE))
                }

                override fun onAddScene(sceneId: String) {
                    trySend(SceneChange(sceneId, SCENE_ADD))
                }

                override fun onUpdateScene(sceneId: String) {
                    trySend(SceneChange(sceneId, SCENE_UPDATE))
                }
            }
            DeviceUtil.getSceneService()
                .executeService().registerDeviceMqttListener(sceneChangeCallback)
            // Keeps the flow open until its collector is cancelled, normally when viewModelScope
            // ends, and then removes the listener from the service.
            awaitClose {
                unRegisterDeviceMqttListener()
            }
        }
    }


    /**
     * Takes no callback argument, so it removes whatever listener the scene service currently
     * holds.
     */
    fun unRegisterDeviceMqttListener() {
        DeviceUtil.getSceneService().executeService().unRegisterDeviceMqttListener()
    }

    fun unregisterRelationShift() {
        RelationUtil.unregisterRelationShift()
    }

    fun registerRelationShift(){
        RelationUtil.registerRelationShift()
    }

    /**
     * Stores true, so later calls to loadGuideBanner return before loading the banner.
     */
    fun writeGuideShownConfig(){
        viewModelScope.launch {
                writeGuideShownConfig.invoke(true)
        }
    }
}
