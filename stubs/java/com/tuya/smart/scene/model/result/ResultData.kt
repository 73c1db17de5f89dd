/*
 * Stand-in for the vendor's scene model library (not served): the same accessors as Result.kt in
 * function form, as part of the scene bundle calls them.
 */
@file:JvmName("ResultData")

package com.tuya.smart.scene.model.result

/** The value of a success, else null. */
fun <T> Result<T?>.getData(): T? = (this as? Result.Success)?.data

/** True for a success that carries a value. */
fun Result<*>.getSucceeded(): Boolean = this is Result.Success && data != null
