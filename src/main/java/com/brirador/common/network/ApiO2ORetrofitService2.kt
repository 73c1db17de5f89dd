/*
 * Builds a fresh ApiO2OService through RetrofitClient.create on every read, because this getter
 * has no backing field.
 */
package com.brirador.common.network

val newApiO2OService get() = RetrofitClient.create(ApiO2OService::class.java)
