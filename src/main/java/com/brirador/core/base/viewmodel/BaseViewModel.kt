/*
 * Base ViewModel exposing request-failure messages read-only; subclasses post strings to the
 * mutable field, observers read failedResult.
 */
package com.brirador.core.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

    /**
     * 请求失败信息
     */
    protected val _failedResult = MutableLiveData<String>()
    val failedResult: LiveData<String> = _failedResult
}
