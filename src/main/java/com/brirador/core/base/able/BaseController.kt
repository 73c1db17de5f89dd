package com.brirador.core.base.able

/**
 * Screen chrome defaults: status bar spacing and the added status and title bars are on, and
 * content focus handling is off.
 */
interface BaseController {

    /**
     * 状态栏安全间距
     * */
    val isStatusBarFrame: Boolean
        get() = true

    /**
     * 内容获取焦点被披露问题
     */
    val isContentAssistSafe: Boolean
        get() = false

    /**
     * 是否添加状态栏
     * */
    val isAddStatusBar: Boolean
        get() = true

    /**
     * 是否添加标题栏
     * */
    val isAddTitleBar: Boolean
        get() = true
}
