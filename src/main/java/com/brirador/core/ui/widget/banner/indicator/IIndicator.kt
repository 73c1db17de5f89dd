package com.brirador.core.ui.widget.banner.indicator

import android.view.View

/**
 * A page indicator view that the banner places over its pager.
 */
interface IIndicator<T : View> {

    /**
     * 得到指示器view
     *
     * @return View
     */
    fun get(): T

    /**
     * 初始化Indicator数量
     *
     * @param count 总数
     */
    fun onInflate(count: Int)

    /**
     * 切换Indicator
     *
     * @param current 现在的
     * @param count   总数
     */
    fun onPointChange(current: Int, count: Int)
}
