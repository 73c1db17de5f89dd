/*
 * Walks the scene builder's condition screens under Robolectric and checks the condition that the
 * construct service stores for the scene being edited. Before each test, a HomeCloud home with a
 * lock, a sensor and a lamp is logged in and loaded. chooseKind and chooseDevice open the scene
 * tab, start the guide through the construct service and click through to the screen under test;
 * follow then picks up each activity that was started. Results between activities are handed back
 * by hand with receiveResult. Each test waits until editedConditions holds one entry and then
 * checks its entity, name and expression.
 */
package com.tuya.samrt.scene.condition

import com.brirador.stubcloud.HomeCloud
import com.brirador.stubcloud.TestHomes
import com.brirador.testing.AppTestCase
import com.tuya.samrt.scene.condition.member.LockMemberActivity
import com.tuya.samrt.scene.condition.position.ChooseCityActivity
import com.tuya.samrt.scene.condition.weather.WeatherListActivity
import com.tuya.samrt.scene.condition.weather.detail.WeatherDetailActivity
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.guide.ConstructGuideActivity
import com.tuya.smart.scene.device.choose.DeviceChooseActivity
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListActivity
import com.tuya.smart.scene.device.datapoint.detail.DeviceCalTypeActivity
import com.tuya.smart.scene.device.datapoint.detail.DeviceConditionDetailActivity
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.openSceneTab
import com.tuya.smart.uispecs.component.NumberPicker
import com.tuya.smart.scene.waitForText as awaitText
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tuya.samrt.scene.condition.geofencing.GeofencingModeActivity
import com.tuya.smart.scene.business.util.MapUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Conditions of the scene being built, from the scene guide's condition kinds: the weather in a
 * city chosen from the city list, a data point of a device chosen from the device list (a value
 * above a limit, or an on/off option, saved as soon as it is chosen), and a member of a lock
 * chosen from the device list coming home; leaving a place drawn on the map (through the
 * condition service of the micro-service registry). (The timer condition is made in the
 * construct test.)
 */
class SceneConditionTest : AppTestCase() {

    private var gid = 0L
    private lateinit var lock: HomeCloud.Device
    private lateinit var sensor: HomeCloud.Device
    private lateinit var lamp: HomeCloud.Device

    @Before
    fun home() {
        gid = TestHomes.loginWithHome()
        lock = TestHomes.device(gid, "lock1", "Front door", null, null)
        sensor = TestHomes.device(gid, "sensor1", "Sensor", null, null)
        lamp = TestHomes.device(gid, "switch1", "Lamp", null, null)
        // Loads the home after its devices are added, so the device lists show all three.
        TestHomes.load(gid)
    }

    /**
     * Reads the conditions of the scene being edited from the construct service. If there is no
     * edited scene the list is empty, and a missing construct service throws at the !!.
     */
    private fun editedConditions(): List<SceneCondition> =
        MicroServiceUtil.getConstructService()!!.getEditScene(app)?.conditions.orEmpty()

    private fun waitForStart() = TestHomes.waitUntil { shadowOf(app).peekNextStartedActivity() != null }

    /** Opens the scene guide and chooses the condition kind. */
    private fun chooseKind(kind: Int) {
        val host = openSceneTab()
        MicroServiceUtil.getConstructService()!!.launchConstructGuideActivity(host)
        val guide = follow(ConstructGuideActivity::class.java)
        awaitText(guide, app.getString(kind))
        TestHomes.clickText(guide, app.getString(kind))
    }

    /** Opens the scene guide and chooses the device of the condition kind from the device list. */
    private fun chooseDevice(kind: Int, device: String) {
        chooseKind(kind)
        // Choosing a device kind in the guide opens the device list, where the device is found by
        // its name.
        val devices = follow(DeviceChooseActivity::class.java)
        awaitText(devices, device)
        TestHomes.clickText(devices, device)
    }

    @Test
    fun weatherInAChosenCity() {
        chooseKind(R.string.scene_business_condition_weather)
        val list = follow(WeatherListActivity::class.java)
        awaitText(list, "天气")
        TestHomes.clickText(list, "天气")

        val detail = follow(WeatherDetailActivity::class.java)
        detail.binding.cellLocateCity.performClick()
        // The city chooser's intent is peeked, not taken, before follow, so the same request
        // intent can be passed back to receiveResult.
        val cityIntent = shadowOf(app).peekNextStartedActivity()
        val cities = follow(ChooseCityActivity::class.java)
        awaitText(cities, "S 上海")
        TestHomes.clickText(cities, "S 上海")
        // Waits until the chooser finishes, because its result code and intent are only set once
        // it does.
        TestHomes.waitUntil { cities.isFinishing }
        // Hands the chooser's result to the detail screen by hand, which is how the test carries
        // the result back.
        shadowOf(detail).receiveResult(cityIntent, shadowOf(cities).resultCode, shadowOf(cities).resultIntent)
        awaitText(detail, "上海")

        awaitText(detail, "晴天")
        TestHomes.clickText(detail, "晴天")
        TestHomes.clickText(detail, app.getString(R.string.next))
        TestHomes.waitUntil { editedConditions().isNotEmpty() }

        val weather = editedConditions().single()
        assertEquals(3, weather.entityType)
        assertEquals("2", weather.entityId)
        assertEquals("上海", weather.entityName)
        // The expression is a list of [variable, operator, value] triples. \$ keeps Kotlin from
        // treating $condition as a template.
        assertEquals(listOf(listOf("\$condition", "==", "sunny")), weather.expr)
    }

