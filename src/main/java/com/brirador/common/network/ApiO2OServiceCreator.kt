package com.brirador.common.network

/**
 * The Retrofit service T on the coroutine client (RetrofitClient).
 */
inline fun <reified T> createService(): T = RetrofitClient.create(T::class.java)
