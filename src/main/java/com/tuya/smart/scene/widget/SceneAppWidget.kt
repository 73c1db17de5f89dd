/*
 * Drives a home-screen widget that lists manual scenes and runs the one whose item is tapped.
 * Custom actions from refreshWidgetWithAction and item taps are handled in onReceive, while the
 * standard update broadcast from updateWidget goes through super.onReceive to onUpdate. onUpdate
 * starts one background collection per process; it fills WidgetDataManager.manualList for the
 * current relation id and tells the grid to reload. onUpdate then rebuilds the RemoteViews through
 * updateAppWidget. A tap sends EXECUTE_MANUAL, which finds the scene in the cached list, runs it
 * and steps the item's status text through executing, the result and back to its title. onDisabled
 * stops the shared collection and the theme callback.
 */
package com.tuya.smart.scene.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.tuya.smart.theme.TyTheme
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.interior.api.ITuyaHomePlugin
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.core.domain.execute.ExecuteManualUseCase
import com.tuya.smart.scene.core.domain.home.CheckHomeBeanUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.execute.model.ExecuteStatus
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.getData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Asks all scene widgets to refresh.
 */
internal fun updateWidget(context: Context) {
    // Explicit intent to this receiver with the standard update action. AppWidgetProvider's
    // onReceive turns it into an onUpdate call for the ids attached below.
    val widgetIntent = Intent(
        context.applicationContext,
        SceneAppWidget::class.java
    )
    widgetIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
    val widgetManager = AppWidgetManager.getInstance(context.applicationContext)
    // Collects the ids of every placed instance of this widget.
    val ids = widgetManager.getAppWidgetIds(
        ComponentName(
            context.applicationContext,
            SceneAppWidget::class.java
        )
    )
    widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
    context.applicationContext.sendBroadcast(widgetIntent)
}

/**
 * Builds a fresh RemoteViews and pushes it to the given ids; the login flag chooses between the
 * scene grid and a tip. With a null manager the views are built but never pushed.
 */
fun updateAppWidget(
    context: Context, appWidgetManager: AppWidgetManager?,
    appWidgetIds: IntArray?, isLogin: Boolean
) {

    val views = RemoteViews(context.packageName, R.layout.scene_app_widget).apply {
        // Theme colours are set on every build because each call starts from the bare layout.
        resetColor(this)
        // The tip text depends on the login flag. When logged in, the same view serves as the
        // grid's empty view below.
        setTextViewText(
            R.id.tv_widget_tip,
            context.getString(if (isLogin) R.string.widget_scene_no_scene else R.string.widget_scene_unlogin)
        )

        // Broadcast back to this receiver, where LAUNCH_APP opens the app through RouterManager.
        val loginIntent = Intent(context, SceneAppWidget::class.java).apply {
            action = SceneAppWidget.LAUNCH_APP
        }
        // From Android 12 (S), a PendingIntent must state its mutability. Both intents use request
        // code 0 but stay distinct PendingIntents because their actions differ.
        val loginPendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    loginIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    loginIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        setOnClickPendingIntent(R.id.ll_title, loginPendingIntent)
        if (isLogin) {
            setViewVisibility(R.id.gv_widget_scene, View.VISIBLE)
            val serviceIntent = Intent(
                context,
                SceneWidgetRemoteService::class.java
            )
            // Grid items come from SceneWidgetRemoteService, and the tip shows while it supplies
            // none.
            setRemoteAdapter(R.id.gv_widget_scene, serviceIntent)
            setEmptyView(R.id.gv_widget_scene, R.id.tv_widget_tip)

            // Template for item taps. It is mutable on S and later so each item's fill-in intent
            // can be merged in; that fill-in must carry EXTRA_MANUAL_ID for executeManual to act.
            val executeIntent = Intent(context, SceneAppWidget::class.java).apply {
                action = SceneAppWidget.EXECUTE_MANUAL
            }
            val pendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        executeIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                } else {
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        executeIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
            setPendingIntentTemplate(R.id.gv_widget_scene, pendingIntent)


        } else {
            // Logged out, the grid is hidden and a tap anywhere on the content launches the app,
            // as the title does.
            setViewVisibility(R.id.gv_widget_scene, View.GONE)
            setViewVisibility(R.id.tv_widget_tip, View.VISIBLE)
            setOnClickPendingIntent(R.id.fl_widget_content, loginPendingIntent)


        }
    }

    appWidgetManager?.updateAppWidget(appWidgetIds, views)
}

/**
 * Colours are pushed as setter calls by method name and read from TyTheme at build time. A theme
 * change shows only after a rebuild, which the theme callback in onReceive requests.
 */
