/*
 * Drives the scene tab and dashboard under Robolectric against a home that, before each test,
 * holds a lamp and a thermometer; scenes are made through SceneTesting and read back from
 * SceneService, so each test can compare the cloud with the screen. card, tap and find locate a
 * scene card, send raw touches, and search nested fragment managers for dialogs and lists, while
 * homeService and cloudScene reach the registered service and a scene's stored detail. The tests
 * cover running and switching scenes, the offline-device choice, the dashboard, sorting, the guide
 * and scenes with removed devices, a remade screen, changes made on another phone, and a geofenced
 * automation whose card keeps its detail shut.
 */
package com.tuya.smart.scene.home

import android.app.AlertDialog
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.brirador.stubcloud.HomeCloud
import com.brirador.stubcloud.TestHomes
import com.brirador.testing.AppTestCase
import com.tuya.smart.scene.SceneHostActivity
import com.tuya.smart.scene.SceneTesting
import com.tuya.smart.scene.openSceneTab
import com.tuya.smart.scene.shows
import com.tuya.smart.scene.waitForText as awaitText
import com.tuya.smart.scene.home.automation.NormalAutomationListFragment
import com.tuya.smart.scene.home.dashboard.SceneDashboardFragment
import com.tuya.smart.scene.home.execute.ExecuteResultFragment
import com.tuya.smart.scene.home.manual.NormalManualListFragment
import com.tuya.smart.scene.home.invalid.SceneInvalidDialogActivity
import com.tuya.smart.scene.home.widget.guidewindow.GuideLayerDialog
import org.robolectric.shadows.ShadowDialog
import com.tuya.smart.scene.home.offline.SceneOfflineDeviceListDialogFragment
import com.tuya.smart.scene.home.sort.SceneSortActivity
import com.tuya.smart.scene.home.sort.SceneSortViewModel
import com.tuya.smart.scene.lib.service.SceneService
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.service.SceneHomeService
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.uibizcomponents.sceneAutoCard.TYSceneAutoCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The scene tab of the smart-home shell: the fragment the scene home service (found in the
 * micro-service registry) provides, with the home's automations and one-click scenes; running a
 * one-click scene with its execute result, switching an automation off and on, the offline-device
 * choice, the sort screen, the guide shown on the first visit and the scenes whose devices are gone;
 * and the dashboard (the home page's row of pinned one-click scenes) running one.
 */
class SceneHomeTest : AppTestCase() {

    /**
     * Set for each test by home(): the logged-in home's id and its two devices.
     */
    private var gid = 0L
    private lateinit var lamp: HomeCloud.Device
    private lateinit var sensor: HomeCloud.Device

    @Before
    fun home() {
        gid = TestHomes.loginWithHome()
        lamp = TestHomes.device(gid, "switch1", "Lamp", null, null)
        sensor = TestHomes.device(gid, "sensor1", "Thermometer", null, null)
        TestHomes.load(gid)
    }

    /**
     * Climbs from the title text to the first ancestor that is a TYSceneAutoCardView or is
     * clickable; an automation card stops the climb even when it is not clickable, which the
     * geofence test relies on when it taps that card. Throws AssertionError when no text matches.
     */
    private fun card(host: SceneHostActivity, title: String): View {
        TestHomes.layout(host)
        val text = TestHomes.findText(host.window.decorView, title) ?: throw AssertionError("no card $title")
        var view: View = text
        while (view !is TYSceneAutoCardView && !view.isClickable) view = view.parent as View
        return view
    }

    /** A finger's tap on the view (unlike performClick, a view that is not clickable ignores it). */
    private fun tap(view: View) {
        // Down and up share one down time, 50 ms apart at (1, 1) inside the view, a short press;
        // idle then lets the resulting click run.
        val at = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        TestHomes.idle()
    }

    /**
     * Depth-first over the manager's fragments and their child managers, returning the first
     * instance of type or null; this finds dialog fragments opened from inside the tab's nested
     * fragments.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /** The scene home service the shell asks for the tab (and tells when the tab is entered). */
    private fun homeService(): SceneHomeService = MicroContext.getServiceManager()
        .findServiceByInterface(SceneHomeService::class.java.name)

    /**
     * Reads a scene's stored detail through SceneTesting.answer, so assertions check the cloud's
     * state rather than the card's.
     */
    private fun cloudScene(id: String): NormalScene =
        SceneTesting.answer { SceneService.baseService().getSceneDetail(gid, id, it) }

    @Test
    fun listsRunsAndSwitchesTheHomesScenes() {
        // A second switch device, set offline, is the automation's action, so switching the
        // automation back on leads to the offline-device choice.
        val heater = TestHomes.device(gid, "switch1", "Heater", null, null)
        SceneTesting.manual(gid, "Good morning", lamp)
        val hot = SceneTesting.automation(gid, "Too hot", sensor, 300, heater)
        HomeCloud.setOnline(heater.devId, false)
        TestHomes.load(gid)
        val host = openSceneTab()
        awaitText(host, "Good morning")
        awaitText(host, "Too hot")

        // Clicking the one-click card runs the scene: the lamp's dp 1 becomes true and the
        // ExecuteResultFragment dialog names both the scene and the lamp.
        card(host, "Good morning").performClick()
        TestHomes.waitUntil { find(host.supportFragmentManager, ExecuteResultFragment::class.java)?.dialog?.isShowing == true }
        TestHomes.waitUntil { HomeCloud.device(lamp.devId).dps["1"] == true }
        val result = find(host.supportFragmentManager, ExecuteResultFragment::class.java)!!
        TestHomes.waitUntil { TestHomes.findText(result.dialog!!.window!!.decorView, "Good morning") != null }
        TestHomes.waitUntil { TestHomes.findText(result.dialog!!.window!!.decorView, "Lamp") != null }

        val automation = card(host, "Too hot") as TYSceneAutoCardView
        // Switching off is checked in the cloud (isEnabled false) and on the card (switchState
        // false).
        automation.mTvSwitchIcon.performClick()
        TestHomes.waitUntil { !cloudScene(hot.id).isEnabled }
        TestHomes.waitUntil { !(card(host, "Too hot") as TYSceneAutoCardView).switchState }

        // switching it on again while its device is offline: the choice to see the offline devices
        (card(host, "Too hot") as TYSceneAutoCardView).mTvSwitchIcon.performClick()
        TestHomes.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The dialog's first item opens the offline-device list, which names Heater; the
        // automation is still disabled afterwards.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(0)
        TestHomes.waitUntil { find(host.supportFragmentManager, SceneOfflineDeviceListDialogFragment::class.java) != null }
        val offline = find(host.supportFragmentManager, SceneOfflineDeviceListDialogFragment::class.java) as DialogFragment
        TestHomes.waitUntil { TestHomes.findText(offline.dialog!!.window!!.decorView, "Heater") != null }
        assertFalse(cloudScene(hot.id).isEnabled)
    }

    @Test
    fun runsAPinnedSceneFromTheDashboard() {
        val morning = SceneTesting.manual(gid, "Good morning", lamp)
        // Pinning is saved with modifyScene, while Good night stays unpinned; waiting on the scene
        // tab for Good night makes sure both scenes are loaded.
        morning.isStickyOnTop = true
        SceneTesting.answer<NormalScene> { SceneService.baseService().modifyScene(morning.id, morning, it) }
        SceneTesting.manual(gid, "Good night", lamp)
        awaitText(openSceneTab(), "Good night")

        // A separate host shows the dashboard fragment that the scene home service provides.
        val home = Robolectric.buildActivity(SceneHostActivity::class.java).setup().get()
        val dashboard = homeService().providerSceneDashboardFragment() as SceneDashboardFragment
        home.show(dashboard)
        // the row starts with the home's recommendation, as wide as the screen; the pinned scenes follow
        TestHomes.waitUntil { dashboard.binding.root.adapter?.itemCount == 2 }
        // Position 1 is the pinned scene, after the recommendation, so it is scrolled into view
        // before its text is looked for; the unpinned Good night must not appear.
        dashboard.binding.root.scrollToPosition(1)
        awaitText(home, "Good morning")
        assertFalse(shows(home, "Good night"))
        (TestHomes.findText(home.window.decorView, "Good morning")!!.parent as View).performClick()
        TestHomes.waitUntil { HomeCloud.device(lamp.devId).dps["1"] == true }
        TestHomes.waitUntil { find(home.supportFragmentManager, ExecuteResultFragment::class.java)?.dialog?.isShowing == true }
    }

    @Test
    fun sortsTheOneClickScenes() {
        val first = SceneTesting.manual(gid, "First", lamp)
        val second = SceneTesting.manual(gid, "Second", lamp)
        val host = openSceneTab()
        awaitText(host, "First")
        awaitText(host, "Second")

        // The sort screen's order lives in its view model: reversing the list and pressing done
        // must save Second before First, the order getSimpleSceneAll then returns.
        SceneSortActivity.launchSceneSort(host, com.tuya.smart.scene.model.constant.SceneType.SCENE_TYPE_MANUAL)
        val sort = follow(SceneSortActivity::class.java)
        awaitText(sort, "First")
        awaitText(sort, "Second")
        val viewModel = ViewModelProvider(sort)[SceneSortViewModel::class.java]
        viewModel.updateNormalList(viewModel.normalList.value.reversed())
        TestHomes.clickText(sort, host.getString(com.tuya.smart.scene.home.R.string.done))
        TestHomes.waitUntil { sort.isFinishing }

        val order = SceneTesting.answer<List<NormalScene>> { SceneService.baseService().getSimpleSceneAll(gid, it) }
        assertEquals(listOf(second.id, first.id), order.map { it.id })
        assertTrue(shows(host, "First"))
    }


    @Test
    fun showsTheGuideAndTheScenesLeftWithoutDevices() {
        // A third device used only by Cool down is removed from the home, leaving that scene
        // without its device.
        val fan = TestHomes.device(gid, "switch1", "Fan", null, null)
        SceneTesting.manual(gid, "Good morning", lamp)
        SceneTesting.manual(gid, "Cool down", fan)
        HomeCloud.removeDevice(fan.devId)
        val host = openSceneTab()
        awaitText(host, "Good morning")
        // The guide is waited for only after the tab is entered through the service.
        homeService().onTabEnter()

        TestHomes.waitUntil { ShadowDialog.getShownDialogs().any { it is GuideLayerDialog && it.isShowing } }
        val guide = ShadowDialog.getShownDialogs().first { it is GuideLayerDialog }
        // The guide must show its one-click text before it is dismissed, so the invalid-scene
        // count underneath can be clicked.
        TestHomes.waitUntil { TestHomes.findText(guide.window!!.decorView, "一键执行：点一下，让多个设备一起工作") != null }
        guide.dismiss()

        // The invalid-scene count text for one scene; clicking it opens a dialog activity that
        // lists Cool down.
        val invalid = host.getString(R.string.scene_invalid_count, 1)
        awaitText(host, invalid)
        TestHomes.clickText(host, invalid)
        val dialog = follow(SceneInvalidDialogActivity::class.java)
        awaitText(dialog, "Cool down")
    }

    /**
     * Counts instances of type in the manager and in every nested child manager, adding the levels
     * together.
     */
    private fun count(fm: FragmentManager, type: Class<out Fragment>): Int =
        fm.fragments.sumOf { (if (type.isInstance(it)) 1 else 0) + count(it.childFragmentManager, type) }

    @Test
    fun keepsOneListOfEachKindWhenTheScreenIsMadeAgain() {
        SceneTesting.manual(gid, "Good morning", lamp)
        val service = homeService()
        // The service is destroyed first, then asked for the home fragment anew, which is shown in
        // a fresh host.
        service.onDestroy()
        val screen = Robolectric.buildActivity(SceneHostActivity::class.java).setup()
        screen.get().show(service.providerSceneHomeFragment())
        awaitText(screen.get(), "Good morning")

        // a turn of the phone makes the screen again, its fragments restored
        screen.recreate()
        awaitText(screen.get(), "Good morning")
        // After the screen is remade the restored fragments must not be joined by fresh copies:
        // exactly one manual list and one automation list remain.
        assertEquals(1, count(screen.get().supportFragmentManager, NormalManualListFragment::class.java))
        assertEquals(1, count(screen.get().supportFragmentManager, NormalAutomationListFragment::class.java))
    }

    @Test
    fun followsTwoAutomationsSwitchedOffTogetherOnAnotherPhone() {
        val hot = SceneTesting.automation(gid, "Too hot", sensor, 300, lamp)
        val warm = SceneTesting.automation(gid, "Too warm", sensor, 250, lamp)
        val host = openSceneTab()
        awaitText(host, "Too hot")
        awaitText(host, "Too warm")

        // another phone of the home switches both off at once
        SceneService.baseService().disableAutomation(hot.id, null)
        SceneService.baseService().disableAutomation(warm.id, null)
        TestHomes.waitUntil {
            listOf("Too hot", "Too warm").none { (card(host, it) as TYSceneAutoCardView).switchState }
        }
    }

    @Test
    fun followsAnAutomationSwitchedOnAnotherPhoneAfterTheTabIsOpenedAgain() {
        val hot = SceneTesting.automation(gid, "Too hot", sensor, 300, lamp)
        val service = homeService()
        // A first host shows the home fragment and is then taken through pause, stop and destroy,
        // so the tab opened next is the second one served by the same service.
        service.onDestroy()
        val first = Robolectric.buildActivity(SceneHostActivity::class.java).setup()
        first.get().show(service.providerSceneHomeFragment())
        awaitText(first.get(), "Too hot")
        first.pause().stop().destroy()

        val host = openSceneTab()
        awaitText(host, "Too hot")
        SceneService.baseService().disableAutomation(hot.id, null)
        TestHomes.waitUntil { !(card(host, "Too hot") as TYSceneAutoCardView).switchState }
    }

    @Test
    fun keepsAnAutomationWithAGeofenceShutOnAHomeAccount() {
        // A map app to watch the geofence with, so that only the card itself keeps the detail shut.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = MapUtil.GOOGLE_MAP_PACKAGE })
        val away = SceneTesting.automation(gid, "Leaving the office", sensor, 300, lamp)
        // The condition set on the automation, an exit from the place named Office, is saved with
        // modifyScene.
        away.conditions = listOf(SceneCondition().apply {
            entityType = 10
            entityName = "Office"
            expr = listOf<Any>(listOf("\$action", "==", "exit"))
        })
        SceneTesting.answer<NormalScene> { SceneService.baseService().modifyScene(away.id, away, it) }
        val hot = SceneTesting.automation(gid, "Too hot", sensor, 300, lamp)
        val host = openSceneTab()
        awaitText(host, "Leaving the office")
        awaitText(host, "Too hot")

        // Three taps: the geofenced card, its switch, and the plain Too hot card; afterwards the
        // geofenced automation must still be enabled in the cloud.
        tap(card(host, "Leaving the office"))
        tap((card(host, "Leaving the office") as TYSceneAutoCardView).mTvSwitchIcon)
        tap(card(host, "Too hot"))
        // only the automation without a geofence opens its detail
        val opened = mutableListOf<String?>()
        // Started activities are taken one by one and their extra_scene_id collected until Too
        // hot's id appears; the list must then hold that id alone.
        TestHomes.waitUntil { nextStarted()?.let { opened.add(it.getStringExtra("extra_scene_id")) }; hot.id in opened }
        assertEquals(listOf(hot.id), opened)
        assertTrue(cloudScene(away.id).isEnabled)
    }
}
