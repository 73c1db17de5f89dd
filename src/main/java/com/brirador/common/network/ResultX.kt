/*
 * Models a request outcome as Success with data, Error with an exception, or the singleton
 * Loading, and toString gives a readable form for each of the three.
 */
package com.brirador.common.network

sealed class ResultX<out R> {
    data class Success<out T : Any>(val data: T) : ResultX<T>()
    data class Error(val exception: Exception) : ResultX<Nothing>()
    object Loading : ResultX<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}
