/*
 * Callback that receives the clicked Data when a web action is routed.
 */
package com.brirador.common.global

import com.brirador.common.bean.home.Data

interface OnWebPageListener {

    fun action(data: Data)
}
