/*
 * Runs under Robolectric with BigImageActivity as both host and target. The NStartActivity helper
 * is bound to the host, a result is delivered once to a start callback, then a second start is
 * made from a coroutine through the suspending startForResultSync. ShadowActivity supplies the
 * started intents and feeds results back. Idling the main looper lets posted dispatch and
 * coroutine resumption run before each assertion.
 */
package com.brirador.base.base

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.brirador.core.ui.activity.BigImageActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Navigation of the base screens (INStartActivity): a started screen's result comes back to the
 * callback of the start, or to the suspended caller.
 */
@RunWith(RobolectricTestRunner::class)
class NStartActivityTest {

    @Test
    fun resultsComeBackToTheCallbackOrTheSuspendedCaller() {
        val controller = Robolectric.buildActivity(BigImageActivity::class.java).create()
        val host = controller.get()
        val navigation = NStartActivity()
        // initNStartActivity is an extension declared inside NStartActivity, so it needs the
        // with(navigation) receiver. The test binds it after create() and before start().resume().
        with(navigation) { host.initNStartActivity() }
        controller.start().resume()

        val results = mutableListOf<String>()
        // The builder lambda adds the extra n=1 to the outgoing intent. The callback records
        // "<resultCode> <answer extra>", so one delivery yields one string.
        navigation.startActivityForResult(BigImageActivity::class, { putExtra("n", 1) }) { code, data ->
            results.add("$code ${data?.getStringExtra("answer")}")
        }
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(BigImageActivity::class.java.name, started.intent.component!!.className)
        assertEquals(1, started.intent.getIntExtra("n", 0))
        // The result is matched to the started intent; the idle afterwards lets any posted
        // delivery reach the callback before the check.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("answer", "yes"))
        shadowOf(Looper.getMainLooper()).idle()
        // Example: RESULT_OK is -1 and the answer extra is "yes", so the single expected entry is
        // "-1 yes".
        assertEquals(listOf("${Activity.RESULT_OK} yes"), results)

        // startForResultSync suspends, so it runs inside async on MainScope; the following idle
        // lets the coroutine reach the point where it starts the activity.
        val pending = MainScope().async {
            with(navigation) { BigImageActivity::class.startForResultSync() }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val second = shadowOf(host).nextStartedActivityForResult
        // A cancel with null data should complete the deferred with Result(RESULT_CANCELED, null),
        // i.e. Result(0, null).
        shadowOf(host).receiveResult(second.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pending.isCompleted)
        assertEquals(Result(Activity.RESULT_CANCELED, null), pending.getCompleted())
        // the first callback is not called again
        assertEquals(1, results.size)
    }
}
