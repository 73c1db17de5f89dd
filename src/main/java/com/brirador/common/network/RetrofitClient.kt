/*
 * Builds Retrofit service implementations that share one lazily created OkHttp client and one
 * Moshi instance. create passes the service interface to getService, which wires the client, a
 * Moshi converter and the fixed base URL into a new Retrofit and returns its proxy. Interceptors
 * see a request in the order they are added and the response in reverse order. So the logging
 * interceptor logs a request before EncryptionAndDecryptionInterceptor handles it, and logs a
 * response after that interceptor has handled it.
 */
package com.brirador.common.network

import android.util.Log
import com.brirador.common.interceptor.ReqResWrapperInterceptor
import com.brirador.common.interceptor.UpdateUrlInterceptor
import com.brirador.common.network.moshi.NullStringAdapter
import com.brirador.http.interceptor.EncryptionAndDecryptionInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {

    private const val BASE_URL = "http://203.0.113.10:4880/property-service/server/app/"
    /**
     * Counted in seconds. Only the connect timeout uses it, so read and write timeouts stay at
     * OkHttp's defaults.
     */
    private const val TIME_OUT = 10
    private const val TAG = "OkHttp"

    /** 通过Moshi设置jsonAdapter */
    private val moshi by lazy {
        Moshi.Builder()
            .add(NullStringAdapter)
            .add(KotlinJsonAdapterFactory()) // kotlin类适配
            .build()
    }

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .addInterceptor(UpdateUrlInterceptor())
            .addInterceptor(ReqResWrapperInterceptor())
            .addInterceptor(HttpLoggingInterceptor { message -> Log.d(TAG, message) }.setLevel(HttpLoggingInterceptor.Level.BODY))
            .addInterceptor(EncryptionAndDecryptionInterceptor())
            .build()
    }

    //提供服务
    fun <T> create(serviceClass: Class<T>): T {
        // Each call builds a new Retrofit and proxy; only the client and the Moshi instance are
        // shared between them.
        return getService(serviceClass, BASE_URL)
    }

    /** 获取retrofit service */
    private fun <S> getService(serviceClass: Class<S>, baseUrl: String, client: OkHttpClient = this.client): S{
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }
}
