/*
 * Holds one message entry; MessageAdapter treats readCount 0 as unread and uses way to choose the
 * row's label and icon.
 */
package com.brirador.home.message.bean

import com.brirador.common.contract.BaseCustomViewModel

data class MessageBean(val createTime: String,
                       val id: Int,
                       val msgTitle: String,
                       val msgType: Int, //消息类型：2表示带有跳转URL
                       val msgUrl: String,
                       val ownerID: Int,
                       val readCount: Int,
                       val way: Int) : BaseCustomViewModel() {
}
