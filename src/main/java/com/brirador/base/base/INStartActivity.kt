/*
 * Contract for starting activities from a host in three styles: fire-and-forget, for-result with a
 * (resultCode, data) callback, and a suspending form that returns a Result. Each style is offered
 * as a member function and as extensions on an Intent or on an activity's KClass. Options are
 * given as a lambda producing ActivityOptionsCompat, with basic options as the default.
 */
package com.brirador.base.base

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KClass

/**
 * 界面跳转：普通跳转、带回调的结果跳转、挂起等待结果的跳转。
 * 需先在宿主（Activity 或 Fragment）创建时调用 initNStartActivity 注册结果回调。
 */
interface INStartActivity {

    /**
     * Declared as an extension on the host so that the implementation can keep the host and
     * register for results on it.
     */
    fun <Host : LifecycleOwner> Host.initNStartActivity()

    fun Intent.start(options: () -> ActivityOptionsCompat = { ActivityOptionsCompat.makeBasic() })

    /**
     * block can add extras or flags to the Intent before it is launched.
     */
    fun <T : KClass<out Activity>> T.start(
        options: () -> ActivityOptionsCompat = { ActivityOptionsCompat.makeBasic() },
        block: (intent: Intent) -> Unit = {}
    )

    fun startActivity(
        target: KClass<out Activity>,
        options: () -> ActivityOptionsCompat = { ActivityOptionsCompat.makeBasic() },
        block: (Intent) -> Unit = {}
    )

    fun startActivityForResult(
        intent: Intent,
        options: () -> ActivityOptionsCompat = { ActivityOptionsCompat.makeBasic() },
        result: (Int, Intent?) -> Unit
    )

    /**
     * Here block takes the Intent as its receiver, while the other KClass variants pass the Intent
     * as a parameter.
     */
    fun startActivityForResult(
        target: KClass<out Activity>,
        block: Intent.() -> Unit = {},
        options: () -> ActivityOptionsCompat = { ActivityOptionsCompat.makeBasic() },
        result: (Int, Intent?) -> Unit
    )

    /**
     * Suspends until the launched screen returns, then gives its result code and data as one
     * Result.
     */
    suspend fun startActivityForResultSync(
        intent: Intent,
        options: () -> ActivityOptionsCompat = { ActivityOptionsCompat.makeBasic() }
    ): Result

    suspend fun startActivityForResultSync(
        target: KClass<out Activity>,
        options: () -> ActivityOptionsCompat = { ActivityOptionsCompat.makeBasic() },
        block: (Intent) -> Unit = {}
    ): Result

    fun Intent.startForResult(
        options: () -> ActivityOptionsCompat = { ActivityOptionsCompat.makeBasic() },
        result: (Int, Intent?) -> Unit
    )

    fun <T : KClass<out Activity>> T.startForResult(
        block: (Intent) -> Unit = {},
        options: () -> ActivityOptionsCompat = { ActivityOptionsCompat.makeBasic() },
        result: (Int, Intent?) -> Unit
    )

    suspend fun Intent.startForResultSync(
        options: () -> ActivityOptionsCompat = { ActivityOptionsCompat.makeBasic() }
    ): Result

    suspend fun <T : KClass<out Activity>> T.startForResultSync(
        options: () -> ActivityOptionsCompat = { ActivityOptionsCompat.makeBasic() },
        block: (Intent) -> Unit = {}
    ): Result
}
