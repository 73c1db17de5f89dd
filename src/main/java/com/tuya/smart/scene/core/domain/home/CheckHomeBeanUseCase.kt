/*
 * Resolves the HomeBean for a home id. It returns the bean already on the home instance, or else
 * fetches the home detail through the callback API. getHomeDetail turns the success and error
 * callbacks into one suspending call. execute logs any failure or cancellation and returns null
 * instead of throwing.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.home.sdk.api.ITuyaHome
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.interior.api.ITuyaHomePlugin
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.sdk.core.PluginManager

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

class CheckHomeBeanUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher
) : UseCase<Long, HomeBean?>(dispatcher) {

    /**
     * Resolved through PluginManager on first access, then reused for every later execute on this
     * instance.
     */
    private val mHomeService: ITuyaHomePlugin by lazy {
        PluginManager.service<ITuyaHomePlugin>(ITuyaHomePlugin::class.java)
    }

    override suspend fun execute(parameters: Long): HomeBean? {
        val home = mHomeService.newHomeInstance(parameters)?: return null
        if (home.homeBean == null) {
            try {
                val homeBean = getHomeDetail(home)
                L.d(TAG, "prepared homeBean is null? ${homeBean == null}")
                return homeBean
            } catch (ex: Exception) {
                // This CancellationException is java.util.concurrent's, which kotlinx.coroutines
                // aliases on the JVM, so coroutine cancellation is caught here too and also ends
                // in null.
                if (ex is CancellationException) {
                    L.e(TAG, "Coroutine cancel.")
                } else {
                    L.e(TAG, "Exception.")
                }
            }
            return null
        }
        L.i(TAG, "homeBean is already prepared.")
        return home.homeBean
    }

    private suspend fun getHomeDetail(tuyaHome: ITuyaHome): HomeBean? {
        return suspendCancellableCoroutine { cont ->
            tuyaHome.getHomeDetail(object : ITuyaHomeResultCallback{
                override fun onSuccess(bean: HomeBean?) {
                    cont.resume(bean)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    // The error code and message are folded into a plain Exception, which execute
                    // catches, logs and turns into null.
                    cont.resumeWithException(Exception("errorCode: $errorCode, errorMsg: $errorMessage"))
                }
            })
        }
    }

    companion object {
        private const val TAG = "CheckHomeBeanUseCase"
    }
}
