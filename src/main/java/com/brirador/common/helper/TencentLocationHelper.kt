/*
 * Wraps Tencent location services in a process-wide singleton that hands single location fixes to
 * a LocationCallback. init must run before startLocation or stopLocation, and either of those
 * throws RuntimeException if it has not. Both calls delegate to one Builder, which owns the
 * TencentLocationManager and the currently registered listener. Each start requests one fresh fix,
 * and stop unregisters the listener from the most recent start.
 */
package com.brirador.common.helper

import android.app.Application
import android.os.Looper
import com.brirador.common.global.LocationCallback
import com.orhanobut.logger.Logger
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager

/**
 * 腾讯定位帮助类
 */
object TencentLocationHelper {
    /**
     * Null until init runs, and each later init call replaces it with a new Builder.
     */
    private var builder: Builder? = null
    fun init(application: Application) {
        builder = Builder().init(application)
    }

    fun startLocation(locationCallback: LocationCallback) {
        if (null == builder)
            throw RuntimeException("请先初始化定位！")
        builder?.startLocation(locationCallback)
    }

    fun stopLocation() {
        if (null == builder)
            throw RuntimeException("请先初始化定位！")
        builder?.stopLocation();
    }

    /**
     * 封装腾讯定位的初始化、开始和停止
     */
    private class Builder {

        /**
         * 腾讯地图用来定位
         */
        private lateinit var mLocationManager: TencentLocationManager

        /**
         * 本地定位用的回调
         */
        private lateinit var mLocationCallback: LocationCallback

        /**
         * 当前注册的定位监听
         */
        private var mLocationListener: InnerLocationListener? = null

        fun init(application: Application): Builder {
            TencentLocationManager.setUserAgreePrivacy(false);
            mLocationManager = TencentLocationManager.getInstance(application)
            Logger.i("腾讯定位初始化完毕 -- initTencentLocation")
            return this
        }

        /**
         * Each call builds a new listener and overwrites the stored one, so stopLocation only
         * unregisters the listener from the latest start.
         */
        fun startLocation(locationCallback: LocationCallback) {
            mLocationCallback = locationCallback
            val listener = InnerLocationListener(mLocationCallback)
            mLocationListener = listener
            // Passing the main Looper makes both listener callbacks run on the main thread.
            mLocationManager.requestSingleFreshLocation(null, listener, Looper.getMainLooper())
        }

        fun stopLocation() {
            // Passes the listener given to requestSingleFreshLocation, if one is registered.
            mLocationListener?.let { mLocationManager.removeUpdates(it) }
            // Clearing the reference turns a repeated stopLocation into a no-op.
            mLocationListener = null
        }

        /**
         * 位置改变监听
         */
        class InnerLocationListener(private val locationCallback: LocationCallback) : TencentLocationListener {
            override fun onLocationChanged(location: TencentLocation, error: Int, reason: String?) {
                // Latitude and longitude are converted from doubles to strings, and the error code
                // is not passed on to the callback.
                locationCallback.onLocationCallback(location, "" + location.getLatitude(), "" + location.getLongitude(), reason)
            }

            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
                locationCallback.onStatusUpdate(name, status, desc)
            }

        }
    }
}
