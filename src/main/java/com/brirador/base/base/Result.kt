package com.brirador.base.base

import android.content.Intent

/**
 * 界面返回的结果
 */
data class Result(val resultCode: Int, val data: Intent?)