private fun resetColor(views: RemoteViews) {
    views.setInt(R.id.tv_widget_app_name, "setTextColor", TyTheme.B2().n1)
    views.setInt(R.id.tv_widget_connector, "setTextColor", TyTheme.B2().n1)
    views.setInt(R.id.tv_widget_name, "setTextColor", TyTheme.B2().n1)
    views.setInt(R.id.tv_widget_tip, "setTextColor", TyTheme.B1().n2)
    views.setInt(R.id.tv_line, "setBackgroundColor", TyTheme.B2().n7)
    views.setInt(R.id.ll_title, "setBackgroundColor", TyTheme.b2)
    views.setInt(R.id.ll_scene_content, "setBackgroundColor", TyTheme.b1)
}


/**
 * Implementation of App Widget functionality.
 */

@AndroidEntryPoint
class SceneAppWidget : Hilt_SceneAppWidget() {

    companion object {
        /**
         * Matched in onReceive. LOGIN_OR_LOGOUT and SCENE_ICON_LOADED both lead to a full widget
         * update.
         */
        const val LOGIN_OR_LOGOUT = "scene_widget_action_login_or_logout"
        const val EXECUTE_MANUAL = "scene_widget_action_execute_manual"
        const val LAUNCH_APP = "scene_widget_action_launch_app"
        const val SCENE_ICON_LOADED = "scene_widget_action_icon_refresh"
        const val EXTRA_MANUAL_ID = "extra_scene_widget_manual_id"
        private const val TAG = "SceneAppWidget"

        /**
         * Shared by all receiver instances; a null value means no sync has started yet in this
         * process.
         */
        private var syncSceneListJob: Job? = null

        fun refreshWidget(context: Context) {
            refreshWidgetWithAction(context, LOGIN_OR_LOGOUT)
        }

        /**
         * An explicit broadcast, so it is delivered straight to this receiver class.
         */
        fun refreshWidgetWithAction(context: Context, action: String) {
            val intent = Intent(context, SceneAppWidget::class.java).apply {
                this.action = action
            }
            context.applicationContext.sendBroadcast(intent)
        }
    }

    @Inject
    lateinit var loadNormalManualListUseCase: LoadNormalManualListUseCase

    @Inject
    lateinit var executeManualUseCase: ExecuteManualUseCase

    private val mHomeService: ITuyaHomePlugin by lazy {
        PluginManager.service(ITuyaHomePlugin::class.java)
    }

    @Inject
    lateinit var checkHomeBeanUseCase: CheckHomeBeanUseCase

