/*
 * Stand-in for the vendor's scene model library (not served): the outcome of a scene use case,
 * loading, a value or an error.
 */
package com.tuya.smart.scene.model.result

sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()

    object Loading : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}

/** True for a success that carries a value. */
val Result<*>.succeeded
    @JvmName("isSucceeded")
    get() = this is Result.Success && data != null

/** The value of a success, else null. */
val <T> Result<T>.data: T?
    @JvmName("dataOrNull")
    get() = (this as? Result.Success)?.data
