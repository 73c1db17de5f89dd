/*
 * Runs the scene construct flows end to end against the stub cloud, with a fresh home that has two
 * switch devices. Each test starts a screen through the construct service and follows the
 * activities it starts in turn. It edits the scene, either by adding actions with
 * updateEditSceneAction or by using the linkage picker, then saves from the detail screen. Finally
 * it checks the scenes the cloud returns for the home. Results of screens started for a result are
 * handed back with receiveResult, because the test drives each activity itself.
 */
package com.tuya.smart.scene.construct

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import com.brirador.stubcloud.HomeCloud
import com.brirador.stubcloud.TestHomes
import com.brirador.testing.AppTestCase
import com.tuya.smart.scene.SceneTesting
import com.tuya.smart.scene.business.util.MicroServiceUtil
import android.widget.TimePicker
import com.tuya.samrt.scene.condition.timer.TimerActivity
import com.tuya.smart.scene.action.linkage.ChooseLinkageActivity
import com.tuya.smart.scene.construct.detail.SceneDetailActivity
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.construct.extension.SceneExtensionInfoActivity
import com.tuya.smart.scene.construct.guide.ConstructGuideActivity
import com.tuya.smart.scene.lib.service.SceneService
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.openSceneTab
import com.tuya.smart.scene.waitForText as awaitText
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Making and editing a scene through the construct service of the micro-service registry: the
 * guide (a one-click scene, or an automation with a timer condition), the detail with an action
 * added (a device's, as its panel adds it through the service, or running another scene), saving
 * it; then editing a saved scene and deleting it from its settings.
 */
class SceneConstructTest : AppTestCase() {

    /**
     * Home id from the login; the devices, the load and every cloud read use it.
     */
    private var gid = 0L
    private lateinit var lamp: HomeCloud.Device
    private lateinit var fan: HomeCloud.Device

    @Before
    fun home() {
        // The devices are added before load, so the loaded home already contains both.
        gid = TestHomes.loginWithHome()
        lamp = TestHomes.device(gid, "switch1", "Lamp", null, null)
        fan = TestHomes.device(gid, "switch1", "Fan", null, null)
        TestHomes.load(gid)
    }

    /**
     * Hands the callback of the scene service to SceneTesting.answer and returns the list it
     * yields.
     */
    private fun cloudScenes(): List<NormalScene> =
        SceneTesting.answer { SceneService.baseService().getSceneALlMemberCache(gid, it) }

    @Test
    fun makesAOneClickSceneThroughTheGuide() {
        val host = openSceneTab()
        val construct = MicroServiceUtil.getConstructService()!!
        construct.launchConstructGuideActivity(host)
        val guide = follow(ConstructGuideActivity::class.java)
        awaitText(guide, app.getString(R.string.scene_business_condition_manual))
        TestHomes.clickText(guide, app.getString(R.string.scene_business_condition_manual))

        // The guide starts the detail screen itself, so the test waits for that start before
        // follow looks for it.
        TestHomes.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val detail = follow(SceneDetailActivity::class.java)
        // Adds the lamp action through the service, the way a device panel does, and the detail
        // must then show it by name.
        construct.updateEditSceneAction(detail, SceneTesting.switchOn(lamp, "1"), null)
        awaitText(detail, "Lamp")
        detail.findViewById<View>(R.id.btn_save).performClick()
        TestHomes.waitUntil { detail.isFinishing }

        // single() fails unless saving produced exactly one scene in the home.
        val saved = cloudScenes().single()
        assertEquals(listOf(lamp.devId), saved.actions.map { it.entityId })
        awaitText(host, saved.name)
    }

    @Test
    fun editsASavedSceneAndDeletesIt() {
        // The starting state is a saved one-click scene that acts on the lamp.
        val scene = SceneTesting.manual(gid, "Good morning", lamp)
        val host = openSceneTab()
        awaitText(host, "Good morning")
        val construct = MicroServiceUtil.getConstructService()!!

        construct.launchSceneDetailActivity(host, scene.id)
        val edit = follow(SceneDetailActivity::class.java)
        awaitText(edit, "Lamp")
        // The fan is appended to the existing action, so the saved actions read lamp and then fan,
        // in that order.
        construct.updateEditSceneAction(edit, SceneTesting.switchOn(fan, "1"), null)
        awaitText(edit, "Fan")
        TestHomes.clickText(edit, app.getString(R.string.save))
        TestHomes.waitUntil { edit.isFinishing }
        assertEquals(listOf(lamp.devId, fan.devId), cloudScenes().single().actions.map { it.entityId })

        construct.launchSceneDetailActivity(host, scene.id)
        val detail = follow(SceneDetailActivity::class.java)
        awaitText(detail, "Fan")
        detail.findViewById<View>(R.id.iv_more_setting).performClick()
        // Peeked before follow, so the settings' result can be matched later to the request that
        // started it.
        val settingsIntent = shadowOf(app).peekNextStartedActivity()
        val settings = follow(SceneExtensionInfoActivity::class.java)
        awaitText(settings, "Good morning")
        settings.findViewById<View>(R.id.tv_delete).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestHomes.idle()
        TestHomes.waitUntil { settings.isFinishing }
        // The settings screen has finished, so its intent goes back to the detail as RESULT_OK.
        // The detail must then close, and the scene must be gone from the cloud.
        shadowOf(detail).receiveResult(settingsIntent, Activity.RESULT_OK, settings.intent)
        TestHomes.waitUntil { cloudScenes().isEmpty() }
        TestHomes.waitUntil { detail.isFinishing }
    }

    @Test
    fun makesATimedAutomationThatRunsAnotherScene() {
        val morning = SceneTesting.manual(gid, "Good morning", lamp)
        val host = openSceneTab()
        val construct = MicroServiceUtil.getConstructService()!!
        construct.launchConstructGuideActivity(host)
        val guide = follow(ConstructGuideActivity::class.java)
        awaitText(guide, app.getString(R.string.scene_business_condition_timer))
        TestHomes.clickText(guide, app.getString(R.string.scene_business_condition_timer))

        val timer = follow(TimerActivity::class.java)
        // Sets 07:30 on the timer's picker, and the detail must later show the condition as 07:30.
        timer.findViewById<TimePicker>(com.tuya.smart.scene.condition.R.id.picker_time).apply {
            hour = 7
            minute = 30
        }
        TestHomes.clickText(timer, app.getString(R.string.next))
        TestHomes.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val detail = follow(SceneDetailActivity::class.java)
        awaitText(detail, "07:30")

        // Opens the picker of manual scenes over the detail, so the chosen scene comes back to it
        // as an action.
        ChooseLinkageActivity.launchChooseLinkage(detail, SceneType.SCENE_TYPE_MANUAL)
        val linkage = follow(ChooseLinkageActivity::class.java)
        awaitText(linkage, "Good morning")
        TestHomes.clickText(linkage, "Good morning")
        TestHomes.clickText(linkage, app.getString(R.string.next))
        awaitText(detail, "Good morning")
        detail.findViewById<View>(R.id.btn_save).performClick()

        // The cloud now holds the earlier one-click scene and the new automation, so the
        // automation is the one with a different id.
        TestHomes.waitUntil { cloudScenes().size == 2 }
        val automation = cloudScenes().single { it.id != morning.id }
        // The timer condition is stored with entity type 6 and with its time as the display
        // expression.
        assertEquals(6, automation.conditions.single().entityType)
        assertEquals("07:30", automation.conditions.single().exprDisplay)
        // Only ruleTrigger actions are kept, and the single one left must point at the morning
        // scene's id.
        assertEquals(listOf(morning.id), automation.actions.filter { it.actionExecutor == "ruleTrigger" }.map { it.entityId })
    }
}