    /**
     * The scope belongs to this receiver instance and runs on IO. SupervisorJob keeps one failed
     * child from cancelling its siblings.
     */
    private val job = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)
    /**
     * StateFlow of the relation id, starting from RelationUtil.relationId_2. onUpdate collects it,
     * so a relation change restarts the scene-list load.
     */
    private val relationId = RelationUtil.relationId.stateIn(
        coroutineScope,
        whileViewSubscribed,
        RelationUtil.relationId_2
    )

    override fun onReceive(context: Context, intent: Intent) {
        L.e(TAG, "onReceive")
        // Must run first. It dispatches the standard widget actions to onUpdate and onDisabled
        // and, for a Hilt receiver, injects the @Inject fields used below.
        super.onReceive(context, intent)
        // Registered on every broadcast; a theme change then requests a widget update.
        UIUtil.registerThemeCallback {
            updateWidget(context)
        }
        L.e(TAG, intent.action)
        when (intent.action) {
            LOGIN_OR_LOGOUT, SCENE_ICON_LOADED -> updateWidget(context)
            LAUNCH_APP -> RouterManager.launchApp(context)
            // A missing extra becomes an empty id, which executeManual ignores.
            EXECUTE_MANUAL -> executeManual(intent.getStringExtra(EXTRA_MANUAL_ID) ?: "", context)
        }
    }

    /**
     * Looks the id up in the cached manual list and reloads the list once on a miss. If the
     * reloaded list still lacks the id, nothing runs and no status is shown.
     */
    private fun executeManual(sceneId: String, context: Context) {
        if (sceneId.isBlank()) return
        val executeScene = WidgetDataManager.manualList.find { it.id == sceneId }
        L.d(TAG, "found executeScene: $executeScene")
        if (executeScene == null) {
            // The cached list has no such scene: reload it once, then retry
            coroutineScope.launch {
                L.d(TAG, "test")
                val relationId = RelationUtil.relationId_2
                L.d(TAG, "relationId: $relationId")
                // The home check is awaited before the list is loaded; its result is not used
                // here.
                checkHomeBeanUseCase.invoke(relationId).getData()
                L.d(TAG, "checkHomeBeanUseCase executed when executeManual.")
                // first() takes one emission and stops, unlike the open-ended collection in
                // onUpdate.
                val oneShot = loadNormalManualListUseCase
                    .invoke(relationId)
                    .first()
                L.d(TAG, "oneShot: $oneShot")
                L.i(TAG, "recover manualList from usecase, scene list: ${oneShot.getData()}")
                // Overwrites the shared cache, so the grid's next reload also sees this list; null
                // data empties it.
                WidgetDataManager.manualList = oneShot.getData() ?: emptyList()
                var found: NormalScene? = null
                for (element in WidgetDataManager.manualList) {
                    L.d(TAG, "finding sceneId: $sceneId")
                    if (element.id == sceneId) {
                        found = element
                        break
                    }
                }
                if (found != null) {
                    L.d(TAG, "refound executeScene: $found")
                    executeScene(context, found, sceneId)
                }
            }
        } else {
            executeScene(context, executeScene, sceneId)
        }
    }

    /**
     * The item's executeStatus becomes the executing text, then the executed or fail text 100 ms
     * after the use case returns, then the title again 500 ms later. Each change is followed by a
     * grid data notification so the new text is drawn.
     */
    private fun executeScene(context: Context, normalScene: NormalScene, sceneId: String) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // The ids are read on the caller's thread and reused for all four notifications.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(
                context,
                SceneAppWidget::class.java
            )
        )
        coroutineScope.launch {
            val widgetSceneItem =
                WidgetDataManager.widgetSceneList?.find { it.id == sceneId }
            widgetSceneItem?.executeStatus =
                context.getString(R.string.widget_scene_executing)
            appWidgetManager.notifyAppWidgetViewDataChanged(
                appWidgetIds,
                R.id.gv_widget_scene
            )
            val executeResult =
                executeManualUseCase.invoke(normalScene)
            delay(100)
            if (executeResult.getData() == ExecuteStatus.EXECUTE_PUSH_COMPLETE) {
                widgetSceneItem?.executeStatus =
                    context.getString(R.string.widget_scene_executed)
                appWidgetManager.notifyAppWidgetViewDataChanged(
                    appWidgetIds,
                    R.id.gv_widget_scene
                )
            } else {
                L.i(
                    TAG,
                    "executeResult: ${executeResult.getData()}"
                )
                widgetSceneItem?.executeStatus =
                    context.getString(R.string.widget_scene_execute_fail)
                appWidgetManager.notifyAppWidgetViewDataChanged(
                    appWidgetIds,
                    R.id.gv_widget_scene
                )
            }
            delay(500)
            // Restores the title text; with no matching item this does nothing.
            widgetSceneItem?.executeStatus = widgetSceneItem?.title ?: ""
            appWidgetManager.notifyAppWidgetViewDataChanged(
                appWidgetIds,
                R.id.gv_widget_scene
            )
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?,
    ) {
        L.d(TAG, "onUpdate")

        // The sync starts only while logged in and only if no job is recorded. A finished or
        // cancelled job stays recorded until onDisabled clears it, so it is not restarted here.
        if (RelationUtil.isLogin()) {
            syncSceneListJob.let {
                if (it == null) {
                    L.d(TAG, "syncSceneListJob is null")
                    // The job is launched in this instance's scope but stored in the companion. It
                    // keeps this call's appWidgetManager and appWidgetIds for every later
                    // notification.
                    syncSceneListJob = coroutineScope.launch {
                        // collectLatest cancels the previous relation's load when a new id
                        // arrives. For example, two ids within the 1 s delay mean only the second
                        // is loaded.
                        relationId.collectLatest { relId ->
                            delay(1000)
                            checkHomeBeanUseCase.invoke(relId).getData()
                            L.d(TAG, "checkHomeBeanUseCase executed.")
                            // With conflate and the 2 s delay per item, lists emitted while one is
                            // being handled are dropped, except the newest.
                            loadNormalManualListUseCase
                                .invoke(relId)
                                .conflate()
                                .collect {
                                    delay(2000)
                                    L.i(
                                        TAG,
                                        "onUpdate, collect scene list: ${it.getData()}"
                                    )
                                    // Replaces the cache and tells the grid to re-read it; a null
                                    // result empties the list.
                                    WidgetDataManager.manualList = it.getData() ?: emptyList()
                                    appWidgetManager?.notifyAppWidgetViewDataChanged(
                                        appWidgetIds,
                                        R.id.gv_widget_scene
                                    )
                                }
                        }
                    }
                } else {
                    L.i(TAG, "syncSceneListJob isActive: ${it.isActive}")
                }
            }
        }
        // Runs on every update, logged in or not, using the login state at this moment.
        updateAppWidget(context, appWidgetManager, appWidgetIds, RelationUtil.isLogin())
    }

    override fun onDisabled(context: Context) {
        L.d(TAG, "onDisabled")
        UIUtil.unregisterThemeCallback()
        // Cancelling this instance's scope does not reach the job if another instance launched it,
        // so the shared job is cancelled explicitly.
        coroutineScope.cancel()
        syncSceneListJob?.cancel()
        // Clearing the job lets the next onUpdate start a fresh sync.
        syncSceneListJob = null
        super.onDisabled(context)
    }

}
