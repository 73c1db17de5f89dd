/*
 * Single flag, true by default, for whether Activity management applies.
 */
package com.brirador.core.base.able

interface IBaseConfig {

    /**
     * 是否管理 Activity
     */
    val isActivityManager: Boolean
        get() = true
}
