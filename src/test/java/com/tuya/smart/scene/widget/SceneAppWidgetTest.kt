/*
 * Checks the scene app widget end to end against HomeCloud. It sets up a home with one switch
 * device and one manual scene, binds widget id 7, sends it an update broadcast and waits until
 * WidgetDataManager holds the scene. The remote views factory must then yield exactly one tile
 * showing the scene's name. Finally, an EXECUTE_MANUAL broadcast for the scene must set the lamp's
 * data point "1" to true in HomeCloud, and the scene's status must pass through the executed text.
 */
package com.tuya.smart.scene.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.widget.FrameLayout
import com.brirador.stubcloud.HomeCloud
import com.brirador.stubcloud.TestHomes
import com.brirador.testing.AppTestCase
import com.tuya.smart.scene.SceneTesting
import com.tuya.smart.scene.openSceneTab
import com.tuya.smart.scene.waitForText as awaitText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The scene app widget on the home screen: it lists the one-click scenes the app has synced
 * (through its remote views service) and runs the one tapped, showing how the run went.
 */
class SceneAppWidgetTest : AppTestCase() {

    @Test
    fun listsTheOneClickScenesAndRunsTheTappedOne() {
        val gid = TestHomes.loginWithHome()
        val lamp = TestHomes.device(gid, "switch1", "Lamp", null, null)
        TestHomes.load(gid)
        val scene = SceneTesting.manual(gid, "Good morning", lamp)
        awaitText(openSceneTab(), "Good morning")

        val manager = AppWidgetManager.getInstance(app)
        // Robolectric's widget manager refuses bindAppWidgetIdIfAllowed until binding is allowed,
        // so without this line id 7 would never be bound to the provider.
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        manager.bindAppWidgetIdIfAllowed(7, ComponentName(app, SceneAppWidget::class.java))
        val widget = SceneAppWidget()
        // An AppWidgetProvider hands an ACTION_APPWIDGET_UPDATE broadcast to onUpdate with the ids
        // in EXTRA_APPWIDGET_IDS, so this updates widget 7 only.
        widget.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        // Polls until the synced list holds the scene's id; a null list, with nothing synced yet,
        // counts as not yet.
        TestHomes.waitUntil { WidgetDataManager.widgetSceneList?.any { it.id == scene.id } == true }

        val factory = SceneWidgetRemoteService.SceneRemoteViewsFactory(app, Intent(app, SceneWidgetRemoteService::class.java))
        factory.onCreate()
        assertEquals(1, factory.count)
        // apply inflates the RemoteViews into real views under a FrameLayout parent, so the tile's
        // text can be searched.
        val tile = factory.getViewAt(0).apply(app, FrameLayout(app))
        TestHomes.waitUntil { TestHomes.findText(tile, "Good morning") != null }

        val statuses = mutableSetOf<String>()
        widget.onReceive(app, Intent(SceneAppWidget.EXECUTE_MANUAL).putExtra(SceneAppWidget.EXTRA_MANUAL_ID, scene.id))
        TestHomes.waitUntil {
            // Every status seen on any poll goes into the set, so the executed text still counts
            // if it is replaced before the lamp check passes.
            WidgetDataManager.widgetSceneList?.firstOrNull()?.executeStatus?.let { statuses.add(it) }
            HomeCloud.device(lamp.devId).dps["1"] == true && statuses.contains(app.getString(R.string.widget_scene_executed))
        }
    }
}
