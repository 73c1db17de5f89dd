/*
 * Tests the more-settings screen of a saved scene. Each test opens the scene's detail through the
 * construct service and then its settings, changes one thing, confirms, saves from the detail, and
 * reads the scene back from the stub cloud. The helpers run in that order. openSettings returns
 * the detail, the settings and the intent that started the settings. Screens started for a result
 * are finished and then handed back with returnTo. confirmAndSave waits on the detail's view model
 * before it clicks save. Dialogs and the soft keyboard are driven directly through their views and
 * window.
 */
package com.tuya.smart.scene.construct.extension

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Rect
import android.provider.Settings
import android.view.View
import android.widget.TimePicker
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brirador.stubcloud.HomeCloud
import com.brirador.stubcloud.TestHomes
import com.brirador.testing.AppTestCase
import com.tuya.samrt.scene.condition.timer.TimerOptionActivity
import com.tuya.smart.scene.SceneTesting
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.detail.SceneDetailActivity
import com.tuya.smart.scene.construct.detail.SceneDetailViewModel
import com.tuya.smart.scene.construct.extension.iconstyledialog.SceneCustomDialog
import com.tuya.smart.scene.construct.extension.iconstyledialog.SceneSceneContentViewpagerManager
import com.tuya.smart.scene.lib.service.SceneService
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.openSceneTab
import com.tuya.smart.scene.waitForText as awaitText
import com.tuya.smart.uispecs.component.timepicker.SETimerPicker
import com.tuya.smart.widget.common.cell.TYCommonCell
import com.tuya.smart.widget.common.clearedittext.TYCommonClearEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The more settings of a saved scene (from its detail): the effective period of an automation
 * (days, hours, and a day or night span tied to the home's city), the icon and colour and the name
 * of a one-click scene; each saved with the scene.
 */
class SceneExtensionInfoTest : AppTestCase() {

    /**
     * Home id from the login; the devices, the loaded home and the cloud reads all use it.
     */
    private var gid = 0L
    private lateinit var lamp: HomeCloud.Device
    private lateinit var sensor: HomeCloud.Device

    @Before
    fun home() {
        gid = TestHomes.loginWithHome()
        lamp = TestHomes.device(gid, "switch1", "Lamp", null, null)
        sensor = TestHomes.device(gid, "switch1", "Sensor", null, null)
        // times read in the 24-hour form
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "24")
    }

    /**
     * Finds one scene by id among all the home's scenes and fails unless exactly one matches.
     */
    private fun cloudScene(id: String): NormalScene =
        SceneTesting.answer<List<NormalScene>> { SceneService.baseService().getSceneALlMemberCache(gid, it) }
            .single { it.id == id }

    /** Opens the scene's detail and from it its more settings; answers both. */
    private fun openSettings(scene: NormalScene): Triple<SceneDetailActivity, SceneExtensionInfoActivity, android.content.Intent> {
        val host = openSceneTab()
        awaitText(host, scene.name)
        MicroServiceUtil.getConstructService()!!.launchSceneDetailActivity(host, scene.id)
        val detail = follow(SceneDetailActivity::class.java)
        // Waiting for the lamp action means the detail has loaded the scene before the settings
        // open; the scenes opened here all act on the lamp.
        awaitText(detail, "Lamp")
        detail.findViewById<View>(R.id.iv_more_setting).performClick()
        // The settings are started for a result, so the intent is peeked before follow and kept
        // for handing the result back.
        val intent = shadowOf(app).peekNextStartedActivity()
        val settings = follow(SceneExtensionInfoActivity::class.java)
        awaitText(settings, scene.name)
        return Triple(detail, settings, intent)
    }

    /** Hands the finished screen's result to the screen that started it. */
    private fun <T : Activity> returnTo(caller: Activity, started: android.content.Intent, screen: T) {
        // The screen must be finishing before its result code and intent are read, so that they
        // are final.
        TestHomes.waitUntil { screen.isFinishing }
        val shadow = shadowOf(screen)
        // The result code and intent, which may be null, go to the caller as the answer to the
        // intent that started the screen; pending work then runs.
        shadow.resultIntent.let { shadowOf(caller).receiveResult(started, shadow.resultCode, it) }
        TestHomes.idle()
    }

    /** Confirms the settings and, once the detail holds the change, saves the scene from it. */
    private fun confirmAndSave(detail: SceneDetailActivity, settings: SceneExtensionInfoActivity, changed: (NormalScene) -> Boolean) {
        settings.findViewById<View>(R.id.tv_confirm).performClick()
        TestHomes.waitUntil { settings.isFinishing }
        // The change reaches the detail through the scene LiveData of its view model, taken from
        // the provider the activity owns. Save must wait until changed accepts that scene,
        // otherwise the old scene would be saved.
        val scene = ViewModelProvider(detail)[SceneDetailViewModel::class.java].sceneDetail
        // A null value means the detail holds no scene yet, and that counts as not changed.
        TestHomes.waitUntil { scene.value?.let(changed) == true }
        TestHomes.clickText(detail, app.getString(R.string.save))
        TestHomes.waitUntil { detail.isFinishing }
    }

    private fun cell(activity: Activity, id: Int): TYCommonCell = activity.findViewById(id)

    /** Opens the effective period screen from the settings (every day at first); gives its intent and screen. */
    private fun openPeriod(settings: Activity): Pair<android.content.Intent, EffectivePeriodActivity> {
        // The period cell starts the period screen for a result, so its intent is peeked before
        // follow.
        cell(settings, R.id.cell_effective_period).performClick()
        val periodIntent = shadowOf(app).peekNextStartedActivity()
        val period = follow(EffectivePeriodActivity::class.java)
        awaitText(period, app.getString(R.string.everyday))
        return Pair(periodIntent, period)
    }

    /** Opens the hours dialog of the period screen and sets it from 08:00 to 18:30; gives the dialog. */
    private fun pickHours(period: Activity): AlertDialog {
        cell(period, R.id.ty_cell_custom).performClick()
        val hours = ShadowDialog.getLatestDialog() as AlertDialog
        // The hours picker holds the start TimePicker as child 0 and the end TimePicker as child
        // 1.
        val picker = hours.findViewById<SETimerPicker>(R.id.timePicker)
        (picker.getChildAt(0) as TimePicker).apply { hour = 8; minute = 0 }
        (picker.getChildAt(1) as TimePicker).apply { hour = 18; minute = 30 }
        return hours
    }

    @Test
    fun setsTheDaysAndHoursAnAutomationRunsIn() {
        TestHomes.load(gid)
        // Each period test starts from an automation whose condition is on the sensor and whose
        // action is on the lamp.
        val automation = SceneTesting.automation(gid, "Warm up", sensor, 30, lamp)
        val (detail, settings, settingsIntent) = openSettings(automation)

        val (periodIntent, period) = openPeriod(settings)

        // weekdays only: Sunday and Saturday off
        cell(period, R.id.ty_cell_period_repeat).performClick()
        // Peeked before follow, so the option screen's days go back as the answer to this request.
        val optionIntent = shadowOf(app).peekNextStartedActivity()
        val option = follow(TimerOptionActivity::class.java)
        TestHomes.clickText(option, app.getString(com.tuya.smart.scene.condition.R.string.sunday))
        TestHomes.clickText(option, app.getString(com.tuya.smart.scene.condition.R.string.saturday))
        // Back finishes the option screen; returnTo then hands its result to the period screen,
        // which names the Monday-to-Friday set as weekday.
        option.onBackPressed()
        returnTo(period, optionIntent, option)
        awaitText(period, app.getString(R.string.weekday))

        // from 08:00 to 18:30
        val hours = pickHours(period)
        hours.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestHomes.idle()
        // The caption begins with the range only after the positive button of the dialog has
        // applied it.
        assertTrue(cell(period, R.id.ty_cell_custom).caption.startsWith("08:00-18:30"))

        TestHomes.clickText(period, app.getString(R.string.finish))
        returnTo(settings, periodIntent, period)
        // The settings cell shows the same range once the period screen's result has been handed
        // back.
        TestHomes.waitUntil { cell(settings, R.id.cell_effective_period).infoTextView.text.startsWith("08:00-18:30") }
        // The detail's scene has no preConditions until a period reaches it, so a non-null value
        // means the settings were applied.
        confirmAndSave(detail, settings) { it.preConditions != null }

        val expr = cloudScene(automation.id).preConditions.single().expr
        // One digit per day from Sunday to Saturday, so clearing Sunday and Saturday gives
        // 0111110.
        assertEquals("0111110", expr.loops)
        // A picked range is stored as the custom interval, with start and end in HH:mm form.
        assertEquals("custom", expr.timeInterval)
        assertEquals("08:00", expr.start)
        assertEquals("18:30", expr.end)
    }

    @Test
    fun hoursLeftUnconfirmedAreNotSaved() {
        TestHomes.load(gid)
        val automation = SceneTesting.automation(gid, "Warm up", sensor, 30, lamp)
        val (detail, settings, _) = openSettings(automation)

        val (periodIntent, period) = openPeriod(settings)

        // 08:00 to 18:30 picked, then the dialog cancelled
        val hours = pickHours(period)
        // The negative button discards the 08:00 to 18:30 range picked in the dialog.
        hours.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        TestHomes.idle()

        TestHomes.clickText(period, app.getString(R.string.finish))
        returnTo(settings, periodIntent, period)
        // A period is still set, so preConditions appears, but it carries the default range.
        confirmAndSave(detail, settings) { it.preConditions != null }

        val expr = cloudScene(automation.id).preConditions.single().expr
        // 00:00 to 23:59 covers the whole day, which is the range kept when no hours are
        // confirmed.
        assertEquals("00:00", expr.start)
        assertEquals("23:59", expr.end)
    }

    @Test
    fun aNightSpanNeedsTheCityOfTheHome() {
        // the home stands in Hangzhou: its city is found for the span
        HomeCloud.home(gid).apply { lon = 120.2; lat = 30.3 }
        // The home is loaded after its position is set, so the period screen finds the city from
        // the new position.
        TestHomes.load(gid)
        val automation = SceneTesting.automation(gid, "Night light", sensor, 30, lamp)
        val (detail, settings, _) = openSettings(automation)

        cell(settings, R.id.cell_effective_period).performClick()
        val periodIntent = shadowOf(app).peekNextStartedActivity()
        val period = follow(EffectivePeriodActivity::class.java)
        // Waits for the city name, which the night span is saved with.
        awaitText(period, "杭州")
        cell(period, R.id.ty_cell_night).performClick()
        TestHomes.clickText(period, app.getString(R.string.finish))
        returnTo(settings, periodIntent, period)
        awaitText(settings, app.getString(R.string.scene_night))
        confirmAndSave(detail, settings) { it.preConditions != null }

        val expr = cloudScene(automation.id).preConditions.single().expr
        assertEquals("night", expr.timeInterval)
        assertEquals("杭州", expr.cityName)
        // No days were changed, so every day stays on, giving 1111111.
        assertEquals("1111111", expr.loops)
    }

    /** The soft keyboard comes up over (or leaves) the settings' window. */
    private fun keyboard(activity: Activity, shown: Boolean) {
        val root = activity.window.decorView
        // Reaches the hidden AttachInfo of the decor view by reflection and sets the bottom of its
        // visible insets. The bottom is half the root height while the keyboard is shown and 0
        // otherwise. A global layout is then dispatched so that listeners on the view tree read
        // the new insets.
        val attachInfo = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root)
        val insets = attachInfo.javaClass.getDeclaredField("mVisibleInsets").apply { isAccessible = true }.get(attachInfo) as Rect
        insets.bottom = if (shown) root.height / 2 else 0
        root.viewTreeObserver.dispatchOnGlobalLayout()
        TestHomes.idle()
    }

    @Test
    fun renamesAOneClickSceneAndGivesItAColourAndIcon() {
        TestHomes.load(gid)
        val scene = SceneTesting.manual(gid, "Good morning", lamp)
        val (detail, settings, _) = openSettings(scene)

        // the style dialog: a colour page and an icon page
        cell(settings, R.id.cell_recover_style).performClick()
        // The style cell opens a SceneCustomDialog, which can appear after the click returns, so
        // the test polls for it.
        TestHomes.waitUntil { ShadowDialog.getLatestDialog() is SceneCustomDialog }
        val dialog = ShadowDialog.getLatestDialog() as SceneCustomDialog
        val pages = dialog.mContentManager as SceneSceneContentViewpagerManager
        // Switches the pager to a page and lays the dialog out so that the page's RecyclerView has
        // view holders. It then clicks the item at that adapter position and lays out again so the
        // choice is applied.
        fun pick(page: Int, item: Int) {
            pages.viewpager!!.currentItem = page
            layout(dialog)
            val list = pages.managerHashMap[page]!!.mContentView!!.findViewById<RecyclerView>(R.id.rl_rv)
            list.findViewHolderForAdapterPosition(item)!!.itemView.performClick()
            layout(dialog)
        }
        // A first layout gives the dialog's views a size before any page is picked.
        layout(dialog)
        // Picks item 3 of the colour page and item 2 of the icon page; the saved scene must then
        // carry FFFFA726 and scene_icon_sleep.
        pick(0, 3)
        pick(1, 2)
        // The dialog is closed with back, and the colour and icon picked must still be saved.
        dialog.onBackPressed()
        TestHomes.idle()

        // a blank name is refused
        val name = settings.findViewById<TYCommonClearEditText>(R.id.ty_common_et_name)
        // Each name edit is made while the keyboard is up, and the keyboard is then taken away, as
        // it would be while a user types.
        keyboard(settings, true)
        name.setEditTextStr("")
        keyboard(settings, false)
        settings.findViewById<View>(R.id.tv_confirm).performClick()
        // An empty name shows the alert and keeps the settings open instead of confirming.
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.tv_name_alert).visibility)
        assertFalse(settings.isFinishing)

        keyboard(settings, true)
        name.setEditTextStr("Wake up")
        keyboard(settings, false)
        // A non-blank name hides the alert again once the keyboard has gone away.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.tv_name_alert).visibility)
        // The detail counts as changed only once its scene carries the new name.
        confirmAndSave(detail, settings) { it.name == "Wake up" }

        val saved = cloudScene(scene.id)
        assertEquals("Wake up", saved.name)
        assertEquals("FFFFA726", saved.displayColor)
        assertEquals("scene_icon_sleep", saved.coverIcon)
    }

    /**
     * Measures the dialog's window at exactly 1080 px wide and at most 1920 px high, then lays it
     * out at its measured height. Pending work then runs, so that lists inside the dialog can bind
     * their items.
     */
    private fun layout(dialog: Dialog) {
        val root = dialog.window!!.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        TestHomes.idle()
    }
}
