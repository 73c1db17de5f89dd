/*
 * Wraps one access token string as an immutable value.
 */
package com.brirador.common.bean.hik

data class TokenBean(
    val accessToken: String
)
