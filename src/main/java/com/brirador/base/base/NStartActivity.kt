/*
 * Implements the start-activity contract by keeping the host and one ActivityResultLauncher
 * registered on it. Every for-result call stores its callback in a single field and launches
 * through that launcher. When the result arrives, the callback is taken out and the field cleared
 * before it is invoked. The suspending variants wrap the callback form in a cancellable coroutine.
 * The KClass variants build the Intent with the host's context and hand it to the caller's block
 * before launching.
 */
package com.brirador.base.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.reflect.KClass

/**
 * [INStartActivity] 的实现，宿主为 Activity 或 Fragment。
 * 同一时间只等待一个结果：新的结果跳转会替换尚未返回的回调。
 */
class NStartActivity : INStartActivity {

    /**
     * An Activity or a Fragment is expected; any other type makes hostContext and launch throw
     * IllegalStateException.
     */
    private var mHost: LifecycleOwner? = null

    /**
     * Null until initNStartActivity has run; every for-result call throws while it is null.
     */
    private var mLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Set just before a for-result launch and cleared when its result arrives.
     */
    private var mResultCallback: ((Int, Intent?) -> Unit)? = null

    override fun <Host : LifecycleOwner> Host.initNStartActivity() {
        // The cast requires the host to be an ActivityResultCaller, as ComponentActivity and
        // Fragment are; any other host fails here with ClassCastException.
        mHost = this
        // 结果启动器须在宿主到达 STARTED 之前注册
        mLauncher = (this as ActivityResultCaller).registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val callback = mResultCallback
            // The field is cleared before the callback is invoked, so a callback that starts
            // another for-result launch keeps the callback it just stored instead of having it
            // wiped.
            mResultCallback = null
            callback?.invoke(result.resultCode, result.data)
        }
    }

    private fun hostContext(): Context {
        // For a Fragment, requireContext throws if the fragment is not attached.
        return when (val host = mHost) {
            is Activity -> host
            is Fragment -> host.requireContext()
            else -> throw IllegalStateException("initNStartActivity must be called first")
        }
    }

    private fun launch(intent: Intent, options: () -> ActivityOptionsCompat) {
        // The options lambda is evaluated only here, at launch time, and is converted to a Bundle.
        when (val host = mHost) {
            is Activity -> host.startActivity(intent, options().toBundle())
            is Fragment -> host.startActivity(intent, options().toBundle())
            else -> throw IllegalStateException("initNStartActivity must be called first")
        }
    }

    override fun Intent.start(options: () -> ActivityOptionsCompat) {
        launch(this, options)
    }

    override fun <T : KClass<out Activity>> T.start(
        options: () -> ActivityOptionsCompat,
        block: (intent: Intent) -> Unit
    ) {
        startActivity(this, options, block)
    }

    override fun startActivity(
        target: KClass<out Activity>,
        options: () -> ActivityOptionsCompat,
        block: (Intent) -> Unit
    ) {
        // block runs after the target component is set, so it can add extras or flags to the
        // Intent.
        val intent = Intent(hostContext(), target.java)
        block(intent)
        launch(intent, options)
    }

    override fun startActivityForResult(
        intent: Intent,
        options: () -> ActivityOptionsCompat,
        result: (Int, Intent?) -> Unit
    ) {
        // The launcher is checked before the callback is stored, so a missing launcher leaves any
        // pending callback unchanged.
        val launcher = mLauncher ?: throw IllegalStateException("initNStartActivity must be called first")
        mResultCallback = result
        launcher.launch(intent, options())
    }

    override fun startActivityForResult(
        target: KClass<out Activity>,
        block: Intent.() -> Unit,
        options: () -> ActivityOptionsCompat,
        result: (Int, Intent?) -> Unit
    ) {
        val intent = Intent(hostContext(), target.java)
        // block runs with the Intent as its receiver.
        intent.block()
        startActivityForResult(intent, options, result)
    }

    override suspend fun startActivityForResultSync(
        intent: Intent,
        options: () -> ActivityOptionsCompat
    ): Result {
        return suspendCancellableCoroutine { continuation ->
            startActivityForResult(intent, options) { resultCode, data ->
                if (continuation.isActive) {
                    // Resumes only while the coroutine is still active, so a result that arrives
                    // after the caller was cancelled is dropped.
                    continuation.resume(Result(resultCode, data))
                }
            }
        }
    }

    override suspend fun startActivityForResultSync(
        target: KClass<out Activity>,
        options: () -> ActivityOptionsCompat,
        block: (Intent) -> Unit
    ): Result {
        val intent = Intent(hostContext(), target.java)
        block(intent)
        return startActivityForResultSync(intent, options)
    }

    override fun Intent.startForResult(
        options: () -> ActivityOptionsCompat,
        result: (Int, Intent?) -> Unit
    ) {
        startActivityForResult(this, options, result)
    }

    override fun <T : KClass<out Activity>> T.startForResult(
        block: (Intent) -> Unit,
        options: () -> ActivityOptionsCompat,
        result: (Int, Intent?) -> Unit
    ) {
        startActivityForResult(this, block, options, result)
    }

    override suspend fun Intent.startForResultSync(options: () -> ActivityOptionsCompat): Result {
        return startActivityForResultSync(this, options)
    }

    override suspend fun <T : KClass<out Activity>> T.startForResultSync(
        options: () -> ActivityOptionsCompat,
        block: (Intent) -> Unit
    ): Result {
        return startActivityForResultSync(this, options, block)
    }
}
