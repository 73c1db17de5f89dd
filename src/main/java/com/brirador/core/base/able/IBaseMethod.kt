/*
 * Setup hooks for a screen, plus a preLoad hook that does nothing by default.
 */
package com.brirador.core.base.able

interface IBaseMethod {

    /**
     * 1(初始视图)
     */
    fun initView()

    /**
     * 2(初始数据)
     */
    fun initData()

    /**
     * 3(初始监听)
     */
    fun initListener()

    /**
     * 4(初始观察)
     */
    fun initObserve()

    /**
     * 5(内容块加载)
     */
    fun initOther()

    /**
     * 预加载(创建下一场景的内容)
     */
    fun preLoad() {}

    /**
     * 初始化顺序
     */
    fun initOrder() {
        // Calls the five hooks in their numbered order, one to five, and leaves preLoad out of
        // this sequence.
        initView()
        initData()
        initListener()
        initObserve()
        initOther()
    }
}
