/*
 * Event carrying an integer type, such as the precinct-switch constant below.
 */
package com.brirador.common.eventbus

/**
 * description  : 首页各个模块发起EventBus事件
 */
data class HomeEventBus(
    val type: Int
) {
    companion object {
        const val EVENT_SWITCH_PRECINCT = 1
    }
}
