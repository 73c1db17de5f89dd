/*
 * Checks each action kind the scene construct flow can add. Every test starts from the scene tab
 * that openSceneTab hosts and reads the result from the scene the construct service is editing.
 * launchCreateAction takes an action executor name and opens the first screen for it. The test
 * clicks through to next and polls editedActions until an action appears, then single() asserts
 * there is exactly one. The last test opens an existing group toggle action with launchEditAction
 * and checks that it is stored as a group data-point action with a boolean value.
 */
package com.tuya.smart.scene.action

import com.brirador.stubcloud.HomeCloud
import com.brirador.stubcloud.TestHomes
import com.brirador.testing.AppTestCase
import com.tuya.smart.scene.SceneTesting
import com.tuya.smart.scene.action.linkage.ChooseLinkageActivity
import com.tuya.smart.scene.action.linkage.LinkageTypeListActivity
import com.tuya.smart.scene.action.push.MessagePushActivity
import android.app.AlertDialog
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.device.choose.DeviceChooseActivity
import com.tuya.smart.scene.device.datapoint.ActionDatapointListActivity
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.openSceneTab
import com.tuya.smart.scene.waitForText as awaitText
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Actions of the scene being built, each opened as the guide and detail open them (by action
 * kind): a message to the app's message centre, switching on another automation, and a data point
 * of a device chosen from the device list. (Running another scene is made in the construct test,
 * delays in DelayActivityTest.)
 */
class SceneActionTest : AppTestCase() {

    /**
     * Made fresh before each test: a switch to act on and a sensor for the automation's condition.
     */
    private var gid = 0L
    private lateinit var lamp: HomeCloud.Device
    private lateinit var sensor: HomeCloud.Device

    @Before
    fun home() {
        gid = TestHomes.loginWithHome()
        lamp = TestHomes.device(gid, "switch1", "Lamp", null, null)
        sensor = TestHomes.device(gid, "sensor1", "Sensor", null, null)
        TestHomes.load(gid)
    }

    /**
     * The edited scene is read from the construct service; when there is no scene, or it has no
     * actions, this gives an empty list, which the polls rely on.
     */
    private fun editedActions(): List<SceneAction> =
        MicroServiceUtil.getConstructService()!!.getEditScene(app)?.actions.orEmpty()

    @Test
    fun messageToTheMessageCentre() {
        // The hosted scene tab is passed to launchCreateAction as the screen the action screens
        // start from.
        val host = openSceneTab()
        SceneUtil.launchCreateAction("appPushTrigger", host, null)
        val push = follow(MessagePushActivity::class.java)
        awaitText(push, app.getString(R.string.scene_business_push_message))
        TestHomes.clickText(push, app.getString(R.string.scene_business_push_message))
        TestHomes.clickText(push, app.getString(R.string.next))
        TestHomes.waitUntil { editedActions().isNotEmpty() }

        // single() fails unless the flow added exactly one action, named by its executor and the
        // chosen message text.
        val message = editedActions().single()
        assertEquals("appPushTrigger", message.actionExecutor)
        assertEquals(app.getString(R.string.scene_business_push_message), message.entityName)
    }

    @Test
    fun switchesOnAnotherAutomation() {
        // Saved through the scene SDK before the tab opens, so the linkage list can offer it by
        // name.
        val hot = SceneTesting.automation(gid, "Too hot", sensor, 300, lamp)
        val host = openSceneTab()
        SceneUtil.launchCreateAction("ruleTrigger", host, null)
        val types = follow(LinkageTypeListActivity::class.java)
        awaitText(types, app.getString(R.string.ty_touch_smart))
        TestHomes.clickText(types, app.getString(R.string.ty_touch_smart))

        val linkage = follow(ChooseLinkageActivity::class.java)
        awaitText(linkage, "Too hot")
        TestHomes.clickText(linkage, "Too hot")
        // The sheet shown after picking the automation offers choices. The test takes item index
        // 1, which the assertions below tie to ruleEnable.
        ShadowAlertDialog.getLatestAlertDialog().let { sheet ->
            shadowOf(sheet).clickOnItem(1)
        }
        TestHomes.idle()
        TestHomes.clickText(linkage, app.getString(R.string.next))
        TestHomes.waitUntil { editedActions().isNotEmpty() }

        val enable = editedActions().single()
        assertEquals("ruleEnable", enable.actionExecutor)
        // The action points at the automation by its scene id.
        assertEquals(hot.id, enable.entityId)
    }

    @Test
    fun switchesADeviceOn() {
        val host = openSceneTab()
        SceneUtil.launchCreateAction("dpIssue", host, null)
        val devices = follow(DeviceChooseActivity::class.java)
        awaitText(devices, "Lamp")
        TestHomes.clickText(devices, "Lamp")

        val points = follow(ActionDatapointListActivity::class.java)
        // The data point and its value are matched by the labels the screens show.
        awaitText(points, "开关")
        TestHomes.clickText(points, "开关")
        val values = ShadowAlertDialog.getLatestAlertDialog()
        TestHomes.findText(values.window!!.decorView, "开")!!.performClick()
        // The value is chosen and then confirmed in the dialog; next on the list screen then hands
        // the action to the edited scene.
        values.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestHomes.idle()
        TestHomes.clickText(points, app.getString(R.string.next))
        TestHomes.waitUntil { editedActions().isNotEmpty() }

        val on = editedActions().single()
        assertEquals("dpIssue", on.actionExecutor)
        assertEquals(lamp.devId, on.entityId)
        // executorProperty maps data point id 1 to the boolean true.
        assertEquals(true, on.executorProperty["1"])
    }

    @Test
    fun editsAGroupsToggleActionAsTheGroups() {
        // Loaded again so the home includes the new group before the screens read it.
        val lights = HomeCloud.addGroup(gid, "Lights", "switch1", listOf(lamp.devId))
        TestHomes.load(gid)
        val host = openSceneTab()
        // An existing action whose entityId is the group id as a string and whose executor is
        // toggle.
        SceneUtil.launchEditAction(SceneAction().apply {
            entityId = lights.id.toString()
            entityName = lights.name
            actionExecutor = "toggle"
            executorProperty = mutableMapOf<String, Any>("1" to "toggle")
        }, host, -1)

        val points = follow(ActionDatapointListActivity::class.java)
        // Editing opens straight into the value dialog, so the test waits for that dialog instead
        // of tapping a row.
        TestHomes.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val values = ShadowAlertDialog.getLatestAlertDialog()
        TestHomes.findText(values.window!!.decorView, "开")!!.performClick()
        values.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestHomes.idle()
        // Confirming a value finishes the screen and stores the action with no next tap.
        TestHomes.waitUntil { points.isFinishing && editedActions().isNotEmpty() }

        val on = editedActions().single()
        // Although the action came in as toggle, it is stored as a group data-point action holding
        // true.
        assertEquals("deviceGroupDpIssue", on.actionExecutor)
        assertEquals(lights.id.toString(), on.entityId)
        assertEquals(true, on.executorProperty["1"])
    }
}
