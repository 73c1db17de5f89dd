/*
 * Shared result code marking an error, distinct from RESULT_OK and RESULT_CANCELED.
 */
@file:JvmName("BaseActivityKt")

package com.brirador.base.activity

const val RESULT_ERROR = -2
