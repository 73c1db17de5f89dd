package com.brirador.user.personal.bean.viewmodel

/**
 * 用户信息Model
 */
data class UserDataViewModel(
    val avatar: String,
    val mobilePhone: String,
    val nickName: String,
    val sexName: String
)
