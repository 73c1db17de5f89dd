package com.tuya.smart.scene

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brirador.stubcloud.HomeCloud
import com.brirador.stubcloud.TestHomes
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.lib.service.SceneService
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import java.util.concurrent.atomic.AtomicReference

/**
 * Test set-up for the scene bundle: scenes put into the home through the scene SDK (as another
 * phone of the home would), suspending bundle code run off the main thread while the main looper
 * delivers the SDK's answers, and a plain screen of the app holding the bundle's fragments.
 */
object SceneTesting {

    /** A one-click scene turning the device's first data point on. */
    fun manual(gid: Long, name: String, device: HomeCloud.Device, dpId: String = "1"): NormalScene =
        save(gid, NormalScene().apply {
            this.name = name
            // A hex colour without the leading #.
            displayColor = "42A5F5"
            actions = listOf(switchOn(device, dpId))
        })

    /** An automation: when the sensor's data point is above the value, switch the device on. */
    fun automation(gid: Long, name: String, sensor: HomeCloud.Device, above: Int, device: HomeCloud.Device,
                   dpId: String = "1"): NormalScene =
        save(gid, NormalScene().apply {
            this.name = name
            displayColor = "FF7043"
            isEnabled = true
            matchType = 1
            conditions = listOf(SceneCondition().apply {
                entityType = 1
                entityId = sensor.devId
                entityName = sensor.name
                entitySubIds = "1"
                // Each expression entry is a list [field, operator, value]. The $ is escaped so
                // Kotlin keeps "$dp1" as text. Data point 1 matches entitySubIds.
                expr = listOf<Any>(listOf("\$dp1", ">", above))
            })
            actions = listOf(switchOn(device, dpId))
        })

    fun switchOn(device: HomeCloud.Device, dpId: String): SceneAction = SceneAction().apply {
        entityId = device.devId
        entityName = device.name
        actionExecutor = "dpIssue"
        // Maps the data point id to the value sent, e.g. {"1": true}.
        executorProperty = mutableMapOf<String, Any>(dpId to true)
    }

    private fun save(gid: Long, scene: NormalScene): NormalScene =
        answer { SceneService.baseService().saveScene(gid, scene, it) }

    /** What a scene SDK call hands its callback, once the main looper has delivered it; an error fails the test. */
    fun <T> answer(call: (IResultCallback<T>) -> Unit): T {
        // Null stands for "no answer yet", so only calls that succeed with a non-null result end
        // the wait.
        val answer = AtomicReference<T>()
        call(object : IResultCallback<T> {
            override fun onSuccess(result: T) = answer.set(result)
            // Thrown from the callback, so the failure arises where the main looper delivers the
            // error.
            override fun onError(errorCode: String?, errorMessage: String?) = throw AssertionError("$errorCode $errorMessage")
        })
        TestHomes.waitUntil { answer.get() != null }
        return answer.get()
    }

    /** Runs suspending code on a background thread while the main looper runs; answers its result. */
    @OptIn(DelicateCoroutinesApi::class)
    fun <T> await(block: suspend () -> T): T {
        // The block runs on the IO pool because waitUntil keeps the main thread busy running the
        // looper. runBlocking then only unwraps a finished result or rethrows its exception.
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        TestHomes.waitUntil { result.isCompleted }
        return runBlocking { result.await() }
    }
}

/**
 * A screen of the app that holds one of the scene bundle's fragments (as the smart-home shell's
 * scene tab does); it gives its fragments the app's activity component.
 */
class SceneHostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    /**
     * One manager per screen, made on first use, when Hilt injects the fragments.
     */
    private val components by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = components

    override fun generatedComponent(): Any = components.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate builds the AppCompat window.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        // The container's id is the one show() adds fragments into.
        setContentView(FrameLayout(this).apply { id = android.R.id.custom })
    }

    fun show(fragment: Fragment) {
        // commitNow makes the fragment's views exist by the time show() returns.
        supportFragmentManager.beginTransaction().add(android.R.id.custom, fragment).commitNow()
    }
}

/** Taps the link (clickable span) in the shown text view holding the text. */
fun clickLink(root: android.view.View, text: String) {
    val view = com.brirador.stubcloud.TestHomes.findText(root, text)
        ?: throw AssertionError("no \"$text\" in ${com.brirador.testing.AppTestCase.texts(root)}")
    val spanned = view.text as android.text.Spanned
    // first() throws if the text has no clickable span.
    spanned.getSpans(0, spanned.length, android.text.style.ClickableSpan::class.java).first().onClick(view)
    com.brirador.stubcloud.TestHomes.idle()
}

/** Whether the activity's window shows the text (laid out on a phone screen first). */
fun shows(activity: android.app.Activity, text: String): Boolean {
    com.brirador.stubcloud.TestHomes.layout(activity)
    return com.brirador.stubcloud.TestHomes.findText(activity.window.decorView, text) != null
}

/**
 * Opens the smart-home shell's scene tab: the fragment the scene home service of the micro-service
 * registry provides, in a screen of the app. The service outlives a test (as it outlives a screen),
 * so the screens of an earlier test are let go first, as when the app is started again.
 */
fun openSceneTab(): SceneHostActivity {
    val service = com.tuya.smart.api.MicroContext.getServiceManager()
        .findServiceByInterface<com.tuya.smart.scene.business.service.SceneHomeService>(
            com.tuya.smart.scene.business.service.SceneHomeService::class.java.name)
    // Lets go of screens held from an earlier test before a new one is made.
    service.onDestroy()
    val host = org.robolectric.Robolectric.buildActivity(SceneHostActivity::class.java).setup().get()
    host.show(service.providerSceneHomeFragment())
    return host
}

/** Waits until the activity shows the text; on a timeout says what it shows. */
fun waitForText(activity: android.app.Activity, text: String) {
    try {
        com.brirador.stubcloud.TestHomes.waitUntil { shows(activity, text) }
    } catch (e: AssertionError) {
        throw AssertionError("\"$text\" not shown in ${com.brirador.testing.AppTestCase.texts(activity.window.decorView)}")
    }
}