    @Test
    fun sensorAboveAValue() {
        chooseDevice(R.string.scene_business_condition_device, "Sensor")
        val points = follow(ConditionDatapointListActivity::class.java)
        awaitText(points, "温度")
        TestHomes.clickText(points, "温度")

        val detail = follow(DeviceConditionDetailActivity::class.java)
        awaitText(detail, app.getString(R.string.scene_business_greater))
        TestHomes.clickText(detail, app.getString(R.string.scene_business_greater))
        // The start value is not changed, so what is saved is the comparison from the greater
        // button with the point's start value.
        TestHomes.clickText(detail, app.getString(R.string.next))
        TestHomes.waitUntil { editedConditions().isNotEmpty() }

        val above = editedConditions().single()
        assertEquals(1, above.entityType)
        assertEquals(sensor.devId, above.entityId)
        // The value starts at the data point's minimum (-20.0 °C at scale 1).
        assertEquals(listOf(listOf("\$dp1", ">", -200)), above.expr)
    }

    @Test
    fun lampSwitchedOn() {
        chooseDevice(R.string.scene_business_condition_device, "Lamp")
        val points = follow(ConditionDatapointListActivity::class.java)
        awaitText(points, "开关")
        TestHomes.clickText(points, "开关")

        val detail = follow(DeviceConditionDetailActivity::class.java)
        awaitText(detail, "开")
        TestHomes.clickText(detail, "开")
        // The option is saved as soon as it is chosen, with no next click, and the detail screen
        // closes itself, as the assertion below shows.
        TestHomes.waitUntil { editedConditions().isNotEmpty() }

        val on = editedConditions().single()
        assertEquals(1, on.entityType)
        assertEquals(lamp.devId, on.entityId)
        assertEquals(listOf(listOf("\$dp1", "==", true)), on.expr)
        assertEquals(true, detail.isFinishing)
    }

    @Test
    fun aDurationStopsAtItsLimit() {
        val host = openSceneTab()
        // a limit of 1 h 30 min, 1 h 0 min set before
        DeviceCalTypeActivity.launchDeviceCalTypeActivity(host, "pir", 5400, 3600)
        val duration = follow(DeviceCalTypeActivity::class.java)
        // the last minute the picker offers
        val minutes = duration.findViewById<NumberPicker>(com.tuya.smart.scene.device.R.id.np_minute)
        // Whatever the picker's top minute is, the saved window must stay at 5400 seconds, the
        // limit, and not go above it.
        minutes.value = minutes.maxValue
        TestHomes.clickText(duration, app.getString(R.string.next))

        // The default of 0 means a result without this extra fails the check.
        assertEquals(5400L, shadowOf(duration).resultIntent.getLongExtra(DeviceCalTypeActivity.RESULT_TIME_WINDOW, 0))
    }

    @Test
    fun lockMemberComingHome() {
        chooseDevice(R.string.scene_business_condition_lock, "Front door")
        val members = follow(LockMemberActivity::class.java)
        val rows = members.findViewById<RecyclerView>(com.tuya.smart.scene.condition.R.id.rv_family_member)
        // The member list loads after the screen opens, so the test waits for items before it
        // looks for rows.
        TestHomes.waitUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        // The rows only exist as child views after a layout, and getChildAt(0) needs one.
        TestHomes.layout(members)
        rows.getChildAt(0).findViewById<View>(com.tuya.smart.scene.condition.R.id.cell_family_member).performClick()
        TestHomes.idle()
        TestHomes.clickText(members, app.getString(R.string.next))
        TestHomes.waitUntil { editedConditions().isNotEmpty() }

        val member = editedConditions().single()
        assertEquals(11, member.entityType)
        assertEquals(lock.devId, member.entityId)
        // The display text is the go-home string, a colon, and the lock's name as given in the
        // setup.
        assertEquals(app.getString(R.string.scene_family_member_go_home) + ":Front door", member.exprDisplay)
        assertEquals(HomeCloud.currentUser().nickName, member.entityName)
        // One member was chosen, so the members text equals that member's name, the current user's
        // nickname.
        assertEquals(member.entityName, member.extraInfo.members)
    }

    @Test
    fun leavingAPlaceDrawnOnTheMap() {
        // A map app to draw the geofence on, and the location permission granted.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = MapUtil.GOOGLE_MAP_PACKAGE })
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val host = openSceneTab()
        MicroServiceUtil.getConditionService()!!.launchGeofencingModeActivity(host, null)
        val modes = follow(GeofencingModeActivity::class.java)
        awaitText(modes, app.getString(R.string.ty_geofence_leave))
        TestHomes.clickText(modes, app.getString(R.string.ty_geofence_leave))

        // The map app answers the place drawn.
        val map = shadowOf(modes).nextStartedActivityForResult
        // The result goes to the intent that was started, with the place's latitude, longitude,
        // radius 200 and address "Office" as extras.
        shadowOf(modes).receiveResult(map.intent, Activity.RESULT_OK, Intent()
            .putExtra("lat", 31.23).putExtra("lng", 121.47).putExtra("radius", 200).putExtra("address", "Office"))
        TestHomes.waitUntil { editedConditions().isNotEmpty() }

        val geofence = editedConditions().single()
        assertEquals(10, geofence.entityType)
        assertEquals("Office", geofence.entityName)
        // The radius extra of 200 is kept in the condition's extra info, and the address becomes
        // the entity name.
        assertEquals(200, geofence.extraInfo.radius)
        // Leaving is stored as the action variable compared with "exit".
        assertEquals(listOf(listOf("\$action", "==", "exit")), geofence.expr)
    }
}
